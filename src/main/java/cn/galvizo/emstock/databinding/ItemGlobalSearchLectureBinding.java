/*
 * Declares the binding type for a lecturer search row: bindable lecturer and keyword-list fields,
 * plus the root frame, which a subclass passes to the constructor and which this type exposes as
 * rootLayout.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.lecturer.LecturerItem;

import java.util.List;

public abstract class ItemGlobalSearchLectureBinding extends ViewDataBinding {
    @Bindable
    protected LecturerItem mLecturer;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @Bindable
    protected List<String> mKeywords;

    protected ItemGlobalSearchLectureBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * In the shown implementation, each setter stores its value, marks its own dirty bit and
     * requests a rebind.
     */
    public abstract void setLecturer(LecturerItem lecturer);

    public abstract void setKeywords(List<String> keywords);
}
