/*
 * Plain holder for three credential strings that are read together through the getters; nothing
 * here checks them or gives them defaults, so any value the response lacks stays null.
 */
package com.callera.tvthumb.bean;

/**
 * Aliyun VOD STS credentials returned by the video server (cs/db_token).
 */
public class AliPlayConfig {
    public String accessKeyId;
    public String keySecret;
    public String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getKeySecret() {
        return keySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
