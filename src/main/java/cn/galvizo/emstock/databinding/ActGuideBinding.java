/*
 * Abstract holder for a paged guide layout. It exposes its indicator, background image, inner
 * RelativeLayout, pager and view model, and leaves setViewModel to the subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.guide.GuideViewModel;
import cn.galvizo.acg.widget.CircleIndicator;

public abstract class ActGuideBinding extends ViewDataBinding {
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected GuideViewModel mViewModel;
    /** The guide's forward tap target (bk_img2). */
    @NonNull
    public final ImageView nextButton;

    /**
     * rootLayout here is whichever RelativeLayout is passed in, not necessarily the layout's
     * outermost view.
     */
    protected ActGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleIndicator indicator, ImageView backgroundImage, RelativeLayout rootLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.backgroundImage = backgroundImage;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        // nextButton aliases the backgroundImage argument, so both fields refer to one ImageView.
        this.nextButton = backgroundImage;
    }
    public abstract void setViewModel(@Nullable GuideViewModel viewModel);
}
