// Stand-in for SmartShow (com.coder.zzq.smartshow): SmartToast, shows a toast at a place on the screen; a new toast
// replaces the one still showing.
package com.coder.zzq.smartshow.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.coder.zzq.toolkit.Toolkit;

public final class SmartToast {

    private static Toast current;

    private SmartToast() {
    }

    public static void showAtLocation(final CharSequence msg, final int gravity, final float xOffsetDp,
                                      final float yOffsetDp) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showAtLocation(msg, gravity, xOffsetDp, yOffsetDp);
                }
            });
            return;
        }
        Context context = Toolkit.getContext();
        if (context == null) {
            return;
        }
        if (current != null) {
            current.cancel();
        }
        float density = context.getResources().getDisplayMetrics().density;
        current = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        current.setGravity(gravity, (int) (xOffsetDp * density), (int) (yOffsetDp * density));
        current.show();
    }
}
