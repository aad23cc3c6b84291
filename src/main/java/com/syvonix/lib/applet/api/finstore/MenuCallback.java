/*
 * Reacts to every outcome the host reports for a menu click (cancel, result or scheme result) by
 * moving the mini app's task back to the front through the action's activity.
 */
package com.syvonix.lib.applet.api.finstore;

import com.syvonix.lib.applet.ipc.AppIpcCallbacks;

class MenuCallback extends AppIpcCallbacks.IpcCallback {
    final MenuButtonAction action;

    MenuCallback(MenuButtonAction action) {
        this.action = action;
    }

    private void bringAppToFront() {
        this.action.activity.moveTaskToFront();
    }

    @Override
    public void onCancel() {
        bringAppToFront();
    }

    @Override
    public void onResult(int i, String str) {
        bringAppToFront();
    }

    @Override
    public void onSchemeResult(String str) {
        bringAppToFront();
    }
}
