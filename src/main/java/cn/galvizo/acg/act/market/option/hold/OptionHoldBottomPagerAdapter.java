/*
 * Supplies the two pages of the hold panel; each is inflated from the same layout and given its
 * position as display mode. Live bindings are kept by position so setHoldData can push data into
 * pages already created, while pages created later pick it up in instantiateItem.
 */
package cn.galvizo.acg.act.market.option.hold;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.viewpager.widget.PagerAdapter;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageOptionHoldBottomBoardSubBinding;

public class OptionHoldBottomPagerAdapter extends PagerAdapter {
    /**
     * Its length sets the page count; the values themselves are not read.
     */
    private int[] pageTypes = {0, 1};
    private SparseArray<PageOptionHoldBottomBoardSubBinding> bindings;

    private ObservableField<HoldValueInfo> holdData;

    public OptionHoldBottomPagerAdapter() {
        bindings = new SparseArray<>();
    }

    public void setHoldData(ObservableField<HoldValueInfo> holdData) {
        this.holdData = holdData;

        PageOptionHoldBottomBoardSubBinding binding = bindings.get(0);
        if (binding != null) {
            binding.setHoldInfo(holdData);
        }

        binding = bindings.get(1);
        if (binding != null) {
            binding.setHoldInfo(holdData);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Dropping the binding keeps setHoldData from updating a page that has been removed.
        bindings.remove(position);
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pageTypes.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PageOptionHoldBottomBoardSubBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(container.getContext()),
                R.layout.page_option_hold_bottom_board_sub,
                container,
                false
        );
        container.addView(binding.getRoot());

        if (holdData != null) {
            binding.setHoldInfo(holdData);
        }

        // 按页面位置设置显示模式
        binding.setDisplayMode(position);

        // Stored under the position so setHoldData finds it as page 0 or 1.
        bindings.put(position, binding);
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the root view itself, so an identity comparison is enough.
        return view == object;
    }
}
