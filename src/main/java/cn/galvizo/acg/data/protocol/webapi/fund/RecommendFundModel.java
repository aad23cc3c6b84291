/*
 * Pairs a fund list item with an observable Goods field that bound views can watch.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.share.model.Goods;

public class RecommendFundModel {

    public FundListItem fund;
    public ObservableField<Goods> goodsOb;
}
