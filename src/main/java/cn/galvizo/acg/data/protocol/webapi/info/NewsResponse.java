/*
 * Web response whose detail holds one DetailBean. It has a catalog string, end and flush flags,
 * and three News lists named banner, top and list. Unlike the sibling responses with public
 * fields, detail here is private behind accessors.
 */
package cn.galvizo.acg.data.protocol.webapi.info;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.io.Serializable;
import java.util.List;

public class NewsResponse extends WebResponse {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Serializable container whose booleans default to false and whose three lists stay null until
     * set, so check each list before iterating it.
     */
    public static class DetailBean implements Serializable {
        private String catalog;
        /**
         * end and flush are read through isEnd and isFlush; this class gives them no further
         * meaning.
         */
        private boolean end;
        private boolean flush;

        /**
         * banner, top and list are separate lists, so the same News object may appear in more than
         * one.
         */
        private List<News> banner;

        private List<News> top;

        private List<News> list;


        public String getCatalog() {
            return catalog;
        }

        public void setCatalog(String catalog) {
            this.catalog = catalog;
        }

        public boolean isEnd() {
            return end;
        }

        public boolean isFlush() {
            return flush;
        }

        public void setEnd(boolean end) {
            this.end = end;
        }

        public void setFlush(boolean flush) {
            this.flush = flush;
        }

        public List<News> getBanner() {
            return banner;
        }

        public void setBanner(List<News> banner) {
            this.banner = banner;
        }

        public List<News> getTop() {
            return top;
        }

        public void setTop(List<News> top) {
            this.top = top;
        }

        public List<News> getList() {
            return list;
        }

        public void setList(List<News> list) {
            this.list = list;
        }
    }
}
