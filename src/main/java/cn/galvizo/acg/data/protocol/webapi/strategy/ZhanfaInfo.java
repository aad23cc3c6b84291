/*
 * A video item plus its live start time, end time, live id and strategy id.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

public class ZhanfaInfo {
    public long id;
    public String videoIdentity;
    public String title;
    public String summary;
    public String coverImg;
    public long createTime;

    //以下为添加的参数
    public long liveStartTime;
    public long liveEndTime;
    public int liveID;
    public int expertStrategyID;
}
