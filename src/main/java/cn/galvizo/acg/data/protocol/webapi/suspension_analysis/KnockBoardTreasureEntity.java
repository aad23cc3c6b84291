/*
 * Payload of KnockBoardResponse: three integer values, a string-to-integer map and the list of
 * KnockBoardStock rows.
 */
package cn.galvizo.acg.data.protocol.webapi.suspension_analysis;

import java.util.List;
import java.util.Map;

/**
 * 连扳查询返回数据的封装实体
 *
 */

public class KnockBoardTreasureEntity  {

    public int fbl;
    public int cbs;
    public int fbs;
    public Map<String,Integer> pjzf;
    public List<KnockBoardStock> blockList;
}
