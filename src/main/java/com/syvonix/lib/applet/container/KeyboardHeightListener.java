/*
 * Callback that receives a changed soft keyboard height together with the orientation it was
 * measured in.
 */
package com.syvonix.lib.applet.container;

public interface KeyboardHeightListener {
    void onKeyboardHeightChanged(int height, int orientation);
}
