/*
 * Binds hot-read items, both content rows and ad rows, into data-binding list rows grouped by
 * calendar day. On each bind, convert picks the click handling by whether adInfo is present. It
 * then compares the row's day label with the labels at the adjacent adapter positions. That
 * decides whether the row shows a day header and whether it is collapsed as the last row of its
 * day. User actions go to the OnItemActionListener that the host page registers.
 */
package cn.galvizo.acg.act.focus;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.focus.ReDuListResponse;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemHotReadListBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HotReadAdapter extends BaseDatabindingQuickAdapter<ReDuListResponse.ReDuItem, BaseViewHolder> {

    private OnItemActionListener listener;
    /**
     * The yyyy-MM-dd strings turn a same-day check into a plain string compare; one formatter is
     * reused across all binds.
     */
    private SimpleDateFormat dateFormat = DateUtils.getFormat("yyyy-MM-dd");

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public HotReadAdapter(@Nullable List<ReDuListResponse.ReDuItem> data) {
        super(R.layout.item_hot_read_list, data);
    }

    /**
     * Returns the "today" label when publishTime, read as epoch milliseconds, falls on the current
     * day. Otherwise it drops the five-character "yyyy-" prefix and keeps MM-dd.
     */
    private String formatDate(ReDuListResponse.ReDuItem item) {
        String toDate = dateFormat.format(new Date());
        String itemDate = dateFormat.format(new Date(item.publishTime));
        if (toDate.equals(itemDate)) {
            return "今天";
        }
        return itemDate.substring(5);
    }

    private boolean isDateChangedAbove(BaseViewHolder holder, ReDuListResponse.ReDuItem item) {
        int position = holder.getAdapterPosition();
        // The first row always starts a day group, so it always shows a header.
        if (position == 0) {
            return true;
        }

        ReDuListResponse.ReDuItem prevItem = getItem(position - 1);
        return !formatDate(prevItem).equals(formatDate(item));
    }

    private boolean isDateChangedBelow(BaseViewHolder holder, ReDuListResponse.ReDuItem item) {
        int position = holder.getAdapterPosition();
        // getItemCount can count rows beyond the data, such as the load-more footer, so the next
        // item may be missing. The last counted position and a null next item both count as a day
        // boundary.
        if (position == getItemCount() - 1) {
            return true;
        }
        ReDuListResponse.ReDuItem nextItem = getItem(position + 1);
        if (nextItem == null) {
            return true;
        }

        String dateBelow = formatDate(nextItem);
        return !formatDate(item).equals(dateBelow);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReDuListResponse.ReDuItem item) {
        ItemHotReadListBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setReDuItem(item);
        // Listeners are set again on every bind because rows are recycled. Each click reads its
        // position through getAdapterPosition, so the position is current at the time of the
        // click.
        if (item.adInfo == null) {
            // 内容
            Util.singleClick(binding.backgroundLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item, holder.getAdapterPosition());
                    }
                }
            });

            // A recycled row may have been an ad row, where the icon was made non-clickable, so
            // content rows enable it again.
            binding.iconView.setClickable(true);
            Util.singleClick(binding.iconView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isZan makes the like a one-time action per item, so repeated taps add
                    // nothing.
                    if (item.isZan) {
                        // 已经点过赞
                        return;
                    }
                    // The item and the view are updated before the listener runs, so the new count
                    // shows at once whatever the request returns.
                    item.isZan = true;
                    binding.iconView.setImageResource(R.drawable.ic_focus_info_zan);

                    // Scales from 1 up to 1.2 and back to 1 over 300 ms.
                    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f);
                    scaleAnimator.setDuration(300);
                    scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            binding.iconView.setScaleX(value);
                            binding.iconView.setScaleY(value);
                        }
                    });
                    scaleAnimator.start();

                    item.zanNum++;
                    binding.zanCountView.setText(item.zanNum+"");
                    if (listener != null) {
                        listener.onZanClick(item, holder.getAdapterPosition());
                    }
                }
            });
        } else {
            // 广告
            binding.iconView.setClickable(false);
            // For ads the icon is made non-clickable and a tap anywhere on the row opens the ad.
            Util.singleClick(binding.getRoot(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClick(item.adInfo, holder.getAdapterPosition());
                    }
                }
            });
        }

        // Only the first row shows the indicator.
        binding.setShowIndicator(holder.getAdapterPosition() == 0);
        binding.setCollapsed(isDateChangedBelow(holder, item));
        // The day label appears only on the first row of each day; other rows clear it so a
        // recycled row drops an old label.
        if (isDateChangedAbove(holder, item)) {
            binding.setExtraText(formatDate(item));
        } else {
            binding.setExtraText("");
        }
        // Applies the bound values immediately so the row is measured with them.
        binding.executePendingBindings();
    }

    public interface OnItemActionListener {

        void onItemClick(ReDuListResponse.ReDuItem item, int position);

        void onZanClick(ReDuListResponse.ReDuItem item, int position);

        void onAdClick(AdvertisementsInfo adInfo, int position);

    }
}
