package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_kankan_home_lecture_list, with the views its callers read.
 */
public abstract class ItemKankanHomeLectureListBinding extends ViewDataBinding {
    @Nullable
    protected cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel mLecturer;
    /**
     * The subclass hands the clicked lecturer to this listener.
     */
    @Nullable
    protected cn.galvizo.acg.share.ItemListener<cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel> mLecturerHolder;

    protected ItemKankanHomeLectureListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLecturer(@Nullable cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel lecturer);

    public abstract void setLecturerHolder(@Nullable cn.galvizo.acg.share.ItemListener<cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel> lecturerHolder);
}
