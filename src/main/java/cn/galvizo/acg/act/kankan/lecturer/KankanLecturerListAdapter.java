/*
 * Binds lecturer items to item_kankan_lecturer_list rows through data binding, and registers each
 * row's follow button so its clicks reach the adapter's child-click listener.
 */
package cn.galvizo.acg.act.kankan.lecturer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemKankanLecturerListBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * [老师列表页面adapter]
 */
public class KankanLecturerListAdapter extends BaseDatabindingQuickAdapter<LecturerItem,
        BaseViewHolder> {

    public KankanLecturerListAdapter(@Nullable List<LecturerItem> data) {
        super(R.layout.item_kankan_lecturer_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LecturerItem item) {
        // Reuses the binding already attached to the row view and executes it at once, so the
        // recycled row shows the new item immediately.
        ItemKankanLecturerListBinding b = DataBindingUtil.getBinding(helper.itemView);
        b.setItem(item);
        helper.addOnClickListener(R.id.btn_follow);
        b.executePendingBindings();
    }



}
