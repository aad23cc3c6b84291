package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/pop_photo_view3, with the views its callers read.
 */
public abstract class PopPhotoView3Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backgroundImage;

    @NonNull
    public final android.view.View bottomFrame;

    @NonNull
    public final android.view.View contentFrame;

    @NonNull
    public final me.relex.photodraweeview.PhotoDraweeView photoView;

    @NonNull
    public final android.view.View topFrame;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Read as an Integer; any other value counts as 0, which hides the page indicator.
     */
    @Bindable
    protected Object mPageCount;

    /**
     * Must be an ObservableInt for the indicator to show and to follow later index changes. Any
     * other value blanks the text.
     */
    @Bindable
    protected Object mPageIndex;

    /**
     * The six views arrive in the order of bindings[1] to bindings[6] in the Impl. Reordering
     * these parameters mismatches the casts.
     */
    protected PopPhotoView3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backgroundImage
        , android.view.View bottomFrame
        , android.view.View contentFrame
        , me.relex.photodraweeview.PhotoDraweeView photoView
        , android.view.View topFrame
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.bottomFrame = bottomFrame;
        this.contentFrame = contentFrame;
        this.photoView = photoView;
        this.topFrame = topFrame;
        this.viewPager = viewPager;
    }

    public abstract void setPageCount(@Nullable Object pageCount);

    public abstract void setPageIndex(@Nullable Object pageIndex);
}
