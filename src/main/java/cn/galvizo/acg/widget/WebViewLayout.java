/*
 * Wraps a WebViewEx in a data-bound frame, tracks the last requested URL and turns page events
 * into binding flags and LoadListener callbacks. Every load path ends in loadUrlNow, which stores
 * the URL, notifies the listener, sets the flags and starts the load. The page-finished and error
 * callbacks set the flags again, and a tap on the top frame reloads only after an error. The
 * Pullable methods compare the scroll offset with the page edges for pull-to-refresh.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.browser.EMJavascriptObject;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutWebviewBinding;

import com.jingchen.pulltorefresh.Pullable;
import com.tencent.smtt.sdk.WebView;

/**
 * Frame hosting a WebViewEx through data binding; the pull-to-refresh Pullable hooks report whether the
 * page sits at its bottom or top edge.
 */
public class WebViewLayout extends FrameLayout implements Pullable {

    private LayoutWebviewBinding binding;
    /**
     * Last URL given to loadUrlNow; reload loads it again.
     */
    private String url;
    // Whether the web view is placed in a fragment
    private boolean inFragment = true;

    /**
     * Optional; every callback checks it for null before calling it.
     */
    private LoadListener loadListener;

    /**
     * Content height is in CSS pixels, so it is multiplied by the scale. For example, content 1000
     * at scale 2 with an 800-pixel view allows pulling up once scrollY reaches 1200.
     */
    @Override
    public boolean canPullUp() {
        // Check if scrolled to the bottom
        return binding.webView.getScrollY() >= binding.webView.getContentHeight() * binding.webView.getScale() - binding.webView.getMeasuredHeight();
    }


    @Override
    public boolean canPullDown() {
        // Check if scrolled to the top
        return binding.webView.getScrollY() == 0;
    }

    public boolean canGoBack() {
        return binding.webView.canGoBack();
    }

    public void goBack() {
        binding.webView.goBack();
    }

    public void loadUrl(String url) {
        loadUrlNow(url);
    }

    /**
     * Hands both strings to the web view's callJsWithArgs. Unlike loadUrl, it does not update the
     * stored url or call onLoadUrl.
     */
    public void loadUrlWithExtra(String url, String extra) {
        binding.webView.callJsWithArgs(url, extra);
    }

    /**
     * Loads the URL once the view has been laid out with a non-zero width.
     */
    public void loadUrlWhenReady(String url) {
        // A zero width means the view has not been laid out yet, so the load waits for the first
        // layout pass.
        if (getWidth() == 0) {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right,
                                           int bottom, int oldLeft, int oldTop, int oldRight,
                                           int oldBottom) {
                    // Only a layout with non-zero width triggers the load. The listener then
                    // removes itself so later layouts do not load again.
                    if (right != left) {
                        loadUrlNow(url);
                        removeOnLayoutChangeListener(this);
                    }
                }
            });
        } else {
            loadUrlNow(url);
        }
    }

    /**
     * Error is set true and loading false for the whole pending load. onPageFinished2 clears
     * error, and onReceivedError2 sets loading.
     */
    private void loadUrlNow(String url) {
        this.url = url;
        if (loadListener != null) {
            loadListener.onLoadUrl(url);
        }
        binding.setError(true);
        binding.setLoading(false);
        binding.webView.loadUrl(url);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_webview, this, true);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WebViewLayout);
            // Reads index 0 of the WebViewLayout styleable. The field's default of true is kept
            // when the attribute is absent, and the value must be read before setInFragment below.
            inFragment = array.getBoolean(0, inFragment);
            array.recycle();
        }
        binding.webView.setInFragment(inFragment);
        // Updates the binding flags before forwarding each page event to the LoadListener.
        binding.webView.setEventListener(new WebViewEx.WebPageEventListener() {
            @Override
            public void onPageFinished2(WebView view, String url) {
                binding.setError(false);
                if (loadListener != null) {
                    loadListener.onPageFinished(WebViewLayout.this);
                }
            }

            @Override
            public void onReceivedError2(WebView view, int errorCode,
                              String description, String failingUrl) {
                binding.setLoading(true);
                if (loadListener != null) {
                    loadListener.onError(WebViewLayout.this, errorCode, description, failingUrl);
                }
            }
        });
        // The loading flag is only set by onReceivedError2 and is reset on each new load, so taps
        // do nothing unless the last load failed.
        binding.topFrame.setOnClickListener(view -> {
            if (binding.getLoading()) {
                reload();
            }
        });
    }

    public WebViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public WebViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Delegates to the web view's release.
     */
    public void destroy() {
        binding.webView.release();
    }

    /**
     * Pauses the web view
     */
    public void pause() {
        binding.webView.onPause();
    }

    /**
     * Resumes the web view
     */
    public void resume() {
        binding.webView.onResume();
    }

    /**
     * Goes through loadUrlWhenReady, so a reload requested before layout waits for a non-zero
     * width.
     */
    public void reload() {
        loadUrlWhenReady(url);
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setOnJsListener(EMJavascriptObject.JsListener listener) {
        binding.webView.setOnJsListener(listener);
    }

    public void setWebCacheMode(int cacheMode) {
        binding.webView.getSettings().setCacheMode(cacheMode);
    }

    /**
     * onLoadUrl fires before each load starts. onPageFinished or onError follows, depending on the
     * web view's events.
     */
    public interface LoadListener {
        void onPageFinished(WebViewLayout view);

        void onLoadUrl(String url);

        void onError(WebViewLayout view, int errorCode, String description, String failingUrl);
    }

    public WebViewEx getWebView() {
        return binding.webView;
    }
}
