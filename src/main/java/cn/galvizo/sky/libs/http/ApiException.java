package cn.galvizo.sky.libs.http;

/**
 * Failure of a request: an error code, a message and a detail (the protocol id for HTTP errors).
 */
public class ApiException extends Exception {
    private int errorCode;
    private String errorMessage;
    private String detail;

    public ApiException(int errorCode) {
        this(errorCode, null, null);
    }

    public ApiException(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, null);
    }

    public ApiException(int errorCode, String errorMessage, String detail) {
        // getMessage is overridden to read errorMessage, so setErrorMessage also changes what
        // getMessage returns.
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.detail = detail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * getCode, getMsg and getProtocolId are other names for errorCode, errorMessage and detail.
     */
    public int getCode() {
        return errorCode;
    }

    public String getMsg() {
        return errorMessage;
    }

    public String getDetail() {
        return detail;
    }

    public String getProtocolId() {
        return detail;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // detail is left out when null, giving for example ApiException{404, null}.
        return "ApiException{" + errorCode + ", " + errorMessage + (detail != null ? ", " + detail : "") + "}";
    }
}
