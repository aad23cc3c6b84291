package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.galvizo.acg.data.protocol.webapi.learn.CourseCoverViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base of IncludeLearnCourseItemBindingImpl: the views it maps and the variables it binds.
 */
public abstract class IncludeLearnCourseItemBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView coverView;

    protected IncludeLearnCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView coverView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
    }

    public abstract void setCourseCover(@Nullable CourseCoverViewModel CourseCover);

    public abstract void setSubtitle(@Nullable String Subtitle);

    public void setItem(@Nullable CourseCoverViewModel value) {
        setCourseCover(value);
    }
}
