/*
 * QR-code reply: error flag, message and a details object with the image address.
 */
package com.branotor.pig020.entity;

public class GetQRCodeVo extends BABaseVo {
	
	private String error;//是否出错
	private String msg;//出错信息
	private GetQRCodeVoDetails data;
	
	public GetQRCodeVoDetails getData() {
		return data;
	}
	public String getError() {
		return error;
	}
	public String getMsg() {
		return msg;
	}
	public void setData(GetQRCodeVoDetails data) {
		this.data = data;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	/**
	 * Non-static inner class, so each instance needs an enclosing GetQRCodeVo to be created.
	 */
	public class GetQRCodeVoDetails{
		private String ewmUrl;//二维码图片的http地址

		public String getEwmUrl() {
			return ewmUrl;
		}
		public void setEwmUrl(String ewmUrl) {
			this.ewmUrl = ewmUrl;
		}

		public GetQRCodeVoDetails(){
			// Starts empty rather than null, so getEwmUrl returns "" until set.
			ewmUrl = "";
		}

	}
	
}
