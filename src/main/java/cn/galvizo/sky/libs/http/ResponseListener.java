/*
 * Hook for HttpClient.doRequest: success notices and status-to-ApiException mapping.
 */
package cn.galvizo.sky.libs.http;

public interface ResponseListener {
    void onResponse(int statusCode, String tag);

    ApiException mapError(int statusCode, String errorMessage);
}
