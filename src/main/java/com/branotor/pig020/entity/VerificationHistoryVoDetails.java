/*
 * Describes one verification-history row as twelve String fields with plain accessors;
 * VerificationHistoryVo keeps a list of these in its data field.
 */
package com.branotor.pig020.entity;

/**
 * A top-level class, unlike the nested beans in UserInfoVoForMerchant, so it can be created with
 * plain new and needs no enclosing instance.
 */
public class VerificationHistoryVoDetails
{
  /**
   * cardcode and cardid are separate fields, each set on its own.
   */
  private String cardcode;
  private String cardid;
  private String cardtitle;
  private String cardtype;
  /**
   * consumetime sits beside dateStr, dateTimeStr and timeStr, and no setter derives one from
   * another. Any of them stays null unless it is set directly, so a caller that shows only timeStr
   * gets nothing when only consumetime was filled.
   */
  private String consumetime;
  private String dateStr;
  private String dateTimeStr;
  private String eid;
  private String mername;
  /**
   * openid is stored as given, with no check of its form.
   */
  private String openid;
  private String storeid;
  private String timeStr;
  
  public String getCardcode()
  {
    return this.cardcode;
  }
  
  public String getCardid()
  {
    return this.cardid;
  }
  
  public String getCardtitle()
  {
    return this.cardtitle;
  }
  
  public String getCardtype()
  {
    return this.cardtype;
  }
  
  public String getConsumetime()
  {
    return this.consumetime;
  }
  
  public String getDateStr()
  {
    return this.dateStr;
  }
  
  public String getDateTimeStr()
  {
    return this.dateTimeStr;
  }
  
  public String getEid()
  {
    return this.eid;
  }
  
  public String getMername()
  {
    return this.mername;
  }
  
  public String getOpenid()
  {
    return this.openid;
  }
  
  public String getStoreid()
  {
    return this.storeid;
  }
  
  public String getTimeStr()
  {
    return this.timeStr;
  }
  
  public void setCardcode(String cardcode)
  {
    this.cardcode = cardcode;
  }
  
  public void setCardid(String cardid)
  {
    this.cardid = cardid;
  }
  
  public void setCardtitle(String cardtitle)
  {
    this.cardtitle = cardtitle;
  }
  
  public void setCardtype(String cardtype)
  {
    this.cardtype = cardtype;
  }
  
  public void setConsumetime(String consumetime)
  {
    this.consumetime = consumetime;
  }
  
  public void setDateStr(String dateStr)
  {
    this.dateStr = dateStr;
  }
  
  public void setDateTimeStr(String dateTimeStr)
  {
    this.dateTimeStr = dateTimeStr;
  }
  
  public void setEid(String eid)
  {
    this.eid = eid;
  }
  
  public void setMername(String mername)
  {
    this.mername = mername;
  }
  
  public void setOpenid(String openid)
  {
    this.openid = openid;
  }
  
  public void setStoreid(String storeid)
  {
    this.storeid = storeid;
  }
  
  public void setTimeStr(String timeStr)
  {
    this.timeStr = timeStr;
  }
}
