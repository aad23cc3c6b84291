/*
 * Binds AnalyseMarketItem entries to list rows and sends taps to one ItemActionListener set by the
 * owning page. Ordinary items get a row click and a one-time like on the icon, which marks the
 * item, animates the icon and raises the count locally before it notifies the listener. Items that
 * carry adInfo get only an ad click, and their icon is disabled. The listener field is read when a
 * click happens, so it can be set after rows are bound.
 */
package cn.galvizo.acg.act.focus;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.focus.AnalyseMarketListResponse;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemAnalyseMarketListBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AnalyseMarketAdapter extends BaseDatabindingQuickAdapter<AnalyseMarketListResponse.AnalyseMarketItem, BaseViewHolder> {
    /**
     * May be null; every click path checks it before calling, so taps do nothing until setListener
     * is called.
     */
    private ItemActionListener listener;

    public AnalyseMarketAdapter(@Nullable List<AnalyseMarketListResponse.AnalyseMarketItem> data) {
        super(R.layout.item_analyse_market_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final AnalyseMarketListResponse.AnalyseMarketItem analyseItem) {
        final ItemAnalyseMarketListBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Only the row whose adapter position equals getItemCount() - 1 is marked selected; with 5
        // rows, only position 4 is.
        binding.setSelected(holder.getAdapterPosition() == getItemCount() - 1);
        binding.setItem(analyseItem);
        if (analyseItem.adInfo == null) {
            Util.singleClick(binding.getRoot(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(analyseItem, holder.getAdapterPosition());
                    }
                }
            });

            // Clickable is set explicitly because rows are recycled, and a row that last showed an
            // ad had its icon disabled.
            binding.icon.setClickable(true);
            Util.singleClick(binding.icon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isZan is stored on the item, so after the first like, later taps and rebinds
                    // of the same item do nothing.
                    if (!analyseItem.isZan) {
                        analyseItem.isZan = true;
                        binding.icon.setImageResource(2131231424);
                        // Pulses the icon from scale 1 to 1.2 and back to 1 over 300 ms, so it
                        // ends at normal size.
                        ValueAnimator mAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f);
                        mAnimator.setDuration(300);
                        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                Float scale = (Float) animation.getAnimatedValue();
                                binding.icon.setScaleX(scale);
                                binding.icon.setScaleY(scale);
                            }
                        });
                        mAnimator.start();

                        // The count is raised and shown here, before the listener sends the like,
                        // so the row does not wait on the request.
                        analyseItem.zanNum = analyseItem.zanNum + 1;
                        binding.valueText.setText(analyseItem.zanNum + "");

                        if (listener != null) {
                            listener.onZanClick(analyseItem, holder.getAdapterPosition());
                        }
                    }
                }
            });
        } else {
            binding.icon.setClickable(false);
            Util.singleClick(binding.getRoot(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClick(analyseItem.adInfo, holder.getAdapterPosition());
                    }
                }
            });
        }

        // Applies the pending binding changes now so this bind pass shows setSelected and setItem
        // at once.
        binding.executePendingBindings();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks the page implements; position is the holder's adapter position read at click time.
     */
    public interface ItemActionListener {
        void onItemClick(AnalyseMarketListResponse.AnalyseMarketItem item, int position);

        void onZanClick(AnalyseMarketListResponse.AnalyseMarketItem item, int position);

        void onAdClick(AdvertisementsInfo info, int postion);
    }
}
