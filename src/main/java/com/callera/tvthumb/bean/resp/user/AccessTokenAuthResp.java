/*
 * Plain data holder for a token response with an access token, its expiry value, a login type and
 * a user id. AccessTokenResp.updateAccessTokenResp merges its non-empty, non-zero fields into the
 * stored login record.
 */
package com.callera.tvthumb.bean.resp.user;

public class AccessTokenAuthResp {

    public String access_token;

    public int expires_in;

    public int login_type;

    public int user_id;

    public String getAccess_token() {
        return this.access_token;
    }

    public int getExpires_in() {
        return this.expires_in;
    }

    public int getLogin_type() {
        return this.login_type;
    }

    public int getUser_id() {
        return this.user_id;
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

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
