/*
 * Records which classes implement native views. The camera, live-player and live-pusher slots each
 * hold at most one class, set by their setters and reported by getInnerRegisterViews as
 * tag-to-class-name strings. Any other tags go into registeredViews through registerNativeView,
 * where they can be looked up, listed as a copy or removed.
 */
package com.syvonix.lib.applet.api.impl;

import com.syvonix.lib.applet.interfaces.ICamera;
import com.syvonix.lib.applet.interfaces.ILivePlayer;
import com.syvonix.lib.applet.interfaces.ILivePusher;
import com.syvonix.lib.applet.interfaces.INativeView;
import com.syvonix.lib.applet.sdk.api.INativeViewManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeViewRegistry implements INativeViewManager {

    /**
     * Null until setCamera is called. While null, "camera" is left out of getInnerRegisterViews.
     */
    private Class<? extends ICamera> cameraClass;
    private Class<? extends ILivePlayer> livePlayerClass;
    private Class<? extends ILivePusher> livePusherClass;
    /**
     * Tag-to-class map for custom views. A later registration under the same tag replaces the
     * earlier one.
     */
    private final Map<String, Class<? extends INativeView>> registeredViews = new LinkedHashMap<>();

    @NotNull
    @Override
    public Map<String, String> getInnerRegisterViews() {

        // Only slots that have been set appear, in the order live-player, live-pusher, camera.
        // With only a camera set, the result is {"camera": its class name}.
        Map<String, String> views = new LinkedHashMap<>();

        if (livePlayerClass != null) {
            Class<? extends ILivePlayer> clazz = livePlayerClass;
            // This null check on getName should never trigger for a real Class object.
            Intrinsics.checkExpressionValueIsNotNull(clazz.getName(), "it.name");
            views.put("live-player", clazz.getName());
        }
        if (livePusherClass != null) {
            Class<? extends ILivePusher> clazz = livePusherClass;
            Intrinsics.checkExpressionValueIsNotNull(clazz.getName(), "it.name");
            views.put("live-pusher", clazz.getName());
        }
        if (cameraClass != null) {
            Class<? extends ICamera> clazz = cameraClass;
            Intrinsics.checkExpressionValueIsNotNull(clazz.getName(), "it.name");
            views.put("camera", clazz.getName());
        }
        return views;
    }

    @Nullable
    @Override
    public Class<? extends INativeView> getRegisterView(@NotNull String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");

        // Null when the tag was never registered or has since been removed.
        return registeredViews.get(type);
    }

    @NotNull
    @Override
    public Map<String, Class<? extends INativeView>> getRegisterViews() {
        // Returns a HashMap copy, so caller changes do not reach the registry, but insertion order
        // is not kept.
        return new HashMap<>(registeredViews);
    }

    @Override
    public void registerNativeView(@NotNull String type, @NotNull Class<? extends INativeView> cls) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(cls, "cls");

        // Overwrites any class already stored under the same type.
        registeredViews.put(type, cls);
    }

    @Override
    public void setCamera(@NotNull Class<? extends ICamera> cls) {
        Intrinsics.checkParameterIsNotNull(cls, "cls");

        // Replaces any earlier camera class. There is no way to clear the slot back to null.
        cameraClass = cls;
    }

    @Override
    public void setLivePlayer(@NotNull Class<? extends ILivePlayer> cls) {
        Intrinsics.checkParameterIsNotNull(cls, "cls");

        livePlayerClass = cls;
    }

    @Override
    public void setLivePusher(@NotNull Class<? extends ILivePusher> cls) {
        Intrinsics.checkParameterIsNotNull(cls, "cls");

        livePusherClass = cls;
    }

    @Override
    public void unregisterNativeView(@NotNull String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");

        // Removing a tag that is not registered does nothing.
        registeredViews.remove(type);
    }
}
