// Stand-in for the JsBridge library (com.apkfuns.jsbridge, shrunk to d.d.a in the tree): JsBridgeConfig, the name
// under which the bridge object appears in pages and the page function called once it is ready.
package com.apkfuns.jsbridge;

public final class JsBridgeConfig {

    private static final JsBridgeConfig SETTING = new JsBridgeConfig();
    private String protocol = "JsBridge";
    private String loadReadyMethod = "onJsBridgeReady";

    private JsBridgeConfig() {
    }

    public static JsBridgeConfig getSetting() {
        return SETTING;
    }

    public JsBridgeConfig setProtocol(String protocol) {
        if (protocol != null && !protocol.isEmpty()) {
            this.protocol = protocol;
        }
        return this;
    }

    public String getProtocol() {
        return protocol;
    }

    /** The page function called when the bridge is ready; null keeps the default. */
    public JsBridgeConfig setLoadReadyMethod(String method) {
        if (method != null && !method.isEmpty()) {
            this.loadReadyMethod = method;
        }
        return this;
    }

    public String getLoadReadyMethod() {
        return loadReadyMethod;
    }
}
