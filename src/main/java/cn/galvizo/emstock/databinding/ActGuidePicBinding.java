/*
 * Abstract holder for a picture guide layout, exposing a page image, a circle indicator, a pager
 * and the bound view model. The subclass constructor fills the fields, and the subclass implements
 * setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.guidepic.GuidePicViewModel;
import cn.galvizo.acg.widget.CircleIndicator;

public abstract class ActGuidePicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView pageImage;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final ViewPager viewPager;
    /**
     * A bindable property that the subclass reports through notifyPropertyChanged when
     * setViewModel replaces it.
     */
    @Bindable
    protected GuidePicViewModel mViewModel;
    protected ActGuidePicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView pageImage, CircleIndicator indicator, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageImage = pageImage;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable GuidePicViewModel viewModel);
}
