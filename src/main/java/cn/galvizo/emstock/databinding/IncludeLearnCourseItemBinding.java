package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.data.protocol.webapi.learn.CourseCoverViewModel;
import com.facebook.drawee.view.SimpleDraweeView;
import androidx.databinding.Bindable;

/**
 * Base of IncludeLearnCourseItemBindingImpl: the views it maps and the variables it binds.
 */
public abstract class IncludeLearnCourseItemBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView coverView;

    /**
     * courseCover and subtitle stay null until their setters are called.
     */
    @Bindable
    protected CourseCoverViewModel courseCover;

    @Bindable
    protected String subtitle;

    protected IncludeLearnCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView coverView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
    }

    public abstract void setCourseCover(@Nullable CourseCoverViewModel CourseCover);

    public abstract void setSubtitle(@Nullable String Subtitle);

    /**
     * setItem only forwards to setCourseCover; subtitle is left unchanged.
     */
    public void setItem(@Nullable CourseCoverViewModel value) {
        setCourseCover(value);
    }
}
