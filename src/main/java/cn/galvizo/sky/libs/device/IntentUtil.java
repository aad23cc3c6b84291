package cn.galvizo.sky.libs.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

/**
 * Intent helpers: installed apps, APK install, and this app's running activities.
 */
public final class IntentUtil {

    private IntentUtil() {
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed; that is the
     * only failure turned into false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which is how
        // startActivity resolves an implicit intent.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Opens the installer for the APK at path.
     */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUtils2.getUri(context, intent, new File(path)), "application/vnd.android.package-archive");
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Whether an instance of the activity class is in one of this app's tasks.
     */
    public static boolean hasActivityInstance(Context context, Class<? extends Activity> cls) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // getAppTasks lists only the calling app's own tasks.
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            // Only the base and the top activity of each task are compared.
            if (matches(info.baseActivity, cls) || matches(info.topActivity, cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the activity class is on top of one of this app's tasks.
     */
    public static boolean isActivityRunning(Context context, Class<? extends Activity> cls) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            // Only the top activity of each task counts here.
            if (matches(task.getTaskInfo().topActivity, cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares full class names; a null component never matches.
     */
    private static boolean matches(ComponentName name, Class<?> cls) {
        return name != null && name.getClassName().equals(cls.getName());
    }
}
