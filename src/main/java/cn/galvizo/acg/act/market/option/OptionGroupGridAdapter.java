/*
 * Binds each OptionGroup to a data-bound grid cell and aligns the cell's content by its column in
 * a three-column layout. All cells share one ObservableLong selectedId alongside their own group
 * id and name. Setting that one value later reaches every bound cell without rebinding.
 */
package cn.galvizo.acg.act.market.option;

import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemOptionGroupSelectedPopBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OptionGroupGridAdapter extends BaseDatabindingQuickAdapter<OptionGroup, BaseViewHolder> {
    /**
     * One instance is handed to every cell binding, so a set() here notifies all visible cells
     * rather than just one.
     */
    public ObservableLong selectedId;

    public OptionGroupGridAdapter(@Nullable List<OptionGroup> data, long selectedId) {
        super(R.layout.item_option_group_selected_pop, data);
        this.selectedId = new ObservableLong();
        this.selectedId.set(selectedId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OptionGroup item) {
        // Assumes the item view already carries a binding; DataBindingUtil.getBinding returns null
        // for a view that was never bound.
        ItemOptionGroupSelectedPopBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setSelectedId(this.selectedId);
        binding.setGroupId(item.groupId);
        binding.setGroupName(item.groupName);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.content.getLayoutParams();

        // three columns: left, center, right
        switch (helper.getAdapterPosition() % 3) {
            // Column is position modulo 3, e.g. position 4 gives 4 % 3 = 1 and is centered.
            case 0:
                params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                params.gravity = Gravity.CENTER;
                break;
            case 2:
                params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        binding.content.setLayoutParams(params);
        // Applies the new values at once, so a recycled cell does not briefly show the previous
        // item's data.
        binding.executePendingBindings();
    }
}
