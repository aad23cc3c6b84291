package sdk.core.titlebar.crypto;

import app.webview.bridge.WebViewBridge;

/**
 * JS module _TIFACrypto, registered for every page of the H5 trade container by TifaSdk.
 */
public class CryptoModule extends WebViewBridge {

    /**
     * Attaching needs no setup; this module holds no state of its own.
     */
    @Override
    public void onAttached() {
    }
}
