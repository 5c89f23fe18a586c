/*
 * One received-payment record; a plain holder whose fields start null and are set only through its
 * setters.
 */
package com.branotor.pig020.entity;

/**
 *收款的一条消息
 *
 */
public class GatheringCountVoDetails{
	private String add_time;// 收款时间戳
	private String ordnum;// 收款订单号
	/**
	 * Raw timestamp kept apart from perdate; nothing here keeps the two in step.
	 */
	private String paytime;// 付款时间戳
	private String perdate;// 付款时间字符串
	/**
	 * Amount as text, so sums need parsing.
	 */
	private String price;// 该笔金额
	
	public String getAdd_time() {
		return add_time;
	}
	public String getOrdnum() {
		return ordnum;
	}
	public String getPaytime() {
		return paytime;
	}
	public String getPerdate() {
		return perdate;
	}
	public String getPrice() {
		return price;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setOrdnum(String ordnum) {
		this.ordnum = ordnum;
	}
	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}
	public void setPerdate(String perdate) {
		this.perdate = perdate;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	
	
}
