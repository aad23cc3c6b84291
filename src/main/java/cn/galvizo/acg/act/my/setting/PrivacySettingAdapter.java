/*
 * Binds PrivacyInfo entries to data-bound permission rows. getItemView inflates each row through
 * DataBindingUtil so that convert can fetch the binding from the view. convert sets the item,
 * registers the btnOpen child click and disables the row on Android versions before 6.0.
 */
package cn.galvizo.acg.act.my.setting;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.PrivacyInfo;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemPrivacyInfoBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PrivacySettingAdapter extends BaseQuickAdapter<PrivacyInfo, BaseViewHolder> {

    public PrivacySettingAdapter(List<PrivacyInfo> data) {
        super(R.layout.item_privacy_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PrivacyInfo item) {
        // Registers btnOpen so its taps reach the activity's item child click listener.
        helper.addOnClickListener(R.id.btnOpen);

        ItemPrivacyInfoBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        binding.setPrivacyInfo(item);

        // Android 6.0以下禁用该行
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            binding.rowLayout.setEnabled(false);
        } else {
            binding.rowLayout.setEnabled(true);
        }

        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // When the layout has no data binding, the base adapter inflates the row in its usual way
        // instead.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }
}
