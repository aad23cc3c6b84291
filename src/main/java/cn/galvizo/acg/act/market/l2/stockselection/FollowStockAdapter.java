/*
 * Feeds the followed-stock grid: each cell is inflated once through data binding, reused
 * afterwards, and bound to the FollowStockViewModel at its position. The page hands in the view
 * model's live followStocks list, so its notifyDataSetChanged calls redraw the cells. Divider
 * backgrounds are toggled per cell from its row and column in a three-column layout.
 */
package cn.galvizo.acg.act.market.l2.stockselection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.l2.FollowStockViewModel;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeL2StockselAttentionItemBinding;

import java.util.List;

public class FollowStockAdapter extends BaseAdapter {

    private List<FollowStockViewModel> stocks;

    FollowStockAdapter(List<FollowStockViewModel> stocks) {
        this.stocks = stocks;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty grid.
        return stocks == null ? 0 : stocks.size();
    }

    @Override
    public Object getItem(int position) {
        return stocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            IncludeL2StockselAttentionItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.include_l2_stocksel_attention_item, parent, false);
            convertView = binding.getRoot();
        }

        IncludeL2StockselAttentionItemBinding binding = DataBindingUtil.getBinding(convertView);

        // Example with 3 columns: position 5 is in row 5/3=1, so rightBgView shows, and in column
        // 5%3=2, the last one, so leftBgView hides; position 1 is in row 0, so rightBgView hides.
        final int numColumns = 3;
        if (position / numColumns == 0) {
            binding.rightBgView.setVisibility(View.INVISIBLE);
        } else {
            binding.rightBgView.setVisibility(View.VISIBLE);
        }

        if (position % numColumns == (numColumns - 1)) {
            binding.leftBgView.setVisibility(View.INVISIBLE);
        } else {
            binding.leftBgView.setVisibility(View.VISIBLE);
        }

        binding.setViewModel(stocks.get(position));
        binding.executePendingBindings();
        return convertView;
    }
}
