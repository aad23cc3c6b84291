package cn.com.solrinix.sdk.trade.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.chart.BackgroundStyles.BackgroundStyle;
import app.webview.bridge.TifaWebViewHost;

import cn.com.solrinix.sdk.trade.ui.actionbar.TIFAActionBar;
import cn.com.solrinix.sdk.trade.webview.TIFAWebView;

/**
 * One page of the H5 trade container: a title bar, a load progress bar and the TIFAWebView with
 * the container's JS modules. Its arguments are the extras WebViewIntentBuilder writes.
 */
public class TIFAFragment extends Fragment implements TifaWebViewHost {

    /**
     * Argument keys; setUrl writes KEY_URL back into the arguments, so a later view loads the
     * newest address.
     */
    public static final String KEY_URL = "aweb_url";
    public static final String KEY_DATA = "aweb_data";
    public static final String KEY_TITLE_COLOR = "title_color";
    public static final String KEY_HAS_TITLE_COLOR = "HAS_TITLE_COLOR";
    public static final String KEY_NATIVE_LOADING = "NATIVE_LOADING";
    /** Event sent to a page that becomes the top page again. */
    public static final String EVENT_BACK = "PAGE_BACK";

    private LinearLayout root;
    private TIFAActionBar actionBar;
    private ProgressBar progressBar;
    private TIFAWebView webView;
    private int progress;

    public static TIFAFragment newInstance(Bundle args) {
        TIFAFragment fragment = new TIFAFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments every default applies: no title colour, the progress bar shown, no
        // data and no page loaded.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        actionBar = new TIFAActionBar(getContext());
        // getInt gives 0 when the key is missing, and 0 is itself a colour (transparent). So the
        // flag, not the value, decides whether the title colour is set.
        if (args.getBoolean(KEY_HAS_TITLE_COLOR, false)) {
            actionBar.setTitleTextColor(args.getInt(KEY_TITLE_COLOR));
        }
        root.addView(actionBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // The native bar is shown unless the arguments turn it off.
        progressBar.setVisibility(args.getBoolean(KEY_NATIVE_LOADING, true) ? View.VISIBLE : View.GONE);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Container, activity and listeners are all wired before the first loadUrl below, so the
        // first load already reports to this fragment.
        webView = new TIFAWebView(getContext());
        webView.setWebViewContainer(this);
        webView.setWebViewActivity(getActivity());
        webView.setOnLoadingProgress(this::setProgress);
        webView.setOnReceiveTitleListener((view, title) -> actionBar.setTitle(title));
        webView.registerPlugins(webView);
        // Zero height with weight 1 lets the web view take all height left under the title bar and
        // the progress bar.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // The data is handed over before the URL starts loading.
        webView.setData(args.getString(KEY_DATA));
        String url = args.getString(KEY_URL);
        // A missing or empty URL leaves the page blank until setUrl gets an address.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        // Nulling the reference makes setUrl, sendBackEvent, goBack and setBackgroundStyle do
        // nothing until a new view is made.
        if (webView != null) {
            webView.release();
            webView = null;
        }
        super.onDestroyView();
    }

    /** Loads the page again at the given address; the address also stays for a new view. */
    public void setUrl(String url) {
        // Without arguments the address is loaded now but is not kept for a recreated view.
        if (getArguments() != null) {
            getArguments().putString(KEY_URL, url);
        }
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** Tells the page it is on top again, and from which address. */
    public void sendBackEvent(String url) {
        if (webView != null) {
            // A null address is sent as an empty string.
            webView.triggerEvent(EVENT_BACK, url == null ? "" : url);
        }
    }

    /** Goes one step back inside the page's own history; false when there is none. */
    public boolean goBack() {
        // Also false while there is no view.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public void setProgress(int progress) {
        // The value is kept even without a view. Once 100 or more hides the bar, nothing here
        // shows it again until a new view is made.
        this.progress = progress;
        if (progressBar != null) {
            progressBar.setProgress(progress);
            if (progress >= 100) {
                hideProgress();
            }
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitleAndSubtitle(String title, String subTitle) {
        if (actionBar == null) {
            return;
        }
        actionBar.setTitle(title);
        // An empty subtitle hides its view instead of showing a blank line.
        if (actionBar.getSubTitleView() != null) {
            actionBar.getSubTitleView().setText(subTitle);
            actionBar.getSubTitleView().setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setBackgroundStyle(BackgroundStyle backgroundStyle) {
        if (webView != null && backgroundStyle != null) {
            // White is the fallback handed to the style; a null style changes nothing.
            webView.setBackgroundColor(backgroundStyle.getColor(Color.WHITE));
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colours the whole page root, not the web view.
        if (root != null) {
            root.setBackgroundColor(color);
        }
    }

    @Override
    public TIFAActionBar getActionBar() {
        return actionBar;
    }
}
