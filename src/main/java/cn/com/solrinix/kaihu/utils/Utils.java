package cn.com.solrinix.kaihu.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

/**
 * The account-opening module's application context, set when a controller is made, and view
 * helpers of its dialogs.
 */
public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private Utils() {
    }

    public static void init(Context ctx) {
        // Only the application context is kept, so the static field holds no activity.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        // Fails at once rather than handing out a null context.
        if (context == null) {
            throw new IllegalStateException("Utils.init has not run");
        }
        return context;
    }

    /** Sets the visibility of a view that may be missing from the layout. */
    public static void setVisibilitySafe(View view, int visibility) {
        // The view is only touched when its visibility actually changes.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
