/*
 * Shows one data-bound view for the current page of a nearby ViewPager instead of a row of dots.
 * On first attach it inflates layoutRes with DataBindingUtil, binds item and position to element 0
 * of data and 0, then finds the ViewPager and rebinds both variables to data.get(pageIndex) on
 * every page selection. setData and setLayout must therefore be called before the view is
 * attached, and data needs an element for every page index the pager can select.
 */
package cn.galvizo.acg.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.emstock.BR;

import java.util.List;

/**
 * 可以直接绑定数据的指示器
 */
public class IndicatorLayout extends FrameLayout {
    private List data;
    private int layoutRes;

    public IndicatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public IndicatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {

    }

    private ViewDataBinding binding;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (viewPager != null) {
            return;
        }


        // Inflated without a parent, then added as the only child, replacing any views declared
        // inside this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutRes, null, false);

        removeAllViews();
        addView(binding.getRoot());

        // The layout's item and position variables show the first element and 0 until a page is
        // selected.
        binding.setVariable(BR.item, data.get(0));
        binding.setVariable(BR.position, 0);
        // Evaluates the bindings now rather than on the next frame, so the first content is in
        // place before it is drawn.
        binding.executePendingBindings();

        bindViewPager();
    }

    /**
     * Unlike the search in Indicator, this climbs: each ancestor's whole subtree is searched,
     * starting from group and moving upward, until a ViewPager is found.
     */
    private ViewPager findViewPager(ViewGroup group) {
        ViewGroup parent = group;
        while (parent != null) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View childView = parent.getChildAt(i);

                if (childView instanceof ViewPager) return (ViewPager) childView;
                if (childView instanceof ViewGroup) {
                    ViewPager vp = findViewPager(((ViewGroup) childView));
                    if (vp != null) return vp;
                }
            }
            parent = (ViewGroup) parent.getParent();
        }
        return null;
    }

    private ViewPager viewPager;

    private void bindViewPager() {
        viewPager = findViewPager(((ViewGroup) getParent()));

        viewPager.addOnAdapterChangeListener((viewPager1, oldAdapter, newAdapter) -> {
            onAdapterChanged(viewPager1, oldAdapter, newAdapter);
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int pageIndex) {
                // pageIndex is used directly, so data must be at least as long as the pager's page
                // count.
                binding.setVariable(BR.item, data.get(pageIndex));
                binding.setVariable(BR.position, pageIndex);
                binding.executePendingBindings();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private static void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {

    }


    public void setData(List data) {
        this.data = data;
    }

    public void setLayout(int layoutId) {
        layoutRes = layoutId;
    }
}
