// Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk, a vendor recognition service that can not be had): OcrSDKConfig, the credentials and defaults the SDK starts with.
package com.tencent.ocr.sdk.common;

public class OcrSDKConfig {

    private final OcrType ocrType;
    private final OcrModeType modeType;

    private OcrSDKConfig(Builder builder) {
        this.ocrType = builder.ocrType;
        this.modeType = builder.modeType;
    }

    public OcrType getOcrType() {
        return ocrType;
    }

    public OcrModeType getModeType() {
        return modeType;
    }

    /**
     * This stub drops the three credentials; the Tencent SDK's builder keeps them.
     */
    public static Builder newBuilder(String secretId, String secretKey, String tempToken) {
        return new Builder();
    }

    public static class Builder {
        private OcrType ocrType = OcrType.IDCardOCR_FRONT;
        private OcrModeType modeType = OcrModeType.OCR_DETECT_MANUAL;

        public Builder ocrType(OcrType ocrType) {
            this.ocrType = ocrType;
            return this;
        }

        public Builder setModeType(OcrModeType modeType) {
            this.modeType = modeType;
            return this;
        }

        public OcrSDKConfig build() {
            return new OcrSDKConfig(this);
        }
    }
}
