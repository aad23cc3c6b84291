// Stand-in for the JsBridge library (com.apkfuns.jsbridge, shrunk to d.d.a in the tree): JsBridge, lets a page call
// the public static methods of Java module classes: the injected object sends {module, method, args} through
// prompt(), and the method's return value is the prompt's answer.
package com.apkfuns.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

public final class JsBridge {

    private final List<Class<?>> modules;

    private JsBridge(List<Class<?>> modules) {
        this.modules = modules;
    }

    public static JsBridge loadModule(Class<?>... modules) {
        return new JsBridge(Arrays.asList(modules));
    }

    /** Puts the bridge object into the page (again after each navigation). */
    public void injectJs(WebView webView) {
        JsBridgeConfig config = JsBridgeConfig.getSetting();
        String name = config.getProtocol();
        String script = "javascript:(function(){if(window." + name + ")return;window." + name
                + "={call:function(m,f,a){return prompt(JSON.stringify({module:m,method:f,args:a||{}}));}};"
                + "var r=window['" + config.getLoadReadyMethod() + "'];if(typeof r==='function')r();})();";
        webView.loadUrl(script);
    }

    /** Answers a prompt() that is a bridge call; answers false for any other prompt. */
    public boolean callJsPrompt(String message, JsPromptResult result) {
        JSONObject call;
        try {
            call = new JSONObject(message);
        } catch (JSONException | NullPointerException e) {
            return false;
        }
        String moduleName = call.optString("module");
        String methodName = call.optString("method");
        if (methodName.isEmpty()) {
            return false;
        }
        JSONObject args = call.optJSONObject("args");
        for (Class<?> module : modules) {
            if (!moduleName.isEmpty() && !moduleName.equals(module.getSimpleName())) {
                continue;
            }
            for (Method method : module.getMethods()) {
                if (!method.getName().equals(methodName) || !Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                try {
                    Object value;
                    Class<?>[] params = method.getParameterTypes();
                    if (params.length == 0) {
                        value = method.invoke(null);
                    } else if (params.length == 1 && params[0] == JSONObject.class) {
                        value = method.invoke(null, args == null ? new JSONObject() : args);
                    } else if (params.length == 1 && params[0] == String.class) {
                        value = method.invoke(null, args == null ? "{}" : args.toString());
                    } else {
                        continue;
                    }
                    result.confirm(value == null ? "" : String.valueOf(value));
                } catch (ReflectiveOperationException e) {
                    result.confirm("");
                }
                return true;
            }
        }
        result.confirm("");
        return true;
    }
}
