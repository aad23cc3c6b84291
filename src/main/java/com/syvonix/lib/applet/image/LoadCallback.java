/*
 * Reports a load outcome: failure carries no detail, success carries the R value.
 */
package com.syvonix.lib.applet.image;

public interface LoadCallback<R> {
    void onLoadFailure();

    void onLoadSuccess(R r);
}
