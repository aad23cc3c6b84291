/*
 * Carries a request from page script: a method name and a UserTicket payload, built from JSON in
 * Bridge.callRouter.
 */
package com.melrelix.authentication.beans;

public class ReqBean {
    private String Method;
    private UserTicket Data;

    public UserTicket getData() {
        return this.Data;
    }

    public String getMethod() {
        return this.Method;
    }

    public void setData(UserTicket data) {
        this.Data = data;
    }

    public void setMethod(String method) {
        this.Method = method;
    }

    /**
     * Data is printed through UserTicket.toString, so the ticket value appears in full.
     */
    public String toString() {
        return "ReqBean{Method='" + this.Method + '\'' + ", Data=" + this.Data + '}';
    }
}
