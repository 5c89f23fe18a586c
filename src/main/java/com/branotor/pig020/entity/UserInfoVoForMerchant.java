/*
 * Models a merchant user-info response as nested mutable beans. The outer object carries data,
 * error and msg; data is a UserInfoVoForMerchantDetails, and that object's meruser is a
 * MerchantInfoVo. EmployeeInfoVo is declared beside MerchantInfoVo inside the details class. The
 * accessors only read or write their own field, with no checks or conversion, so unset fields stay
 * null and every value, times included, is held as a String.
 */
package com.branotor.pig020.entity;

/**
 * Extends BABaseVo, so each instance also carries whatever that base class declares, alongside the
 * three fields below.
 */
public class UserInfoVoForMerchant extends BABaseVo
{
  /**
   * Stays null until setData is called, and neither nested level is created automatically, so code
   * reading getData().getMeruser() has to check each step for null.
   */
  private UserInfoVoForMerchantDetails data;
  /**
   * Plain text kept beside data; nothing in this class ties error or msg to whether data is set,
   * so callers choose which one to test.
   */
  private String error;
  private String msg;
  
  public UserInfoVoForMerchantDetails getData()
  {
    return this.data;
  }
  
  public String getError()
  {
    return this.error;
  }
  
  public String getMsg()
  {
    return this.msg;
  }
  
  /**
   * Stores the reference as given, so later changes to the passed details object show through
   * getData.
   */
  public void setData(UserInfoVoForMerchantDetails data)
  {
    this.data = data;
  }
  
  public void setError(String error)
  {
    this.error = error;
  }
  
  public void setMsg(String msg)
  {
    this.msg = msg;
  }

  /**
   * A non-static inner class, so each instance keeps a reference to an enclosing
   * UserInfoVoForMerchant. Code outside this file can only create one through an existing outer
   * instance, as outer.new UserInfoVoForMerchantDetails().
   */
  public class UserInfoVoForMerchantDetails
  {
    /**
     * Held as plain text; unlike meruser, it is not typed as one of the nested bean classes.
     */
    private String empuser;
    private String lgcode;
    /**
     * The only field typed as a nested bean; null until setMeruser is called.
     */
    private MerchantInfoVo meruser;
    /**
     * Free text; nothing here limits whologin to a fixed set of values.
     */
    private String whologin;
    
    public String getEmpuser()
    {
      return this.empuser;
    }
    
    public String getLgcode()
    {
      return this.lgcode;
    }
    
    public MerchantInfoVo getMeruser()
    {
      return this.meruser;
    }
    
    public String getWhologin()
    {
      return this.whologin;
    }
    
    public void setEmpuser(String empuser)
    {
      this.empuser = empuser;
    }
    
    public void setLgcode(String lgcode)
    {
      this.lgcode = lgcode;
    }
    
    /**
     * Keeps the reference passed in without checking that its enclosing instance is this details
     * object, so a MerchantInfoVo created through another details instance is accepted too.
     */
    public void setMeruser(MerchantInfoVo meruser)
    {
      this.meruser = meruser;
    }
    
    public void setWhologin(String whologin)
    {
      this.whologin = whologin;
    }

    /**
     * Also an inner class, one level deeper: building one needs a UserInfoVoForMerchantDetails
     * instance, which itself needs a UserInfoVoForMerchant. Its twelve fields are all Strings with
     * plain accessors.
     */
    public class EmployeeInfoVo
    {
      private String account;
      private String eid;
      private String email;
      private String hverify;
      private String mid;
      private String phone;
      /**
       * phoneStr sits beside phone as its own field; no setter derives one from the other, so each
       * must be set separately.
       */
      private String phoneStr;
      /**
       * salt exists in both nested classes as separate fields; setting one never changes the
       * other.
       */
      private String salt;
      private String status;
      private String storeid;
      private String storename;
      private String username;

      public String getAccount()
      {
        return account;
      }

      public String getEid()
      {
        return eid;
      }

      public String getEmail()
      {
        return email;
      }

      public String getHverify()
      {
        return hverify;
      }

      public String getMid()
      {
        return mid;
      }

      public String getPhone()
      {
        return phone;
      }

      public String getPhoneStr()
      {
        return phoneStr;
      }

      public String getSalt()
      {
        return salt;
      }

      public String getStatus()
      {
        return status;
      }

      public String getStoreid()
      {
        return storeid;
      }

      public String getStorename()
      {
        return storename;
      }

      public String getUsername()
      {
        return username;
      }

      public void setAccount(String account)
      {
        this.account = account;
      }

      public void setEid(String eid)
      {
        this.eid = eid;
      }

      public void setEmail(String email)
      {
        this.email = email;
      }

      public void setHverify(String hverify)
      {
        this.hverify = hverify;
      }

      public void setMid(String mid)
      {
        this.mid = mid;
      }

      public void setPhone(String phone)
      {
        this.phone = phone;
      }

