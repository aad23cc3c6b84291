/*
 * Supplies the initializer for MenuButtonRectApi's lazy calculator. Each invoke builds a new
 * MenuRectCalculator bound to the activity captured at construction, so the Lazy wrapper is what
 * keeps a single instance.
 */
package com.syvonix.lib.applet.api.menu;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class MenuHandlerProvider extends Lambda<MenuRectCalculator> implements Function0<MenuRectCalculator> {
    final Activity mActivity;
    @Override
    @NotNull
    public final MenuRectCalculator invoke() {
        return new MenuRectCalculator(this.mActivity);
    }

    MenuHandlerProvider(Activity activity) {
        super(0);
        this.mActivity = activity;
    }
}
