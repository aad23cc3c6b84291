package cn.galvizo.acg.data.protocol.webapi.kstory;

/**
 * 限售解禁预测
 */

public class RemoveLimitModel {
    /**
     * This is the lock-up release forecast, with its percent, summary text and reason.
     */
    public double removeLimitPercent;
    public String summary;
    public String reason;
}
