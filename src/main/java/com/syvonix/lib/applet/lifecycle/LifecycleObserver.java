/*
 * Declares the six lifecycle callbacks that LifecycleRegistry sends to its registered observers.
 */
package com.syvonix.lib.applet.lifecycle;

public interface LifecycleObserver {
    public void onCreate();
    public void onDestroy();
    public void onPause();
    public void onResume();
    public void onStart();
    public void onStop();
}
