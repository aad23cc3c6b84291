package cn.galvizo.video.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks an activity's runtime permissions and runs onGranted once all of them are held, or onDenied
 * when any is refused. The activity hands its onRequestPermissionsResult on to this helper.
 */
public class PermissionHelper {

    /**
     * Results under any other code are ignored, so the activity can pass on every result it gets.
     */
    private static final int REQUEST_CODE = 0x5071;

    private final Activity activity;
    private Runnable grantedAction;
    private Runnable deniedAction;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper onGranted(Runnable action) {
        this.grantedAction = action;
        return this;
    }

    public PermissionHelper onDenied(Runnable action) {
        this.deniedAction = action;
        return this;
    }

    /** Runs onGranted at once when every permission is already held. */
    public PermissionHelper request(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // One missing permission is enough to ask for the whole list again, including
                // those already held.
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return this;
            }
        }
        run(grantedAction);
        return this;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                run(deniedAction);
                return;
            }
        }
        // An empty result, as when the dialog is dismissed without an answer, counts as a denial.
        run(grantResults.length > 0 ? grantedAction : deniedAction);
    }

    private static void run(Runnable action) {
        // Either action may never have been set.
        if (action != null) {
            action.run();
        }
    }
}
