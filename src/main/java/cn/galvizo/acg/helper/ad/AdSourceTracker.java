/*
 * Builds colon-joined source keys recording where an ad or page was reached from, attaches them to
 * http links as a sourcePath query parameter, and uploads them to the analysis endpoint.
 * buildSourceKey makes a key, appendSourcePath carries it in a URL, and uploadSourcePaths reports
 * one or many keys in one request; the other public methods are alternate names for these.
 */
package cn.galvizo.acg.helper.ad;

import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.util.HttpUrlEx;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdSourceTracker {
    /**
     * @param isClick 是否来自于广告点击的组合，会在末尾添加对应标识
     * @param params  组合所使用的参数源，会使用 ： 隔开
     * @return key以及keyvalue的组合，key:a1:bb:111:sourceclick
     */
    public static String buildSourceKey(boolean isClick, Object... params) {
        // Example: (true, "key", "a1") builds "key:a1:" and then adds "sourceclick", giving
        // "key:a1:sourceclick"; (false, "key", "a1") drops the final colon to give "key:a1". With
        // no params the result is "" even when isClick is set, and a null element is appended as
        // "null".
        StringBuffer sb = new StringBuffer("");
        if (Util.isNotEmpty(params)) {
            for (Object str : params) {
                sb.append(str);
                sb.append(":");
            }
            if (isClick) {
                sb.append("sourceclick");
            } else {
                sb.deleteCharAt(sb.length() - 1); //删除最有一个：
            }
        }
        return sb.toString();
    }

    /**
     * 在url之后添加sourcePath参数
     *
     * @param sourcePath 例如 key:a1:bb:111:sourceclick
     * @param url        原始url
     * @return 添加了sourcePath参数的url
     */
    public static String appendSourcePath(String sourcePath, String url) {

        if (Util.isEmpty(url)) return url;
        if (Util.isEmpty(sourcePath)) return url;

        // Links in the skstock scheme come back unchanged, as does any url HttpUrlEx cannot parse.
        if (url.startsWith("skstock://")) return url;
        HttpUrlEx origin = HttpUrlEx.parse(url);
        if (origin == null) return url;
        HttpUrlEx.Builder builder = origin.newBuilder();
        builder.setQueryParameter("sourcePath", sourcePath);
        HttpUrlEx final_url = builder.build();

        return final_url.toString();
    }

    public static void uploadSourcePath(String path, long opTime) {
        if (Util.isEmpty(path)) return;
        //统一调用批量上传的方法
        uploadSourcePaths(new ArrayList<String>(1) {{
            add(path);
        }}, opTime);
    }

    public static void uploadSourcePaths(List<String> paths, long opTime) {
        if (Util.isEmpty(paths)) return;
        JSONArray array = new JSONArray();
        for (String path : paths) {
            JSONObject m = new JSONObject();
            m.put("SourcePath", path);
            // OpTime is sent only when positive, so 0 or less leaves the field out; every path in
            // one call shares the same time.
            if (opTime > 0)
                m.put("OpTime", opTime);
            array.add(m);
        }

        String uid = AppContextHolder.getUid();

        HttpRequest req = new HttpRequest<String>();
        req.setContentType("application/json");
        req.setProtocolId(RequestUrl.webAnalysisHost + "Advert/Add");
        req.setJsonBody(array.toJSONString());
        // The response is only logged; the caller gets no result and does not wait for the upload.
        RequestBuilder.send(req, uid)
                .subscribe(httpResponse -> {
                    if (httpResponse != null) {
                        Logger.log("sky-ADUpload", httpResponse.getResultCode());
                        for (String path : paths) {
                            Logger.log("qqq:sourcePath sky-ADUpload", path);
                        }
                    }
                });
    }

    // The same operations under the names that pages call.

    public static String buildSourceId(boolean isClick, Object... params) {
        return buildSourceKey(isClick, params);
    }

    public static String buildTrackKey(boolean isClick, Object... params) {
        return buildSourceKey(isClick, params);
    }

    public static String createSourcepath(boolean isClick, Object... params) {
        return buildSourceKey(isClick, params);
    }

    public static String attachSource(String sourcePath, String url) {
        return appendSourcePath(sourcePath, url);
    }

    public static String appendSourcepath(String sourcePath, String url) {
        return appendSourcePath(sourcePath, url);
    }

    public static String appendSourceKey(String sourcePath, String url) {
        return appendSourcePath(sourcePath, url);
    }

    /**
     * recordClick and recordVisit send the same request; a click is marked only by
     * buildSourceKey's isClick flag, not by which of these is called.
     */
    public static void recordClick(String path, long opTime) {
        uploadSourcePath(path, opTime);
    }

    public static void recordVisit(String path, long opTime) {
        uploadSourcePath(path, opTime);
    }
}
