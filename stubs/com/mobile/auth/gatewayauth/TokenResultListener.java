// Stand-in for the Aliyun one-tap login SDK (com.mobile.auth.gatewayauth, a carrier sign-in service that can not be had): TokenResultListener, hears the result of an environment check or a sign-in as a JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
