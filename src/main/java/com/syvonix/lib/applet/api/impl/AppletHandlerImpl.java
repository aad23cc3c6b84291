/*
 * Default applet handler. Every method only checks its non-null arguments and then does nothing or
 * returns null, except shareAppMessage, which always reports cancel to its callback.
 */
package com.syvonix.lib.applet.api.impl;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.syvonix.lib.applet.page.view.moremenu.MoreMenuItem;
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig;
import com.syvonix.lib.applet.sdk.api.IAppletHandler;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppletHandlerImpl implements IAppletHandler {

    @Override
    public void onNavigationBarCloseButtonClicked(@NotNull String appId) {
        // Throws when appId is null. Otherwise the close click is ignored.
        Intrinsics.checkParameterIsNotNull(appId, "appId");
    }

    @Nullable
    @Override
    public Map<String, String> getUserInfo() {

        // No user info is supplied, so callers receive null rather than an empty map.
        return null;
    }

    @Nullable
    @Override
    public List<MoreMenuItem> getRegisteredMoreMenuItems(@NotNull String appId) {
        Intrinsics.checkParameterIsNotNull(appId, "appId");

        // Null means no extra menu items are registered for any applet.
        return null;
    }

    @Override
    public void onRegisteredMoreMenuItemClicked(@NotNull String appId,
                                                @NotNull String path,
                                                @NotNull String menuItemId,
                                                @Nullable String shareTitle,
                                                @Nullable Bitmap shareBitmap,
                                                @NotNull IAppletCallback callback) {
        // All non-null parameters are checked before returning, while shareTitle and shareBitmap
        // may be null. The click itself triggers nothing.
        Intrinsics.checkParameterIsNotNull(appId, "appId");
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(menuItemId, "menuItemId");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
    }

    @Override
    public void shareAppMessage(@NotNull String appInfo,
                                @Nullable Bitmap bitmap,
                                @NotNull IAppletCallback callback) throws RemoteException {
        Intrinsics.checkParameterIsNotNull(appInfo, "appInfo");
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        // Sharing is never carried out. The callback is told the user cancelled, so a waiting
        // caller is still answered and is not left pending.
        callback.onCancel();
    }

    @Nullable
    @Override
    public List<GrayAppletVersionConfig> getGrayAppletVersionConfigs(@NotNull String appId) {
        Intrinsics.checkParameterIsNotNull(appId, "appId");

        // Null means no gray-release version configs for any appId.
        return null;
    }
}
