// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// the orientation a game is rendered in.
package com.privilin.hmcp.enums;

public enum ScreenOrientation {
    LANDSCAPE,
    PORTRAIT
}
