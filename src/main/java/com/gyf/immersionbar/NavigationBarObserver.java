/*
 * Watches a ROM-specific system setting for the navigation bar mode and reports each change to
 * listeners as a shown or hidden flag. register picks the setting's URI and subscribes once.
 * onChange is delivered on the main looper, rereads the same setting and notifies every listener.
 */
package com.gyf.immersionbar;

import android.app.Application;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;

final class NavigationBarObserver extends ContentObserver {

    private Application application;

    private ArrayList<OnNavigationBarListener> listeners;

    /**
     * Keeps the observer from being registered twice; it is set only after a registration
     * succeeds.
     */
    private Boolean registered = false;

    static NavigationBarObserver getInstance() {
        return NavigationBarObserverHolder.INSTANCE;
    }

    /**
     * A URI is chosen only on MIUI and EMUI. On other systems, or below API 17, nothing is
     * registered and registered stays false, though application is still stored.
     */
    void register(Application application) {
        this.application = application;
        if (Build.VERSION.SDK_INT >= 17) {
            if (application == null || application.getContentResolver() == null || registered) {
                return;
            }
            Uri uri = null;
            if (OSUtils.isMIUI()) {
                uri = Settings.Global.getUriFor("force_fsg_nav_bar");
            } else if (OSUtils.isEMUI()) {
                // EMUI 3.x, or any EMUI below API 21, keeps the key in the System table rather
                // than Global.
                if (!OSUtils.isEMUI3_x() && Build.VERSION.SDK_INT >= 21) {
                    uri = Settings.Global.getUriFor("navigationbar_is_min");
                } else {
                    uri = Settings.System.getUriFor("navigationbar_is_min");
                }
            }
            if (uri != null) {
                this.application.getContentResolver().registerContentObserver(uri, true, this);
                registered = true;
            }
        }

    }

    void unregister(OnNavigationBarListener listener) {
        if (listener != null && listeners != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (Build.VERSION.SDK_INT >= 17) {
            if (application == null || application.getContentResolver() == null || listeners == null || listeners.isEmpty()) return;
            // Defaults to 0 when the key is missing, which the loop reports as a visible bar.
            int navigationMode = 0;
            if (OSUtils.isMIUI()) {
                navigationMode = Settings.Global.getInt(application.getContentResolver(), "force_fsg_nav_bar", 0);
            } else if (OSUtils.isEMUI()) {
                if (!OSUtils.isEMUI3_x() && Build.VERSION.SDK_INT >= 21) {
                    navigationMode = Settings.Global.getInt(application.getContentResolver(), "navigationbar_is_min", 0);
                } else {
                    navigationMode = Settings.System.getInt(application.getContentResolver(), "navigationbar_is_min", 0);
                }
            }
            for (OnNavigationBarListener listener : listeners) {
                // A value of 1 is reported as false and any other value as true.
                if (navigationMode == 1) {
                    listener.onNavigationBarChange(false);
                } else {
                    listener.onNavigationBarChange(true);
                }
            }
        }
    }

    private NavigationBarObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    private static class NavigationBarObserverHolder {
        private static final NavigationBarObserver INSTANCE = new NavigationBarObserver();
    }

}
