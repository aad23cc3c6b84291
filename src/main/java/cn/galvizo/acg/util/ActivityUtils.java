/*
 * Keeps a process-wide Application reference and a lifecycle tracker that records which activity
 * is on top and when the app moves between foreground and background. init stores the Application
 * once and registers ACTIVITY_LIFECYCLE as its activity lifecycle callbacks. If init was never
 * called, getApp falls back to reflection on ActivityThread and initialises from the result. The
 * tracker keeps activities in a list whose last element is the top activity, and counts started
 * activities to post foreground and background events to the listener that init sets.
 */
package cn.galvizo.acg.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * activity 管理类
 */
final public class ActivityUtils {

    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;

    private ActivityUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    static ActivityLifecycleImpl getActivityLifecycle() {
        return ACTIVITY_LIFECYCLE;
    }

    static LinkedList<Activity> getActivityList() {
        return ACTIVITY_LIFECYCLE.mActivityList;
    }

    /**
     * 获取 application
     */
    @SuppressLint("PrivateApi")
    public static Application getApp() {
        if (sApplication != null) return sApplication;

        try {
            // Reads the Application from the framework's current ActivityThread by reflection; a
            // successful result also goes through init, so the lifecycle callbacks get registered
            // here too.
            Class<?> atClass = Class.forName("android.app.ActivityThread");
            Object at = atClass.getMethod("currentActivityThread").invoke(null);
            Object app = atClass.getMethod("getApplication").invoke(at);
            if (app == null) {
                return null;
            }
            init((Application) app);
            return sApplication;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only after a reflection failure; throw null raises a NullPointerException, so
        // this path never returns null.
        throw null;
    }

    /**
     * 获取当前手机正在前台显示的Activity
     */
    public static Activity getTopAct() {
        return ACTIVITY_LIFECYCLE.getTopActivity();
    }

    /**
     * 获取当前App正前台显示的activity，没有则获取App
     */

    public static Context getTopActivityOrApp(boolean isRegister) {
        // isRegister forces the top-activity lookup even while the app is in the background; when
        // no activity can be found, the Application is returned instead.
        if (isAppForeground() || isRegister) {
            Context topActivity = ACTIVITY_LIFECYCLE.getTopActivity();
            return topActivity == null ? getApp() : topActivity;
        } else {
            return getApp();
        }

    }

    /**
     * 建议 放在 application中调用
     */
    public static void init(@NonNull final Context context) {
        // Casts the application context, so it must be an Application.
        ActivityUtils.init((Application) context.getApplicationContext());
    }

    static boolean isAppForeground() {
        ActivityManager am = (ActivityManager) getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
        if (info == null || info.size() == 0) return false;
        // The first process with foreground importance decides the result: it is true only if that
        // process name equals this app's package name.
        for (ActivityManager.RunningAppProcessInfo aInfo : info) {
            if (aInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return aInfo.processName.equals(getApp().getPackageName());
            }
        }
        return false;
    }

    /**
     * 初始化工具类
     * app 全局的上下文
     */
    public static void init(@NonNull final Application app) {
        // Only the first call takes effect, which keeps the callbacks from being registered twice;
        // any later Application is ignored.
        if (sApplication == null) {
            ActivityUtils.sApplication = app;
            ACTIVITY_LIFECYCLE.setOnAppStatusChangedListener(new OnAppStatusChangedListenerImpl());
            ActivityUtils.sApplication.registerActivityLifecycleCallbacks(ACTIVITY_LIFECYCLE);
        }
    }

    static class ActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {

        /**
         * Ordered from least to most recently created, started or resumed; the last element counts
         * as the top activity, and an entry leaves only when its activity is destroyed.
         */
        final LinkedList<Activity> mActivityList = new LinkedList<>();
        private OnAppStatusChangedListener listener;
        /**
         * Number of started activities not yet stopped for a reason other than a configuration
         * change.
         */
        private int mForegroundCount = 0;
        /**
         * Goes negative when an activity stops during a configuration change; the next start pays
         * it back instead of counting as a new foreground entry.
         */
        private int mConfigCount = 0;

        public OnAppStatusChangedListener getListener() {
            return listener;
        }

        private void postStatus(boolean isForeground, Activity activity) {
            if (listener == null) return;
            if (isForeground) {
                listener.onForeground(activity);
            } else {
                listener.onBackground(activity);
            }
        }

        Activity getTopActivity() {

            if (!mActivityList.isEmpty()) {
                final Activity topActivity = mActivityList.getLast();
                if (topActivity != null) {
                    return topActivity;
                }
            }
            // using reflection to get top activity
            try {
                // With no tracked activity, reads ActivityThread's private activity map and takes
                // the first record whose paused flag is false, adding it to the list; a missing
                // class, method or field gives null.
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                Field activitiesField = activityThreadClass.getDeclaredField("mActivityList");
                activitiesField.setAccessible(true);
                Map activities = (Map) activitiesField.get(activityThread);
                if (activities == null) return null;
                for (Object activityRecord : activities.values()) {
                    Class activityRecordClass = activityRecord.getClass();
                    Field pausedField = activityRecordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    if (!pausedField.getBoolean(activityRecord)) {
                        Field activityField = activityRecordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        Activity activity = (Activity) activityField.get(activityRecord);
                        setTopActivity(activity);
                        return activity;
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            return null;
        }

        private void setTopActivity(final Activity activity) {
            // An activity whose simple class name is PermissionActivity is never tracked, so it
            // never becomes the top activity.
            if ("PermissionActivity".equals(activity.getClass().getSimpleName())) {
                return;
            }
            // An activity already tracked is moved to the end instead of being added twice; for
            // example, resuming A in [A, B] gives [B, A].
            if (mActivityList.contains(activity)) {
                if (!mActivityList.getLast().equals(activity)) {
                    mActivityList.remove(activity);
                    mActivityList.addLast(activity);
                }
            } else {
                mActivityList.addLast(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setTopActivity(activity);
            if (listener != null) {
                listener.onActivityCreated(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setTopActivity(activity);
            // Foreground is posted before counting, and only when no started activity is counted.
            // Example: from (count 0, config 0), A starts, onForeground fires and count becomes 1.
            // A rotation stops A while it is changing configurations, so config becomes -1 and no
            // background event fires. The new A then starts: count is 1, so no foreground event
            // fires, and config returns to 0.
            if (mForegroundCount <= 0) {
                postStatus(true, activity);
            }
            if (mConfigCount < 0) {
                ++mConfigCount;
            } else {
                ++mForegroundCount;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setTopActivity(activity);
            if (listener != null) {
                listener.onActResume(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (listener != null) {
                listener.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Leaving A without a configuration change drops the count from 1 to 0, so
            // onBackground is posted.
            if (activity.isChangingConfigurations()) {
                --mConfigCount;
            } else {
                --mForegroundCount;
                if (mForegroundCount <= 0) {
                    postStatus(false, activity);
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Stopped activities stay in the list, so one can still be returned as top until it is
            // destroyed.
            mActivityList.remove(activity);
        }

        public void setOnAppStatusChangedListener(OnAppStatusChangedListener listener) {
            this.listener = listener;
        }

    }

    /**
     * Created when the class initialises, so the static getters can use it before init, but it
     * receives callbacks only after init registers it.
     */
    static final ActivityLifecycleImpl ACTIVITY_LIFECYCLE = new ActivityLifecycleImpl();

    /**
     * onForeground and onBackground come from the start and stop counters; the other methods are
     * forwarded from the matching lifecycle callbacks.
     */
    public interface OnAppStatusChangedListener {
        void onBackground(final Activity activity);

        void onActivityCreated(final Activity activity);

        void onActResume(final Activity activity);

        void onActivityPaused(final Activity activity);

        void onForeground(final Activity activity);
    }
}
