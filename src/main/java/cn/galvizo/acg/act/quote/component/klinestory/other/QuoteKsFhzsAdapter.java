/*
 * Binds key/value pairs to item_quote_ks_fhzs rows and numbers the first ten keys with circled
 * numerals. The page that owns the adapter fills its data and calls notifyDataSetChanged.
 */
package cn.galvizo.acg.act.quote.component.klinestory.other;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemQuoteKsFhzsBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 分红转赠
 */
public class QuoteKsFhzsAdapter extends BaseDatabindingQuickAdapter<Pair<String, String>, BaseViewHolder> {

    /**
     * Ten entries, so positions 0 to 9 get a numeral prefix.
     */
    private static final String[] circledNumbers = {"①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨", "⑩"};

    public QuoteKsFhzsAdapter(
            @Nullable List<Pair<String, String>> data) {
        super(R.layout.item_quote_ks_fhzs, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Pair<String, String> packModel) {
        ItemQuoteKsFhzsBinding binding = DataBindingUtil.getBinding(helper.itemView);
        String key;
        // Position 0 with key A shows ①A, position 9 puts ⑩ before its key, and position 10
        // onwards shows the key alone.
        if (helper.getAdapterPosition() < circledNumbers.length) {
            key = circledNumbers[helper.getAdapterPosition()] + packModel.first;
        } else {
            key = packModel.first;
        }
        String value = packModel.second;
        binding.setFirstValue(key);
        binding.setSecondValue(value);
        // Applies the bound values now rather than on the next frame, so a recycled row does not
        // briefly show its old pair.
        binding.executePendingBindings();
    }
}
