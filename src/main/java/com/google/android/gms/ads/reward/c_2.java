/*
 * Interface of seven bodiless callbacks: one receives an a_2 item, one an int code, and five take
 * no arguments.
 */
package com.google.android.gms.ads.reward;

public abstract interface c_2
{
  public abstract void a(a_2 item);
  
  public abstract void a_(int code);
  
  public abstract void d();
  
  public abstract void l_();
  
  public abstract void m_();
  
  public abstract void n_();
  
  public abstract void o_();
}
