/*
 * Carries one API call and, after doRequest, its reply: body bytes with a content type, protocol
 * id, base url, timeout, tag, priority, auth token and an optional typed payload. create fills it
 * from a RequestConfig and a protobuf message. Several accessors are aliases over the same fields,
 * such as the three body getters and setUrl and setPath for the protocol id.
 */
package cn.galvizo.sky.libs.http;

import com.google.protobuf.nano.MessageNano;

import java.io.UnsupportedEncodingException;

public class HttpRequest<T> {
    private byte[] body;
    private String token;
    private String contentType;
    private String authToken;
    private String baseUrl;
    private String protocolId;
    private String tag;
    private int statusCode;
    private int timeoutSeconds;
    private int priority;
    private T payload;

    /**
     * Defaults: statusCode 0, which doRequest reads as a POST; priority -1; protobuf content type;
     * no auth token.
     */
    public HttpRequest() {
        this.statusCode = 0;
        this.baseUrl = "";
        this.timeoutSeconds = 0;
        this.priority = -1;
        this.contentType = "application/x-protobuf-v3";
        this.authToken = null;
    }

    public static HttpRequest create(RequestConfig config, MessageNano msg, String contentType) {
        HttpRequest request = new HttpRequest();
        request.applyConfig(config);
        request.setProtobufBody(msg);
        // This call must come after setProtobufBody, which resets the type to
        // application/x-protobuf-v3. A null contentType here leaves the type null.
        request.setContentType(contentType);
        return request;
    }

    public int getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    /**
     * doRequest also reads this value as the request type: 0 posts the body and anything else
     * sends a GET.
     */
    public int getStatusCode() {
        return this.statusCode;
    }

    public byte[] getBody() {
        return this.body;
    }

    /** The status code, as callers of a doRequest result name it (0 on success). */
    public int getResultCode() {
        return this.statusCode;
    }

    /** The body, as callers of a doRequest result name it. */
    public byte[] getResponseBody() {
        return this.body;
    }

    public byte[] getResponseData() {
        return this.body;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getProtocolId() {
        return this.protocolId;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public String getTag() {
        return this.tag;
    }

    public T getPayload() {
        return this.payload;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setAuthToken(String token) {
        this.authToken = token;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Serializes msg at once, so later changes to msg are not sent.
     */
    public void setProtobufBody(MessageNano msg) {
        this.body = MessageNano.toByteArray(msg);
        this.setContentType("application/x-protobuf-v3");
    }

    /**
     * On an encoding failure, the body and type are left as they were.
     */
    public void setJsonBody(String content) {
        try {
            this.body = content.getBytes("UTF-8");
            this.setContentType("application/json");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setBody(String body) {
        setBody(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void applyConfig(RequestConfig config) {
        // A null config leaves the protocol id, base url and timeout at their defaults.
        if (config != null) {
            this.protocolId = config.protocolId;
            this.baseUrl = config.baseUrl;
            this.timeoutSeconds = config.timeoutSeconds;
        }

    }

    public void setProtocolId(String protocolId) {
        this.protocolId = protocolId;
    }

    /** The protocol id under the name that web-api callers give it (the path after the host). */
    public void setUrl(String url) {
        setProtocolId(url);
    }

    public void setProtocol(RequestConfig config) {
        applyConfig(config);
    }

    /**
     * The path of a web API request, kept as its protocol id.
     */
    public void setPath(String path) {
        setProtocolId(path);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
