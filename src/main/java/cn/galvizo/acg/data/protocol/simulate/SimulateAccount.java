package cn.galvizo.acg.data.protocol.simulate;

/**
 * 模拟交易-开户查询
 */
public class SimulateAccount {
    public int zoneId; //所属券商Id
    /**
     * This id, not zoneId, is used for trade authentication.
     */
    public int accId; //开户Id，交易认证时使用的Id
    public String zoneName;  //证券名称
    public String nickName; //开户昵称
    public int firstTrade; //起始交易日
    public int lastTrade; //截止交易日
    public String headPicUrl;//头像地址
}
