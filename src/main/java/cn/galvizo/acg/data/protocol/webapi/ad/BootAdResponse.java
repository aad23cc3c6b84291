/*
 * Reply with the startup ad list, plus a boot time in seconds and minimum and maximum intervals in
 * milliseconds.
 */
package cn.galvizo.acg.data.protocol.webapi.ad;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class BootAdResponse extends WebResponse {
    public Detail detail;

    public static class Detail {
        public int bootTime; // 秒
        public int maxInterval; // 毫秒
        public int minInterval; // 毫秒
        public List<BootAdInfo> list;
    }
}
