package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/layout_emoji_pager, with the views its callers read.
 */
public abstract class LayoutEmojiPagerBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.acg.widget.CircleIndicator circleIndicator;

    @NonNull
    public final android.widget.TextView emojiView;

    @NonNull
    public final android.widget.ListView gridView;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Views arrive in the order the subclass maps them: circleIndicator, emojiView, gridView, then
     * viewPager. Each is final and set only here.
     */
    protected LayoutEmojiPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.widget.CircleIndicator circleIndicator
        , android.widget.TextView emojiView
        , android.widget.ListView gridView
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleIndicator = circleIndicator;
        this.emojiView = emojiView;
        this.gridView = gridView;
        this.viewPager = viewPager;
    }
}
