/*
 * Holds a payment-history reply: error flag, message, record count and records, each null until
 * set.
 */
package com.branotor.pig020.entity;

import java.util.List;

public class GatheringHistoryVo extends BABaseVo {
	
	private String error;//是否出错
	private String msg;//出错信息
	private String tcount;//总共多少条信息
	/**
	 * Stores the caller's list reference as given; tcount is separate and need not equal its size.
	 */
	private List<GatheringHistoryVoDetails> data;
	
	public List<GatheringHistoryVoDetails> getData() {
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
	public void setData(List<GatheringHistoryVoDetails> data) {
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
	
}
