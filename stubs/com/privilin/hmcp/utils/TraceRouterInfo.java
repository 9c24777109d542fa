// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// one hop of a trace route.
package com.privilin.hmcp.utils;

public class TraceRouterInfo {
    public int index;
    public String ip;
    public String time;
    public String error;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return index + "|" + ip + "|" + time + (error == null ? "" : "|" + error);
    }
}
