// Stand-in for the Baidu OCR SDK (com.baidu.ocr, a vendor recognition service that can not be had): AccessToken, the token the service grants.
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
