package cn.galvizo.acg.data.protocol.simulate;

/**
 * 模拟交易-资金查询
 */
public class SimulateFlow {
    public long transactionNo;//每个转账交易流水
    public String transName;// 交易名称
    /**
     * Values other than 0 and -1 are not described.
     */
    public int transResult;//交易结果        0-成功 -1-失败
    public String remark;//交易结果描述
    public long payerId;//资金付出方
    public long payeeId;//资金收益方
    public String payerName;//付出方名称
    public String payeeName;//收益方名称
    public String transFlag;//交易标识
    public long dealTime; //交易时间
    public long entrustTime; //交易委托时间
    /**
     * Held as a long, so any fraction must be in a smaller unit.
     */
    public long dealMoney; //交易金额
    public int moneyType; //货币类型    0:人民币
    public String moneyName;//货币类型
    public long fundBalances;//资金余额
}
