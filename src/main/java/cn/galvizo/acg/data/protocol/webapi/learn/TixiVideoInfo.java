/*
 * Adds viewing duration and watch position to the inherited course entry logic.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

public class TixiVideoInfo extends DailyCourseInfo {
    /**
     * 观看时长
     */
    public long viewDuration;

    /**
     * 播放位置
     */
    public int watchProcess;
}
