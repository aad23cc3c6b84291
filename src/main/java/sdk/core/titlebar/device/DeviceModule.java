package sdk.core.titlebar.device;

import app.webview.bridge.WebViewBridge;

/**
 * JS module _TIFADevice, registered for every page of the H5 trade container by TifaSdk.
 */
public class DeviceModule extends WebViewBridge {

    /**
     * Attaching needs no setup; this module holds no state of its own.
     */
    @Override
    public void onAttached() {
    }
}
