// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): VodDownLoadEntity, one download of a recorded video.
package com.gensee.download;

public class VodDownLoadEntity {
    private final String downLoadId;
    private String vodSubject;
    private int percent;
    private boolean downloading;
    private int errorCode;
    private String errorMessage;

    public VodDownLoadEntity(String downLoadId) {
        this.downLoadId = downLoadId;
    }

    public String getDownLoadId() {
        return downLoadId;
    }

    public String getVodSubject() {
        return vodSubject;
    }

    public int getPercent() {
        return percent;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
