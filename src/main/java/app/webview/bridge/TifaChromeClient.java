package app.webview.bridge;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.JsPromptResult;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.com.solrinix.sdk.trade.webview.TIFAWebView;

import cn.galvizo.sky.libs.log.Logger;

/**
 * 统一定制WebChromeClient
 */
public class TifaChromeClient extends WebChromeClient
{
    public static final String TAG = "\u0785";
    public TIFAWebView webView;
    public JsMethodInvoker jsInvoker;

    public TifaChromeClient(TIFAWebView webView)
    {
        this.webView = webView;
        this.jsInvoker = new JsMethodInvoker(webView);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
    {
        Logger.debug(TAG, "onJsPrompt url:" + url + " message:" + message);
        if (JsMethodInvoker.isTifaUrl(message))
        {
            // On JELLY_BEAN_MR1 and later invokeNativeMethod returns an empty string, so the
            // prompt is still consumed and confirmed with an empty value.
            String nativeJsMethodResultValue = jsInvoker.invokeNativeMethod(message);
            result.confirm(nativeJsMethodResultValue);
            return true;
        }

        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onPermissionRequest(final PermissionRequest permissionRequest)
    {
        webView.getActivity().runOnUiThread(new Runnable()
        {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void run()
            {
                permissionRequest.grant(permissionRequest.getResources());
            }
        });
    }

    @Override
    public void onProgressChanged(WebView webview, int progress)
    {
        super.onProgressChanged(webview, progress);

        // Progress goes to the stored view, not to the webview parameter; a client built with a
        // null view just skips forwarding.
        if (webView == null)
        {
            return;
        }
        webView.notifyProgress(progress);
    }

    /**
     * 每个WebView网页加载完成后，都会回调该方法，获取Title
     *
     * @param title   标题
     */
    @Override
    public void onReceivedTitle(WebView webview, String title)
    {
        super.onReceivedTitle(webview, title);

        if (webview instanceof TIFAWebView)
        {
            TIFAWebView tifaWebView = (TIFAWebView) webview;
            // A title that is itself a data: URL is dropped, so long encoded strings never reach
            // notifyTitle.
            if (!URLUtil.isDataUrl(title))
            {
                //去除base64编码后的一些字符，避免显示title过长
                tifaWebView.notifyTitle(title);
            }
        }

    }

}
