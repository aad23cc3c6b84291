/*
 * Builds "javascript:" strings that call a named page function with the given arguments. The three
 * builders differ in how arguments are quoted. assemble passes JSON objects through as literals
 * and escapes the rest into single-quoted strings. getFormatJscipt single-quotes every argument.
 * getFormatJsciptNew quotes all but the last, inserts that one raw and ends with a semicolon.
 */
package cn.com.solrinix.kaihu.utils;

import android.text.TextUtils;

import cn.com.solrinix.kaihu.log.AppLog;

import org.json.JSONObject;

public class JavascriptUtils {
  /**
   * An empty or null callback yields null. With no data, "()" is appended unless the callback
   * already ends with it, so "f" and "f()" both give "javascript:f()".
   */
  public static String assemble(String callback, String... data) {
    if (TextUtils.isEmpty(callback)) {
      return null;
    }
    String callJSData = null;
    if (data == null || data.length == 0) { // 参数个数是0个或者null时
      callJSData = "javascript:" + callback;
      if (!callback.endsWith("()")) {
          callJSData += "()";
      }
    } else {
      StringBuffer sb = new StringBuffer();
      boolean flagFirst = true;
      for (String d : data) {
        JSONObject json = null;
        try {
          // A string that parses as a JSON object is inserted in its serialized form; a parse
          // failure falls through to the quoted-string branch.
          json = new JSONObject(d);
        } catch (Exception e) {
        }
        if (json != null) {
          if (flagFirst) {
            sb.append(json);
          } else {
            sb.append("," + json +"");
          }
        } else {
          // Backslashes are doubled first so the backslashes added by the later escapes are not
          // doubled again; e.g. data "it's" becomes 'it\'s', giving javascript:f('it\'s').
          d = d.replaceAll("\\\\", "\\\\\\\\");
          d = d.replaceAll("\\\"", "\\\\\\\"");
          d = d.replaceAll("\\n", "\\\\n");
          d = d.replaceAll("\\r", "");
          d = d.replaceAll("\\'", "\\\\\\'");

          if (flagFirst) {
            sb.append("'" + d + "'");
          } else {
            sb.append(",'" + d + "'");
          }
        }
        flagFirst = false;
      }
      callJSData = "javascript:" + callback + "(" + sb.toString() + ")" ;
    }
    AppLog.i("JavascriptUtils", "callJS:" + callJSData);
    return callJSData;
  }

  /**
   * 构造js调用语句，参数均以单引号包裹
   *
   * @param callback
   * @param params
   * @return
   */
  public static String getFormatJscipt(String callback, String... params) {
    String result = "";
    try {
      StringBuffer res = new StringBuffer();
      if (!TextUtils.isEmpty(callback)) {
        res.append("javascript:").append(callback);
      }
      res.append("(");
      // Empty non-last parameters are dropped along with their comma, while the last one is
      // dropped only when null; e.g. ("f","a","","b") gives javascript:f('a','b').
      if (params != null) {
        for (int i = 0, length = params.length; i < length; i++) {
          if (i == length - 1) {
            if (params[i] != null) {
              res.append("'" + params[i].replace("'", "\\'") + "'");
            }
          } else {
            if (!TextUtils.isEmpty(params[i])) {
              res.append("'" + params[i].replace("'", "\\'") + "'");
              res.append(",");
            }
          }
        }
      }
      res.append(")");
      result = res.toString();
    } catch (Exception e) {
      AppLog.i("JavaScriptUtils", e.getMessage());
    }
    return result;
  }

  /**
   * 构造js调用语句，最后一个参数原样拼接，不加引号
   *
   * @param callback
   * @param params
   * @return
   */
  public static String getFormatJsciptNew(String callback, String... params) {
    String result = "";
    try {
      StringBuffer res = new StringBuffer();
      if (!TextUtils.isEmpty(callback)) {
        res.append("javascript:").append(callback);
      }
      res.append("(");
      if (params != null) {
        for (int i = 0, length = params.length; i < length; i++) {
          // The last parameter goes in unquoted, e.g. ("f","a","{x:1}") gives
          // javascript:f('a',{x:1});.
          if (i == length - 1) {
            if (params[i] != null) {
              res.append(params[i]);
            }
          } else {
            if (!TextUtils.isEmpty(params[i])) {
              res.append("'" + params[i].replace("'", "\\'") + "'");
              res.append(",");
            }
          }
        }
      }
      res.append(")").append(";");
      result = res.toString();
    } catch (Exception e) {
      AppLog.i("JavaScriptUtils", e.getMessage());
    }
    return result;
  }
}
