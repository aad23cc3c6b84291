/*
 * One entry with its id, date, type code and name, the block and its goods as StockInfo, a summary
 * and a link URL.
 */
package cn.galvizo.acg.data.protocol.webapi.godeye;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

import java.util.List;

/**
 * Gson构造Object方式序列化时，该类为实体Model
 */
public class FengkouStrongBkModel {
    public int id;
    public long date;
    public int fkType;
    public String fkTypeName;
    public StockInfo bk;
    public List<StockInfo> goods;
    public String summary;
    public String url;
}
