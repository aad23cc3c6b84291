/*
 * Lets callers handle only errors and a String result. Success pulls RequestParams from the bundle
 * under key "param" and passes its response data as text to onSuccessExt. Start and finish are
 * ignored.
 */
package com.galvizo.securitysdk.network;

import android.os.Bundle;

public abstract class ReqLsnExtStr extends RequestListener
{

    private static final String DATA_KEY = "param";
    
    @Override
    public void onError(Bundle bundle)
    {
        onErrorExt(bundle);
    }

    @Override
    public void onFinish(Bundle bundle)
    {
        
    }

    @Override
    public void onStart(Bundle bundle)
    {
        
    }

    @Override
    public void onSuccess(Bundle bundle)
    {
        RequestParams param = bundle.getParcelable(DATA_KEY);
        // A bundle without a "param" entry yields an empty string instead of null, so onSuccessExt
        // always receives a non-null String.
        String str = (param != null ? new String(param.responseData) : "");
        onSuccessExt(bundle, str);
    }
    
    public abstract void onErrorExt(Bundle bundle);
    public abstract void onSuccessExt(Bundle bundle, String str);
}
