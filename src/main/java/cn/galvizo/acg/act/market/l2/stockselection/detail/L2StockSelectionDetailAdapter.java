/*
 * Binds each Goods of a stock-selection result to a data-bound row. The list given to the
 * constructor is also kept in goods, which the detail screen reads to collect ids for adding to
 * the option list. getItemView inflates through data binding so that convert can fetch each row's
 * binding.
 */
package cn.galvizo.acg.act.market.l2.stockselection.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemL2StockselDetailBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class L2StockSelectionDetailAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    public List<Goods> goods;

    public L2StockSelectionDetailAdapter(List<Goods> data) {
        super(R.layout.item_l2_stocksel_detail, data);
        this.goods=data;

    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        // Makes the goods-name view report child clicks, which the detail screen handles by
        // opening the quote page.
        helper.addOnClickListener(R.id.item_l2_stocksel_detail_goods_name);
        ItemL2StockselDetailBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        binding.setGoods(item);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // When the layout yields no data binding, the base class inflates the row instead.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }
}
