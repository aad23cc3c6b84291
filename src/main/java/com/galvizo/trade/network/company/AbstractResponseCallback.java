/*
 * Adapts ResponseCallback to two abstract hooks. onSuccess turns the response bytes carried under
 * "param" into a string and passes it to onResponse, and onError forwards the bundle to onFailure.
 * The start and finish notifications do nothing.
 */
package com.galvizo.trade.network.company;

import android.os.Bundle;

public abstract class AbstractResponseCallback extends ResponseCallback
{
    public AbstractResponseCallback()
    {

    }

    public void onSuccess(Bundle bundle)
    {
        // Without a "param" parcelable, onResponse receives an empty string; otherwise the bytes
        // are decoded with the platform default charset.
        RequestParams response = bundle.getParcelable("param");
        String text = "";
        if (response != null) {
            text = new String(response.responseBytes);
        }
        onResponse(bundle, text);
    }

    public abstract void onResponse(Bundle bundle, String text);

    @Override
    public void onError(Bundle bundle)
    {
        onFailure(bundle);
    }

    @Override
    public void onStart(Bundle bundle)
    {

    }

    @Override
    public void onFinish(Bundle bundle)
    {

    }

    public abstract void onFailure(Bundle bundle);

}
