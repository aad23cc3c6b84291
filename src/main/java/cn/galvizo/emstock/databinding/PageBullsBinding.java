/*
 * Holds the title bar, title text and view pager of a page as public fields; a subclass passes
 * them in and supplies the rebind logic.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class PageBullsBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewPager;

    /**
     * localFieldCount is the number of observable slots that the subclass registers.
     */
    protected PageBullsBinding(Object bindingComponent, View root, int localFieldCount
        , TitleBar titleBar
        , TextView tvTitle
        , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }
}
