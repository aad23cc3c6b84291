/*
 * Draws page dots for a ViewPager as a horizontal RecyclerView of NavItem entries whose two icons
 * come from indicatorDrawables. On first attach it searches its parent's subtree for a ViewPager,
 * then keeps the dot count in step with the pager adapter through an adapter-change listener and a
 * data-set observer, and the selected dot in step with page selection. Page indexes are taken
 * modulo the dot count, so a pager reporting more pages than dots still maps to one.
 * setIndicatorDrawable only affects dots created by later setCount calls.
 */
package cn.galvizo.acg.widget.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.data.protocol.webapi.home.NavItem;
import cn.galvizo.acg.widget.vp.AutoPageAdapter;
import cn.galvizo.bind.RecyclerViewBindAdapter;
import cn.galvizo.emstock.R;

import bindmodel.AdClickListener;

public class Indicator extends RecyclerView {
    /**
     * NavItem indexes this array by its state, so getIcon returns element 1 for the selected dot
     * and element 0 for the rest.
     */
    private int[] indicatorDrawables = {
            R.drawable.h5_ic_advertisement_indicator_yes,
            R.drawable.h5_ic_advertisement_indicator_no,
    };
    private ViewPager viewPager;


    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRecycler();
    }

    public Indicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecycler();
    }

    /**
     * Depth-first search of child's subtree, returning the first ViewPager in child order; it does
     * not climb above child, so the pager must sit under this view's parent.
     */
    private ViewPager findViewPager(ViewGroup child) {
        for (int i = 0; i < child.getChildCount(); i++) {
            View childView = child.getChildAt(i);

            if (childView instanceof ViewPager) return (ViewPager) childView;
            if (childView instanceof ViewGroup) {
                ViewPager vp = findViewPager(((ViewGroup) childView));
                if (vp != null) return vp;
            }
        }
        return null;
    }

    private RecyclerViewBindAdapter adapter;

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);

        adapter = new RecyclerViewBindAdapter(getContext());
        adapter.setData(navList);

        setAdapter(adapter);
    }

    /**
     * Runs on first attach; getParent must be a ViewGroup whose subtree holds a ViewPager.
     */
    private void bindViewPager() {
        viewPager = findViewPager(((ViewGroup) getParent()));

        viewPager.addOnAdapterChangeListener((viewPager1, oldAdapter, newAdapter) -> {
            onAdapterChanged(viewPager1, oldAdapter, newAdapter);
        });
        PagerAdapter adapter = viewPager.getAdapter();
        // With an adapter already set, the dots are built now and rebuilt whenever it reports a
        // data change; the observer is attached to this first adapter only, and later adapters
        // arrive through onAdapterChanged.
        if (null != adapter) {
            setCount(adapter.getCount());
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    // Resolves to setCount(PagerAdapter), which uses the AutoPageAdapter item
                    // count when it applies.
                    setCount(adapter);
                }
            });
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int pageIndex) {
                // Returning on an empty list keeps the modulo below from dividing by zero.
                if (navList.dataList.size() == 0) return;
                // E.g. 5 dots and page 12 select dot 2.
                setCurrentItem(pageIndex % navList.dataList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Holds the NavItem dots; getLayoutId returns the current layoutRes each time it is asked, so
     * setLayout applies on later binds.
     */
    public AdClickListener navList = new AdClickListener() {
        @Override
        public int getLayoutId(int position, Object obj) {
            return layoutRes;
        }
    };
    private int layoutRes = R.layout.h5_indicator_status_common;

    private void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
        setCount(newAdapter);
    }

    /**
     * For an AutoPageAdapter the size of its items list is used instead of getCount; a null
     * adapter is ignored.
     */
    private void setCount(PagerAdapter newAdapter) {
        if (newAdapter == null) return;
        if (newAdapter instanceof AutoPageAdapter) {
            setCount(((AutoPageAdapter) newAdapter).items.size());
        } else {
            setCount(newAdapter.getCount());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A pager found on an earlier attach skips the search, so listeners are added only once; a
        // pager given through setViewPager also skips it, so no listeners are added for it.
        if (viewPager != null) {
            return;
        }

        bindViewPager();
    }

    /**
     * NavItem.select notifies only for a valid index; this extra call also refreshes when the
     * index is out of range.
     */
    public void setCurrentItem(int index) {
        NavItem.select(navList, index);
        navList.notifyDataChanged();
    }

    public void setIndicatorDrawable(int[] drawables) {
        indicatorDrawables = drawables;
    }

    public void setLayout(int layoutId) {
        layoutRes = layoutId;
    }

    public void setViewPager(ViewPager vp) {
        viewPager = vp;
    }

    /**
     * Rebuilds one dot per page and hides the strip for a single page; 0 is ignored, so the
     * current dots stay.
     */
    public void setCount(int count) {
        if (count == 0) {
            return;
        }
        setVisibility(count <= 1 ? View.GONE : View.VISIBLE);

        navList.dataList.clear();
        for (int i = 0; i < count; i++) {
            // Each dot shares the current indicatorDrawables array and starts unselected.
            navList.dataList.add(new NavItem(null, indicatorDrawables, null, 0, false));
        }
        navList.notifyDataChanged();

        // viewPager must be set here; its current page modulo the count picks the dot, e.g. page 7
        // with 3 dots selects dot 1.
        setCurrentItem(viewPager.getCurrentItem() % navList.dataList.size());
    }
}
