package cn.galvizo.acg.data.protocol.webapi.fundpack;

/**
 * One rebalance record; seType gives the kind of action.
 */
public class AdjustRecordModel {
    public String fundCode;
    public String fundName;
    public String tradeDay;
    public String remark;
    public double position;
    public double changePosition;
    public int seType; // 0 缺省（未指定） 1 卖出清仓 2 卖出部分 3 卖出调仓 4 买入建仓 5 买入加仓 6 买入调仓 7 重置成满仓 8 重置为空仓
}
