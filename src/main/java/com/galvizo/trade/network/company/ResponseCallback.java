package com.galvizo.trade.network.company;

import android.os.Bundle;

/**
 * What HttpHelper reports of one request: start, then success or error, then finish. The bundle
 * of a success holds the answer under "param" (RequestParams with its responseBytes).
 */
public abstract class ResponseCallback {

    public void onStart(Bundle bundle) {
    }

    /**
     * Only the success report has to be written; start, error and finish do nothing unless a
     * subclass overrides them.
     */
    public abstract void onSuccess(Bundle bundle);

    public void onError(Bundle bundle) {
    }

    public void onFinish(Bundle bundle) {
    }
}
