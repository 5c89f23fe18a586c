/*
 * Login reply: error flag and message plus a details object that carries the login token, a
 * login-type string and two nested profiles, one for a store employee and one for the merchant
 * owner. The details class and both profile classes are non-static inner classes, so building them
 * by hand takes a chain of outer instances, as in outer.new UserInfoVoForEmployeeDetails() and
 * then details.new EmployeeInfoVo(). Nothing here chooses between the two profiles; whologin,
 * empuser and meruser are set independently.
 */
package com.branotor.pig020.entity;

public class UserInfoVoForEmployee extends BABaseVo {
	
	private String error;//是否出错
	private String msg;//出错信息
	/**
	 * Null until set; getData does no lazy creation, so callers check it before reading the token
	 * or profiles.
	 */
	private UserInfoVoForEmployeeDetails data;
	
	public UserInfoVoForEmployeeDetails getData(){
		return data;
	}
	
	public String getError() {
		return error;
	}

	public String getMsg() {
		return msg;
	}

	public void setData(UserInfoVoForEmployeeDetails data) {
		this.data = data;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Each instance holds a reference to the UserInfoVoForEmployee that created it.
	 */
	public class UserInfoVoForEmployeeDetails{
		private EmployeeInfoVo empuser;// 商家员工信息
		/**
		 * Token kept as given; this class neither stores it elsewhere nor checks it.
		 */
		private String lgcode;// 登录后后台生成的令牌
		private MerchantInfoVo meruser;// 商家老板信息
		/**
		 * Plain string; no code here checks that it agrees with which of empuser and meruser is
		 * non-null, and both may be null.
		 */
		private String whologin;// 登录者类型
		public EmployeeInfoVo getEmpuser() {
			return empuser;
		}
		public String getLgcode() {
			return lgcode;
		}
		public MerchantInfoVo getMeruser() {
			return meruser;
		}
		public String getWhologin() {
			return whologin;
		}
		public void setEmpuser(EmployeeInfoVo empuser) {
			this.empuser = empuser;
		}
		public void setLgcode(String lgcode) {
			this.lgcode = lgcode;
		}
		public void setMeruser(MerchantInfoVo meruser) {
			this.meruser = meruser;
		}
		public void setWhologin(String whologin) {
			this.whologin = whologin;
		}

		/**
		 * Inner class of the details class, so an instance also needs an enclosing details object.
		 */
		public class EmployeeInfoVo {
			
			/**
			 * All fields are strings and start null; setters accept any value without checks.
			 */
			private String account;// 登陆账号
			private String eid;// 商家的员工id
			private String email;// 邮箱
			/**
			 * hverify and status are flags kept as text; any test must compare the exact string
			 * received.
			 */
			private String hverify;// 是否已经认证
			private String mid;// 所属商家的id
			/**
			 * phone and phoneStr are set separately, and nothing here derives one from the other.
			 */
			private String phone;// 手机号码
			private String phoneStr;// 手机号码字符串
			private String salt;// 加密用的盐
			private String status;// 是否审核过
			/**
			 * storeid and storename are independent; updating one leaves the other unchanged.
			 */
			private String storeid;// 所在店铺的storeid
			private String storename;// 所在店铺名称
			private String username;// 姓名

			public String getAccount() {
				return account;
			}

			public String getEid() {
				return eid;
			}

			public String getEmail() {
				return email;
			}

			public String getHverify() {
				return hverify;
			}

			public String getMid() {
				return mid;
			}

			public String getPhone() {
				return phone;
			}

			public String getPhoneStr() {
				return phoneStr;
			}

			public String getSalt() {
				return salt;
			}

			public String getStatus() {
				return status;
			}

			public String getStoreid() {
				return storeid;
			}

			public String getStorename() {
				return storename;
			}

			public String getUsername() {
				return username;
			}

			public void setAccount(String account) {
				this.account = account;
			}

			public void setEid(String eid) {
				this.eid = eid;
			}

			public void setEmail(String email) {
				this.email = email;
			}

			public void setHverify(String hverify) {
				this.hverify = hverify;
			}

			public void setMid(String mid) {
				this.mid = mid;
			}

			public void setPhone(String phone) {
				this.phone = phone;
			}

			public void setPhoneStr(String phoneStr) {
				this.phoneStr = phoneStr;
			}

			public void setSalt(String salt) {
				this.salt = salt;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public void setStoreid(String storeid) {
				this.storeid = storeid;
			}

			public void setStorename(String storename) {
				this.storename = storename;
			}

			public void setUsername(String username) {
				this.username = username;
			}
			
		}

		/**
		 * Also an inner class of the details class, so it needs an enclosing details object; it
		 * shares field names such as mid, phone, salt and status with EmployeeInfoVo but no common
		 * type, so values must be copied field by field.
		 */
		public class MerchantInfoVo {
			private String aeskey;// Aes密钥
			private String email;// 邮箱
			private String encodetype;// 密码的加密方式
			private String hverify;// 是否已经认证
			/**
			 * isadmin, hverify and status are text flags; compare their exact strings.
			 */
			private String isadmin;// 是否是超级用户
			/**
			 * Last login ip and time are plain strings with no parsing or format check here.
			 */
			private String lastLoginIp;// 最后一次登录记录的ip
			private String lastLoginTime;// 最后一次登录的时间
			private String logo;//logo的http地址
			private String mfypwd;// 填写的密码
			private String mid;// 商家的id
			/**
			 * Same phone and phoneStr pairing as in EmployeeInfoVo: two strings set independently.
			 */
			private String phone;// 手机号码
			private String phoneStr;// 手机号字符串
			/**
			 * regIp and regTime are held as sent, like lastLoginIp and lastLoginTime.
			 */
			private String regIp;// 注册时使用的ip
			private String regTime;// 注册时的时间
			private String salt;// 密码加密需要使用的盐
			private String source;// 来源
			private String status;// 是否审核过
			/**
			 * thirdmid and thirduserid are separate from mid; nothing here links them.
			 */
			private String thirdmid;// 第三方id
			private String thirduserid;// 第三方用户id
			private String username;// 用户名
			/**
			 * weixin, wxname and wxtoken are three separate strings; setting one leaves the others
			 * as they were.
			 */
			private String weixin;// 微信号
			private String wxname;// 微信用户昵称
			private String wxtoken;// 微信access_token

			public String getAeskey() {
				return aeskey;
			}

			public String getEmail() {
				return email;
			}

			public String getEncodetype() {
				return encodetype;
			}

			public String getHverify() {
				return hverify;
			}

			public String getIsadmin() {
				return isadmin;
			}

			public String getLastLoginIp() {
				return lastLoginIp;
			}

			public String getLastLoginTime() {
				return lastLoginTime;
			}

			public String getLogo() {
				return logo;
			}

			public String getMfypwd() {
				return mfypwd;
			}

			public String getMid() {
				return mid;
			}

			public String getPhone() {
				return phone;
			}

			public String getPhoneStr() {
				return phoneStr;
			}

			public String getRegIp() {
				return regIp;
			}

			public String getRegTime() {
				return regTime;
			}

			public String getSalt() {
				return salt;
			}

			public String getSource() {
				return source;
			}

			public String getStatus() {
				return status;
			}

			public String getThirdmid() {
				return thirdmid;
			}

			public String getThirduserid() {
				return thirduserid;
			}

			public String getUsername() {
				return username;
			}

			public String getWeixin() {
				return weixin;
			}

			public String getWxname() {
				return wxname;
			}

			public String getWxtoken() {
				return wxtoken;
			}

			public void setAeskey(String aeskey) {
				this.aeskey = aeskey;
			}

			public void setEmail(String email) {
				this.email = email;
			}

			public void setEncodetype(String encodetype) {
				this.encodetype = encodetype;
			}

			public void setHverify(String hverify) {
				this.hverify = hverify;
			}

			public void setIsadmin(String isadmin) {
				this.isadmin = isadmin;
			}

			public void setLastLoginIp(String lastLoginIp) {
				this.lastLoginIp = lastLoginIp;
			}

			public void setLastLoginTime(String lastLoginTime) {
				this.lastLoginTime = lastLoginTime;
			}

			public void setLogo(String logo) {
				this.logo = logo;
			}

			public void setMfypwd(String mfypwd) {
				this.mfypwd = mfypwd;
			}

			public void setMid(String mid) {
				this.mid = mid;
			}

			public void setPhone(String phone) {
				this.phone = phone;
			}

			public void setPhoneStr(String phoneStr) {
				this.phoneStr = phoneStr;
			}

			public void setRegIp(String regIp) {
				this.regIp = regIp;
			}

			public void setRegTime(String regTime) {
				this.regTime = regTime;
			}

			public void setSalt(String salt) {
				this.salt = salt;
			}

			public void setSource(String source) {
				this.source = source;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public void setThirdmid(String thirdmid) {
				this.thirdmid = thirdmid;
			}

			public void setThirduserid(String thirduserid) {
				this.thirduserid = thirduserid;
			}

			public void setUsername(String username) {
				this.username = username;
			}

			public void setWeixin(String weixin) {
				this.weixin = weixin;
			}

			public void setWxname(String wxname) {
				this.wxname = wxname;
			}

			public void setWxtoken(String wxtoken) {
				this.wxtoken = wxtoken;
			}
			
		}
		
	}
}
