/*
 * Supplies a ViewPager with data-bound pages from a list and repeats the list so paging can keep
 * moving forward. The AdClickListener picks each page's layout and is bound into the page along
 * with the item and its list index. Each built view is recorded in a sparse array keyed by list
 * index.
 */
package cn.galvizo.acg.widget.vp;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import bindmodel.AdClickListener;

import java.util.List;

public class AutoPageAdapter extends PagerAdapter {
    public List<Object> items;
    private AdClickListener data;
    private LayoutInflater inflater;
    SparseArray<View> views;

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // With two or more items the count is fixed at 1000 so the pages cycle, e.g. 3 items give
        // 1000 positions that repeat indexes 0, 1, 2; with zero or one item the real size is
        // returned and nothing repeats.
        return items.size() <= 1 ? items.size() : 1000;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Maps a pager position back into the list, e.g. position 7 with 3 items gives index 1, so
        // the same item is built again on each cycle.
        int pos = position % items.size();
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, data.getLayoutId(pos, items.get(pos)), container, false);
        // binding variable ids for the item, its position and the data source
        binding.setVariable(176, items.get(pos));
        binding.setVariable(225, pos);
        binding.setVariable(229, data);
        binding.executePendingBindings();
        View v = binding.getRoot();
        views.put(pos, v);
        container.addView(v, 0);
        return v;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


}
