/*
 * Holds a 号姑 list response as plain public fields with no behaviour. A result carries a code and
 * message. A detail carries the model, name and timestamp, a describe block with its own goods
 * list, and a list of entries. Readers walk the nested fields directly.
 */
package cn.galvizo.acg.data.protocol.haogu;

/**
 * 号姑列表
 */
public class HaoguListRes {
    public Result result;
    public Detail detail;

    public static class Result {
        public int code;
        public String msg;
    }

    public static class Detail {
        public String model;
        public String name;
        public Describe describe;

        public long timestamp;//时间戳

        /**
         * Spelled java.util.List because inside Detail the nested class List declared below hides
         * that name.
         */
        public java.util.List<List> list;

        public static class Describe {
            /**
             * The three texts start as empty strings, not null.
             */
            public String content = "";// 描述文本信息
            public String summary = "";//"简介"
            public String url =""; // 图片连接

            public java.util.List<Goods> goods;

            public static class Goods {
                public int id;
                public String name;
                public String code;
                public int category;
                public int exchange;
                public int session;
            }
        }

        public static class List {
            public String code;
            public String name;
            public long category;
            public String type;
            public String reason;
            public String price;
            public String change;
            public String max;
            public String turnover;
            public String colume;
            public int session;
            public int exchange;

            public long time;
            public int stars;
            public int suspended;
            public int id;
        }

    }

}
