package cn.galvizo.acg.data.protocol.webapi.megatrends;

/**
 * 历史估值model
 */

public class ValueReckonModel {

    // 日期
    public long date;
    // 估值
    public long value;

}
