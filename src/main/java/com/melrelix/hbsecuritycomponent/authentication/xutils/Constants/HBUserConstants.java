/*
 * Holds the current user's ticket, its encrypted form and the user id in one process-wide
 * instance. The nested holder class creates that instance lazily when getInstance is first called.
 * Values stay null until set, and each setter replaces its value rather than merging it.
 */
package com.melrelix.hbsecuritycomponent.authentication.xutils.Constants;

/**
 * 用户信息单例
 *
 */
public class HBUserConstants {
    private HBUserConstants() {
    }

    private static class HBUserConstantsHolder {

        private static final HBUserConstants instance = new HBUserConstants();
    }

    public static HBUserConstants getInstance() {
        return HBUserConstantsHolder.instance;
    }

    // 加密ticket
    private String enTicket;

    public String getEnTicket() {
        return enTicket;
    }

    public String getTicket() {
        return ticket;
    }

    public String getUserId() {
        return userId;
    }

    public void setEnTicket(String enTicket) {
        this.enTicket = enTicket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String ticket;

    private String userId;
}
