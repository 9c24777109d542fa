/*
 * Contract for user-facing account facts: display name, login state, VIP membership, its validity
 * and description.
 */
package com.callera.tvthumb.bean.resp.user;

public abstract interface IUserInfo
{
	  //得到用户名
  public abstract String getDisplayName();

  //是不是登录,true 则登录,false 则没有
  public abstract boolean isLogin();

  //是不是VIP 
  public abstract boolean isVip();

  public abstract boolean isVipValid();

  //得到VIP描述
  public abstract String getVipDescription();
}
