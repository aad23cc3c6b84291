/*
 * Carries one HTTP call's result: streams, length, status code and any exception.
 */
package cn.com.solrinix.kaihu.http.urlhttp;

import java.io.InputStream;

public class RealResponse {

    public InputStream inputStream;
    public InputStream errorStream;
    public long contentLength;
    public int code;
    public Exception exception;
}
