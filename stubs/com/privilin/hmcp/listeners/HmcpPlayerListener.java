// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// player callbacks of HmcpVideoView, delivered on the main thread.
package com.privilin.hmcp.listeners;

public interface HmcpPlayerListener {
    /**
     * The first frame arrived.
     */
    void onSuccess();

    /**
     * Same statuses as HmcpUIListener.HmcpPlayerStatus; value is the queue rank while queued.
     */
    void onPlayStatus(int status, long value, String data);

    void onExitQueue();

    void onError(String errorCode, String errorMsg);
}
