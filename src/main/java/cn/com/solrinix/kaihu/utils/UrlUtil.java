/*
 * Maps an account-opening environment to its base host and appends the check-host path, forming
 * the URL used by the host check.
 */
package cn.com.solrinix.kaihu.utils;

public class UrlUtil {

    private static final String PRD_ESSENCE_COM_CN = "https://prd.example";
    private static final String SIT_OUTER_ESSENCE_COM_CN = "https://stg.example";
    private static final String SIT_ESSENCE_COM_CN = "https://sit.example";
    private final static String CHECK_HOST_URL = "/user/sdk/checkHost";

    static class Builder {
        OpenAccountController.OpenAccountEnvironment openAccountEnvironment;
        private String host;

        private Builder() {

        }
        /**
         * SIT_OUTER and SIT pick their own hosts; PRD, null and any other value fall back to the
         * production host.
         */
        Builder(OpenAccountController.OpenAccountEnvironment openAccountEnvironment) {
            this.openAccountEnvironment = openAccountEnvironment;
            if (openAccountEnvironment == OpenAccountController.OpenAccountEnvironment.PRD) {
                host = PRD_ESSENCE_COM_CN;
            } else if (openAccountEnvironment == OpenAccountController.OpenAccountEnvironment.SIT_OUTER) {
                host = SIT_OUTER_ESSENCE_COM_CN;
            } else if (openAccountEnvironment == OpenAccountController.OpenAccountEnvironment.SIT) {
                host = SIT_ESSENCE_COM_CN;
            } else {
                host = PRD_ESSENCE_COM_CN;
            }
        }

        String buildCheckHost() {
            String sb = host +
                    CHECK_HOST_URL;
            return  sb;
        }
    }
}
