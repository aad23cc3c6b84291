/*
 * WebViewClient that logs resource loads and requests and, when the view is a TIFAWebView, passes
 * page start, finish and error events on to it. Both shouldInterceptRequest overloads log and
 * return the default, so no request is replaced. For the older error callback the view gets the
 * first chance to handle the error. If it returns false, a short message is written into the page
 * body.
 */
package app.webview.bridge;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.solrinix.sdk.trade.webview.TIFAWebView;

import cn.galvizo.sky.libs.log.Logger;

/**
 * 统一定制WebViewClient
 */
public class TifaWebViewClient extends WebViewClient
{
    public static final String TAG = "\u0786";

    public TIFAWebView webView;

    public TifaWebViewClient(TIFAWebView webView)
    {
        this.webView = webView;
    }

    @Override
    public void onLoadResource(WebView view, String url)
    {
        super.onLoadResource(view, url);

        Logger.info(TAG, "onLoadResource:" + url);
    }

    @Override
    public void onPageFinished(WebView webview, String url)
    {
        super.onPageFinished(webview, url);

        Logger.info(TAG, "onPageFinished:" + url);

        // The instanceof check lets this client serve a plain WebView too, in which case only
        // logging happens.
        if (webview instanceof TIFAWebView)
        {
            TIFAWebView tifaWebView = (TIFAWebView) webview;
            tifaWebView.notifyPageFinished(url);
        }
    }

    @Override
    public void onPageStarted(WebView webview, String url, Bitmap favicon)
    {
        super.onPageStarted(webview, url, favicon);

        if (webview instanceof TIFAWebView)
        {
            TIFAWebView tifaWebView = (TIFAWebView) webview;
            tifaWebView.notifyPageStarted(url);
        }
    }

    /**
     * 错误未被TIFAWebView处理时，在页面中显示错误信息
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        // The view's own onReceivedError decides. For a view that is not a TIFAWebView, handled
        // stays false and the fallback text is always written.
        boolean handled = false;
        if (view instanceof TIFAWebView)
        {
            handled = ((TIFAWebView) view).onReceivedError(view, errorCode, description, failingUrl);
        }
        if (!handled)
        {
            String errorMsg = "未知错误!";
            // Only three codes get specific text. For example, ERROR_TIMEOUT gives 请求超时! followed
            // directly by the code and the description, and any other code starts with 未知错误!.
            switch (errorCode)
            {
            case ERROR_FILE_NOT_FOUND://文件未找到
                errorMsg = "404没找到内容!";
                break;
            case ERROR_BAD_URL://URL无效
                errorMsg = "禁止访问!";
                break;
            case ERROR_TIMEOUT://连接超时
                errorMsg = "请求超时!";
                break;

            default:

                break;
            }

            String errorStr = errorMsg + errorCode + description;
            view.loadUrl("javascript:document.body.innerHTML=\"" + errorStr + "\"");

        }
    }

    /**
     * The Lollipop overload with a WebResourceRequest; returning the default response lets the
     * WebView load the request itself.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
    {
        Logger.info(TAG, "shouldInterceptRequest:" + request.getUrl());
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url)
    {
        Logger.info(TAG, "shouldInterceptRequest:" + url);

        return super.shouldInterceptRequest(view, url);
    }

    /**
     * This overload only forwards to the view: it ignores the view's return value and writes no
     * fallback text into the page.
     */
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError rerror)
    {
        super.onReceivedError(webView, request, rerror);
        if (webView instanceof TIFAWebView)
        {
            TIFAWebView tifaWebView = (TIFAWebView) webView;
            tifaWebView.onReceivedError(webView, request, rerror);
        }
    }
}
