/*
 * Binds record previews to a data-binding row layout. Each RecordPreviewItem wraps a server
 * preview with the values the row shows: the Goods looked up in the local database by the
 * preview's stock, and a formatted date line. These are computed once when the item is built, not
 * on each bind.
 */
package cn.galvizo.acg.act.quote.record;

import cn.galvizo.emstock.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.emstock.databinding.ItemQuoteAllRecordBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import nano.GetAllRecordResponse;

public class QuoteAllRecordAdapter extends BaseDatabindingQuickAdapter<QuoteAllRecordAdapter.RecordPreviewItem, BaseViewHolder> {
    public QuoteAllRecordAdapter(@Nullable List<RecordPreviewItem> data) {
        super(R.layout.item_quote_all_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecordPreviewItem item) {
        ItemQuoteAllRecordBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setItem(item);
        binding.executePendingBindings();
    }

    /**
     * Holds the raw preview, whose id QuoteAllRecordAct logs, along with values derived from it.
     */
    public static class RecordPreviewItem {
        public GetAllRecordResponse.GetAllRecord_Response.RecordPreview preview;
        public Goods goods;
        public String dateText;

        public RecordPreviewItem(GetAllRecordResponse.GetAllRecord_Response.RecordPreview preview) {
            this.preview = preview;
            // The Goods comes from the local database helper by stock, so opening a row needs no
            // further lookup.
            goods = DbHelperHolder.getInstance().getHelper().queryGoods(preview.getStock());
            // Formats the preview time with a full date-and-minute pattern and adds a fixed suffix
            // for the row's date line.
            dateText = DateUtils.formatInfoDate(preview.getTime(), "yyyy年MM月dd日 HH:mm") + " 最后一次添加";
        }
    }
}
