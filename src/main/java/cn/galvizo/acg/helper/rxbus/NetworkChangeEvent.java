package cn.galvizo.acg.helper.rxbus;

/** 网络连接变化 */
public class NetworkChangeEvent {
    /**
     * Both getters below read this one value, so getType and getNetworkType never differ.
     */
    public NetworkChangeEvent(boolean connected, int type) {
        this.connected = connected;
        this.type = type;
    }

    private final boolean connected;
    private final int type;

    public boolean isConnected() {
        return connected;
    }

    /** ConnectivityManager.TYPE_* */
    public int getType() {
        return type;
    }

    public int getNetworkType() {
        return type;
    }
}
