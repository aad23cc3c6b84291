/*
 * Wraps a single ticket string and serves as the Data payload of ReqBean.
 */
package com.melrelix.authentication.beans;

public class UserTicket {
    private String userTicket;

    public String getUserTicket() {
        return this.userTicket;
    }

    public void setUserTicket(String userTicket) {
        this.userTicket = userTicket;
    }

    /**
     * Prints the raw ticket value.
     */
    public String toString() {
        return "UserTicket{userTicket='" + this.userTicket + '\'' + '}';
    }
}
