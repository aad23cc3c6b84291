package com.melrelix.hbsecuritycomponent.component;

import android.content.Context;
import android.content.pm.PackageManager;

import com.melrelix.hbsecuritycomponent.authentication.xutils.Constants.HBUserConstants;

/**
 * The signed-in user as the authentication requests carry it: their user agent, and the ticket
 * that is dropped on sign-out.
 */
public final class HBUserAgent {

    private static final HBUserAgent INSTANCE = new HBUserAgent();

    private HBUserAgent() {
    }

    public static HBUserAgent getInstance() {
        return INSTANCE;
    }

    /** The platform's agent with the app and its version appended. */
    public String getUserAgent(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String agent = System.getProperty("http.agent");
        // With no platform agent there is no leading space, e.g. "com.example/1.2" instead of
        // "<agent> com.example/1.2".
        return (agent == null ? "" : agent + " ") + context.getPackageName() + "/" + version;
    }

    public void deletTicket(Context context) {
        HBUserConstants user = HBUserConstants.getInstance();
        // Ticket, en-ticket and user id are cleared together.
        user.setTicket(null);
        user.setEnTicket(null);
        user.setUserId(null);
    }
}
