// Stand-in for the Aliyun VOD player SDK (com.aliyun.player, AliyunPlayer 5.x), not served by the registry:
// the VOD definitions a source may ask for; AUTO asks for every definition the video has.
package com.aliyun.player.source;

public enum Definition {
    DEFINITION_FD("FD"),
    DEFINITION_LD("LD"),
    DEFINITION_SD("SD"),
    DEFINITION_HD("HD"),
    DEFINITION_AUTO("AUTO");

    private final String name;

    Definition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
