/*
 * Gives each activity one ImmersionBar by attaching a tagged, UI-less holder fragment to the
 * activity's fragment manager and delegating to that fragment's get. get uses the androidx manager
 * for a FragmentActivity and the platform manager otherwise. Both paths look the fragment up by
 * tag, then in a pending map, and only then create and add one. A new fragment stays in its map
 * from the add commit until the main-looper handler clears the entry.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 获取ImmersionBar对象
 */
class ImmersionBarRetriever implements Handler.Callback {
    /**
     * Prefix of the per-activity tag; get appends the activity's identity hash code to it.
     */
    private String fragmentTag = ImmersionBar.class.getName();

    /**
     * Fragments whose add transaction is committed but may not have run yet, keyed by platform
     * manager; each entry lives until its FRAGMENT_ADD message is handled.
     */
    private final Map<FragmentManager, RequestManagerFragment> requestManagerFragments = new HashMap<>();

    private final Map<androidx.fragment.app.FragmentManager, SupportRequestManagerFragment> supportRequestManagerFragments = new HashMap<>();

    private Handler handler;

    private static class ImmersionBarRetrieverHolder {
        private static final ImmersionBarRetriever INSTANCE = new ImmersionBarRetriever();
    }

    static ImmersionBarRetriever getInstance() {
        return ImmersionBarRetriever.ImmersionBarRetrieverHolder.INSTANCE;
    }

    private SupportRequestManagerFragment getSupportRequestManagerFragment(androidx.fragment.app.FragmentManager fm, String tag) {
        return fetchSupportRequestManagerFragment(fm, tag, false);
    }

    /**
     * Returns the holder fragment for tag and creates it when absent. With force set, it instead
     * removes an existing one and returns null, or returns null at once if none exists.
     */
    private SupportRequestManagerFragment fetchSupportRequestManagerFragment(androidx.fragment.app.FragmentManager fm, String tag, boolean force) {
        SupportRequestManagerFragment current = (SupportRequestManagerFragment) fm.findFragmentByTag(tag);
        if (current == null) {
            // findFragmentByTag cannot see a fragment whose commit is still queued, so a second
            // call in the same main-thread pass finds it here instead of adding a duplicate.
            current = supportRequestManagerFragments.get(fm);
            if (current == null) {
                if (force) {
                    return null;
                }
                current = new SupportRequestManagerFragment();
                supportRequestManagerFragments.put(fm, current);
                fm.beginTransaction().add(current, tag).commitAllowingStateLoss();
                // The message is posted after the commit on the main looper, so when it is handled
                // the add has run and the tag lookup alone finds the fragment.
                handler.obtainMessage(FRAGMENT_SUPPORT_ADD, fm).sendToTarget();
            }
        }
        if (force) {
            fm.beginTransaction().remove(current).commitAllowingStateLoss();
            return null;
        }
        return current;
    }

    public ImmersionBar get(Activity activity) {
        checkNotNull(activity, "activity is null");
        // For example, a hash of 12345 gives "com.gyf.immersionbar.ImmersionBar12345", which keeps
        // the holders of different activities in one manager apart.
        String tag = fragmentTag + System.identityHashCode(activity);
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            return getSupportRequestManagerFragment(fragmentActivity.getSupportFragmentManager(), tag).get(activity);
        }
        return getRequestManagerFragment(activity.getFragmentManager(), tag).get(activity);
    }

    private RequestManagerFragment getRequestManagerFragment(FragmentManager fm, String tag) {
        return fetchRequestManagerFragment(fm, tag, false);
    }

    private RequestManagerFragment fetchRequestManagerFragment(FragmentManager fm, String tag, boolean force) {
        RequestManagerFragment current = (RequestManagerFragment) fm.findFragmentByTag(tag);
        if (current == null) {
            current = requestManagerFragments.get(fm);
            if (current == null) {
                if (force) {
                    return null;
                }
                current = new RequestManagerFragment();
                requestManagerFragments.put(fm, current);
                fm.beginTransaction().add(current, tag).commitAllowingStateLoss();
                handler.obtainMessage(FRAGMENT_ADD, fm).sendToTarget();
            }
        }
        if (force) {
            fm.beginTransaction().remove(current).commitAllowingStateLoss();
            return null;
        }
        return current;
    }

    private static <T> void checkNotNull(@Nullable T obj, @NonNull String message) {
        Objects.requireNonNull(obj, message);
    }

    private static final int FRAGMENT_ADD = 1;
    private static final int FRAGMENT_SUPPORT_ADD = 2;

    /**
     * Drops the pending entry for the manager carried in msg.obj. It returns true only for the two
     * codes this class posts, so other messages go on to the Handler's own handling.
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean handler = false;
        switch (msg.what) {
            case FRAGMENT_ADD:
                handler = true;
                FragmentManager fm = (FragmentManager) msg.obj;
                requestManagerFragments.remove(fm);
                break;
            case FRAGMENT_SUPPORT_ADD:
                handler = true;
                androidx.fragment.app.FragmentManager supportFm = (androidx.fragment.app.FragmentManager) msg.obj;
                supportRequestManagerFragments.remove(supportFm);
                break;
            default:
                break;
        }
        return handler;
    }

    private ImmersionBarRetriever() {
        // With this object as callback on the main looper, map cleanup happens on the main thread.
        handler = new Handler(Looper.getMainLooper(), this);
    }
}
