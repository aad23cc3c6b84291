/*
 * Turns activity lifecycle callbacks into app-wide foreground and background events and remembers
 * the latest resumed activity. init finds the Application, registers the callbacks and subscribes
 * to NetworkMonitor, passing each change on to AppStateDispatcher. The set of started activity
 * names works as a visible-activity count: going from empty to one entry fires a resume, and
 * dropping back to empty fires a stop.
 */
package sdk.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import cn.galvizo.sky.libs.log.Logger;

public class ActivityTracker {
    public static final String logTag = "\u0785";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    public static volatile ActivityTracker instance;
    public Application application;
    public WeakReference<Activity> currentActivity;
    public Set<Activity> activities = new HashSet();
    /**
     * One toString key for each activity that is started but not yet stopped.
     */
    public Set<String> activityNames = new HashSet();

    public static ActivityTracker getInstance(){
        if (instance == null) {
             synchronized (ActivityTracker.class){
                 if (instance == null){
                     instance = new ActivityTracker();
                 }
             }
        }
        return instance;
    }

    /**
     * When neither ctx nor its application context is an Application, nothing is registered and no
     * lifecycle or network events are produced.
     */
    public void init(Context ctx){
        if (ctx instanceof Application){
            application = (Application)ctx;
        } else {
            Context applicationContext = ctx.getApplicationContext();
            if(applicationContext instanceof Application ){
                application = (Application)applicationContext;
            }
        }
        if(application != null){
            this.registerLifecycleCallbacks();

            NetworkMonitor.getInstance(ctx).addListener(new NetworkMonitor.ConnectionListener() {
                @Override
                public void onConnectionChanged(String state) {
                    Logger.debug(ActivityTracker.logTag, "onNetworkChange:" + state);
                    AppStateDispatcher.getInstance().onNetworkChange(state);
                }
            });
        }
    }

    /**
     * Null until an activity resumes after init; the referent can also be cleared once that
     * activity is collected.
     */
    public WeakReference<Activity> getCurrentActivity(){
        return this.currentActivity;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public final void registerLifecycleCallbacks() {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Checked before adding: an empty set means nothing was visible, so this start
                // brings the app to the foreground.
                if (activityNames.size() == 0) {
                    Logger.info(logTag, "程序切换到前台。。。");
                    AppStateDispatcher.getInstance().onAppResume();
                }
                activityNames.add(activity.toString());
            }

            @Override
            public void onActivityResumed(final Activity activity) {
                currentActivity = new WeakReference<Activity>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityNames.remove(activity.toString());
                // During a switch from A to B, B starts before A stops, so the set goes 1, 2, 1
                // and never empties, and no background event fires.
                if (activityNames.size() == 0) {
                    Logger.info(logTag, "程序切换到后台。。。。");
                    AppStateDispatcher.getInstance().onAppStop();
                }
            }
        });
    }
}
