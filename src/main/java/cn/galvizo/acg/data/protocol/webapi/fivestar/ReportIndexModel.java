/*
 * Describes one report entry: an int id, a float total score, title texts, link, image, a long
 * publish time, its stock and its tags.
 */
package cn.galvizo.acg.data.protocol.webapi.fivestar;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

import java.util.List;

public class ReportIndexModel {
    public int reportid;
    public float totalScore;
    public String title;
    public String subTitle;
    public String url;
    public long publDate;
    public StockInfo stock;
    public String image;
    public List<FiveStarTagModel> tags;
}
