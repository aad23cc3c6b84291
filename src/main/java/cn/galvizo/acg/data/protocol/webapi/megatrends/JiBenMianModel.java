/*
 * Groups a list of JbmdsMarketModel entries with one CangWeiModel and a remark URL string.
 */
package cn.galvizo.acg.data.protocol.webapi.megatrends;

import java.util.List;

/**
 * 基本面信息model
 */

public class JiBenMianModel {

    // 市场基本面
    public List<JbmdsMarketModel> market;
    // 仓位及交易节奏（基本面）
    public CangWeiModel jbmds;

    public String remarkUrl;
}
