/*
 * Holds one department's id, name, tag, link and long trade date.
 */
package cn.galvizo.acg.data.protocol.webapi.flowrecommend;

public class LonghuDepartment {
    public String departId;
    public String departName;
    public String departTag;
    public String link;

    public long tradeDate;
}
