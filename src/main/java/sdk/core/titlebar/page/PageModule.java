package sdk.core.titlebar.page;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import app.webview.bridge.WebViewBridge;

import cn.com.solrinix.sdk.trade.ui.TIFAFragment;

import sdk.core.FragmentNavigator;

/**
 * JS module _TIFAPage: the page stack of the H5 trade container. A page opens the next page above
 * itself, closes itself, or goes back to an earlier one.
 */
public class PageModule extends WebViewBridge {

    /**
     * The counter is static, so tags are unique across all module instances in the process:
     * tifa_page_1, then tifa_page_2.
     */
    private static int pageCount = 0;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttached() {
    }

    /**
     * Returns null unless hosted by a FragmentActivity; every page action then does nothing.
     */
    private FragmentActivity host() {
        Activity activity = getActivity();
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    /** Opens url as a new page; returns the page's tag, which backToPage goes back to. */
    @JavascriptInterface
    public String openPage(final String url) {
        // The tag is made before posting so JS gets it at once, even though the page is pushed
        // later. It is returned even if no page ever opens.
        final String tag = "tifa_page_" + (++pageCount);
        // Bridge methods are called off the main thread, and fragment transactions must run on it,
        // hence the post.
        mainHandler.post(() -> {
            // The host is looked up when the post runs, since the activity may be gone by then.
            FragmentActivity activity = host();
            if (activity != null) {
                Bundle args = new Bundle();
                args.putString(TIFAFragment.KEY_URL, url);
                FragmentNavigator.pushFragment(args, tag, activity.getSupportFragmentManager());
            }
        });
        return tag;
    }

    @JavascriptInterface
    public void closePage() {
        mainHandler.post(() -> {
            FragmentActivity activity = host();
            if (activity != null) {
                FragmentNavigator.popOrFinish(activity, activity.getSupportFragmentManager());
            }
        });
    }

    /** Closes this page and shows url in the page below. */
    @JavascriptInterface
    public void backPage(final String url) {
        mainHandler.post(() -> {
            FragmentActivity activity = host();
            if (activity != null) {
                FragmentNavigator.popAndShow(activity, url, activity.getSupportFragmentManager());
            }
        });
    }

    @JavascriptInterface
    public void backToPage(final String tag, final String url) {
        mainHandler.post(() -> {
            FragmentActivity activity = host();
            if (activity != null) {
                FragmentNavigator.popToFragment(activity, tag, url, activity.getSupportFragmentManager());
            }
        });
    }
}
