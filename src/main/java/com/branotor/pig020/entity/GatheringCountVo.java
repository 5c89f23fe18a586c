/*
 * Holds one payment-summary reply: error flag and message, totals, and the list of individual
 * records.
 */
package com.branotor.pig020.entity;

import java.util.List;

public class GatheringCountVo extends BABaseVo {
	
	private String error;//是否出错
	private String msg;//出错信息
	/**
	 * Totals are strings; callers parse them and handle null.
	 */
	private String tcount;//总共多少条信息
	private String tmoney;//收款总额
	/**
	 * The setter stores the given list reference, so later changes to that list show here.
	 */
	private List<GatheringCountVoDetails> data;//收款记录
	
	public List<GatheringCountVoDetails> getData() {
		return data;
	}
	public String getError() {
		return error;
	}
	public String getMsg() {
		return msg;
	}
	public String getTcount() {
		return tcount;
	}
	public String getTmoney() {
		return tmoney;
	}
	public void setData(List<GatheringCountVoDetails> data) {
		this.data = data;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setTcount(String tcount) {
		this.tcount = tcount;
	}
	public void setTmoney(String tmoney) {
		this.tmoney = tmoney;
	}
	
	

}
