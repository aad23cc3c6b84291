/*
 * Body of a global search result: suggested keys plus category streams. Each stream holds its
 * category, its FeedItem entries and a hasMore flag for loading further pages.
 */
package cn.galvizo.acg.data.protocol.webapi.globalsearch;

import java.util.List;

public class GlobalSearchListModel {


    public List<String> keys;
    public List<CategoryStream> catalogStreamList;

    public static class CategoryStream {

        public Category category;
        public List<FeedItem> streamList;
        public boolean hasMore;

        public static class Category {
            public int id;
            public String name;
            public String code;
            public String description;

        }
    }

}
