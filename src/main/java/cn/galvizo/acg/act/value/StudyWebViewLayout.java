/*
 * Wraps ShareWebview to remember the last URL it loaded and whether a load error was reported
 * after it. When the core is initialized again, that URL is reloaded if it had failed.
 * getWebStatus and getLastUrl expose this state to callers.
 */
package cn.galvizo.acg.act.value;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.WebViewEx;
import cn.galvizo.acg.widget.sharewebview.ShareWebview;

import com.tencent.smtt.sdk.WebView;

public class StudyWebViewLayout extends ShareWebview {
    /**
     * Set to true by the error callback and reset to false by each loadPage.
     */
    private boolean loadFailed;
    private String lastUrl;

    public StudyWebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int initCore() {
        int ret = super.initCore();
        if(getCore() != null){
            // A transparent background lets the layout behind show through. Height changes
            // requested from page scripts are disabled.
            getCore().setBackgroundColor(Color.TRANSPARENT);
            getCore().setCanChangeHeightByJs(false);
            getCore().getView().setVerticalScrollBarEnabled(false);
            getCore().getView().setHorizontalScrollBarEnabled(false);
            getCore().setInFragment(false);
            // reload the last page if its previous load failed
            if(Util.isNotEmpty(lastUrl) && loadFailed){
                loadPage(lastUrl);
            }

            getCore().setEventListener(new WebViewEx.WebPageEventListener() {
                @Override
                public void onReceivedError2(WebView view, int errorCode, String description, String failingUrl) {
                    loadFailed = true;
                }

                @Override
                public void onPageFinished2(WebView view, String url) {
                }
            });
        }
        return ret;
    }

    /**
     * If there is no core, nothing loads and lastUrl and the flag keep their old values.
     */
    public void loadPage(String url){
        if(getCore() != null){
            getCore().loadUrl(url);
            lastUrl = url;
            loadFailed = false;
        }
    }

    /**
     * 1 once the last load has failed, else 0.
     */
    public int getWebStatus(){
        return loadFailed ? 1 : 0;
    }

    public String getLastUrl(){
        return lastUrl;
    }

    public StudyWebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
