/*
 * Reply to a QR-code scan payment: error flag, message, and one details object with time, amount,
 * payment method and order number.
 */
package com.branotor.pig020.entity;

public class SweepQRCodeVo extends BABaseVo {
	
	private String error;//是否出错
	private String msg;//出错信息
	private SweepQRCodeVoDetails data;
	
	public SweepQRCodeVoDetails getData() {
		return data;
	}
	public String getError() {
		return error;
	}
	public String getMsg() {
		return msg;
	}
	public void setData(SweepQRCodeVoDetails data) {
		this.data = data;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	/**
	 * Static nested and extending BABaseVo, so it can be built without a SweepQRCodeVo and is
	 * Serializable.
	 */
	public static class SweepQRCodeVoDetails extends BABaseVo {
		/**
		 * Every field starts as an empty string, so getters return "" rather than null unless a
		 * setter passes null.
		 */
		private String paytime = "";// 付款的时间
		private String mprice = "";// 付款的金额
		private String paytype = "";// 付款的方式：如支付宝、微信
		private String orderid = "";// 订单号
		public String getMprice() {
			return mprice;
		}

		public String getOrderid() {
			return orderid;
		}

		public String getPaytime() {
			return paytime;
		}

		public String getPaytype() {
			return paytype;
		}

		public void setMprice(String mprice) {
			this.mprice = mprice;
		}

		public void setOrderid(String orderid) {
			this.orderid = orderid;
		}

		public void setPaytime(String paytime) {
			this.paytime = paytime;
		}

		public void setPaytype(String paytype) {
			this.paytype = paytype;
		}

	}
	
}
