/*
 * Persists the login token record as one JSON string in shared preferences under the key
 * "access_token", converting with Gson. getAccessTokenResp and getAccessToken rebuild a new object
 * from that string on each call. saveAccessTokenResp overwrites the whole record and
 * clearAccessTokenResp removes it. The two updateAccessTokenResp overloads read the stored record,
 * merge in only the set fields of an incoming response, and write it back, so a later partial
 * response keeps the earlier values.
 */
package com.callera.tvthumb.bean.resp.user;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;

public class AccessTokenResp {

	public String access_token;

	public int expires_in;

	public int login_type;

	public String refresh_token;

	public String sope;

	public int third_type;

	public int user_id;

	/**
	 * 清空登录信息
	 */
	public static void clearAccessTokenResp() {
		SPStaticUtils.remove("access_token");
	}

	/**
	 * 获得access_token
	 * @return
	 */
	public static String getAccessToken() {
		AccessTokenResp accessTokenResp = getAccessTokenResp();
		if (accessTokenResp == null)
			return null;
		return accessTokenResp.getAccess_token();
	}

	/**
	 * 获得登录信息
	 * @return
	 */
	public static AccessTokenResp getAccessTokenResp() {
		String userInfo = SPStaticUtils.getString("access_token");
		if (userInfo == null)
			return null;
		return GsonUtils.fromJson(userInfo, AccessTokenResp.class);
	}

	/**
	 * 保存登录信息
	 * @param userResp
	 */
	public static void saveAccessTokenResp(AccessTokenResp userResp) {
		String json = GsonUtils.toJson(userResp);
		// Replaces the previous record entirely, so fields absent from userResp are lost, unlike
		// in updateAccessTokenResp.
		SPStaticUtils.put("access_token", json);
	}

	/**
	 * 更新token和用户id信息
	 * @param authResp
	 */
	public static void updateAccessTokenResp(AccessTokenAuthResp authResp) {
		// Starts from the stored record, or from an empty one if none is stored, so the merge
		// always has a target.
		AccessTokenResp accessTokenResp = getAccessTokenResp();
		if (accessTokenResp == null) {
			accessTokenResp = new AccessTokenResp();
		}
		// A null or empty token and zero numbers count as not sent and never overwrite stored
		// values, so a field cannot be reset to zero this way. For example, a stored user_id of 7
		// with an incoming user_id of 0 keeps 7. A null authResp throws NullPointerException here.
		if (ObjectUtils.isNotEmpty(authResp.getAccess_token())) {
			accessTokenResp.setAccess_token(authResp.getAccess_token());
		}
		if (authResp.getExpires_in() != 0) {
			accessTokenResp.setExpires_in(authResp.getExpires_in());
		}
		if (authResp.getUser_id() != 0) {
			accessTokenResp.setUser_id(authResp.getUser_id());
		}
		if (authResp.getLogin_type() != 0) {
			accessTokenResp.setLogin_type(authResp.getLogin_type());
		}
		saveAccessTokenResp(accessTokenResp);
	}

	/**
	 * Uses the same merge as the other overload; refresh_token, sope and third_type of the
	 * incoming record are not copied, so the stored ones stay.
	 */
	public static void updateAccessTokenResp(AccessTokenResp authResp) {
		AccessTokenResp accessTokenResp = getAccessTokenResp();
		if (accessTokenResp == null) {
			accessTokenResp = new AccessTokenResp();
		}
		if (ObjectUtils.isNotEmpty(authResp.getAccess_token())) {
			accessTokenResp.setAccess_token(authResp.getAccess_token());
		}
		if (authResp.getExpires_in() != 0) {
			accessTokenResp.setExpires_in(authResp.getExpires_in());
		}
		if (authResp.getUser_id() != 0) {
			accessTokenResp.setUser_id(authResp.getUser_id());
		}
		if (authResp.getLogin_type() != 0) {
			accessTokenResp.setLogin_type(authResp.getLogin_type());
		}
		saveAccessTokenResp(accessTokenResp);
	}

	public String getAccess_token() {
		return this.access_token;
	}

	public int getExpires_in() {

		return this.expires_in;
	}

	public int getLogin_type() {
		return this.login_type;
	}

	public String getRefresh_token() {
		return this.refresh_token;
	}

	public String getSope() {
		return this.sope;
	}

	public int getThird_type() {
		return this.third_type;
	}

	public int getUser_id() {
		return this.user_id;
	}

	public boolean isExpired() {
		return false;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setExpires_in(int expires_in) {
		this.expires_in = expires_in;
	}

	public void setLogin_type(int login_type) {
		this.login_type = login_type;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	public void setSope(String sope) {
		this.sope = sope;
	}

	public void setThird_type(int third_type) {
		this.third_type = third_type;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
}
