/*
 * Binds star-stock rows through data binding. Each row gets a background drawable chosen by its
 * adapter position, plus its StarItem. Tapping a row's content area passes every row's Goods to a
 * goods callback. Tapping the right area passes the stock's detail URL to a more-click listener.
 * StarItem pairs the server's StarStock with a Goods built from it and gives the layout ready-made
 * text and icon width.
 */
package cn.galvizo.acg.act.market.l2.chance.star;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.l2.StarStock;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.GoodsItemCallback;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemL2StarStockBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class L2StarAdapter extends BaseDatabindingQuickAdapter<L2StarAdapter.StarItem, BaseViewHolder> {
    /**
     * These drawables are indexed by adapter position in convert, one per row from the first to
     * the tenth.
     */
    private static int[] iconResIds = new int[]{
            R.drawable.bg_l2_star_1,
            R.drawable.bg_l2_star_2,
            R.drawable.bg_l2_star_3,
            R.drawable.bg_l2_star_4,
            R.drawable.bg_l2_star_5,
            R.drawable.bg_l2_star_6,
            R.drawable.bg_l2_star_7,
            R.drawable.bg_l2_star_8,
            R.drawable.bg_l2_star_9,
            R.drawable.bg_l2_star_10
    };

    private GoodsItemCallback goodsClickListener;
    private OnMoreClickListener moreClickListener;

    public L2StarAdapter(@Nullable List<StarItem> data) {
        super(R.layout.item_l2_star_stock, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, StarItem item) {
        ItemL2StarStockBinding binding = (ItemL2StarStockBinding) DataBindingUtil.getBinding(helper.itemView);

        // The binding receives the drawable resource id taken from the table, not the position
        // itself.
        binding.setPosition(iconResIds[helper.getAdapterPosition()]);
        binding.setItem(item);

        // Listeners are set again on every bind, so each one captures the item currently shown by
        // this holder.
        Util.singleClick(binding.contentLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsClickListener == null) {
                    return;
                }

                // All rows' goods are gathered in adapter order, so the adapter position passed
                // along indexes the tapped stock in this list.
                List<Goods> datas = new ArrayList<>();
                for (StarItem li : getData()) {
                    datas.add(li.goods);
                }

                goodsClickListener.onGoodsItemSelected(item, datas, helper.getAdapterPosition());
            }
        });

        Util.singleClick(binding.rightLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored when no listener is set or the stock has no detail URL.
                if (moreClickListener == null || !Util.isNotEmpty(item.stock.detailUrl)) {
                    return;
                }

                moreClickListener.onMoreClick(item, item.stock.detailUrl);
            }
        });

        // Runs the pending binding now, so the row's views update during this bind call rather
        // than on a later frame.
        binding.executePendingBindings();

    }


    public void setOnGoodsClickListener(GoodsItemCallback listener) {
        goodsClickListener = listener;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        moreClickListener = listener;
    }

    public interface OnMoreClickListener {
        void onMoreClick(StarItem item, String url);
    }


    public static class StarItem {
        public StarStock stock;
        public Goods goods;

        public CharSequence buildCommentText() {
            SpannableString ss = new SpannableString("点评: " + stock.comment);
            // Indices 0–3 cover the "点评:" label, which is drawn in the light text colour; the
            // comment text keeps the default colour.
            ss.setSpan(new ForegroundColorSpan(ThemeUtil.getTheme().colorTextLight), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return ss;
        }

        /**
         * Width 0 collapses the detail icon when there is no stock or its detail URL is empty.
         */
        public int getDetailIconWidth() {
            return stock != null && !Util.isEmpty(stock.detailUrl) ?
                    ResUtil.getRDimensionPixelSize(R.dimen.l2StarStockIcon) : 0;
        }

        public String getReasonText() {
            return "理由: " + stock.reason;
        }
    }
}
