/*
 * Shows a ranked grid of fund names through a BaseAdapter. Each cell displays its 1-based rank and
 * the fund's abbreviation. The first three ranks get their own badge backgrounds and the primary
 * title colour. The adapter keeps the list it was given by reference, without copying it, so
 * changes made to that list show up on the next refresh. A click passes the whole list and the
 * tapped position to the listener set through setOnItemClickListener, if one is set.
 */
package cn.galvizo.acg.act.fund.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemSearchRecommendGridBinding;

import java.util.ArrayList;

public class FundHotSearchAdapter extends BaseAdapter {
    private ArrayList<FundItemSimple> items;
    private OnHotItemClickListener listener;

    public FundHotSearchAdapter(ArrayList<FundItemSimple> items) {
        this.items = items;
    }

    /**
     * A click with no listener set does nothing. The full list is passed so the receiver can read
     * the tapped fund and its neighbours.
     */
    private void onItemClick(int position, View v) {
        if (listener != null) {
            listener.onItemClick(items, position);
        }
    }

    public void setOnItemClickListener(OnHotItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id follows a slot in the order, not a particular fund.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A binding is inflated only when there is no recycled view to reuse.
            ItemSearchRecommendGridBinding binding = ItemSearchRecommendGridBinding.inflate(LayoutInflater.from(parent.getContext()));
            view = binding.getRoot();
        }

        // Recycled views get their binding back from the view. This works because every root here
        // was created by the binding's inflate.
        ItemSearchRecommendGridBinding binding = (ItemSearchRecommendGridBinding) DataBindingUtil.getBinding(view);
        // The rank label is position + 1, so position 0 shows "1" and position 3 shows "4".
        binding.digitalText.setText(String.valueOf(position + 1));
        // Every branch sets both colour and background, so a recycled cell never keeps the styling
        // of the rank it showed before.
        if (position == 0) {
            binding.digitalText.setTextColor(ThemeUtil.getTheme().textColorInverse);
            binding.digitalText.setBackgroundResource(ThemeUtil.getTheme().rankFirstBackground);
        } else if (position == 1) {
            binding.digitalText.setTextColor(ThemeUtil.getTheme().textColorInverse);
            binding.digitalText.setBackgroundResource(R.drawable.shape_rect_c4a3fe_3);
        } else if (position == 2) {
            binding.digitalText.setTextColor(ThemeUtil.getTheme().textColorInverse);
            binding.digitalText.setBackgroundResource(R.drawable.shape_rect_ff68b7_3);
        } else {
            binding.digitalText.setTextColor(ThemeUtil.getTheme().textColorSecondary);
            binding.digitalText.setBackgroundResource(ThemeUtil.getTheme().rankDefaultBackground);
        }
        binding.titleText.setText(items.get(position).fundAbbr);
        // Ranks 1 to 3 (positions 0 to 2) use the primary text colour and the rest use the
        // secondary one, matching the badge split above.
        if (position < 3) {
            binding.titleText.setTextColor(ThemeUtil.getTheme().textColorPrimary);
        } else {
            binding.titleText.setTextColor(ThemeUtil.getTheme().textColorSecondary);
        }
        // The click handler is replaced on every bind, so a recycled view reports its current
        // position.
        view.setOnClickListener(v -> onItemClick(position, v));

        // Applies pending binding updates right away, before the view is returned for layout.
        binding.executePendingBindings();

        return view;
    }

    public interface OnHotItemClickListener {
        void onItemClick(ArrayList<FundItemSimple> list, int position);
    }
}
