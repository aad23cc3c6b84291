/*
 * Watches the orientation sensor for one activity and publishes snapped angles (0, 90, 180, 270)
 * through a relay that callers subscribe to via getRegister. start builds the listener once and
 * enables it; stop disables it, and both can be called repeatedly. The last snapped angle lives in
 * a static field shared by all instances. An angle is emitted only when it changes, the activity
 * is not finishing, mIsLock is false and system auto-rotate is not off.
 */
package cn.galvizo.acg.util;

import android.app.Activity;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

public class OrientationReset {

    private Activity activity;

    private Relay<Integer> mLandRelay;

    private OrientationEventListener mOrientationListener;
    /**
     * Static, so one instance's change check compares against a value any other instance may have
     * written; -1 means unknown.
     */
    public static int mOrientation = -1;

    private boolean mIsLock = false;


    public OrientationReset(Activity activity) {
        this.activity = activity;
        // The serialized relay orders accept calls coming from different threads.
        this.mLandRelay = PublishRelay.<Integer>create().toSerialized();
    }

    public Observable<Integer> getRegister() {
        return this.mLandRelay;
    }

    public OrientationReset start() {
        if (mOrientationListener == null) {
            mOrientationListener = new OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int rotation) {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // Kept so an angle is emitted only when the snapped value actually changes.
                    int oldOrientation = mOrientation;
                    if (rotation == ORIENTATION_UNKNOWN) {
                        mOrientation = -1;
                        return;
                    }
                    // Readings from 20 to 340 snap to 90, 180 or 270 only inside 40-degree
                    // windows. In the gaps the previous value is kept, for example 95 gives 90 but
                    // 150 leaves it unchanged. Readings below 20 or above 340 give 0.
                    if (rotation <= 340 && rotation >= 20) {
                        if (rotation > 70 && rotation < 110) {
                            mOrientation = 90;
                        } else if (rotation > 160 && rotation < 200) {
                            mOrientation = 180;
                        } else if (rotation > 250 && rotation < 290) {
                            mOrientation = 270;
                        }

                    } else {
                        mOrientation = 0;
                    }
                    // 是否手动锁定
                    if (mIsLock) {
                        return;
                    }
                    // 是否开启自动旋转
                    try {
                        // With auto-rotate off the new angle is still stored but not emitted, so
                        // after re-enabling it, nothing fires until the angle changes again.
                        if (Settings.System.getInt(activity.getContentResolver(),
                                Settings.System.ACCELEROMETER_ROTATION) == 0) {
                            return;
                        }
                    } catch (Exception e) {
                        // If the setting cannot be read, execution falls through and the change is
                        // emitted.
                        e.printStackTrace();
                    }

                    if (oldOrientation != mOrientation && mLandRelay != null) {
                        mLandRelay.accept(mOrientation);
                    }
                }
            };
        }
        // Enables the listener only when the device can detect orientation; otherwise start leaves
        // it disabled.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }

        return this;
    }

    public OrientationReset stop() {
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        return this;
    }
}
