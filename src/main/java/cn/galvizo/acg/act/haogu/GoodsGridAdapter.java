/*
 * Feeds a grid with one data-bound cell per Goods entry and reports taps on a cell, by position,
 * to an optional listener. Cells are inflated once through data binding and then reused. Each
 * getView call rebinds the goods at that position and installs a new click handler, so a recycled
 * cell reports its current position rather than the one it was first built for.
 */
package cn.galvizo.acg.act.haogu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemHaoguGridCellBinding;

import java.util.ArrayList;
import java.util.List;

public class GoodsGridAdapter extends BaseAdapter {
    private List<Goods> goods;
    private OnItemClickListener2 clickListener;

    /**
     * The caller's list is kept as is, not copied, so changes to it show once the adapter is
     * notified. A null list falls back to an empty one, so getCount returns 0.
     */
    public GoodsGridAdapter(List<Goods> goods) {
        this.goods = new ArrayList<>();

        if (goods != null) {
            this.goods = goods;
        }
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Goods getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ItemHaoguGridCellBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.item_haogu_grid_cell, parent, false);
            convertView = binding.getRoot();
        }

        // The binding is fetched from the root view rather than kept from inflation, so this works
        // for a fresh view and a recycled one alike.
        ViewDataBinding binding = DataBindingUtil.getBinding(convertView);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });

        binding.setVariable(BR.goods, goods.get(position));
        binding.executePendingBindings();
        return convertView;
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }


    public void setItemClickListener(OnItemClickListener2 clickListener) {
        this.clickListener = clickListener;
    }
}
