/*
 * Web response for a learning system: detail holds total study time, overall progress, name,
 * introduction and the list of units.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class SystemResponse extends WebResponse {
    public SystemDetail detail;

    public static class SystemDetail {

        public long totalStudyTime;
        public double progress;
        public String name;
        public String introduction;

        public List<SystemItem> units;
    }
}
