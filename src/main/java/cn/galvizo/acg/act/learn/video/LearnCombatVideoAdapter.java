/*
 * Binds DailyCourseInfo rows into item_learn_video_list, showing the cover image and hiding the
 * progress line on the first row. Two adapter-wide flags, editMode and allSelected, are passed to
 * every row on bind; their setters only store the value, so the owner must trigger a rebind for
 * rows to change.
 */
package cn.galvizo.acg.act.learn.video;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemLearnVideoListBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LearnCombatVideoAdapter extends BaseDatabindingQuickAdapter<DailyCourseInfo, BaseViewHolder> {
    /**
     * Passed to the row binding's watched variable for every row, not stored per item.
     */
    private boolean editMode;
    /**
     * Applies the same selected value to every row at once; there is no per-row selection here.
     */
    private boolean allSelected;

    public LearnCombatVideoAdapter(List<DailyCourseInfo> data) {
        super(R.layout.item_learn_video_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyCourseInfo item) {
        ItemLearnVideoListBinding binding = (ItemLearnVideoListBinding) DataBindingUtil.getBinding(helper.itemView);
        // Rows whose view carries no data binding are left untouched.
        if (binding != null) {
            binding.setDailyCourse(item);
            // Only the top row hides its progress line; e.g. position 0 is GONE and position 1 is
            // VISIBLE.
            if (helper.getAdapterPosition() == 0) {
                binding.progressLine.setVisibility(View.GONE);
            } else {
                binding.progressLine.setVisibility(View.VISIBLE);
            }
            binding.setWatched(editMode);
            binding.setSelected(allSelected);
            binding.coverImage.setImageURI(item.coverImg);
            binding.executePendingBindings();
        }
    }

    /**
     * No notify call is made, so rows keep the old mode until the adapter rebinds them.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }
}
