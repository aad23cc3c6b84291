/*
 * A ShareWebview whose web core is made transparent, has no scrollbars, and cannot have its height
 * changed by JavaScript. It records the last URL it loaded and whether a load error was reported,
 * so a later initWebView call can reload a URL that failed.
 */
package cn.galvizo.acg.act.strategy;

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
     * Set only by loadStudyUrl, and only when a core exists.
     */
    private String lastUrl;
    /**
     * Set by the error listener and cleared on each loadStudyUrl call.
     */
    private boolean loadFailed;

    public StudyWebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyWebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int initWebView() {
        // The superclass result is passed back unchanged.
        int reMark = super.initWebView();
        if (getCore() != null) {
            getCore().setBackgroundColor(Color.TRANSPARENT); // 设置透明
            getCore().setCanChangeHeightByJs(false);
            getCore().getView().setVerticalScrollBarEnabled(false);
            getCore().getView().setHorizontalScrollBarEnabled(false);
            getCore().setInFragment(false);
            // reload the last url if its previous load failed
            if(Util.isNotEmpty(lastUrl) && loadFailed){
                loadStudyUrl(lastUrl);
            }
            // onPageFinished2 does nothing, so only a new loadStudyUrl call clears the failure
            // flag.
            getCore().setEventListener(new WebViewEx.WebPageEventListener() {
                @Override
                public void onPageFinished2(WebView webView, String s) {

                }

                @Override
                public void onReceivedError2(WebView webView, int i, String s, String s1) {
                    loadFailed = true;
                }
            });
        }
        return reMark;
    }

    public void loadStudyUrl(String url) {
        // With no core, nothing loads and lastUrl and loadFailed keep their earlier values.
        if (getCore() != null) {
            getCore().loadUrl(url);
            lastUrl = url;
            loadFailed = false;
        }
    }

    public String getLastUrl(){
        return lastUrl;
    }
}
