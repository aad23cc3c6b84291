/*
 * Describes a fund strategy and its fund pools, and getCurrentPool scans poolList to find the pool
 * flagged current. The nested PoolList is a separate paged container of pools, with the end and
 * flush flags.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.util.Util;

import java.util.List;

public class FundStrategyModel {

    public int id;
    public String name;
    public String title;
    public String summary;
    public String iconUrl;
    public int tagId;
    public String tagName;
    public String learningRoute;


    // 基金池列表
    public List<FundStrategyPoolModel> poolList;

    /**
     * 获取当前的基金池信息，没有则返回 null
     */
    public FundStrategyPoolModel getCurrentPool(){
        FundStrategyPoolModel model = null;
        // The null check comes first, so a null poolList skips the loop and null is returned.
        if (poolList != null && !Util.isEmpty(poolList)){
            for (FundStrategyPoolModel pool : poolList){
                // The first pool with current set wins and any later ones are ignored; for flags
                // false, true, true the second pool is returned.
                if (pool.current){
                    model = pool;
                    break;
                }
            }
        }
        return model;
    }

    public static class PoolList {
        public List<FundStrategyPoolModel> list;
        public boolean end;
        public boolean flush;
    }
}
