package app.webview.bridge;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.com.solrinix.sdk.trade.webview.TIFAWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import cn.galvizo.sky.libs.device.DeviceInfo2;
import trade.util.JsonUtils2;
import cn.galvizo.sky.libs.log.Logger;

/**
 * 处理Js Method的调用
 */
public class JsMethodInvoker
{

    public static final String TAG = "\u0782";
    public TIFAWebView webView;
    public boolean hasJsInterfaceSupport;
    /**
     * Static, so it is shared by every invoker and every WebView; a cached method is reused for
     * any bridge registered under the same interface name.
     */
    public static Map<String, Method> methodCache = new HashMap<>();

    public JsMethodInvoker(TIFAWebView webView)
    {
        this.webView = webView;

        // Evaluated once per invoker; isJsInterfaceMethod reads this flag for each candidate
        // method.
        hasJsInterfaceSupport = checkJsInterfaceSupport();
        Logger.debug(TAG, "isJavascriptInterface... hasJavascriptInterface：" + hasJsInterfaceSupport);

    }


    public static boolean isTifaUrl(String url)
    {
        boolean valid = !TextUtils.isEmpty(url) && url.startsWith("TIFA://");
        return valid;
    }


    public String invokeNativeMethod(String url)
    {
        // On JELLY_BEAN_MR1 and later, or for a non-TIFA url, nothing is parsed and the method
        // ends with an empty string.
        if (DeviceInfo2.getSdkInt() < Build.VERSION_CODES.JELLY_BEAN_MR1 && isTifaUrl(url))
        {
            final String beforeBracket = url.substring(url.indexOf("TIFA://") + 7, url.indexOf("("));
            final String afterBracket = url.substring(url.indexOf("(") + 1, url.lastIndexOf(")"));


            String[] split = beforeBracket.split("\\.");
            // Exactly one dot is required; "a.b.c" or "ab" logs a warning and returns an empty
            // string.
            if (split.length != 2)
            {
                Logger.warn(TAG, "getNativeJsMethodName error:" + split.length);
                return "";
            }

            String jsInterface = split[0], methodName = split[1];

            // Null when nothing is registered under that name; then no scan or call happens and
            // the result is empty.
            WebViewBridge wengine = webView.getJsInterface(jsInterface);
            // The key joins interface and method name with the same fixed infix string used in the
            // comparison below, so both must stay identical for lookups to match.
            final String newJsMethodName = jsInterface
                    + "build/intermediates/exploded-aar/com.android.support/recyclerview-v7/24.1.1/res" + methodName;
            Method targetMethod = methodCache.get(newJsMethodName);
            // A cached method skips the scan. The scan stops at the first declared method with a
            // matching name, so with overloads whichever one reflection lists first is cached and
            // used.
            if (targetMethod == null && wengine != null)
            {
                Class<?> globeClz = wengine.getClass();
                for (Method me : globeClz.getDeclaredMethods())
                {
                    // Methods that are not exposed to JavaScript are skipped, so only those can be
                    // reached through a prompt.
                    if (!isJsInterfaceMethod(me))
                    {
                        continue;
                    }

                    String newMethodName = jsInterface
                            + "build/intermediates/exploded-aar/com.android.support/recyclerview-v7/24.1.1/res"
                            + me.getName();

                    if (newMethodName.equals(newJsMethodName))
                    {
                        //cache
                        methodCache.put(newMethodName, me);
                        targetMethod = me;
                        break;
                    }
                }
            }

            if (targetMethod != null)
            {

                // If parsing yields null, invoke receives a null argument array, which only suits
                // a method with no parameters.
                JSONArray jsonArray = JsonUtils2.parseArray(afterBracket);
                Object[] j = null;
                if (jsonArray != null)
                {

                    j = new Object[jsonArray.length()];

                    // Every element is converted with toString, so 1 arrives as "1" and nested
                    // objects as JSON text; the target's parameters must therefore all be Strings.
                    // A failing get leaves that slot null.
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        try
                        {
                            //只能用String
                            j[i] = jsonArray.get(i).toString();

                        }catch(JSONException e)
                        {
                            e.printStackTrace();
                        }

                    }
                }


                try
                {

                    // The argument count must equal the method's parameter count, or the
                    // IllegalArgumentException is caught below. A null return becomes an empty
                    // string; any other result becomes its toString.
                    Object obj = targetMethod.invoke(wengine, j);
                    return obj != null ? obj.toString() : "";

                }catch(IllegalAccessException e)
                {
                    Logger.error(TAG, "" + e.getMessage());
                    e.printStackTrace();
                    return "";
                }catch(IllegalArgumentException e)
                {
                    Logger.error(TAG, "" + e.getMessage());
                    e.printStackTrace();
                    return "";
                }catch(InvocationTargetException e)
                {
                    Logger.error(TAG, "" + e.getMessage());
                    e.printStackTrace();
                    return "";
                }
            }


        }


        return "";
    }

    /**
     * 判断系统是否支持jsInterface
     *
     * @return true:系统支持jsinterface 反之不支持
     */
    public final boolean checkJsInterfaceSupport()
    {

        try
        {
            // Loading the annotation class by name tests for it without a direct reference;
            // absence gives false.
            Class.forName("android.webkit.JavascriptInterface");
        }catch(ClassNotFoundException e)
        {
            return false;
        }
        return true;

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final boolean isJsInterfaceMethod(Method method)
    {
        // With annotation support, a method counts only if it carries JavascriptInterface.
        if (hasJsInterfaceSupport)
        {
            if (method.getAnnotation(JavascriptInterface.class) == null)
            {
                Logger.debug(TAG, "MethodName：" + method.getName()
                        + " || 本系统支持注解 || 方法没注解");
                return false;
            }
            Logger.debug(TAG, "MethodName：" + method.getName()
                    + " || 本系统支持注解 || 方法有注解");
            return true;
        }
        // Without support, a NoClassDefFoundError from getAnnotations is taken to mean the method
        // carries the annotation whose class is absent, so the method is exposed; a normal return
        // means it is not.
        try
        {
            method.getAnnotations();
            Logger.debug(TAG, "MethodName：" + method.getName()
                    + " || 本系统不支持注解 || 方法没注解");
            return false;
        }catch(NoClassDefFoundError e)
        {
            Logger.debug(TAG, "MethodName：" + method.getName()
                    + "  || 本系统不支持注解 || 方法有注解");
            return true;
        }

    }
}