      public void setPhoneStr(String phoneStr)
      {
        this.phoneStr = phoneStr;
      }

      public void setSalt(String salt)
      {
        this.salt = salt;
      }

      public void setStatus(String status)
      {
        this.status = status;
      }

      public void setStoreid(String storeid)
      {
        this.storeid = storeid;
      }

      public void setStorename(String storename)
      {
        this.storename = storename;
      }

      public void setUsername(String username)
      {
        this.username = username;
      }
    }

    /**
     * Inner to the details class in the same way as EmployeeInfoVo, so it too needs a details
     * instance to be created. It holds twenty-three String fields with plain accessors.
     */
    public class MerchantInfoVo
    {
      private String aeskey;
      private String email;
      private String encodetype;
      private String hverify;
      private String isadmin;
      private String lastLoginIp;
      /**
       * lastLoginTime and regTime are kept as text in no fixed format, so any ordering or
       * arithmetic on them needs parsing by the caller.
       */
      private String lastLoginTime;
      private String logo;
      private String mfypwd;
      private String mid;
      private String phone;
      private String phoneStr;
      private String regIp;
      private String regTime;
      private String salt;
      private String source;
      private String status;
      private String thirdmid;
      private String thirduserid;
      private String username;
      private String weixin;
      private String wxname;
      private String wxtoken;

      public String getAeskey()
      {
        return aeskey;
      }

      public String getEmail()
      {
        return email;
      }

      public String getEncodetype()
      {
        return encodetype;
      }

      public String getHverify()
      {
        return hverify;
      }

      /**
       * Returns the raw text; nothing here turns isadmin into a boolean, so callers compare
       * strings.
       */
      public String getIsadmin()
      {
        return isadmin;
      }

      public String getLastLoginIp()
      {
        return lastLoginIp;
      }

      public String getLastLoginTime()
      {
        return lastLoginTime;
      }

      public String getLogo()
      {
        return logo;
      }

      public String getMfypwd()
      {
        return mfypwd;
      }

      /**
       * mid also appears in EmployeeInfoVo; nothing in these classes keeps the two values in step.
       */
      public String getMid()
      {
        return mid;
      }

      public String getPhone()
      {
        return phone;
      }

      public String getPhoneStr()
      {
        return phoneStr;
      }

      public String getRegIp()
      {
        return regIp;
      }

      public String getRegTime()
      {
        return regTime;
      }

      public String getSalt()
      {
        return salt;
      }

      public String getSource()
      {
        return source;
      }

      public String getStatus()
      {
        return status;
      }

      public String getThirdmid()
      {
        return thirdmid;
      }

      public String getThirduserid()
      {
        return thirduserid;
      }

      public String getUsername()
      {
        return username;
      }

      public String getWeixin()
      {
        return weixin;
      }

      public String getWxname()
      {
        return wxname;
      }

      public String getWxtoken()
      {
        return wxtoken;
      }

      /**
       * Stores the value as given, with no length or format check.
       */
      public void setAeskey(String aeskey)
      {
        this.aeskey = aeskey;
      }

      public void setEmail(String email)
      {
        this.email = email;
      }

      public void setEncodetype(String encodetype)
      {
        this.encodetype = encodetype;
      }

      public void setHverify(String hverify)
      {
        this.hverify = hverify;
      }

      public void setIsadmin(String isadmin)
      {
        this.isadmin = isadmin;
      }

      public void setLastLoginIp(String lastLoginIp)
      {
        this.lastLoginIp = lastLoginIp;
      }

      public void setLastLoginTime(String lastLoginTime)
      {
        this.lastLoginTime = lastLoginTime;
      }

      public void setLogo(String logo)
      {
        this.logo = logo;
      }

      public void setMfypwd(String mfypwd)
      {
        this.mfypwd = mfypwd;
      }

      public void setMid(String mid)
      {
        this.mid = mid;
      }

      public void setPhone(String phone)
      {
        this.phone = phone;
      }

      public void setPhoneStr(String phoneStr)
      {
        this.phoneStr = phoneStr;
      }

      public void setRegIp(String regIp)
      {
        this.regIp = regIp;
      }

      public void setRegTime(String regTime)
      {
        this.regTime = regTime;
      }

      public void setSalt(String salt)
      {
        this.salt = salt;
      }

      public void setSource(String source)
      {
        this.source = source;
      }

      public void setStatus(String status)
      {
        this.status = status;
      }

      public void setThirdmid(String thirdmid)
      {
        this.thirdmid = thirdmid;
      }

      public void setThirduserid(String thirduserid)
      {
        this.thirduserid = thirduserid;
      }

      public void setUsername(String username)
      {
        this.username = username;
      }

      public void setWeixin(String weixin)
      {
        this.weixin = weixin;
      }

      public void setWxname(String wxname)
      {
        this.wxname = wxname;
      }

      public void setWxtoken(String wxtoken)
      {
        this.wxtoken = wxtoken;
      }
    }
  }
}
