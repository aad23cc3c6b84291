package cn.galvizo.emstock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start command: runs the app from its manifest (EMApplication, then the launcher BootAct), agrees to the
 * privacy dialog as a user, follows the app's own hand-off to MainAct, prints the screen's view tree and writes
 * target/start.png. -Dstart.route=skstock://... delivers a route the way a push does (open_page on MainAct);
 * -Dstart.activity=class -Dstart.extras=k=v,k2=v2 opens an Activity with extras.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ActivityController<? extends Activity> main = launch();
        Activity shown = main.get();
        String route = System.getProperty("start.route", "");
        String act = System.getProperty("start.activity", "");
        Thread.sleep(1000); // the start's background requests (device login, stock table) are answered; the looper's clock stays
        if (!route.isEmpty()) {
            main.newIntent(new Intent().setClassName(shown, MAIN).setData(Uri.parse("skstock://main?open_page=" + Uri.encode(route))));
            shown = follow(shown, 3000).get();
        } else if (!act.isEmpty()) {
            Intent intent = new Intent().setClassName(shown, act);
            // Each pair splits at its first '=', so a value may hold '='; items without '=' are
            // skipped, including the single "" an empty property gives. All extras go in as
            // strings.
            for (String kv : System.getProperty("start.extras", "").split(",")) {
                if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            }
            shown.startActivity(intent);
            shown = follow(shown, 3000).get();
        }
        idle(200); // MainAct's certificate check finishes it a second after it starts (no signature here)
        System.out.println(tree(shown.getWindow().getDecorView(), ""));
        System.out.println("screen: " + shown.getClass().getName() + " -> " + png(shown, new File("target/start.png")));
    }

    static final String MAIN = "cn.galvizo.acg.act.main.MainAct";

    /**
     * The manifest's launcher, the user's agree on the privacy dialog and on the permission note (the user allows what
     * the manifest asks for), then the hand-off.
     */
    public static ActivityController<? extends Activity> launch() throws Exception {
        serversHere();
        Context app = RuntimeEnvironment.getApplication();
        device(app);
        app.getApplicationInfo().nativeLibraryDir = new File("target/jni").getAbsolutePath(); // the APK's native libraries: stubs/jni
        // Every permission the manifest requests is granted up front, so no system prompt is
        // needed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity boot = build(launcher).get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null) { // none for a user who agreed in an earlier start
            if (!click(privacy.getWindow().getDecorView(), "同意")) throw new AssertionError("no agree button on the privacy dialog");
            idle(200);
            Dialog note = ShadowDialog.getLatestDialog();
            // The latest dialog can still be the privacy one if no note followed it; only a
            // separate, showing note gets 知道了.
            if (note != privacy && note.isShowing()) {
                click(note.getWindow().getDecorView(), "知道了");
            }
        }
        // Allows BootAct up to 5 s for its timed hand-off.
        return follow(boot, 5000);
    }

    /**
     * The app's own server setting, saved as its debug screen saves it (custom host type 2), points the hosts at
     * this machine (-Dstart.server, default http://127.0.0.1:8765/), so no run calls an address the code names.
     */
    static void serversHere() throws Exception {
        String here = System.getProperty("start.server", "http://127.0.0.1:8765/");
        // Looked up by name, so this class compiles against none of these app types.
        Class<?> debug = Class.forName("cn.galvizo.acg.act.debug.DebugConfig");
        for (String setter : new String[]{"setHostBs", "setHostBsSecondary", "setHostSecureBs", "setHostWebApi", "setHostWebStatic", "setHostWebAnalysis"}) {
            debug.getMethod(setter, String.class).invoke(null, here);
        }
        // The IM setting takes only the host part of the base URL, e.g. 127.0.0.1.
        debug.getMethod("setHostIm", String.class).invoke(null, Uri.parse(here).getHost());
        debug.getMethod("setHostType", int.class).invoke(null, 2);
        Class.forName("cn.galvizo.acg.data.RequestUrl").getMethod("resetHOST").invoke(null);
    }

    /** The services the device runs (class name to instance) and the task's Activities, oldest first. */
    static final Map<String, Service> SERVICES = new HashMap<>();
    static final Set<Service> BOUND = new HashSet<>();
    static final List<ActivityController<? extends Activity>> TASK = new ArrayList<>();

    /**
     * The device's part: its external storage is mounted (the app keeps its files and downloaded configs there); the
     * manifest's services are created (an earlier start's end with it); one whose onBind gives a binder is handed to the
     * app's bindService clients (Robolectric hands them none), the others get onStartCommand when the app starts them
     * (idle() does that: Robolectric only records a start, and lists binds among the starts).
     */
    public static void device(Context app) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The old instances are destroyed before the map is cleared; once cleared, they could not
        // be reached any more.
        for (Service service : SERVICES.values()) service.onDestroy();
        // an earlier start's user and settings (the sandbox keeps the app's statics) are not this device's
        freshSettings();
        // Clears the saved login data so the run starts without a user.
        Class.forName("cn.galvizo.acg.helper.LoginManager").getMethod("clearLoginData", boolean.class).invoke(null, true);
        SERVICES.clear();
        BOUND.clear();
        TASK.clear();
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            Intent intent = new Intent().setClassName(app, info.name);
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), intent).create().get();
            SERVICES.put(info.name, service);
            IBinder binder = service.onBind(intent);
            if (binder != null) {
                // bindService for this intent is answered with this binder; the service is kept
                // out of the start handling in idle().
                shadowOf((Application) app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
                BOUND.add(service);
            }
        }
    }

    /** Drops the app's settings database helper that an earlier test opened, so the app opens this test's own. */
    public static void freshSettings() throws Exception {
        // The field is static and survives between tests in the sandbox; nulling it makes the app
        // open its helper again.
        java.lang.reflect.Field db = Class.forName("cn.galvizo.acg.util.Util").getDeclaredField("mDbHelper");
        db.setAccessible(true);
        db.set(null, null);
    }

    /**
     * Builds the Activity that {@code from} started, waiting up to ms for the app's own timers; a singleTask Activity
     * running in the task (a singleTop one on its top) gets the intent in onNewIntent, the task above it is cleared.
     */
    public static ActivityController<? extends Activity> follow(Activity from, long ms) throws Exception {
        // Checks for a started Activity every 50 ms, idling in between, for up to ms.
        for (long t = 0; t < ms; t += 50) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                int mode = from.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode;
                // Searches newest first. A standard Activity always gets a new instance; singleTop
                // reuses only the top entry; other modes reuse any running entry and finish
                // everything above it.
                for (int i = TASK.size() - 1; i >= 0; i--) {
                    ActivityController<? extends Activity> running = TASK.get(i);
                    if (running.get().getComponentName().equals(next.getComponent()) && !running.get().isDestroyed()
                            && mode != ActivityInfo.LAUNCH_MULTIPLE && (mode != ActivityInfo.LAUNCH_SINGLE_TOP || i == TASK.size() - 1)) {
                        while (TASK.size() > i + 1) TASK.remove(i + 1).get().finish();
                        return running.newIntent(next);
                    }
                }
                // No reusable instance, so a new one goes on top of the task.
                return build(next);
            }
            idle(50);
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no Activity");
    }

    static ActivityController<? extends Activity> build(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            // Added to the task before setup runs its lifecycle.
            TASK.add(controller);
            return controller.setup();
        } catch (ClassNotFoundException e) {
            // The intent names a class that is not in the test classpath.
            throw new AssertionError("not in the build: " + intent.getComponent().getClassName());
        }
    }

    /** Waits ms of real time and of looper time, starting the services the app started meanwhile. */
    static void idle(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
        // The real sleep lets background threads answer; idleFor then advances the looper clock by
        // the same amount and runs what came due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        // Drains the recorded starts. Bound services are skipped because binds show up among them,
        // and services missing from the map are ignored.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Service service = SERVICES.get(i.getComponent().getClassName());
            if (service != null && !BOUND.contains(service)) service.onStartCommand(i, 0, 1);
        }
    }

    static boolean click(View v, String text) {
        // contentEquals also matches styled (Spanned) text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            // A view with no click listener returns false, and the search moves on to the
            // following views.
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static String tree(View v, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        // Views with no id (NO_ID is -1) get no name; ids missing from resources throw, and those
        // are left unnamed.
        if (v.getId() > 0) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
            }
        }
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        // The children of a gone group are left out; invisible groups still list theirs.
        if (v instanceof ViewGroup && v.getVisibility() != View.GONE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(tree(((ViewGroup) v).getChildAt(i), indent + "  "));
        }
        return sb.toString();
    }

    static File png(Activity a, File out) throws Exception {
        View decor = a.getWindow().getDecorView();
        int w = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
        // A window that was never laid out to the screen size is measured and laid out to it, so
        // the drawing fills the bitmap.
        if (decor.getWidth() != w || decor.getHeight() != h) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out.getAbsoluteFile();
    }
}
