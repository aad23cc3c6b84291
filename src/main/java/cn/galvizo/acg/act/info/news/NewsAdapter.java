/*
 * Shows a multi-type news list where each row is inflated and filled through data binding. The
 * constructor maps numeric item types to layouts. getItemView inflates each layout as a
 * data-binding layout, and convert calls the static bindItem, which sets the row's item and
 * attaches click streams. Each click stream is throttled to its first event per two seconds and
 * routed to one of three ItemClickListener callbacks. Which views get which callbacks depends only
 * on the item type, so the type-to-layout table and the casts in bindItem must stay in step.
 */
package cn.galvizo.acg.act.info.news;

import cn.galvizo.emstock.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.databinding.ItemHotCommentsBinding;
import cn.galvizo.emstock.databinding.ItemInfoDataBinding;
import cn.galvizo.emstock.databinding.ItemInfoHotStockBinding;
import cn.galvizo.emstock.databinding.ItemInfoNewsStockPanelBinding;
import cn.galvizo.emstock.databinding.ItemOptionNewsBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsAdapter extends BaseMultiItemQuickAdapter<NewsItem2, BaseViewHolder> {

    /**
     * Read when convert runs and captured by the click streams bound then, so a listener set later
     * only reaches rows that are bound again.
     */
    private ItemClickListener listener;

    public NewsAdapter(List<NewsItem2> data) {
        super(data);
        // Types 8 and 9 share one layout, and type 10 uses a raw layout resource id; bindItem's
        // casts for types 3, 4, 7, 11 and 12 assume exactly these layouts.
        addItemType(0, R.layout.item_info_news_normal);
        addItemType(2, R.layout.item_info_news);
        addItemType(1, R.layout.item_info_large_image);
        addItemType(3, R.layout.item_info_news_stock_panel);
        addItemType(4, R.layout.item_option_news);
        addItemType(6, R.layout.item_topic_header_latest);
        addItemType(5, R.layout.item_topic_header_today);
        addItemType(7, R.layout.item_info_data);
        addItemType(9, R.layout.item_info_topic);
        addItemType(8, R.layout.item_info_topic);
        addItemType(10, 2131493447);
        addItemType(11, R.layout.item_hot_comments);
        addItemType(12, R.layout.item_info_hot_stock);
    }

    /**
     * Returns the view's existing binding (created in getItemView) after filling it; a null item
     * leaves the binding untouched and attaches no clicks.
     */
    public static ViewDataBinding bindItem(BaseViewHolder holder, NewsItem2 item, ItemClickListener listener) {
        View convertView = holder.getConvertView();
        ViewDataBinding binding = DataBindingUtil.getBinding(convertView);
        if (item == null) {
            return binding;
        }
        int type = item.getItemType();
        // item types 6 and 5 get no item variable and no click handling here
        if (type == 6 || type == 5) {
            return binding;
        }
        binding.setVariable(185, item);
        // Captured once at bind time, so a row that later moves without being rebound still
        // reports this position to the listener.
        int pos = holder.getAdapterPosition();
        if (type == 3) {
            ItemInfoNewsStockPanelBinding b = (ItemInfoNewsStockPanelBinding) binding;
            bindNewsClick(convertView, item, pos, listener);
            bindPanelClick(b.frame, item, pos, listener);
        } else if (type == 7) {
            ItemInfoDataBinding b = (ItemInfoDataBinding) binding;
            bindNewsClick(convertView, item, pos, listener);
            bindPanelClick(b.categoryText, item, pos, listener);
        } else if (type == 11) {
            ItemHotCommentsBinding b = (ItemHotCommentsBinding) binding;
            bindNewsClick(convertView, item, pos, listener);
            // Only the first three goods get tag clicks, each tag matching the goods at the same
            // index; with two goods the third tag gets no click handler.
            int goodsCount = item.getGoodsList().size();
            if (goodsCount > 0) {
                bindGoodsClick(b.goodsTagBinding1.getRoot(), item, item.getGoodsList().get(0), pos, listener);
            }
            if (goodsCount > 1) {
                bindGoodsClick(b.goodsTagBinding2.getRoot(), item, item.getGoodsList().get(1), pos, listener);
            }
            if (goodsCount > 2) {
                bindGoodsClick(b.goodsTagBinding3.getRoot(), item, item.getGoodsList().get(2), pos, listener);
            }
        } else if (type == 12) {
            final ItemInfoHotStockBinding hotStockBinding = (ItemInfoHotStockBinding) binding;
            // Alternates row colour by adapter position, e.g. position 4 takes evenRowColor and
            // position 3 takes oddRowColor.
            int theme = holder.getAdapterPosition() % 2 == 0 ? ThemeUtil.getTheme().evenRowColor : ThemeUtil.getTheme().oddRowColor;
            hotStockBinding.setIndex(theme);
            bindNewsClick(convertView, item, pos, listener);
        } else if (type == 4) {
            ItemOptionNewsBinding b = (ItemOptionNewsBinding) binding;
            bindNewsClick(convertView, item, pos, listener);
            bindGoodsClick(b.container, item, item.getGoods(), pos, listener);
        } else {
            bindNewsClick(convertView, item, pos, listener);
        }
        return binding;
    }

    /**
     * throttleFirst passes the first click and drops any others within the next two seconds; the
     * listener is null-checked at click time, so an absent listener just swallows the click.
     */
    public static void bindGoodsClick(View view, final NewsItem2 item, final Goods goods, final int pos, final ItemClickListener listener) {
        RxView.clicks(view).throttleFirst(2, TimeUnit.SECONDS).subscribe(new SimpleObserver<Object>() {
            @Override
            public void onNext(Object value) {
                if (listener != null) {
                    listener.onGoodsClick(view, item, goods, pos);
                }
            }
        });
    }

    public static void bindPanelClick(View view, final NewsItem2 item, final int pos, final ItemClickListener listener) {
        RxView.clicks(view).throttleFirst(2, TimeUnit.SECONDS).subscribe(new SimpleObserver<Object>() {
            @Override
            public void onNext(Object value) {
                if (listener != null) {
                    listener.onPanelClick(view, item, pos);
                }
            }
        });
    }

    public static void bindNewsClick(View view, final NewsItem2 item, final int pos, final ItemClickListener listener) {
        RxView.clicks(view).throttleFirst(2, TimeUnit.SECONDS).subscribe(new SimpleObserver<Object>() {
            @Override
            public void onNext(Object value) {
                if (listener != null) {
                    listener.onNewsClick(view, item, pos);
                }
            }
        });
    }

    /**
     * Binds only once; later calls are ignored while a RecyclerView is already attached.
     */
    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        if (getRecyclerView() == null) {
            super.bindToRecyclerView(recyclerView);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    /**
     * executePendingBindings applies the new variables at once, so the row shows the new item in
     * this same frame rather than on the next one.
     */
    @Override
    protected void convert(BaseViewHolder holder, NewsItem2 item) {
        ViewDataBinding binding = bindItem(holder, item, listener);
        binding.executePendingBindings();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent,
                false);

        // DataBindingUtil.inflate returns null for a layout that is not a data-binding layout, so
        // such layouts fall back to plain inflation.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }

        View view = binding.getRoot();
        return view;
    }

    /**
     * view is the clicked view, and pos is the adapter position captured when the row was bound.
     */
    public interface ItemClickListener {
        void onGoodsClick(View view, NewsItem2 item, Goods goods, int pos);

        void onPanelClick(View view, NewsItem2 item, int pos);

        void onNewsClick(View view, NewsItem2 item, int pos);
    }
}
