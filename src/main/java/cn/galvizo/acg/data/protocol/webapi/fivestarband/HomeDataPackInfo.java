/*
 * Gathers one home screen's data in a single object: strategy and two pool ids with names, a top
 * bar, a live room section, courses and two stock lists.
 */
package cn.galvizo.acg.data.protocol.webapi.fivestarband;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;

import java.util.List;

public class HomeDataPackInfo {
    public int strategyId;
    public String strategyName;

    public int attentionPoolId;
    public String attentionPoolName;

    public int exceptionNoticePoolId;
    public String exceptionNoticePoolName;

    public TopBarInfo topBar;
    public JiePanFacade jiePan;
    public List<DailyCourseInfo> courses;
    public List<PoolStockInfo> attentionPool;
    public List<PoolStockInfo> exceptionNoticePool;

    /**
     * Builds topBar here so it is non-null whenever this constructor runs and nothing later
     * assigns the field.
     */
    public HomeDataPackInfo() {
        topBar = new TopBarInfo();
    }
}
