/*
 * Keeps soft references to TIFAWebView instances in a process-wide singleton and broadcasts events
 * to them. addWebView and removeWebView key each view by class name and hashCode.
 * getActiveWebViews returns the views still reachable and prunes cleared entries, and
 * dispatchEvent calls triggerEvent on each of them. A view the garbage collector reclaims drops
 * out even if removeWebView is never called.
 */
package app.webview.bridge;

import cn.com.solrinix.sdk.trade.webview.TIFAWebView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import cn.galvizo.sky.libs.log.Logger;

/**
 * 功能描述:以软引用缓存TIFAWebView，并向其分发事件<br/>
 */
public class WebViewRegistry
{
    public static final String TAG = "\u078a";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    public volatile static WebViewRegistry instance;

    public ConcurrentMap<String, SoftReference<TIFAWebView>> webViews;

    public WebViewRegistry()
    {
        webViews = new ConcurrentHashMap<String, SoftReference<TIFAWebView>>();
    }

    public static WebViewRegistry getInstance()
    {
        if (instance == null)
        {
            synchronized (WebViewRegistry.class)
            {
                if (instance == null)
                {
                    instance = new WebViewRegistry();
                }
            }
        }

        return instance;
    }


    public synchronized List<TIFAWebView> getActiveWebViews()
    {
        List<TIFAWebView> activeWebview = new ArrayList<>();

        List<String> removeList = new ArrayList<>();
        for (String p : webViews.keySet())
        {
            SoftReference<TIFAWebView> ref = webViews.get(p);
            // A reclaimed view makes get return null; its key is collected here and removed after
            // the loop, so the map is not changed while its key set is being walked.
            if (ref != null && ref.get() != null)
            {

                activeWebview.add(ref.get());

            } else
            {
                removeList.add(p);
            }
        }

        for (String remove : removeList)
        {
            webViews.remove(remove);
        }

        return activeWebview;
    }


    /**
     * 应用层缓存的WebView
     *
     * @param value
     */
    public synchronized void addWebView(TIFAWebView value)
    {
        if (value == null)
        {
            return;
        }
        // A TIFAWebView whose hashCode is 12345 gets a key ending in TIFAWebView@12345. Adding the
        // same view twice overwrites one entry, and removeWebView rebuilds the identical key.
        String key = value.getClass().getName() + "@" + value.hashCode();
        Logger.info(TAG, "addTifaWebView:" + key);
        SoftReference<TIFAWebView> r = new SoftReference<TIFAWebView>(value);
        webViews.put(key, r);
    }


    public void dispatchEvent(final String type, final String detail)
    {
        // Works on a snapshot list, so views added during dispatch are not notified; an exception
        // from one view is logged and does not stop the rest.
        List<TIFAWebView> webViewList = getActiveWebViews();
        if (webViewList != null)
        {
            for (int i = 0; i < webViewList.size(); i++)
            {
                try
                {
                    TIFAWebView webView = webViewList.get(i);
                    if (webView != null)
                    {
                        webView.triggerEvent(type, detail);
                    }
                }catch(Exception e)
                {
                    Logger.error(TAG, "dispatchEventToWebView:" + e.getMessage());
                }

            }
        }
    }

    public synchronized void  removeWebView(TIFAWebView value)
    {
        if (value == null)
        {
            return;
        }
        String key = value.getClass().getName() + "@" + value.hashCode();
        webViews.remove(key);
    }
}
