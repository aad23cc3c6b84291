package cn.galvizo.acg.act.fund.goodslink;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.fund.bs.BsIndexViewModel;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.GoodsListAdapter;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.bssel.FundBsIndexSummaryResponse;
import cn.galvizo.sky.libs.device.PinyinConverter;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;

import java.util.List;

/**
 * GoodsListPage's model: the BS index table of BsIndexViewModel (the same page, Fund_BSList, in the same layout) under
 * the names the goods list reads, with the page type its rows open the linked funds of (key_page_type) and the row
 * of a letter of the side bar.
 */
public class GoodsListViewModel extends BsIndexViewModel {
    private final int pageType;
    private ObservableField<FieldModel> currentSortField;

    public GoodsListViewModel(Bundle args) {
        // Missing arguments and an absent key both give 0, which fromType reads as INDEX.
        pageType = args == null ? 0 : args.getInt("key_page_type");
        // fieldModels is inherited from BsIndexViewModel and must already hold at least two
        // entries here, or get(1) throws. The page starts sorted on the second header field.
        currentSortField = new ObservableField<>(fieldModels.get(1));
    }

    public List<FieldModel> headerFields() {
        return fieldModels;
    }

    public List<String> headerNames() {
        return titles;
    }

    public ObservableField<FieldModel> currentSortField() {
        return currentSortField;
    }

    public int sortOrder() {
        return sortOrder;
    }

    public GoodsListAdapter listAdapter() {
        return adapter;
    }

    public ObservableArrayList<GoodsListItem> dataList() {
        return goods;
    }

    public ObservableField<FundBsIndexSummaryResponse.SummaryModel> summary() {
        return getSummary();
    }

    /** The page type the rows' linked funds open with. */
    public int linkParam() {
        return pageType;
    }

    public void setScrollState(int state) {
        onScrollStateChanged(state);
    }

    public void setAlignSide(int side) {
        onAlignSideChanged(side);
    }

    public void setHorizontalScroll(int offset) {
        onHorizontalScroll(offset);
    }

    /** Sorts the rows by the clicked column (order as HeaderStyler gives it). */
    public void changeSort(FieldModel field, int order) {
        // The header's marked column is set before setSort runs.
        currentSortField.set(field);
        setSort(field.getParam(), order);
    }

    /** The first row whose name's pinyin starts with the letter; -1 when none does. */
    public int indexOfLetter(String letter) {
        for (int i = 0; i < goods.size(); i++) {
            // Each call converts every name up to the match, one pinyin conversion per row
            // scanned.
            String pinyin = PinyinConverter.toPinyin(goods.get(i).getGoods().getName());
            // Case is folded on both sides, so "a" and "A" match alike. A null pinyin skips the
            // row, and an empty letter matches the first row with any pinyin. letter itself must
            // not be null.
            if (pinyin != null && pinyin.toUpperCase().startsWith(letter.toUpperCase())) {
                return i;
            }
        }
        return -1;
    }

    /** Loads the summary and the rows; the observer gets code 0 once both are in. */
    public void requestData(Observer<ApiResult> observer) {
        subscribe(observer);
    }
}
