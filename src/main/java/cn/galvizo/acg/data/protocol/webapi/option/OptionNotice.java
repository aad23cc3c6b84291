/*
 * Web response whose detail holds one notice with its time, title, target URL and an integer type.
 */
package cn.galvizo.acg.data.protocol.webapi.option;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class OptionNotice extends WebResponse {

    public Notice detail;

    public static class Notice {
        public long notifyTime;
        public String title;
        public String targetUrl;

        // -1 表示熊市改之前使用
        // 1 表示牛市/准备转熊市
        // 2 表示熊市
        public int type;
    }
}
