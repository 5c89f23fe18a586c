/*
 * Wraps a verification-history result: data holds a list of VerificationHistoryVoDetails rows,
 * with tcount, error and msg kept as Strings beside it.
 */
package com.branotor.pig020.entity;

import java.util.List;

public class VerificationHistoryVo extends BABaseVo
{
  private List<VerificationHistoryVoDetails> data;
  private String error;
  private String msg;
  /**
   * tcount is text, so a caller needing a number must parse it and handle null.
   */
  private String tcount;
  
  public List<VerificationHistoryVoDetails> getData()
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
  
  public String getTcount()
  {
    return this.tcount;
  }
  
  public void setData(List<VerificationHistoryVoDetails> data)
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
  
  public void setTcount(String tcount)
  {
    this.tcount = tcount;
  }
}
