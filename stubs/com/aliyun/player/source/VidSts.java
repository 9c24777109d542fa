// Stand-in for the Aliyun VOD player SDK (com.aliyun.player, AliyunPlayer 5.x), not served by the registry:
// a VOD source: the vid, the STS credentials to fetch it, the play config and the wanted definitions.
package com.aliyun.player.source;

import com.aliyun.player.VidPlayerConfigGen;

import java.util.ArrayList;
import java.util.List;

public class VidSts {
    private String vid;
    private String region;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String playConfig;
    private List<Definition> definitions = new ArrayList<>();

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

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

    /**
     * The generator's settings are taken at this call, as a config string.
     */
    public void setPlayConfig(VidPlayerConfigGen configGen) {
        this.playConfig = configGen == null ? null : configGen.genConfig();
    }

    public String getPlayConfig() {
        return playConfig;
    }

    public void setDefinition(List<Definition> definitions) {
        this.definitions = definitions == null ? new ArrayList<>() : new ArrayList<>(definitions);
    }

    public List<Definition> getDefinitions() {
        return definitions;
    }
}
