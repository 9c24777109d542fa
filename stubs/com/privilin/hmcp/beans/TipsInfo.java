// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// a tip text shown while a game loads.
package com.privilin.hmcp.beans;

public class TipsInfo {
    public String tips;

    public TipsInfo() {
    }

    public TipsInfo(String tips) {
        this.tips = tips;
    }
}
