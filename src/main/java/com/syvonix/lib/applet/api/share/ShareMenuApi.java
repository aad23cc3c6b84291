/*
 * Handles showShareMenu and hideShareMenu by turning the current page's forward menu on or off.
 * Each handler starts from a default menu list and, when the request carries a menus array,
 * replaces that list with the array's recognised entries. It then decides whether to touch the
 * page. Both handlers report success with a null result, even when no page is open.
 */
package com.syvonix.lib.applet.api.share;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.container.PageView;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.ext.JsonKt;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ShareMenuApi extends BaseApi {
    /**
     * Home activity whose current page owns the forward menu that both handlers change.
     */
    private final FinAppHomeActivity activity;

    static {
        new ShareMenuApiCompanion();
    }

    public ShareMenuApi(@NotNull FinAppHomeActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Defaults to both menu names, but only shareAppMessage in the final list hides anything.
     * Example: menus ["shareTimeline"] keeps that one name, skips the fallback below and leaves
     * the page untouched.
     */
    private void hideShareMenu(JSONObject param, ICallback callback) {
        ArrayList<String> menus = CollectionsKt.arrayListOf("shareAppMessage", "shareTimeline");
        if (!JsonKt.isJsonObjectEmpty(param)) {
            JSONArray jsonArray = param.optJSONArray("menus");
            if (jsonArray != null) {
                int length = jsonArray.length();
                // An empty array leaves the default list in place; a non-empty one is filtered
                // down to the two known names, in the order given, duplicates included.
                if (length > 0) {
                    menus.clear();
                    for (int i = 0; i < length; i++) {
                        String v = jsonArray.optString(i);
                        if (Intrinsics.areEqual(v, "shareAppMessage") || Intrinsics.areEqual(v, "shareTimeline")) {
                            menus.add(v);
                        }
                    }
                }
            }
        }
        // If filtering kept neither known name, as with ["foo"], the list falls back to both
        // names.
        if (!menus.contains("shareAppMessage") && !menus.contains("shareTimeline")) {
            menus.add("shareAppMessage");
            menus.add("shareTimeline");
        }
        if (menus.contains("shareAppMessage")) {
            PageView pageView = activity.getCurrentPage();
            if (pageView != null) {
                pageView.hideForwardMenu();
            }
        }
        callback.onSuccess(null);
    }

    /**
     * Defaults to shareAppMessage alone; the forward menu is shown when either known name survives
     * filtering, so ["shareTimeline", "x"] becomes ["shareTimeline"] and still shows it.
     */
    private void showShareMenu(JSONObject param, ICallback callback) {
        ArrayList<String> menus = CollectionsKt.arrayListOf("shareAppMessage");
        if (!JsonKt.isJsonObjectEmpty(param)) {
            JSONArray jsonArray = param.optJSONArray("menus");
            if (jsonArray != null) {
                int length = jsonArray.length();
                if (length > 0) {
                    menus.clear();
                    for (int i = 0; i < length; i++) {
                        String v = jsonArray.optString(i);
                        if (Intrinsics.areEqual(v, "shareAppMessage") || Intrinsics.areEqual(v, "shareTimeline")) {
                            menus.add(v);
                        }
                    }
                }
            }
        }
        if (menus.contains("shareAppMessage") || menus.contains("shareTimeline")) {
            PageView pageView = activity.getCurrentPage();
            if (pageView != null) {
                pageView.showForwardMenu();
            }
        }
        callback.onSuccess(null);
    }

    @Override
    public void invoke(@NotNull String event, @NotNull JSONObject param, @NotNull ICallback callback) {

        // The hash code narrows the case and equals confirms the name; any other event returns
        // without calling the callback.
        switch (event.hashCode()) {
            case -1333141828:
                if (event.equals("hideShareMenu")) {
                    hideShareMenu(param, callback);
                }
                break;
            case 2071405409:
                if (event.equals("showShareMenu")) {
                    showShareMenu(param, callback);
                }
                break;
        }

    }

    @NotNull
    @Override
    public String[] apis() {
        return new String[]{"showShareMenu", "hideShareMenu"};
    }

    public static final class ShareMenuApiCompanion {
        private ShareMenuApiCompanion() {
        }

    }
}
