/*
 * Minimal dot indicator: a horizontal RecyclerView of NavItem entries with no ViewPager link,
 * driven only by setCount and setCurrentItem. Each dot reads its drawables through an icon getter,
 * so setIndicatorDrawable also changes dots already created.
 */
package cn.galvizo.acg.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.data.protocol.webapi.home.NavItem;
import cn.galvizo.bind.RecyclerViewBindAdapter;
import cn.galvizo.emstock.R;

import bindmodel.AdClickListener;

/**
 * 最简单的指示器
 */
public class PureIndicator extends RecyclerView {
    private int[] indicatorDrawables = {
            R.drawable.h5_ic_advertisement_indicator_yes,
            R.drawable.h5_ic_advertisement_indicator_no,
    };

    public PureIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRecycler();
    }

    public PureIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecycler();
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

    public AdClickListener navList = new AdClickListener() {
        @Override
        public int getLayoutId(int position, Object obj) {
            return R.layout.h5_indicator_status_common;
        }
    };

    private int[] getIndicatorDrawables() {
        return indicatorDrawables;
    }

    public void setCount(int count) {
        navList.dataList.clear();
        // Method reference back to this view, so getIcon fetches indicatorDrawables each time it
        // is called instead of the array captured now.
        NavItem.IconGetter iconGetter0 = PureIndicator.this::getIndicatorDrawables;
        for (int i = 0; i < count; i++) {
            navList.dataList.add(new NavItem(null, indicatorDrawables, null, 0, false).icon(iconGetter0));
        }
        // A rebuild always selects the first dot, and the notify in setCurrentItem refreshes the
        // list for the new count; with count 0 the list stays empty and nothing is selected.
        setCurrentItem(0);
    }

    public void setCurrentItem(int index) {
        NavItem.select(navList, index);
        navList.notifyDataChanged();
    }

    public void setIndicatorDrawable(int[] drawables) {
        indicatorDrawables = drawables;
    }
}
