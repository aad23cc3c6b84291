package com.melrelix.authentication.beans;

/**
 * The failure the authentication component hands its callers, as JSON.
 */
public class ErrorMessage {
    private int errorCode;
    private String errorMessage;

    /**
     * The no-argument constructor and setters let a JSON mapper fill it; until then the code is 0
     * and the message null.
     */
    public ErrorMessage() {
    }

    public ErrorMessage(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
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
}
