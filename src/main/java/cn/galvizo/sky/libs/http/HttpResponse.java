/*
 * Holds one raw HTTP reply as built by executeRequest: body bytes, status code, message, the
 * response's protocol id and request id, and the request's content type. exTag is set after
 * construction and holds the decoded request-side protocol id; doRequest uses it as a fallback for
 * logs and error mapping.
 */
package cn.galvizo.sky.libs.http;

public class HttpResponse {
    private byte[] body;
    private ApiResult result;
    private int code;
    private String protocolId;
    private String requestId;
    private String message;
    private String contentType;
    private String exTag;

    public HttpResponse(byte[] data, int code, String message, String id, String contentType, String requestId) {
        this.result = new ApiResult();
        this.code = 200;
        this.requestId = "";
        this.body = data;
        this.code = code;
        this.message = message;
        this.protocolId = id;
        this.requestId = requestId;
        this.contentType = contentType;
    }

    public byte[] getBody() {
        return this.body;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getExTag() {
        return this.exTag;
    }

    public int getCode() {
        return this.code;
    }

    public String getProtocolId() {
        return this.protocolId;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setExTag(String exTag) {
        this.exTag = exTag;
    }
}
