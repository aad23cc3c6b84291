/*
 * Contract for a native handler that receives data and replies through CallBackFunction.
 */
package com.galvizo.kaihusdk.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);

}
