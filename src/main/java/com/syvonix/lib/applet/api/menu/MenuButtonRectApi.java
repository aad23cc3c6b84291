/*
 * Serves the single applet call getMenuButtonBoundingClientRect. When the hosting context is a
 * FinAppHomeActivity with a button container, a MenuRectCalculator measures the container and its
 * JSON result goes to callback.onSuccess. In every other case callback.onFail is called. The
 * calculator is built once, on first use, from the activity given to the constructor, and is
 * reused for later calls.
 */
package com.syvonix.lib.applet.api.menu;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class MenuButtonRectApi extends BaseApi {

    /**
     * 构造函数
     *
     * @param mActivity 容器
     */
    public MenuButtonRectApi(@NotNull Activity mActivity) {
        super(mActivity);

        // Creation is deferred, so a calculator is built only if this API is actually called.
        this.menuHandler$delegate = LazyKt.lazy(new MenuHandlerProvider(mActivity));
    }

    @Override
    @NotNull
    public String[] apis() {
        String[] strArr = new String[1];
        strArr[0] = "getMenuButtonBoundingClientRect";
        return strArr;
    }

    @Override
    public void invoke(@NotNull String event, @NotNull JSONObject param, @NotNull ICallback callback) {
        // An event that fails either the hash test or the string test falls through with no
        // callback at all.
        if (event.hashCode() == 1495070426) {
            if (event.equals("getMenuButtonBoundingClientRect")) {
                sendMenuRect(callback);
            }
        }
    }

    private void sendMenuRect(ICallback callback) {
        FinAppHomeActivity appHomeActivity;

        Context context = getContext();
        if (!(context instanceof FinAppHomeActivity)) {
            context = null;
        }
        appHomeActivity = (FinAppHomeActivity) context;

        if (appHomeActivity == null) {
            callback.onFail();
        } else {
            RelativeLayout buttonContainer = appHomeActivity.getButtonContainer();

            if ((buttonContainer == null)) {
                callback.onFail();
            } else {
                JSONObject boundingClientRect = getMenuHandler().getBoundingClientRect(buttonContainer);
                callback.onSuccess(boundingClientRect);
            }
        }
    }

    private MenuRectCalculator getMenuHandler() {
        Lazy lazy = menuHandler$delegate;
        return (MenuRectCalculator) lazy.getValue();
    }

    private final Lazy menuHandler$delegate;
}
