// Stand-in for the Aliyun VOD player SDK (com.aliyun.player, AliyunPlayer 5.x), not served by the registry:
// temporary STS credentials that AliListPlayer.moveTo attaches to a registered vid.
package com.aliyun.player.source;

public class StsInfo {
    private String region;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
