/*
 * Splits a flat goods list into pages of three and serves each page as a view inflated from
 * include_stockindexes. Each page's group is built once in the constructor, so later changes to
 * the list passed in are not reflected. Live page bindings are tracked by position: added in
 * instantiateItem and removed in destroyItem, which lets refreshBindings redraw only pages that
 * currently exist.
 */
package cn.galvizo.acg.act.market.business.ashare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.viewpager.widget.PagerAdapter;

import app.market.sort.GoodsClickListener;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeStockindexesBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuShenIndexAdapter extends PagerAdapter {

    private GoodsClickListener listener;
    /**
     * One ObservableArrayList per page, with at most three goods each.
     */
    private List<ObservableArrayList<Goods>> goodsGroups;
    private List<Goods> goods;
    private Map<Integer, IncludeStockindexesBinding> bindings;

    public HuShenIndexAdapter(List<Goods> goods) {
        this.goods = goods;
        bindings = new HashMap<>();
        // 每页显示3个指数
        int size = 0;
        if (goods != null && goods.size() != 0)
            size = (goods.size() - 1) / 3 + 1;
        goodsGroups = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ObservableArrayList<Goods> list = new ObservableArrayList<>();
            for (int j = i * 3; j < goods.size() && j < (i + 1) * 3; j++) {
                list.add(goods.get(j));
            }
            goodsGroups.add(list);
        }
    }

    /**
     * Reads listener at click time, so a listener set after pages are built still receives clicks.
     */
    private void dispatchItemClick(View view, Goods item) {
        if (listener != null) listener.onGoodsClick(view, item);
    }

    /**
     * Returns the original flat list, not the per-page groups.
     */
    public List<Goods> getGoods() {
        return goods;
    }

    public void setOnItemClickListener(GoodsClickListener l) {
        this.listener = l;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        bindings.remove(position);
    }

    /**
     * Invalidates every live binding so its views re-read the same goods objects, for example
     * after their values change.
     */
    public void refreshBindings() {
        for (Map.Entry<Integer, IncludeStockindexesBinding> entry : bindings.entrySet()) {
            entry.getValue().invalidateAll();
        }
    }

    @Override
    public int getCount() {
        return goodsGroups.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        IncludeStockindexesBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(container.getContext()), R.layout.include_stockindexes, null, false);
        binding.setClickHandler((v, d) -> dispatchItemClick(v, d));
        binding.setGoodsList(goodsGroups.get(position));
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        bindings.put(position, binding);
        // Returning the root view lets isViewFromObject match pages with a plain identity
        // comparison.
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
