package com.branotor.pig020.entity;

/**
 * One verification record; consumetime and the date, time and date-time strings are separate
 * fields, and no code here keeps them consistent.
 */
public class VerificationHistoryVoDetails
{
  private String cardcode;
  private String cardid;
  private String cardtitle;
  private String cardtype;
  /**
   * Kept separately from the formatted dateStr, timeStr and dateTimeStr fields; none is derived
   * from another here.
   */
  private String consumetime;
  private String dateStr;
  private String dateTimeStr;
  private String eid;
  private String mername;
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
  
  public void setCardcode(String paramString)
  {
    this.cardcode = paramString;
  }
  
  public void setCardid(String paramString)
  {
    this.cardid = paramString;
  }
  
  public void setCardtitle(String paramString)
  {
    this.cardtitle = paramString;
  }
  
  public void setCardtype(String paramString)
  {
    this.cardtype = paramString;
  }
  
  public void setConsumetime(String paramString)
  {
    this.consumetime = paramString;
  }
  
  public void setDateStr(String paramString)
  {
    this.dateStr = paramString;
  }
  
  public void setDateTimeStr(String paramString)
  {
    this.dateTimeStr = paramString;
  }
  
  public void setEid(String paramString)
  {
    this.eid = paramString;
  }
  
  public void setMername(String paramString)
  {
    this.mername = paramString;
  }
  
  public void setOpenid(String paramString)
  {
    this.openid = paramString;
  }
  
  public void setStoreid(String paramString)
  {
    this.storeid = paramString;
  }
  
  public void setTimeStr(String paramString)
  {
    this.timeStr = paramString;
  }
}
