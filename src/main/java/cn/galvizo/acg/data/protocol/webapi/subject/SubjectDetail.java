/*
 * Full detail of one subject as carried in SubjectDetailResponse: the same header fields as
 * Subject, plus related news items, and related stocks and blocks each given both as a Goods list
 * and as a StockInfo list.
 */
package cn.galvizo.acg.data.protocol.webapi.subject;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.share.model.Goods;

import java.util.List;

/**
 * 题材分析中查询题材详情返回的实体类
 */

public class SubjectDetail {

    public int subjectId;

    public String topicImg;

    public String summary;

    public String period;

    public String title;

    public long time;

    public List<SubjectNews> relatedNewsList;

    public List<Goods> relatedStockGoodsList;

    public List<StockInfo> relatedStockList;

    public List<Goods> relatedBlockGoodsList;

    public List<StockInfo> relatedBlockList;
}
