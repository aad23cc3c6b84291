/*
 * Result callback: subclasses must handle success and failure; cancellation is optional.
 */
package com.melrelix.authentication.callbacks;

public abstract class HBCallBack {
    public abstract void onFailure(String str);

    public abstract void onSuccess(String str);

    public void onCancelled() {
    }
}
