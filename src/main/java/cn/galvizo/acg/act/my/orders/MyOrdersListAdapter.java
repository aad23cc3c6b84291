/*
 * Binds each OrderInfo to a data-bound row. getItemView inflates rows through DataBindingUtil so
 * convert can fetch the binding from the row view, set the itemData variable and, for unpaid
 * orders, start a countdown. Taps on the row's return button are registered as child clicks and
 * handled by MyOrdersListPage.
 */
package cn.galvizo.acg.act.my.orders;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.orderlist.OrderInfo;
import cn.galvizo.acg.widget.CountDownTimerView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemOrdersListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyOrdersListAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    public MyOrdersListAdapter(List<OrderInfo> data) {
        super(R.layout.item_orders_list, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(final BaseViewHolder holder, OrderInfo item) {
        // Finds a binding because getItemView inflated the row through DataBindingUtil.
        ItemOrdersListBinding binding = DataBindingUtil.getBinding(holder.getConvertView());
        binding.setVariable(BR.itemData, item);
        holder.addOnClickListener(R.id.tv_return);

        // 待付款订单显示倒计时，倒计时结束后更新支付状态
        if (item.payStatus == OrderInfo.PAY_STATUS_TO_PAY) {
            // When the countdown ends, the order at this holder's current position is marked
            // closed in the adapter data. The row is not rebound here.
            binding.countDownView.setCountDownTimerListener(new CountDownTimerView.OnFinishListener() {
                @Override
                public void onFinish() {
                    getData().get(holder.getAdapterPosition()).payStatus = OrderInfo.PAY_STATUS_TO_ORDER_CLOSE;

                }
            });
            binding.countDownView.setCountdownTime(item.getCountDownTime());
        }
        // Applies the new variable now rather than on the next frame, so a recycled row does not
        // briefly show the previous order.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // A layout that is not a data-binding layout gives a null binding and falls back to plain
        // inflation.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }


}
