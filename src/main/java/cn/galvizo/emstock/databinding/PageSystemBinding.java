package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base of PageSystemBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageSystemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageViewBg;

    @NonNull
    public final android.widget.ImageView bottomImage;

    @NonNull
    public final android.widget.FrameLayout frameLayoutBottom;

    @NonNull
    public final androidx.core.widget.NestedScrollView frameLayoutTop;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

    @NonNull
    public final android.widget.ImageView topImage;

    @NonNull
    public final android.widget.ImageView contentFrame;

    @Bindable
    protected cn.galvizo.acg.act.learn.system.SystemViewModel mViewModel;

    /**
     * Six views are passed in. The other two fields are second names for two of them.
     */
    protected PageSystemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageViewBg
        , android.widget.ImageView bottomImage
        , android.widget.FrameLayout frameLayoutBottom
        , androidx.core.widget.NestedScrollView frameLayoutTop
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , cn.galvizo.sky.libs.bar.TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewBg = imageViewBg;
        this.bottomImage = bottomImage;
        this.frameLayoutBottom = frameLayoutBottom;
        this.frameLayoutTop = frameLayoutTop;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        // topImage is imageViewBg and contentFrame is bottomImage: the same ImageView objects, so
        // a change through either name affects both.
        this.topImage = imageViewBg;
        this.contentFrame = bottomImage;
    }

    /**
     * Implementations take a SystemViewModel; null is allowed.
     */
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.learn.system.SystemViewModel ViewModel);

    @Nullable
    public cn.galvizo.acg.act.learn.system.SystemViewModel getViewModel() {
        // Returns the last value set, or null before any is set.
        return mViewModel;
    }
}
