/*
 * Web response whose detail groups three lists: current timings, long timings and PzChance
 * intraday chance items.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class TimingsResponse extends WebResponse {
    public Detail detail;

    public static class Detail {
        public List<Timing> currentTiming;
        public List<Timing> longTiming;
        public List<PzChance> panZhongChance;
    }
}
