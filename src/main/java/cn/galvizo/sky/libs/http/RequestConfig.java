package cn.galvizo.sky.libs.http;

/**
 * One protocol of the business server: its id (module name followed by the number), the path
 * appended to the host, and the host index (1 picks the secondary host).
 */
public class RequestConfig {
    public final String protocolId;
    public final String baseUrl;
    public final int timeoutSeconds;

    /**
     * The host index is 0.
     */
    public RequestConfig(String moduleName, int id) {
        this(moduleName, id, 0);
    }

    public RequestConfig(String moduleName, int id, int hostIndex) {
        // A null module name counts as empty, so the id is the number alone; "user" and 12 give
        // "user12".
        this.protocolId = (moduleName == null ? "" : moduleName) + id;
        this.baseUrl = this.protocolId;
        this.timeoutSeconds = hostIndex;
    }

    @Override
    public String toString() {
        return protocolId;
    }
}
