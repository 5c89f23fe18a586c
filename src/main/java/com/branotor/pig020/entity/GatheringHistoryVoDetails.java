/*
 * Flat holder for one order in the payment history, with order, product, payer, employee, store
 * and payment fields. Every field is a String, including timestamps, prices and flags, so callers
 * convert them and must expect null for any field never set. Getters and setters only pass
 * references through; no method validates, parses or links fields.
 */
package com.branotor.pig020.entity;

public class GatheringHistoryVoDetails{
	/**
	 * Raw timestamp; unlike paytime it has no text twin in this class.
	 */
	private String add_time;//时间戳
	private String comefrom;//来源
	private String eid;//员工id
	private String extrainfo;//订单信息
	private String goods_describe;//产品描述
	private String goods_id;//产品id
	private String goods_name;//产品名称
	/**
	 * Product price and mprice are separate strings; nothing here derives one from the other or
	 * checks that they match.
	 */
	private String goods_price;//产品价格
	private String goods_type;
	/**
	 * Address stored as text; this class fetches nothing.
	 */
	private String headimgurl;//访问者头像
	private String idd;//访问者身份
	/**
	 * Payment flag as text; any test must match the exact string received, since no boolean
	 * conversion happens here.
	 */
	private String ispay;//是否已支付
	private String mchtype;
	private String mid;
	private String mprice;//支付价格
	private String nickname;//微信昵称
	private String openid;// 微信用户的openid
	/**
	 * order_id and transaction_id are separate strings with no check that they refer to the same
	 * payment.
	 */
	private String order_id;//订单编号
	/**
	 * openid, p_openid and ucid are three separate strings; the class does not tie them together.
	 */
	private String p_openid;//员工的openid
	/**
	 * pay_type and pay_way are independent; no code here maps one to the other.
	 */
	private String pay_type;//支付方式
	private String pay_way;//支付通道
	/**
	 * paytime and paytimeStr are set independently, so updating one leaves the other stale.
	 */
	private String paytime;//支付时间戳
	private String paytimeStr;//支付时间字符串
	private String pmid;
	/**
	 * Same pairing with refundtext: two independent strings, neither computed from the other.
	 */
	private String refund;//退款时间
	private String refundtext;//退款时间字符串
	/**
	 * Kept as received; this class defines no meaning for its values.
	 */
	private String state;
	private String storeid;
	private String transaction_id;
	private String truename;//真实姓名
	private String ucid;//——普通用户的openid
	public String getAdd_time() {
		return add_time;
	}
	public String getComefrom() {
		return comefrom;
	}
	public String getEid() {
		return eid;
	}
	public String getExtrainfo() {
		return extrainfo;
	}
	public String getGoods_describe() {
		return goods_describe;
	}
	public String getGoods_id() {
		return goods_id;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public String getGoods_price() {
		return goods_price;
	}
	public String getGoods_type() {
		return goods_type;
	}
	public String getHeadimgurl() {
		return headimgurl;
	}
	public String getIdd() {
		return idd;
	}
	public String getIspay() {
		return ispay;
	}
	public String getMchtype() {
		return mchtype;
	}
	public String getMid() {
		return mid;
	}
	public String getMprice() {
		return mprice;
	}
	public String getNickname() {
		return nickname;
	}
	public String getOpenid() {
		return openid;
	}
	public String getOrder_id() {
		return order_id;
	}
	public String getP_openid() {
		return p_openid;
	}
	public String getPay_type() {
		return pay_type;
	}
	public String getPay_way() {
		return pay_way;
	}
	public String getPaytime() {
		return paytime;
	}
	public String getPaytimeStr() {
		return paytimeStr;
	}
	public String getPmid() {
		return pmid;
	}
	public String getRefund() {
		return refund;
	}
	public String getRefundtext() {
		return refundtext;
	}
	public String getState() {
		return state;
	}
	public String getStoreid() {
		return storeid;
	}
	public String getTransaction_id() {
		return transaction_id;
	}
	public String getTruename() {
		return truename;
	}
	public String getUcid() {
		return ucid;
	}
	/**
	 * Setters accept null and empty strings without checks.
	 */
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setComefrom(String comefrom) {
		this.comefrom = comefrom;
	}
	public void setEid(String eid) {
		this.eid = eid;
	}
	public void setExtrainfo(String extrainfo) {
		this.extrainfo = extrainfo;
	}
	public void setGoods_describe(String goods_describe) {
		this.goods_describe = goods_describe;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}
	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}
	public void setGoods_type(String goods_type) {
		this.goods_type = goods_type;
	}
	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}
	public void setIdd(String idd) {
		this.idd = idd;
	}
	public void setIspay(String ispay) {
		this.ispay = ispay;
	}
	public void setMchtype(String mchtype) {
		this.mchtype = mchtype;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public void setMprice(String mprice) {
		this.mprice = mprice;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setOpenid(String openid) {
		this.openid = openid;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setP_openid(String p_openid) {
		this.p_openid = p_openid;
	}
	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}
	public void setPay_way(String pay_way) {
		this.pay_way = pay_way;
	}
	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}
	public void setPaytimeStr(String paytimeStr) {
		this.paytimeStr = paytimeStr;
	}
	public void setPmid(String pmid) {
		this.pmid = pmid;
	}
	public void setRefund(String refund) {
		this.refund = refund;
	}
	public void setRefundtext(String refundtext) {
		this.refundtext = refundtext;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setStoreid(String storeid) {
		this.storeid = storeid;
	}
	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}
	public void setUcid(String ucid) {
		this.ucid = ucid;
	}
	
	
}
