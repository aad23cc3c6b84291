/*
 * Single-method channel through which a handler returns its response string.
 */
package com.galvizo.kaihusdk.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);

}
