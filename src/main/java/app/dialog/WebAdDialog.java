/*
 * A full-screen dialog that hosts a web page in a WebViewEx and shows itself once the page reports
 * it has loaded. loadWithCallback is the main entry: it stores a WebAdCallback and resumes the web
 * view. If the page has already loaded, it shows at once; otherwise it hooks page-load and
 * close-request events and loads the URL. showDialog shows only while the activity is not
 * finishing and no ShowInterceptor vetoes it, then stretches the window to full screen and reports
 * onShow. The close button, the back key and a close request from the page all cancel the dialog,
 * which pauses the web view, notifies any cancel listener and then reports onClose.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.browser.EMJavascriptObject;
import cn.galvizo.acg.widget.WebViewEx;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.DialogBengbengWebAdBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class WebAdDialog extends Dialog  {

    private Activity activity;
    private String url;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * Set when the page reports it has loaded, and cleared by setUrl when the URL changes.
     */
    private boolean pageLoaded;
    private ShowInterceptor interceptor;
    private DialogBengbengWebAdBinding binding;
    /**
     * Only gates the delayed show after a page load; show() and showDialog() ignore it.
     */
    private boolean canShow = true;
    private WebAdCallback callback;

    public static boolean enabled;

    public WebAdDialog(@NonNull Activity context, String url, ShowInterceptor i) {
        super(context, R.style.webAdDialog);
        setCancelable(true);
        activity = context;
        interceptor = i;
        this.url = url;
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_bengbeng_web_ad, null, false);
        binding.adWebView.setBackgroundColor(Color.TRANSPARENT);
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        // The super method is needed because this class overrides setOnCancelListener to store the
        // listener. This internal listener pauses the web view and then forwards to the stored
        // one.
        super.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                binding.adWebView.onPause();
                if (cancelListener != null) {
                    cancelListener.onCancel(dialog);
                }
            }
        });
    }

    /**
     * cancel() fires the cancel listener above, so the web view is paused before onClose runs.
     */
    private void close() {
        cancel();
        if (callback != null) {
            callback.onClose();
        }
    }

    public void showDialog() {
        // A null interceptor always allows showing; when shouldIntercept returns true, neither the
        // dialog nor onShow appears.
        if (activity != null && !activity.isFinishing() && (null == interceptor || !interceptor.shouldIntercept(this))) {
            super.show();

            // Attributes are set after super.show(), and the decor padding is removed so the
            // content fills the whole screen.
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            View decorView = getWindow().getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            getWindow().setAttributes(layoutParams);

            if (callback != null) {
                callback.onShow();
            }
        }
    }

    public void pauseAutoShow() {
        canShow = false;
    }

    public void resumeAutoShow() {
        canShow = true;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getUrl() {
        return url;
    }

    public void loadWithCallback(WebAdCallback callback) {
        this.callback = callback;
        canShow = true;
        binding.adWebView.onResume();
        // A loaded, hidden page is shown without reloading and the listeners are not installed
        // again. If the dialog is already showing, the code falls through and loads the URL again.
        if (pageLoaded && !isShowing()) {
            showDialog();
            return;
        }
        binding.adWebView.setOnJsListener(new EMJavascriptObject.JsListenerAdapter() {

            private void showDialogIfAllowed() {
                if (canShow && !WebAdDialog.this.isShowing()) {
                    showDialog();
                }
            }

            @Override
            public void onPageLoaded() {
                WebAdDialog.this.pageLoaded = true;
                // The show runs 50 ms later on the main thread, and canShow is checked only then,
                // so a pauseAutoShow call within that gap stops it.
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    showDialogIfAllowed();
                }, 50, TimeUnit.MILLISECONDS);
            }
        });
        binding.adWebView.setCloseWebPageTask(new WebViewEx.CloseWebPageTask() {
            @Override
            public void onCloseRequested(WebViewEx view) {
                // Ignored while hidden, so a page asking to close before it is shown does not
                // trigger onClose.
                if (isShowing()) {
                    close();
                }
            }
        });
        binding.adWebView.loadUrl(url);
    }

    public void setUrl(String url) {
        // An unchanged URL keeps pageLoaded, so the next loadWithCallback can show at once.
        if (url.equals(this.url)) {
            return;
        }
        this.url = url;
        pageLoaded = false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back closes the dialog; returning true swallows every key-up.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            close();
        }
        return true;
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void show() {
        // Reloads the page and tries to show straight away, without waiting for the load and
        // without checking canShow.
        binding.adWebView.onResume();
        binding.adWebView.loadUrl(url);
        showDialog();
    }

    public interface ShowInterceptor {
        boolean shouldIntercept(WebAdDialog dialog);
    }

    public interface WebAdCallback {
        void onShow();
        void onClose();
    }
}
