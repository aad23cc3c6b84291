/*
 * Data-binding adapter for one goods' record details, where rows can be checked for a bulk action.
 * All rows share one ObservableBoolean that turns checkboxes on or off. One callback, added to
 * each bound item's checked flag, forwards every toggle to the CheckChangeListener. getCheckedIds
 * then gathers the ids of the checked details in list order.
 */
package cn.galvizo.acg.act.quote.record;

import cn.galvizo.emstock.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.emstock.databinding.ItemQuoteRecordBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

import nano.GetGoodsRecordResponse;

public class QuoteRecordAdapter extends BaseDatabindingQuickAdapter<QuoteRecordAdapter.RecordDetailItem, BaseViewHolder> {
    /**
     * Shared by every row, so setting it once from outside switches selection mode for the whole
     * list.
     */
    private ObservableBoolean selectable;
    private Observable.OnPropertyChangedCallback listener;
    private CheckChangeListener changeCallback;

    public QuoteRecordAdapter(@Nullable List<RecordDetailItem> data, ObservableBoolean selectable) {
        super(R.layout.item_quote_record, data);
        this.selectable = selectable;
        // Created once and shared by all items; it only forwards to changeCallback, so a listener
        // set later still receives events.
        listener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (changeCallback != null) {
                    changeCallback.onChange();
                }
            }
        };
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecordDetailItem item) {
        ItemQuoteRecordBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setItem(item);
        // Every row gets the same selectable flag, passed to the layout as checkedState.
        binding.setCheckedState(selectable);
        // Attaches the shared callback to this item's checked flag, so toggling a checkbox calls
        // the CheckChangeListener.
        item.checked.addOnPropertyChangedCallback(listener);
        binding.executePendingBindings();
    }

    /**
     * Returns ids of checked items in list order. For example, checked flags true, false, true on
     * ids 5, 6, 7 give [5, 7]; an empty or fully unchecked list gives an empty array.
     */
    public long[] getCheckedIds() {
        long[] ids = new long[0];
        for (RecordDetailItem item : getData()) {
            if (item.checked.get()) {
                // Grows the array by one for each checked item, so the result always has exactly
                // as many slots as checked items.
                ids = Arrays.copyOf(ids, ids.length + 1);
                ids[ids.length - 1] = item.detail.getId();
            }
        }

        return ids;
    }

    public void setChangeListener(CheckChangeListener callback) {
        this.changeCallback = callback;
    }

    public static class RecordDetailItem {
        public GetGoodsRecordResponse.GetGoodsRecord_Response.RecordDetail detail;
        public ObservableBoolean checked;

        public RecordDetailItem(GetGoodsRecordResponse.GetGoodsRecord_Response.RecordDetail detail) {
            this.detail = detail;
            this.checked = new ObservableBoolean(false);
        }

        /**
         * Maps the four known flag values to fixed action labels; any other flag gives an empty
         * string.
         */
        private String getFlagText() {
            switch (detail.getFlag()) {
                case -1:
                    return "删除自选";
                case 1:
                    return "添加自选";
                case 2:
                    return "模拟买入";
                case -2:
                    return "模拟卖出";
                default:
                    return "";
            }
        }

        /**
         * Fewer than one day reads as today and 1 to 30 days as a count of days ago, e.g. 3 gives
         * "3天前". Anything older shows the full formatted date and time.
         */
        private String getTimeText() {
            long days = DateUtils.daysBetween(detail.getTime(), DateUtils.getTimestampFixed());
            if (days < 1) {
                return "今天";
            } else if (days <= 30) {
                return days + "天前";
            } else {
                return DateUtils.formatInfoDate(detail.getTime(), "yyyy年M月d日 HH:mm");
            }
        }

        public String getNote() {
            return detail.getNote();
        }

        /**
         * Joins the time text and action label with two spaces; for an unknown flag the action
         * part is empty.
         */
        public String getSummary() {
            return getTimeText() + "  " + getFlagText();
        }
    }

    public static interface CheckChangeListener {
        public void onChange();
    }
}
