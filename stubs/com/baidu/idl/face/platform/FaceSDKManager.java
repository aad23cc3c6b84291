// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, a vendor device and licence service that can not be had): FaceSDKManager, holds the check's settings and checks the licence. The licence check against the vendor
// always refuses here.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.idl.face.platform.listener.IInitCallback;

public final class FaceSDKManager {

    public static final int LICENSE_REFUSED = -1;
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        this.faceConfig = config;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, final IInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.initFailure(LICENSE_REFUSED, "licence refused");
            }
        });
    }
}
