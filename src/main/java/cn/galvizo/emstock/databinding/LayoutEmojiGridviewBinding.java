package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/layout_emoji_gridview, with the views its callers read.
 */
public abstract class LayoutEmojiGridviewBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.sky.libs.widget.TabPageIndicator circleIndicator;

    @NonNull
    public final android.widget.TextView emojiView;

    @NonNull
    public final android.widget.GridView gridView;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Takes only views: the layout declares no variables, so there are no setters or getters.
     */
    protected LayoutEmojiGridviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.widget.TabPageIndicator circleIndicator
        , android.widget.TextView emojiView
        , android.widget.GridView gridView
        , androidx.viewpager.widget.ViewPager viewPager) {
        // The Impl passes 0 local fields, so nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.circleIndicator = circleIndicator;
        this.emojiView = emojiView;
        this.gridView = gridView;
        this.viewPager = viewPager;
    }
}
