package cn.com.solrinix.sdk.trade.ui;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Host activity of the H5 trade container: hands its own lifecycle on to the JS modules of the
 * pages it shows.
 */
public class TIFABaseActivity extends FragmentActivity {

    private final List<Application.ActivityLifecycleCallbacks> lifecycleCallbacks = new ArrayList<>();

    public void addLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        // Null and duplicate callbacks are ignored, so each callback is called once per event.
        if (callbacks != null && !lifecycleCallbacks.contains(callbacks)) {
            lifecycleCallbacks.add(callbacks);
        }
    }

    public void removeLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        lifecycleCallbacks.remove(callbacks);
    }

    /**
     * Dispatch goes over a copy, so a callback may add or remove callbacks while it runs.
     */
    private List<Application.ActivityLifecycleCallbacks> callbacks() {
        return new ArrayList<>(lifecycleCallbacks);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dispatched inside super.onCreate of a subclass, so callbacks added after that call never
        // get onActivityCreated.
        for (Application.ActivityLifecycleCallbacks c : callbacks()) {
            c.onActivityCreated(this, savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (Application.ActivityLifecycleCallbacks c : callbacks()) {
            c.onActivityStarted(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Application.ActivityLifecycleCallbacks c : callbacks()) {
            c.onActivityResumed(this);
        }
    }

    @Override
    protected void onPause() {
        // Callbacks run before super on the way down (pause, stop, destroy) and after super on the
        // way up, mirroring each other.
        for (Application.ActivityLifecycleCallbacks c : callbacks()) {
            c.onActivityPaused(this);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        for (Application.ActivityLifecycleCallbacks c : callbacks()) {
            c.onActivityStopped(this);
        }
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super fills outState first, so callbacks can add to it.
        super.onSaveInstanceState(outState);
        for (Application.ActivityLifecycleCallbacks c : callbacks()) {
            c.onActivitySaveInstanceState(this, outState);
        }
    }

    @Override
    protected void onDestroy() {
        for (Application.ActivityLifecycleCallbacks c : callbacks()) {
            c.onActivityDestroyed(this);
        }
        // Cleared so no callback outlives this activity.
        lifecycleCallbacks.clear();
        super.onDestroy();
    }
}
