package app.webview.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * A registry of plugins available for use by javascript in the {@link WebView}
 */
public class JsPluginRegistry
{
    public Map<String, WebViewBridge> plugins;

    /**
     * 构造器
     */
    public JsPluginRegistry()
    {
        // Plain HashMap, so calls must come from a single thread.
        plugins = new HashMap<String, WebViewBridge>();
    }

    /**
     * Gets a plugin by service name
     */
    public WebViewBridge getPlugin(String service)
    {
        return plugins.get(service);
    }


    /**
     * Sets the map to null, so any later getPlugin or registerPlugin call throws; the registry
     * cannot be reused.
     */
    public void clear(){
        this.plugins.clear();
        this.plugins = null;
    }
    /**
     * Registers a new plugin
     *
     * @param plugin  the plugin to register
     * @param service the name of the service relating to the plugin
     */
    public void registerPlugin(WebViewBridge plugin, String service)
    {
        plugins.put(service, plugin);
    }
}
