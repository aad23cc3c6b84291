/*
 * Renders each Goods row of the quick-attack detail list through data binding: getItemView
 * inflates a binding-backed row, and convert binds the goods and registers the row root for the
 * child-click listener the activity installs.
 */
package cn.galvizo.acg.act.market.l2.stockselection.quickattack;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemL2QuickattackDetailBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class L2QuickAttackDetailAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    /**
     * The very list passed to the constructor; the view model passes its goodsList, so changes
     * there appear after a notify.
     */
    public List<Goods> items;

    public L2QuickAttackDetailAdapter(List<Goods> data) {
        super(R.layout.item_l2_quickattack_detail, data);
        items = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        helper.addOnClickListener(R.id.con_root);
        // Reads back the binding that getItemView attached when it inflated the row.
        ItemL2QuickattackDetailBinding itemBinding = DataBindingUtil.getBinding(helper.getConvertView());
        itemBinding.setGoods(item);
        // Applies the binding at once, so a recycled row shows its new goods in this pass instead
        // of on the next frame.
        itemBinding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(this.mLayoutInflater, layoutResId, parent, false);
        // Falls back to the base inflation when the layout yields no data binding.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }
}
