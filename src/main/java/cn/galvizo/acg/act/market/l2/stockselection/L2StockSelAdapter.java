/*
 * Multi-type list adapter used for both the quick-attack list (type 1, QuickAttackItem) and the
 * fund pick list (type 2, FundPickItem). getItemView inflates each row through data binding, and
 * convert sets the row's model variable, picks an icon for quick-attack rows and registers the
 * child click ids that the page's OnItemChildClickListener switches on.
 */
package cn.galvizo.acg.act.market.l2.stockselection;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemL2StockselJzBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class L2StockSelAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Icons for quick-attack rows, indexed by adapter position, so the first ten rows each get
     * their own icon in this order.
     */
    private final int[] iconResIds = {
            R.drawable.ic_sel_1,
            R.drawable.ic_sel_3,
            R.drawable.ic_sel_4,
            R.drawable.ic_sel_5,
            R.drawable.ic_sel_6,
            R.drawable.ic_sel_7,
            R.drawable.ic_sel_8,
            R.drawable.ic_sel_9,
            R.drawable.ic_sel_10,
            R.drawable.ic_sel_2,
    };

    public L2StockSelAdapter(List<MultiItemEntity> data) {

        super(data);

        // These type numbers must match getItemType in QuickAttackItem and FundPickItem.
        addItemType(1, R.layout.item_l2_stocksel_jz);
        addItemType(2, R.layout.item_l2_stocksel_fund);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity entity) {

        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setVariable(BR.model, entity);

        if (binding instanceof ItemL2StockselJzBinding) {
            ItemL2StockselJzBinding jzBinding = (ItemL2StockselJzBinding) binding;
            int position = helper.getAdapterPosition();
            // Positions outside the array, such as 10 or later, or -1 while the holder has no
            // adapter position, fall back to the default icon.
            if (position >= 0 && position < iconResIds.length) {
                jzBinding.iconImage.setImageResource(iconResIds[position]);
            } else {
                jzBinding.iconImage.setImageResource(R.drawable.ic_sel_default);
            }

        }
        //item和子view注册条目点击事件,
        helper.addOnClickListener(R.id.layout_container);
        helper.addOnClickListener(R.id.item_l2_stocksel_f);
        helper.addOnClickListener(R.id.item_l2_stocksel_m);
        helper.addOnClickListener(R.id.item_l2_stocksel_t);
        helper.addOnClickListener(R.id.item_l2_stocksel_check);
        helper.addOnClickListener(R.id.text_more);
        helper.addOnClickListener(R.id.btn_add);

        //立即执行绑定
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {

        // Inflating through DataBindingUtil attaches a binding to the root, which convert later
        // fetches with getBinding; a layout without a binding gets the base class's plain view
        // instead.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (null == binding) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();

        return view;
    }
}
