/*
 * Builds JavaScript call strings and runs them in a WebView on the main thread. buildJsCall and
 * callJsCallback turn a function name or callback id plus string arguments into one expression.
 * executeJs posts that expression to a main-looper Handler, where it runs through
 * evaluateJavascript on KitKat and later, or as a javascript: URL load before that. callJsFunction
 * and callJsCallback both end in executeJs, so callers on any thread get the same posting and
 * error logging.
 */
package app.webview.bridge;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.galvizo.sky.libs.log.Logger;

/**
 * 执行JS调用
 */
public class JsExecutor
{

    public static final String TAG = "\u0781";

    /**
     * Bound to the main looper, so every script posted through executeJs runs on the UI thread,
     * whichever thread called it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String buildJsCall(String funName, String... params)
    {
        if (TextUtils.isEmpty(funName))
        {
            // An empty or null function name gives null; executeJs still logs it, but the posted
            // task skips it because its isEmpty check fails.
            return null;
        }

        StringBuffer sb = new StringBuffer();
        sb.append(funName);
        sb.append("(");

        if (params != null && params.length > 0)
        {

            // Each argument is wrapped in single quotes and separated by commas, e.g. ("show",
            // "a", "b") gives show('a','b'); with no arguments the result is show().
            for (int i = 0; i < params.length; i++)
            {
                sb.append("'" + params[i] + "'");
                if (i != params.length - 1)
                {
                    sb.append(",");
                }
            }
        }
        sb.append(")");

        return sb.toString();
    }

    public void executeJs(final WebView webView, final String script)
    {

        Logger.info(TAG, "executeJavaScriptCode:" + script);

        mainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {

                // Checked inside the posted task, so a null script from buildJsCall is logged
                // before posting but never evaluated.
                if (!TextUtils.isEmpty(script))
                {
                    Logger.info(TAG, "webView exec:" + script);
                    try
                    {
                        // evaluateJavascript exists from KitKat on, and older versions can only
                        // run script through a javascript: URL load; the null callback discards
                        // the script's result.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            webView.evaluateJavascript(script, null);
                        } else
                        {
                            webView.loadUrl("javascript:" + script);
                        }
                    }catch(Exception e)
                    {
                        Logger.error(TAG, "executeJavaScriptCode:" + script + ", " + e.getMessage());
                    }


                }
            }
        });

    }

    /**
     * 回调到JS端，JS支持该回调函数idx，json
     *
     * @param idx     回调ID
     * @param quote   是否给每个参数加双引号
     * @param params  调用参数
     */
    public void callJsCallback(WebView webView, final String idx, final boolean quote, final String... params)
    {
        // The callback id is always the first, double-quoted argument. For example, idx "7", quote
        // true and params "ok","1" give TIFA._callback("7", "ok","1"). With quote false the params
        // go in raw, so they must already be valid JS values such as numbers or JSON text.
        String json = "\"" + idx + "\"";

        if (params != null && params.length > 0)
        {
            StringBuffer sp = new StringBuffer();
            for (int i = 0; i < params.length; i++)
            {
                if (quote)
                {
                    //每个参数包含双引号
                    sp.append("\"" + params[i] + "\"");
                } else
                {
                    sp.append(params[i]);
                }
                if (i != params.length - 1)
                {
                    sp.append(",");
                }
            }

            json += ", " + sp.toString();
        }

        Logger.debug(TAG, "callJsCallback:" + json);

        executeJs(webView, "TIFA._callback(" + json + ")");
    }

    public void callJsFunction(WebView webView, final String funName, final String... params)
    {
        //js raw function
        String expression = buildJsCall(funName, params);
        // A null expression from an empty name still reaches executeJs, which drops it on the main
        // thread.
        executeJs(webView, expression);

    }

}
