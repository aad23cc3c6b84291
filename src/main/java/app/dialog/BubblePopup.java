/*
 * Shows a web page in a full-screen dialog with a transparent web view, and shows the dialog only
 * after the page reports that it has loaded. load() installs a JS listener that marks the page
 * loaded. 50 ms later, on the main thread, an optional interceptor may veto showing; otherwise the
 * dialog shows itself if autoShow is set. Cancelling, from the close button or from a close
 * request by the page, pauses the web view and then forwards to the listener stored by the
 * overridden setOnCancelListener. setUrl clears the loaded flag, so the next load() fetches the
 * page again instead of just reopening.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.browser.EMJavascriptObject;
import cn.galvizo.acg.widget.WebViewEx;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.DialogWebBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class BubblePopup extends Dialog {

    private DialogWebBinding binding;
    private String url;
    /**
     * True once the page has reported loaded for the current url. setUrl clears it when the url
     * changes, and load() uses it to reopen without reloading.
     */
    private boolean loaded;
    private OnCancelListener cancelListener;
    /**
     * Read only when a load finishes. load() forces it back to true, so disableAutoShow must be
     * called after load() to suppress that load's automatic display.
     */
    private boolean autoShow = true;

    public interface WebInterceptor {
        boolean shouldIntercept(BubblePopup popup);
    }

    public BubblePopup(@NonNull Context context, String url) {
        super(context, 2131821237);
        this.setCancelable(true);
        this.url = url;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_web, null, false);
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        this.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        // Registered on super because setOnCancelListener is overridden below to only store the
        // caller's listener. This wrapper always pauses the web view first and then forwards.
        super.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                binding.webView.onPause();
                if (cancelListener != null){
                    cancelListener.onCancel(dialog);
                }
            }
        });
    }

    /**
     * Window attributes are changed after super.show() because the dialog's window is set up by
     * then. MATCH_PARENT in both directions plus zero decor padding makes the window fill the
     * screen.
     */
    private void showFullScreen() {
        super.show();
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public void disableAutoShow() {
        autoShow = false;
    }

    public void enableAutoShow() {
        autoShow = true;
    }


    public String getUrl() {
        return url;
    }

    /**
     * If the page is already loaded and the popup is hidden, it just reshows and returns before
     * the listeners are replaced. Otherwise it replaces the JS and close listeners and loads url;
     * an interceptor returning true keeps the popup hidden for that load.
     */
    public void load(final WebInterceptor interceptor) {
        autoShow = true;
        binding.webView.onResume();

        // If the page is loaded and the popup is already showing, this falls through and reloads
        // the url.
        if (loaded && !isShowing()) {
            showFullScreen();
            return;
        }

        binding.webView.setOnJsListener(new EMJavascriptObject.JsListenerAdapter() {

            private void intercept(WebInterceptor interceptor) {
                if (interceptor != null) {
                    if (interceptor.shouldIntercept(BubblePopup.this)) {
                        return;
                    }
                }

                if (autoShow && !isShowing()) {
                    showFullScreen();
                }
            }

            @Override
            public void onPageLoaded() {
                loaded = true;
                // The interceptor runs 50 ms after the load callback and is posted to the main
                // thread, where the dialog can be shown.
                AndroidSchedulers.mainThread().scheduleDirect(() -> intercept(interceptor), 50, TimeUnit.MILLISECONDS);
            }
        });

        binding.webView.setCloseWebPageTask(new WebViewEx.CloseWebPageTask() {
            @Override
            public void onCloseRequested(WebViewEx webView) {
                if (isShowing()) {
                    BubblePopup.this.cancel();
                }
            }
        });

        binding.webView.loadUrl(url);
    }

    /**
     * url相同则无变化; 如果改变url则设置loaded=false;
     * @param newUrl，url
     */
    public void setUrl(String newUrl) {
        // newUrl must not be null. A null url field with a non-null newUrl counts as a change.
        if (newUrl.equals(url)) {
            return;
        }
        this.url = newUrl;
        loaded = false;
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }



    /**
     * Unlike load(), this always reloads the url and shows the dialog at once, without waiting for
     * the page.
     */
    @Override
    public void show() {
        binding.webView.onResume();
        binding.webView.loadUrl(url);
        showFullScreen();
    }


}
