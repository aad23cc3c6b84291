/*
 * Callback for closing a web view, given its hosting Activity.
 */
package com.melrelix.authentication.callbacks;

import android.app.Activity;

public interface CloseWebViewListener {
    void closeWebView(Activity activity);
}
