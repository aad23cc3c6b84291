/*
 * Holds one index-trend result: the trend line points, a goods object rebuilt from the index
 * header, and a tag list that starts empty so later tags can be appended to it.
 */
package cn.galvizo.acg.act.home.layout;

import cn.galvizo.acg.data.protocol.webapi.home.EyeStareResponse;
import cn.galvizo.acg.share.model.Goods;

import java.util.ArrayList;
import java.util.List;

import nano.IndexTrendResponse;

public class TrendJudgementData {
    public IndexTrendResponse.IndexTrend_Response.TrendData.LineData[] lines;
    public Goods goods;
    public List<EyeStareResponse.HqTag> hqTags;

    public TrendJudgementData() {
        hqTags = new ArrayList<>();
    }
}
