/*
 * Static holder for the application Context; getAppContext returns null until init has run.
 */
package trade.util;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 全局的上下文持有者
 */
public final class ContextHolder
{
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;


    public static Context getAppContext()
    {
        return appContext;
    }

    public static void init(@NonNull Context context)
    {
        // Storing the application context means a passed Activity is not kept alive.
        appContext = context.getApplicationContext();
    }

}
