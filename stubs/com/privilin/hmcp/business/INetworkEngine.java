// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// runs the SDK's network requests.
package com.privilin.hmcp.business;

public interface INetworkEngine {
    void getRequest(DownloadRequest request);
}
