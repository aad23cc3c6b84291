/*
 * Base for helpers bound to a TIFAWebView. attach stores the web view and its container's context,
 * subscribes to the activity's lifecycle when that activity is a TIFABaseActivity, and then calls
 * the subclass hook onAttached. Activity creation is forwarded to onCreated, and activity
 * destruction clears both references through detach. getActivity falls back from the stored
 * context to the container and then to ActivityTracker's current activity. getContext returns null
 * once detached.
 */
package app.webview.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.com.solrinix.sdk.trade.ui.TIFABaseActivity;
import cn.com.solrinix.sdk.trade.ui.TIFAFragment;
import cn.com.solrinix.sdk.trade.webview.TIFAWebView;

import java.lang.ref.WeakReference;

import sdk.core.ActivityTracker;

public abstract class WebViewBridge {

    /**
     * Set by attach from the container's context and cleared by detach.
     */
    public Context context;

    @Nullable
    public TIFAWebView webView;

    public boolean attached = false;

    /**
     * Webview关联的Activity 的声明周期 监听器
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            WebViewBridge.this.onCreated(savedInstanceState);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The activity argument is not checked, so any destroy event delivered here drops both
            // references.
            WebViewBridge.this.detach();
        }
    };


    public void onCreated(@Nullable Bundle savedInstanceState) {

    }

    public abstract void onAttached();

    public final void attach(TIFAWebView webView) {
        // The context is stored before getActivity runs on the next line, because getActivity
        // checks the stored context first.
        this.context = webView.getWebViewContainer().getContext();
        this.webView = webView;
        if (getActivity() instanceof TIFABaseActivity) {
            ((TIFABaseActivity) getActivity()).addLifecycleCallbacks(lifecycleCallbacks);
        }

        onAttached();
    }

    @Nullable
    public TIFAWebView getWebView() {
        return webView;
    }

    @Nullable
    public Context getContext() {
        if (context == null) return null;
        // An application context is swapped where possible: first for the web view container's
        // context, then for the tracked current activity. Otherwise the stored context is returned
        // unchanged.
        if (context == context.getApplicationContext()) {
            TIFAWebView webView = this.webView;
            if (webView != null) {
                return webView.getWebViewContainer().getContext();
            }
            WeakReference<Activity> currentActivity = ActivityTracker.getInstance().getCurrentActivity();
            if (currentActivity != null && currentActivity.get() != null) {
                return currentActivity.get();
            }
        }
        return this.context;
    }

    @Nullable
    public Activity getActivity() {
        if (context != null && context instanceof Activity) {
            return (Activity) context;
        }
        // Lookup order: the stored context, then the container itself if it is an Activity, then
        // the tracked current activity. The result is null only when all three fail.
        if (webView != null && webView.getWebViewContainer() instanceof Activity) {
            return (Activity) webView.getWebViewContainer();
        }
        WeakReference<Activity> currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity != null && currentActivity.get() != null) {
            return currentActivity.get();
        }
        return null;
    }

    public void detach() {
        context = null;
        webView = null;
    }

    /**
     * Removes the lifecycle callbacks. It goes through the fragment's activity when the container
     * is a TIFAFragment, otherwise through the container's context when that is a
     * TIFABaseActivity.
     */
    public void registerLifecycle(TIFAWebView tifaWebView) {
        TifaWebViewHost tifaWebViewHost = tifaWebView.getWebViewContainer();
        if (tifaWebViewHost != null) {
            if (tifaWebViewHost instanceof TIFAFragment ) {
                // Assumes the fragment is hosted by a TIFABaseActivity, because the cast is
                // unchecked.
                TIFABaseActivity activity = (TIFABaseActivity) ((TIFAFragment) tifaWebViewHost).getActivity();
                if (activity != null) {
                    activity.removeLifecycleCallbacks(lifecycleCallbacks);
                }
            } else if (tifaWebViewHost.getContext() instanceof TIFABaseActivity) {
                ((TIFABaseActivity) (tifaWebViewHost.getContext())).removeLifecycleCallbacks(lifecycleCallbacks);
            }
        }
    }
}
