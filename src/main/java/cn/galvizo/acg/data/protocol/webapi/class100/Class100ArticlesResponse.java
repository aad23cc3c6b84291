/*
 * Describes a response whose detail is a list of articles, each carrying an id, title, summary,
 * cover, link and its own read flag.
 */
package cn.galvizo.acg.data.protocol.webapi.class100;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * Class100相关接口返回
 */
public class Class100ArticlesResponse extends WebResponse {

    public List<Article> detail;

    public static class Article {
        public String id;
        public String title;
        public String summary;
        public String cover;
        public String url;
        public boolean isRead;
    }
}
