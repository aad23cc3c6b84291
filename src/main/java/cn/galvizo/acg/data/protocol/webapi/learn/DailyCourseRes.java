/*
 * Daily course payload: schedule bar entries, course items, and lastDate, which defaults to an
 * empty string.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import java.util.List;

public class DailyCourseRes {

    /**
     * 索引bar
     */
    public List<DailySchedule> schedule;

    public List<DailyCourseInfo> list;
    public String lastDate = "";
}
