package com.melrelix.hbsecuritycomponent.component;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.melrelix.hbsecuritycomponent.authentication.xutils.Constants.HBUserConstants;
import com.melrelix.hbsecuritycomponent.authentication.xutils.Constants.HttpConstants;
import com.melrelix.hbsecuritycomponent.authentication.xutils.utils.AuthDataUtils;

/**
 * Keeps the account pages' cookie in step with the ticket: the user's ticket when signed in, the
 * anonymous one otherwise.
 */
public final class AuthenticationHelper {

    private static final AuthenticationHelper INSTANCE = new AuthenticationHelper();

    private AuthenticationHelper() {
    }

    public static AuthenticationHelper getInstance() {
        return INSTANCE;
    }

    public void synsCookie(Context context) {
        String ticket = HBUserConstants.getInstance().getTicket();
        if (TextUtils.isEmpty(ticket)) {
            // With no user ticket, the anonymous ticket is used, so the page still carries one.
            ticket = AuthDataUtils.getAnonymousTicket(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // A null ticket still writes "ticket=" with no value, so a ticket set earlier does not
        // stay in the cookie.
        cookieManager.setCookie(HttpConstants.getInstance().getPAGE_ACCOUNTS(), "ticket=" + (ticket == null ? "" : ticket));
        // Writes the cookie to storage now rather than at the next periodic sync.
        cookieManager.flush();
    }
}
