/*
 * Binds each course item to its row layout through data binding.
 */
package cn.galvizo.acg.act.fivestarband.course;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFivestarBandCourseBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：课程列表适配器
 *
 */
public class CourseAdapter extends BaseDatabindingQuickAdapter<DailyCourseInfo, BaseViewHolder> {

    public CourseAdapter(@Nullable List<DailyCourseInfo> data) {
        super(R.layout.item_fivestar_band_course, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DailyCourseInfo item) {

        // Takes the binding already attached to the row view rather than inflating a new one, so
        // the row must have been created through data binding.
        ItemFivestarBandCourseBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setCourse(item);
        // Applies the new item at once, so a recycled row does not briefly show the previous
        // course.
        binding.executePendingBindings();
    }
}
