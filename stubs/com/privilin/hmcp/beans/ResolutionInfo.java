// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// one stream resolution the instance offers.
package com.privilin.hmcp.beans;

public class ResolutionInfo {
    public String id;
    public String name;
    public String resolution;
    public String bitRate;
    public int defaultChoice;
}
