/*
 * Bundles the detail sections for one trade date, each section a separate model; any section field
 * may be null when it was not supplied.
 */
package cn.galvizo.acg.data.protocol.webapi.kstory;

import java.util.List;

public class KStoryDetailPackModel {
    public long tradeDate;
    public GangZiTrendModel northCapital;
    public BonusStockModel bonusStock;
    public LongHuBoardModel longHuBoard;
    public List<MarketAtmosphereModel> marketAtmosphere;
    public List<YeJiExpertNodeModel> yeJiExpert;
    public FinancingModel financing;
    public RemoveLimitModel removeLimit;
}
