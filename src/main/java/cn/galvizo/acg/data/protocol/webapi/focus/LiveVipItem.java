/*
 * Holds one item's id, texts, strategy name, cover, long create time, link, and click and like
 * counts.
 */
package cn.galvizo.acg.data.protocol.webapi.focus;

public class LiveVipItem {
    public long id;
    public String title;
    public String summary;
    public String strategyName;
    public String coverImg;
    public long createTime;
    public String detailUrl;
    public long clickNum;
    public long zanNum;
}
