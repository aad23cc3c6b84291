package cn.galvizo.acg.data.protocol.webapi.learn;

/**
 * 每日课程时间bar
 */
public class DailySchedule {

    /**
     * 时间bar
     */
    public String title;

    /**
     * 开始时间
     */
    public long startTime;

}
