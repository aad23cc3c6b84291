/*
 * Abstract holder for a new-user guide layout: it exposes seven views and the view model as
 * fields, all filled once by the subclass constructor, and leaves setViewModel to the subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.guide4newuser.GuideNewUserViewModel;

public abstract class ActGuide4NewUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView nextImage;
    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;
    @NonNull
    public final View topMask;
    @NonNull
    public final View bottomMask;
    @NonNull
    public final cn.galvizo.acg.widget.NoTouchScrollViewPager pager;
    /**
     * A bindable property that the subclass reports through notifyPropertyChanged whenever
     * setViewModel replaces it.
     */
    @Bindable
    protected GuideNewUserViewModel mViewModel;
    public final View skipView;
    protected ActGuide4NewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView actionImage, ImageView closeImage, ImageView nextImage, cn.galvizo.sky.libs.bar.TitleBar titleBar, View topMask, View bottomMask, cn.galvizo.acg.widget.NoTouchScrollViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionImage = actionImage;
        this.closeImage = closeImage;
        this.nextImage = nextImage;
        this.titleBar = titleBar;
        this.topMask = topMask;
        this.bottomMask = bottomMask;
        this.pager = pager;
        // skipView is the same ImageView as closeImage, not a separate view, so anything set
        // through either name lands on one object; it lacks @NonNull but holds exactly what
        // closeImage holds.
        this.skipView = this.closeImage;
    }
    public abstract void setViewModel(@Nullable GuideNewUserViewModel viewModel);
}
