// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, a vendor device and licence service that can not be had): ImageInfo, a captured face image as Base64 text.
package com.baidu.idl.face.platform.model;

public class ImageInfo {

    private String base64;

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}
