/*
 * Renders the simulated positions list. It picks a layout for each SimulateQryInfo item type and
 * binds each row's SecuShare through data binding. It also marks one row with an indicator through
 * selectedPosition, which the positions screen sets when a row is tapped.
 */
package cn.galvizo.acg.act.em.simulate.positions;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.databinding.ItemSimulateLoanBinding;
import cn.galvizo.emstock.databinding.ItemSimulatePositionsBinding;
import cn.galvizo.emstock.databinding.ItemSimulateRefundBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import nano.SecuShareResponse.SecuShare_Response.SecuShare;
import cn.galvizo.emstock.R;

public class SimulatePositionsAdapter extends BaseMultiItemQuickAdapter<SimulateQryInfo, BaseViewHolder> {

    /**
     * Data index of the selected position row, or -1 for none; convert compares it with the
     * adapter position minus the header count.
     */
    public int selectedPosition = -1;


    public SimulatePositionsAdapter(List<SimulateQryInfo> data) {
        super(data);
        // Types 7, 10 and 12 get their data bound in convert; types 13, 9 and 11 only have their
        // pending bindings executed.
        addItemType(7, R.layout.item_simulate_positions);
        addItemType(13, R.layout.item_simulate_positions_title);
        addItemType(9, R.layout.item_simulate_loan_title);
        addItemType(10, R.layout.item_simulate_loan);
        addItemType(11, R.layout.item_simulate_refund_title);
        addItemType(12, R.layout.item_simulate_refund);

        setLoadMoreView(new PinnedLoadMoreView());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimulateQryInfo item) {
        SecuShare secuShare = (SecuShare) item.getData();
        ViewDataBinding db = DataBindingUtil.getBinding(helper.getConvertView());
        int type = item.getItemType();
        if (type == 7) {
            ItemSimulatePositionsBinding binding = (ItemSimulatePositionsBinding) db;
            binding.setSecuShare(secuShare);

            // Registers the child ids that the positions screen's item child listener switches on.
            helper.addOnClickListener(R.id.exIcon);
            helper.addOnClickListener(R.id.checkRemit);
            helper.addOnClickListener(R.id.toBuy);
            helper.addOnClickListener(R.id.toSell);
            helper.addOnClickListener(R.id.intoGoods);
            helper.addOnClickListener(R.id.intoInfo);

            // With one header, a row at adapter position 3 matches selectedPosition 2.
            if (helper.getAdapterPosition() - getHeaderLayoutCount() == selectedPosition) {
                binding.indicator.setVisibility(View.VISIBLE);
            } else {
                binding.indicator.setVisibility(View.GONE);
            }
        } else if (type == 10) {
            ItemSimulateLoanBinding bidBinding = (ItemSimulateLoanBinding) db;
            bidBinding.setSecuShare(secuShare);
        } else if (type == 12) {
            ItemSimulateRefundBinding refundBinding = (ItemSimulateRefundBinding) db;
            refundBinding.setSecuShare(secuShare);
        }
        // Applies the new values right away, so a recycled view does not show the old row's data
        // for a frame.
        db.executePendingBindings();
    }


    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Layouts without data binding make this return null, and the view falls back to plain
        // inflation.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }

}
