/*
 * Feeds TipTomorrowItem rows to a list view through the item_tip_tomorrow data-binding layout.
 * Each new row keeps its binding as its view tag, so a recycled row only rebinds the item and
 * resets its separator. The adapter holds the list it is given without copying it, so the owner
 * changes that same list and then calls notifyDataSetChanged.
 */
package cn.galvizo.acg.act.quote.handicap.tiptomorrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemTipTomorrowBinding;

import java.util.List;

public class TipTomorrowAdapter extends BaseAdapter {
    /**
     * The same list instance that the model clears and refills; a null list counts as zero rows.
     */
    private List<TipTomorrowItem> items;

    public TipTomorrowAdapter(List<TipTomorrowItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ItemTipTomorrowBinding tipTomorrowBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_tip_tomorrow, parent, false);
            convertView = tipTomorrowBinding.getRoot();
            // The tag is stored once per inflated row so that the cast below also works for every
            // recycled row.
            convertView.setTag(tipTomorrowBinding);
        }

        ItemTipTomorrowBinding binding = (ItemTipTomorrowBinding) convertView.getTag();
        binding.setVariable(BR.item, getItem(position));

        // 最后一项不显示分隔背景
        if (position == getCount() - 1) {
            binding.backgroundView.setVisibility(View.GONE);
        } else {
            // Set in this branch too, because a recycled row may have had its background hidden
            // while it sat at the last position.
            binding.backgroundView.setVisibility(View.VISIBLE);
        }
        // Applies the bindings now instead of on the next frame, so a reused row never briefly
        // shows the previous item's text.
        binding.executePendingBindings();

        return convertView;
    }
}
