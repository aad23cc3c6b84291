package com.galvizo.kaihusdk.anychat;

/**
 * One member of the video-witness room: name, user id, icon, and whether it is this user.
 */
public class RoleInfo {
    private String name;
    private String userID;
    /**
     * Holds 0 until it is set.
     */
    private int roleIconID;
    /**
     * False until set, so a member counts as someone else by default.
     */
    private boolean mySelf;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getRoleIconID() {
        return roleIconID;
    }

    public void setRoleIconID(int roleIconID) {
        this.roleIconID = roleIconID;
    }

    public boolean isMySelf() {
        return mySelf;
    }

    public void setMySelf(boolean mySelf) {
        this.mySelf = mySelf;
    }
}
