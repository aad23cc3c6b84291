/*
 * List adapter for fund rows built on BaseListAdapter. It reads rows from the list it is given,
 * assigned without copying. getView inflates a data-bound row layout and lays out its cells once
 * for each newly inflated view. On every call it rebinds the item, its goods and the current cell
 * index.
 */
package cn.galvizo.acg.act.quote.zcjj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.fund.my.FundOptionItem;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFixedheaderFundOptionListviewBinding;
import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.List;

/**
 * 基金列表适配器
 */
public class FundOptionAdapter extends BaseListAdapter {

    /**
     * Row item width in pixels, read from resources; the view model uses it when computing the
     * adapter's base column index.
     */
    public static final int itemWidth = ResUtil.getRDimensionPixelSize(R.dimen.hq_listmore_item_width);


    private List<FundOptionItem> funds;

    /**
     * The list is kept as passed, so sorting or refilling it elsewhere changes what the adapter
     * shows once notifyDataSetChanged runs; fixedColumnCount goes straight to the base class
     * setter.
     */
    public FundOptionAdapter(List<FundOptionItem> funds, int baseColumnIndex, int fixedColumnCount) {
        super(baseColumnIndex);
        setFixedColumnCount(fixedColumnCount);
        this.funds = funds;
    }

    @Override
    public int getCount() {
        return funds.size();
    }

    @Override
    public FundOptionItem getItem(int index) {
        return funds.get(index);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id follows the slot, not the fund, after a re-sort.
        return position;
    }


    @Override
    public View getView(int index, View converView, ViewGroup parent) {
        // Cell layout runs only for freshly inflated rows; a recycled view keeps the cell layout
        // it got when it was first created.
        if (converView == null) {
            ItemFixedheaderFundOptionListviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_fixedheader_fund_option_listview, parent, false);
            converView = binding.getRoot();

            //初始化
            ViewGroup content = (ViewGroup) converView;
            layoutCells(getCellIndex(), content);
        }
        // This works on both paths because DataBindingUtil attached the binding to the root view
        // when it inflated it.
        ItemFixedheaderFundOptionListviewBinding binding = DataBindingUtil.getBinding(converView);

        // 绑定数据
        GoodsListItem item = getItem(index);
        // FundOptionItem is a GoodsListItem, so it binds as the generic list item;
        // executePendingBindings applies the values now instead of on the next frame, so a
        // recycled row is refreshed before it is returned.
        binding.setListItem(item);
        binding.setGoods(item.getGoods());
        binding.setCellIndex(getCellIndex());
        binding.executePendingBindings();

        return converView;
    }
}
