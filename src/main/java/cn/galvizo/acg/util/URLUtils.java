/*
 * String helpers for URLs: adding query parameters, injecting the logged-in user's token,
 * expanding server host placeholders, UTF-8 encoding and decoding, and reading URI parts. Token
 * values come from UserManager and are empty when no login type is set, while host prefixes come
 * from RequestUrl. Most methods print the stack trace and return their input unchanged when
 * parsing or encoding fails.
 */
package cn.galvizo.acg.util;

import android.net.Uri;

import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.share.model.UserManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class URLUtils {

    /**
     * 给URI添加查询参数
     *
     * @return 若失败直接返回源uri
     */
    public static String addQueryParameters(String uri, String k, String v) {
        try {
            // appendQueryParameter adds rather than replaces, so a key already in the query
            // appears twice.
            return Uri.parse(uri).buildUpon().appendQueryParameter(k, v).build().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * 处理服务端界面url动态传递表示token参数的特殊处理
     */
    public static String addTokenToUrl(String uri) {
        // Null or empty input is returned as is.
        if (Util.isEmpty(uri)) return uri;

        String token = "";

        if (UserManager.getInstance().hasLoginType()) {
            token = UserManager.getInstance().getToken();
        }

        //清除url中的{token}串
        uri = uri.replace("{token}", "");

        HttpUrlEx url = HttpUrlEx.parse(uri);
        // A string HttpUrlEx cannot parse comes back with only the placeholder removed.
        if (null == url) return uri;
        HttpUrlEx.Builder builder = url.newBuilder();

        //使用url中是否有token串判断最终处理
        if (Util.isEmpty(url.queryParameter("token"))) {
            builder.setQueryParameter("token", token);
        }

        HttpUrlEx newUrl = builder.build();
        return newUrl.toString();
    }

    /**
     * 地址补充，服务端消息中用户可以以这样的方式决定域名，{WEB_STATIC}代表静态资源如文档，{WEB_API}代表非静态资源
     */
    public static String addUrlPrefix(String url) {
        // Only a leading placeholder is recognised: "{WEB_API}/user/info" becomes webAPIHost
        // followed by "/user/info", and "/doc/a.html" is appended to webStaticHost. A null url
        // yields "".
        if (url == null) return "";

        // 使用{WEB_STATIC}前缀开头
        if (url.startsWith("{WEB_STATIC}")) {
            //将{WEB_STATIC}替换成html静态资源的host
            return url.replace("{WEB_STATIC}", RequestUrl.webStaticHost);
        }

        // 使用{WEB_API}前缀开头
        else if (url.startsWith("{WEB_API}")) {
            //将{WEB_API}替换成接口的host
            return url.replace("{WEB_API}", RequestUrl.webAPIHost);
        }

        //url使用相对路径，按原来的处理方式
        else {
            return RequestUrl.webStaticHost + url;
        }
    }

    public static String addQueryParameters(String uriStr, Map<String, String> kvMap) {
        try {
            Uri uri = Uri.parse(uriStr);
            Uri.Builder builder = uri.buildUpon();
            Set<String> keys = kvMap.keySet();
            for (String key : keys) {
                builder.appendQueryParameter(key, kvMap.get(key));
            }
            // The string comes from the builder without calling build(); a null kvMap throws
            // inside the try and returns uriStr.
            String value = builder.toString();
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uriStr;
    }

    public static String decode(String content) {
        if (Util.isEmpty(content)) return content;
        try {
            // URLDecoder also turns '+' into a space.
            return URLDecoder.decode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    public static String encode(String content) {
        if (Util.isEmpty(content)) return content;
        try {
            // URLEncoder uses form encoding, so a space becomes "+" rather than "%20".
            return URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    public static String getHost(String url) {
        Uri uri = Uri.parse(url);
        return uri.getHost();
    }

    public static HashMap<String, String> getParameters(String url) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            Uri uri = Uri.parse(url);
            Set<String> names = uri.getQueryParameterNames();
            for (String name : names) {
                // getQueryParameter returns the first value for each name, so a repeated name
                // keeps only its first occurrence.
                String value = uri.getQueryParameter(name);
                map.put(name, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static List<String> getPathSegments(String url) {
        Uri uri = Uri.parse(url);
        return uri.getPathSegments();
    }

    public static int getPort(String url) {
        Uri uri = Uri.parse(url);
        // -1 when the URL has no explicit port.
        return uri.getPort();
    }

    public static String getScheme(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme();
    }

    /**
     * 将url中的{token}占位符替换为当前token，url以token=结尾时补上token
     */
    public static String replacePlaceHolderValues(String uri) {
        if (Util.isEmpty(uri)) return uri;

        String token = "";
        if (UserManager.getInstance().hasLoginType()) {
            token = UserManager.getInstance().getToken();
        }
        // The placeholder is replaced only when a token exists; without one it stays in the
        // string.
        if (uri.contains("{token}") && Util.isNotEmpty(token)) {
            uri = uri.replace("{token}", token);
        }

        // "...?token=" with token abc becomes "...?token=abc"; with no token the string is
        // unchanged.
        if (uri.endsWith("token=")) {
            uri = uri + token;
        }
        return uri;
    }

}
