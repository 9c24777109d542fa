// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// a file of the cloud instance that is downloaded to the device.
package com.privilin.hmcp.cloud.video.bean;

public class CloudFile {
    public String name;
    public String path;
    public long size;
    public String downloadedName;

    public CloudFile() {
    }

    public CloudFile(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public void setDownloadedName(String downloadedName) {
        this.downloadedName = downloadedName;
    }

    @Override
    public String toString() {
        return "CloudFile{name=" + name + ", path=" + path + ", size=" + size + ", downloadedName=" + downloadedName + "}";
    }
}
