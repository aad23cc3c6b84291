/*
 * Holds one fund listed under a fund manager, filled from the web API. It also carries an
 * observable Goods slot for data binding, and getFundItem reduces it to a FundItemSimple.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.share.model.Goods;

public class ManagerFundItemModel {

    public int fundId;
    public String fundCode;
    public String fundAbbr;
    public String fundName;
    public int fundType;
    public String tips;
    public Double yieldYear1;
    public String fundVideoRouter;
    public int arr;
    public int beginDate;// 基金经理任职起始日
    public int endDate;

    public ObservableField<Goods> goodsOb;

    /**
     * Returns a new FundItemSimple on each call. It copies id, code, abbreviation, name and type,
     * and moves fundVideoRouter into videoAction; tips, yield, arr, the dates and goodsOb are not
     * copied.
     */
    public FundItemSimple getFundItem() {
        FundItemSimple fundItemSimple = new FundItemSimple();
        fundItemSimple.fundId = fundId;
        fundItemSimple.fundCode = fundCode;
        fundItemSimple.fundAbbr = fundAbbr;
        fundItemSimple.fundName = fundName;
        fundItemSimple.fundType = fundType;
        fundItemSimple.videoAction = fundVideoRouter;
        return fundItemSimple;
    }
}
