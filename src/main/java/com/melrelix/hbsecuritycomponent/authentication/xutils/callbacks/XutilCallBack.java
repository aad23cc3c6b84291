/*
 * Callback base whose subclasses must handle untyped success and failure payloads. onCancelled
 * does nothing unless overridden.
 */
package com.melrelix.hbsecuritycomponent.authentication.xutils.callbacks;

public abstract class XutilCallBack {
    public XutilCallBack() {
    }

    public abstract void onFailure(Object obj);

    public abstract void onSuccess(Object obj);

    public void onCancelled() {
    }
}
