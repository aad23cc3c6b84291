/*
 * Load callback whose success value is an Android Drawable.
 */
package com.syvonix.lib.applet.image;

import android.graphics.drawable.Drawable;

public interface DrawableLoadCallback extends LoadCallback<Drawable> {
}
