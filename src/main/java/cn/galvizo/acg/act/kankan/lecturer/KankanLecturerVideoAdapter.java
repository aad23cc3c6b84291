/*
 * Binds each DailyCourseInfo to an item_daily_img_txt row through data binding: it sets the course
 * info and the cover image, and hides the dashed separator on the first row.
 */
package cn.galvizo.acg.act.kankan.lecturer;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemDailyImgTxtBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 看看名师视频适配器
 */
public class KankanLecturerVideoAdapter extends BaseDatabindingQuickAdapter<DailyCourseInfo, BaseViewHolder> {

    public KankanLecturerVideoAdapter(List<DailyCourseInfo> data) {
        super(R.layout.item_daily_img_txt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyCourseInfo item) {
        // getBinding returns null when the row view was not inflated through data binding; such a
        // row is left unbound.
        ItemDailyImgTxtBinding binding = (ItemDailyImgTxtBinding) DataBindingUtil.getBinding(helper.itemView);
        if (binding != null) {
            binding.setCourseInfo(item);
            // Adapter position 0 hides dashView, so no separator is drawn above the top row.
            binding.dashView.setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
            binding.coverImage.setImageURI(item.coverImg);
            // Applies the new values right away, so a recycled row does not show the previous
            // item's data until the next frame.
            binding.executePendingBindings();
        }
    }
}
