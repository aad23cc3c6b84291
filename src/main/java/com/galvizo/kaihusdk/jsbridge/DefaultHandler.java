/*
 * Fallback handler that replies with a fixed string whatever data arrives, and skips the reply
 * when no callback is given.
 */
package com.galvizo.kaihusdk.jsbridge;

public class DefaultHandler implements BridgeHandler {

     String TAG = "DefaultHandler";

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }

}
