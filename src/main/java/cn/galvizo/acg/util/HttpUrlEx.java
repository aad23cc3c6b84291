package cn.galvizo.acg.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * http/https 地址，可读取与改写查询参数。
 */
public class HttpUrlEx {

    private final Uri uri;

    private HttpUrlEx(Uri uri) {
        this.uri = uri;
    }

    /** 只接受 http 与 https 地址，其它返回 null */
    public static HttpUrlEx parse(String url) {
        if (TextUtils.isEmpty(url)) return null;
        // Whitespace is trimmed before parsing. The scheme check ignores case, and an http or
        // https URL with an empty host is still rejected.
        Uri u = Uri.parse(url.trim());
        String scheme = u.getScheme();
        if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) || TextUtils.isEmpty(u.getHost())) {
            return null;
        }
        return new HttpUrlEx(u);
    }

    public String queryParameter(String name) {
        return uri.getQueryParameter(name);
    }

    public Builder newBuilder() {
        return new Builder(uri);
    }

    @Override
    public String toString() {
        return uri.toString();
    }

    public static class Builder {
        private final Uri base;
        private final List<String[]> params = new ArrayList<>();

        Builder(Uri uri) {
            base = uri;
            // Parameters are regrouped by name in order of first appearance, so a=1&b=2&a=3
            // rebuilds as a=1&a=3&b=2.
            for (String name : uri.getQueryParameterNames()) {
                for (String v : uri.getQueryParameters(name)) {
                    params.add(new String[]{name, v});
                }
            }
        }

        public Builder removeAllQueryParameters(String name) {
            // Iterates backwards so that removing an entry does not shift the next one past the
            // index.
            for (int i = params.size() - 1; i >= 0; i--) {
                if (params.get(i)[0].equals(name)) params.remove(i);
            }
            return this;
        }

        public Builder addQueryParameter(String name, String value) {
            params.add(new String[]{name, value});
            return this;
        }

        /** 替换同名参数；value 为 null 时只删除 */
        public Builder setQueryParameter(String name, String value) {
            // A replaced parameter moves to the end of the query, after all the others.
            removeAllQueryParameters(name);
            if (value != null) params.add(new String[]{name, value});
            return this;
        }

        public HttpUrlEx build() {
            // The old query is cleared and every kept parameter is appended again in list order;
            // path and fragment stay as in the base.
            Uri.Builder b = base.buildUpon().clearQuery();
            for (String[] p : params) b.appendQueryParameter(p[0], p[1]);
            return new HttpUrlEx(b.build());
        }
    }
}
