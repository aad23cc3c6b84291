/*
 * Binds TraderInfo items to rows of a BaseQuickAdapter list that are inflated from a data-binding
 * layout. getItemView inflates each row through DataBindingUtil, so convert can later fetch the
 * binding from the row view, set the item and apply it at once.
 */
package cn.galvizo.acg.act.trade;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.trade.TraderInfo;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemTraderListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraderListAdapter extends BaseQuickAdapter<TraderInfo, BaseViewHolder> {


    public TraderListAdapter(List<TraderInfo> datas) {

        // The given list becomes the adapter's data, so changes to that list decide the rows.
        super(R.layout.item_trader_list, datas);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {

        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraderInfo item) {

        // Relies on getItemView having inflated the row through DataBindingUtil.
        // executePendingBindings applies the item now rather than on the next frame, so a recycled
        // row does not briefly show the previous broker.
        ItemTraderListBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        binding.setTraderInfo(item);
        binding.executePendingBindings();

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        //最后一个参数不能为true
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A layout without a binding falls back to the library's default inflation.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }

}
