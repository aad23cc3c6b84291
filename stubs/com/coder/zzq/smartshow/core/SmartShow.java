// Stand-in for SmartShow (com.coder.zzq.smartshow): SmartShow, set up once by the Application.
package com.coder.zzq.smartshow.core;

import android.app.Application;

import com.coder.zzq.toolkit.Toolkit;

public final class SmartShow {

    private SmartShow() {
    }

    public static void init(Application application) {
        Toolkit.init(application);
    }
}
