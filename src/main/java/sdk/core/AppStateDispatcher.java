/*
 * Forwards app-level state changes to WebViewRegistry as named events, so web content can react to
 * network changes and to foreground and background transitions.
 */
package sdk.core;

import app.webview.bridge.WebViewRegistry;
import cn.galvizo.sky.libs.log.Logger;

public class AppStateDispatcher {
    public static final String logTag = "\u0782";
    public WebViewRegistry eventBus = WebViewRegistry.getInstance();
    public static AppStateDispatcher instance;

    public static AppStateDispatcher getInstance() {
        if(instance == null){
            synchronized (AppStateDispatcher.class) {
                if (instance == null) {
                    instance = new AppStateDispatcher();
                }
            }
        }
        return instance;
    }

    public void onNetworkChange(String connectionType){
        Logger.debug(logTag, "onNetworkChange:" + connectionType);
        eventBus.dispatchEvent("CONNECTION_CHANGE", connectionType);
    }

    public void onAppStop(){
        // Stop and resume carry an empty string as payload; only the event name tells them apart.
        eventBus.dispatchEvent("APP_STOP", "");
    }

    public void onAppResume(){
        eventBus.dispatchEvent("APP_RESUME", "");
    }

}
