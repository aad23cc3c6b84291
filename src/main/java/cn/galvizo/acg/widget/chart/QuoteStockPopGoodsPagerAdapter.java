/*
 * Splits a goods list into fixed-size pages and shows each page in a ViewPager through a
 * data-bound layout, handing the click callback to every page's binding. Bindings of instantiated
 * pages are kept by position. This lets updatePages push new lists into the pages already created
 * instead of rebuilding the adapter, as long as the page count stays the same.
 */
package cn.galvizo.acg.widget.chart;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PagerQuoteStockPopGoodsBinding;

import java.util.ArrayList;
import java.util.List;

public class QuoteStockPopGoodsPagerAdapter extends PagerAdapter {
    private List<Goods>[] pages;
    private int pageSize;
    private ValueCallback2<Goods> clickListener;
    /**
     * Holds only the pages the ViewPager has currently instantiated; destroyItem removes them.
     */
    private SparseArray<PagerQuoteStockPopGoodsBinding> bindings = new SparseArray<>();

    public QuoteStockPopGoodsPagerAdapter(List<Goods> goods, int pageSize) {
        this.pageSize = pageSize;
        this.pages = paginate(goods, pageSize);
    }

    public void setClickListener(ValueCallback2<Goods> clickListener) {
        this.clickListener = clickListener;
    }

    private List<Goods>[] paginate(List<Goods> goods, int pageSize) {
        if (Util.isEmpty(goods)) {
            return new ArrayList[]{};
        }
        // Uses ceiling division: 13 goods with pageSize 6 give 12 / 6 + 1 = 3 pages holding 6, 6
        // and 1, while an empty list gives zero pages.
        List<Goods>[] ret = new ArrayList[(goods.size() - 1) / pageSize + 1];
        for (int ii = 0; ii < goods.size(); ii++) {
            int index = ii / pageSize;
            if (ret[index] == null) {
                ret[index] = new ArrayList<>();
            }
            ret[index].add(goods.get(ii));
        }
        return ret;
    }

    /**
     * Returns false without changing anything when the new list needs a different number of pages,
     * leaving the caller to create a new adapter. Otherwise it rebinds each live page and runs its
     * pending bindings at once, so the change shows without waiting for the next frame.
     */
    public boolean updatePages(List<Goods> goods) {
        List<Goods>[] newPages = paginate(goods, pageSize);
        if (newPages.length != getCount()) {
            return false;
        }
        for (int ii = 0; ii < newPages.length; ii++) {
            PagerQuoteStockPopGoodsBinding binding = bindings.get(ii);
            if (binding == null) {
                continue;
            }
            binding.setGoodsList(newPages[ii]);
            binding.setGoodsSource(clickListener);
            binding.executePendingBindings();
        }
        return true;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page's root view as its key object, so identity comparison
        // is enough.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        bindings.remove(position);
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PagerQuoteStockPopGoodsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.pager_quote_stock_pop_goods,
                container,
                false);
        binding.setGoodsList(pages[position]);
        binding.setGoodsSource(clickListener);
        container.addView(binding.getRoot());
        bindings.put(position, binding);
        return binding.getRoot();
    }

}
