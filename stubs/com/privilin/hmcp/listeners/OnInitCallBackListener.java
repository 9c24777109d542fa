// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// result of HmcpManager.init, delivered on the main thread.
package com.privilin.hmcp.listeners;

public interface OnInitCallBackListener {
    void success();

    void fail(String msg);
}
