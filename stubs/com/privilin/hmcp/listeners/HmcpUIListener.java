// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// UI callbacks of HmcpVideoView, delivered on the main thread.
package com.privilin.hmcp.listeners;

public interface HmcpUIListener {
    /**
     * The player state changed (HmcpVideoView.PLAYER_STATE_*).
     */
    void CloudServiceState(int state);

    /**
     * {"status": StatusCallbackUtil.STATUS_*, "data": text} (see StatusCallbackUtil).
     */
    void HmcpPlayerStatus(String json);

    /**
     * The player left the queue (HmcpVideoView.exitQueue).
     */
    void onExitQueue();

    /**
     * The instance reported a scene change.
     */
    void onSceneChanged(String sceneMessage);
}
