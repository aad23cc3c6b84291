/*
 * Serves one applet call, getNonBusinessDomainHtmlParams, by returning the running applet's
 * display name, avatar and checked business URL. invoke routes that event to getHtmlParams, which
 * reads the activity's FinAppInfo and the runtime-wide DomainChecker, fills one JSONObject and
 * answers through the callback with onSuccess, or with onFail if filling the JSON throws.
 */
package com.syvonix.lib.applet.api.miniprogram;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.domain.DomainChecker;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.AppletRuntime;
import com.syvonix.lib.applet.main.FinAppHomeActivity;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfoApi extends BaseApi {
    private final FinAppHomeActivity activity;

    public AppInfoApi(@NotNull FinAppHomeActivity activity) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    @Override
    @NotNull
    public String[] apis() {
        return new String[]{
                "getNonBusinessDomainHtmlParams"
        };
    }

    @Override
    public void invoke(@NotNull String event, @NotNull JSONObject param, @NotNull ICallback callback) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(param, "param");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // The hash picks a case and equals confirms it; any other event name falls through and
        // returns without calling the callback.
        switch (event.hashCode()) {
            case -55362676:
                if (event.equals("getNonBusinessDomainHtmlParams")) {
                    getHtmlParams(callback);
                    return;
                }
                break;

        }
    }

    private final void getHtmlParams(ICallback callback) {
        // Deciding the callback after the try means a JSONException from any put discards the
        // partly filled result and reports only onFail.
        boolean fatalExceptionHappened = false;
        JSONObject result = new JSONObject();
        try {
            FinAppInfo mFinAppInfo = activity.getMFinAppInfo();
            String appName = mFinAppInfo.getAppTitle();
            // The app id replaces a title that is null or for which StringsKt.isBlank is true.
            if (appName == null || StringsKt.isBlank(appName)) {
                appName = mFinAppInfo.getAppId();
            }
            result.put("appName", appName);
            result.put("appAvatar", mFinAppInfo.getAppAvatar());
            DomainChecker domainChecker = AppletRuntime.FinAppletManager.getDomainChecker();
            // With no domain checker registered, the url is null; org.json's put with a null value
            // removes the key, so the result then has no "url" entry at all, and a null avatar is
            // dropped the same way.
            String checkedUrl = domainChecker != null ? domainChecker.getCheckedUrl("business") : null;
            result.put("url", checkedUrl);
        } catch (JSONException e) {
            e.printStackTrace();
            fatalExceptionHappened = true;
        }

        if (fatalExceptionHappened) {
            callback.onFail();
        } else {
            callback.onSuccess(result);
        }
    }


    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored; this overload only forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
