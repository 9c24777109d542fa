// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// one intro picture shown while a game loads.
package com.privilin.hmcp.beans;

public class IntroImageInfo {
    public String imageUrl;
    public int type;
}
