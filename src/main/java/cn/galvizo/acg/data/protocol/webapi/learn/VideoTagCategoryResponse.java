/*
 * Web response carrying tag categories as a two-level tree, in which each TagList holds a name, a
 * code and SubTags children, alongside default tag and sub-tag codes.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class VideoTagCategoryResponse extends WebResponse {

    public TagCategoryData detail;

    public static class TagCategoryData {

        /**
         * Whether the response reports a favorite list.
         */
        public boolean hasFavoriteList;
        public List<TagList> tagList;
        public String defaultTagCode;
        public String defaultSubTagCode;

        public static class TagList {
            public String tagName;
            public String tagCode;
            public List<SubTags> subTags;

            public static class SubTags {
                public String tagName;
                public String tagCode;
            }

        }

    }
}
