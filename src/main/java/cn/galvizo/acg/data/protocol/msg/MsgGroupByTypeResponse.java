/*
 * Response whose detail carries time-keyed message groups, the message type they belong to, and
 * end and flush flags.
 */
package cn.galvizo.acg.data.protocol.msg;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * 消息列表返回解析
 */
public class MsgGroupByTypeResponse extends WebResponse {
    public Detail detail;

    public static class Detail {
        public List<MsgGroupByType> list;
        public MsgType type;

        public boolean end;//末页
        public boolean flush;
    }

}
