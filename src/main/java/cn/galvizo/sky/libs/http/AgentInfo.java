package cn.galvizo.sky.libs.http;

/**
 * User-Agent sent with the plain HTTP calls: the platform's own agent string.
 */
public final class AgentInfo {

    private AgentInfo() {
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        // The fallback is used only when the system property is missing.
        return agent != null ? agent : "Dalvik/2.1.0 (Linux; U; Android)";
    }
}
