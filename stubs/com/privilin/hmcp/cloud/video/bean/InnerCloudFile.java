// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// a cloud file with the temp file it is downloaded into and the default destination folder.
package com.privilin.hmcp.cloud.video.bean;

public class InnerCloudFile {
    public CloudFile cloudFile;
    public String tempPath;
    public String tempFileName;
    public String defaultPath;

    public InnerCloudFile() {
    }

    public InnerCloudFile(CloudFile cloudFile, String tempPath, String tempFileName, String defaultPath) {
        this.cloudFile = cloudFile;
        this.tempPath = tempPath;
        this.tempFileName = tempFileName;
        this.defaultPath = defaultPath;
    }

    @Override
    public String toString() {
        return "InnerCloudFile{cloudFile=" + cloudFile + ", tempPath=" + tempPath + ", tempFileName=" + tempFileName
                + ", defaultPath=" + defaultPath + "}";
    }
}
