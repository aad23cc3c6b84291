/*
 * Plain data holder returned inside TradeDownloadInfoResponse; every field is public, with no
 * logic, defaults or validation.
 */
package cn.galvizo.acg.data.protocol.webapi.trade;

public class TradeDownloadInfo {
    public int version;
    public String name;
    public String nameShrink;
    public String pkgName;
    public String action;
    public String behavior;
    public String mainClass;
    public String downUrl;
    public String icon;
    public String describe;
}
