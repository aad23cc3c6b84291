/*
 * Plain holder for three strings (a device UUID, user info and a user ticket), each read and
 * written only through its getter and setter, with no checks.
 */
package com.melrelix.authentication.beans;

public class Result {
    private String deviceUUID;
    private String userInfo;
    private String userTicket;

    public String getDeviceUUID() {
        return this.deviceUUID;
    }

    public String getUserInfo() {
        return this.userInfo;
    }

    public String getUserTicket() {
        return this.userTicket;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserTicket(String userTicket) {
        this.userTicket = userTicket;
    }
}
