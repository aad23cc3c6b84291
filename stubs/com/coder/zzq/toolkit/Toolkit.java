// Stand-in for SmartShow's toolkit (com.coder.zzq.toolkit): Toolkit, holds the application context.
package com.coder.zzq.toolkit;

import android.content.Context;

public final class Toolkit {

    private static Context context;

    private Toolkit() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static Context getContext() {
        return context;
    }
}
