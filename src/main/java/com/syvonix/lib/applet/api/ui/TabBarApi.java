/*
 * Handles the tab bar calls an applet can make: badges, red dots, visibility, style, and per-item
 * text and icons. invoke finds the current page through the activity's PageManager, refuses every
 * event when that page's AppConfig declares a custom tab bar, then dispatches by event name.
 * Index-based events read the index through IndexGetter and act on the PageView, while badge
 * setting and removal go through the activity instead. Checked JSON exceptions are rethrown
 * unchecked rather than turned into a callback failure.
 */
package com.syvonix.lib.applet.api.ui;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.container.PageView;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.main.PageManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class TabBarApi extends BaseApi {
    private final FinAppHomeActivity activity;

    public TabBarApi(@NotNull FinAppHomeActivity activity) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    @Override
    @NotNull
    public String[] apis() {
        return new String[]{
                "setTabBarBadge",
                "removeTabBarBadge",
                "showTabBarRedDot",
                "hideTabBarRedDot",
                "showTabBar",
                "hideTabBar",
                "setTabBarStyle",
                "setTabBarItem"
        };
    }

    @Override
    public void invoke(@NotNull String event, @NotNull JSONObject param, @NotNull ICallback callback) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(param, "param");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        try {
            // pageView stays null when there is no page manager or no current page; the cases
            // below then skip every PageView call.
            PageView pageView = null;
            PageManager pageManager = activity.getPageManager();
            if (pageManager != null) {
                pageView = pageManager.getCurrentPage();
            }
            // Built before dispatch, but it reads param only when invoked, so events that need no
            // index never check for it.
            IndexGetter indexGetter = new IndexGetter(param, callback);
            if (pageView != null) {
                AppConfig appConfig = pageView.getAppConfig();
                // A null config counts as a built-in tab bar.
                if (appConfig != null ? appConfig.isCustomTabBar() : false) {
                    // Because this check comes before the switch, every event, badge calls
                    // included, fails with this errMsg on a custom tab bar page.
                    callback.onFail((new JSONObject()).put("errMsg", "fail custom TabBar"));
                    return;
                }
            }
            switch (event.hashCode()) {
                case -822886285:
                    if (event.equals("showTabBarRedDot")) {
                        Integer invoke = indexGetter.invoke();
                        // A missing index already triggered onFail inside IndexGetter, so this
                        // returns without a further callback.
                        if (invoke != null && pageView != null) {
                            pageView.setTabBarItemBadgeVisible(invoke.intValue(), true);
                            return;
                        }
                        return;
                    }
                    break;
                case -746243005:
                    if (event.equals("setTabBarBadge")) {
                        setTabBarBadge(param, callback);
                        return;
                    }
                    break;
                case -729956783:
                    if (event.equals("setTabBarStyle") && pageView != null) {
                        // optString yields "" for absent keys, so a call that sends only "color"
                        // passes empty strings for the other three.
                        pageView.updateTabBarItem(param.optString("color"), param.optString("selectedColor"), param.optString("backgroundColor"), param.optString("borderStyle"));
                        return;
                    }
                    break;
                case -604604703:
                    if (event.equals("removeTabBarBadge")) {
                        removeTabBarBadge(param, callback);
                        return;
                    }
                    break;
                case -36928712:
                    if (event.equals("hideTabBarRedDot")) {
                        Integer invoke2 = indexGetter.invoke();
                        if (invoke2 != null && pageView != null) {
                            pageView.setTabBarItemBadgeVisible(invoke2.intValue(), false);
                            return;
                        }
                        return;
                    }
                    break;
                case 253249139:
                    if (event.equals("setTabBarItem")) {
                        Integer invoke3 = indexGetter.invoke();
                        if (invoke3 != null && pageView != null) {
                            // Absent text or icon keys arrive as empty strings.
                            pageView.setTabBarItemStyle(invoke3.intValue(), param.optString("text"), param.optString("iconPath"), param.optString("selectedIconPath"));
                            return;
                        }
                        return;
                    }
                    break;
                case 361623584:
                    if (event.equals("hideTabBar") && pageView != null) {
                        // optBoolean is false when "animation" is absent, so {} hides the bar
                        // without animation.
                        pageView.setTabBarVisible(false, param.optBoolean("animation"));
                        return;
                    }
                    break;
                case 793671067:
                    if (event.equals("showTabBar") && pageView != null) {
                        pageView.setTabBarVisible(true, param.optBoolean("animation"));
                        return;
                    }
                    break;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private final void setTabBarBadge(JSONObject param, ICallback callback) {
        // Only an empty param is rejected; {"text": "3"} passes and, through optInt's default,
        // targets index 0.
        if (param.length() < 1) {
            callback.onFail();
            return;
        }
        int index = param.optInt("index");
        String text = param.optString("text");
        // Goes through the activity rather than pageView, so it runs even when no current page was
        // found.
        activity.setTabBarBadge(index, text);
        callback.onSuccess(null);
    }

    private final void removeTabBarBadge(JSONObject param, ICallback callback) {
        if (param.length() < 1) {
            callback.onFail();
            return;
        }
        int index = param.optInt("index");
        // Removal reuses the badge setter with null in place of the text.
        activity.setTabBarBadge(index, null);
        callback.onSuccess(null);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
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
        new Companion((DefaultConstructorMarker) null);
    }
}
