/*
 * Holds two name-keyed plugin tables in one process-wide instance and installs them into a
 * TIFAWebView. pluginObjects holds ready objects that are registered as they are. pluginClasses
 * holds WebViewBridge classes, which registerPluginsToWebView instantiates fresh for each WebView,
 * attaches to that view, then registers under the same key. Entries must be in the tables before
 * registerPluginsToWebView runs for a WebView to receive them.
 */
package app.webview.bridge;

import android.text.TextUtils;

import cn.com.solrinix.sdk.trade.webview.TIFAWebView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.galvizo.sky.libs.log.Logger;

/**
 * 功能描述:管理注入到{@link TIFAWebView} 页面内的JS对象下面的参数操作<br/>
 */
public class JsPluginManager
{
    public static final String TAG = "\u0789";

    /*
     * key:暴露给JS可调用的API name，浏览器只能看到这个
     * value:暴露给JS可调用的Java对象
     */
    public Map<String, Object> pluginObjects;
    /*
     * key:暴露给JS可调用的API name，浏览器只能看到这个
     * value:暴露给JS可调用的Java对象 (invoke 实例化)
     */
    public Map<String, Class<? extends WebViewBridge>> pluginClasses;


    public JsPluginManager()
    {
        // Concurrent maps let the key-set loops in registerPluginsToWebView run while other
        // threads add entries without a ConcurrentModificationException.
        pluginObjects = new ConcurrentHashMap<String, Object>();
        pluginClasses = new ConcurrentHashMap<String, Class<? extends WebViewBridge>>();
    }


    public static void registerPluginsToWebView(TIFAWebView webview)
    {
        JsPluginManager jsPluginManager = JsPluginManager.getInstance();

        Map<String, Object> interfaceMap = jsPluginManager.getPluginObjects();
        Logger.info(TAG, "interface size:" + interfaceMap.size());
        //原先逻辑注册，实例化后注册
        for (String key : interfaceMap.keySet())
        {
            // The same object is handed to every WebView this runs for.
            webview.registerJsInterface(interfaceMap.get(key), key);
        }


        Map<String, Class<? extends WebViewBridge>> interfaceClassMap = jsPluginManager.getPluginClasses();
        Logger.info(TAG, "interfaceClasses size:" + interfaceClassMap.size());

        for (String key : interfaceClassMap.keySet())
        {
            Class<? extends WebViewBridge> clazz = interfaceClassMap.get(key);
            try
            {
                //先实例化，再注册
                WebViewBridge obj = clazz.newInstance();
                // attach runs before registerJsInterface, so the new object already has its
                // WebView when it is handed over.
                obj.attach(webview);
                webview.registerJsInterface(obj, key);
            }catch(InstantiationException e)
            {
                Logger.error(TAG, "registerJavaScriptPluginToWebView error key:" + key + ", " + e.getMessage(), e);
            }catch(IllegalAccessException e)
            {
                Logger.error(TAG, "registerJavaScriptPluginToWebView error key:" + key + ", " + e.getMessage(), e);
            }
        }
    }


    public static JsPluginManager instance;

    public static JsPluginManager getInstance()
    {
        // Created on first call and reused afterwards.
        if (instance == null)
        {
            instance = new JsPluginManager();
        }
        return instance;
    }





    /**
     * 取得所有的数据
     */
    public synchronized Map<String, Class<? extends WebViewBridge>> getPluginClasses()
    {
        return pluginClasses;
    }


    /**
     * 添加一个对象
     *
     * @param key：javascript访问对象时键名,如 function(){javascript:springScope32.a}
     *                其中的'springScope32'为{@link TIFAWebView#addJsPlugin(Object, String)}
     *                第二个参数
     * @param clazz:{@link TIFAWebView#addJsPlugin(Object, String)}
     *                第一个参数
     */
    public synchronized void registerPluginClass(String key, Class<? extends WebViewBridge> clazz)
    {

        Logger.info(TAG, "registerWebViewJavaScriptPlugin:" + key + ", " + clazz);
        // An empty key or a null class is logged and ignored; a repeated key replaces the earlier
        // class.
        if (TextUtils.isEmpty(key) || clazz == null)
        {
            return;
        }
        pluginClasses.put(key, clazz);
    }

    /**
     * 获取所有的数据
     */
    public synchronized Map<String, Object> getPluginObjects()
    {
        return pluginObjects;
    }
}
