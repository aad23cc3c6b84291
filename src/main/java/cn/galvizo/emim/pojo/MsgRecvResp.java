/*
 * Receive reply: an error code and a result body listing messages. Each message has ids, sender,
 * group, timing fields, a file name and a list of content items, and each item has a type, a file
 * id and text.
 */
package cn.galvizo.emim.pojo;

import java.util.List;

public class MsgRecvResp {

    public ResultBodyBean result_body;
    public int error_code;

    public static class ResultBodyBean {

        public int type;
        public List<MsgsBean> msgs;

        public static class MsgsBean {

            public int MsgID;
            public long FileID;
            public int SenderID;
            public int GroupID;
            public int GroupMsgID;
            public int MsgSeconds;
            public int ExprSeconds;
            public int DeleterID;
            public String filename;
            public List<ItemsBean> items;

            public static class ItemsBean {

                /**
                 * Item type codes. 0, 2 and 3 equal Msg.TYPE_MSG, TYPE_IMG and TYPE_FILE, while
                 * emoji (1) has no Msg type of its own.
                 */
                public static final int MSG_ITEM_FILE = 3;
                public static final int MSG_ITEM_IMAGE = 2;
                public static final int TYPE_ITEM_EMOJI = 1;
                public static final int TYPE_ITEM_TXT = 0;

                public int type;// 0-文字 1-表情 ,2-图片 , 3-文件
                public int FileID;
                public String text;
            }
        }
    }
}
