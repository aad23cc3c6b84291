/*
 * Binds each PushOptions entry to a data-bound row with an on/off button and forwards button taps
 * to an optional OnSwitchListener. convert takes the binding already attached to the row view,
 * sets the option and sets the opened flag on the first row only. It then flushes pending bindings
 * so the row is correct before it is drawn.
 */
package cn.galvizo.acg.act.my.setting;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.push.PushOptions;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemMessageSettingBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageSettingAdapter extends BaseDatabindingQuickAdapter<PushOptions, BaseViewHolder> {

    private OnSwitchListener listener;

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    public interface OnSwitchListener {
        void onSwitchChanged(PushOptions option, boolean open);
    }

    public MessageSettingAdapter(@Nullable List<PushOptions> data) {
        super(R.layout.item_message_setting, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PushOptions item) {
        ItemMessageSettingBinding itemBinding = DataBindingUtil.getBinding(helper.itemView);
        itemBinding.setPushOptions(item);
        itemBinding.setOpened(helper.getAdapterPosition() == 0);    // 是否为第一项
        // A new listener is set on every convert, so a recycled row reports the item it now shows
        // and not an earlier one.
        itemBinding.onOffButton.setOnClickListener(view -> {
            onSwitchClick(itemBinding, item, view);
        });
        itemBinding.executePendingBindings();
    }

    private void onSwitchClick(ItemMessageSettingBinding itemBinding, PushOptions item, View view) {
        // Reads the button state after the tap and passes it on; with no listener set, the tap
        // goes nowhere.
        boolean open = itemBinding.onOffButton.isOpened();
        if (listener != null) {
            listener.onSwitchChanged(item, open);
        }
    }
}
