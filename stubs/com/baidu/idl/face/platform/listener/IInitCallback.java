// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, a vendor device and licence service that can not be had): IInitCallback, hears whether the SDK's licence was accepted.
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
