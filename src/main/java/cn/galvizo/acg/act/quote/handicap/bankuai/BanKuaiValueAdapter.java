/*
 * Feeds a list of Goods to grid cells inflated from cell_bankuai_value through data binding, in
 * the same way as the name adapter. BanKuaiViewModel gives it one of the rise lists, whose Goods
 * hold the computed ratio under field 85, and the adapter reads that list in place.
 */
package cn.galvizo.acg.act.quote.handicap.bankuai;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.R;

import java.util.List;

public class BanKuaiValueAdapter extends BaseAdapter {
    private List<Goods> goodsList;
    public BanKuaiValueAdapter(List<Goods> goodsList){
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so no row is ever fetched from it.
        return goodsList==null? 0:goodsList.size();
    }

    @Override
    public Object getItem(int i) {
        return goodsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view==null) {
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.getContext()),R.layout.cell_bankuai_value,viewGroup,false);
            view = binding.getRoot();
            // The binding kept in the tag lets a recycled cell be rebound without being inflated
            // again.
            view.setTag(binding);
        }
        ViewDataBinding binding = (ViewDataBinding) view.getTag();
        // The row's Goods goes into binding variable 71 and is applied at once, so a reused cell
        // shows the new row straight away.
        binding.setVariable(71, getItem(i));
        binding.executePendingBindings();

        return view;
    }
}
