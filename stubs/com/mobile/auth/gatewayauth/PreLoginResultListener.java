// Stand-in for the Aliyun one-tap login SDK (com.mobile.auth.gatewayauth, a carrier sign-in service that can not be had): PreLoginResultListener, hears whether the sign-in page could be prepared.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
