package com.melrelix.authentication.beans;

/**
 * The success the bridge hands the page, as JSON: {"result": {...}}.
 */
public class ResultBean {
    /**
     * Null until set or read from JSON.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
