/*
 * Load callback whose success value is an Android Bitmap.
 */
package com.syvonix.lib.applet.image;

import android.graphics.Bitmap;

public interface BitmapLoadCallback extends LoadCallback<Bitmap> {
}
