package sdk.core.titlebar.tifa;

import app.webview.bridge.WebViewBridge;

/**
 * JS module _TIFA: the container's own module, registered for every page of the H5 trade container by TifaSdk.
 */
public class TifaModule extends WebViewBridge {

    /**
     * Attaching needs no setup; this module holds no state of its own.
     */
    @Override
    public void onAttached() {
    }
}
