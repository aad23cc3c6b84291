/*
 * Feeds a list of Goods to grid cells inflated from cell_bankuai_name through data binding,
 * reusing each cell's binding from the view tag. BanKuaiViewModel passes in one of its own
 * observable lists, so the adapter reads the same list that the view model clears and refills.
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

public class BanKuaiNameAdapter extends BaseAdapter {
    private List<Goods> goodsList;
    public BanKuaiNameAdapter(List<Goods> goodsList){
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are not asked for any row.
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
                    LayoutInflater.from(viewGroup.getContext()),R.layout.cell_bankuai_name,viewGroup,false);
            view = binding.getRoot();
            // Storing the binding in the tag lets a recycled view skip inflation and only rebind.
            view.setTag(binding);
        }
        ViewDataBinding binding = (ViewDataBinding) view.getTag();
        // Variable id 71 takes the row's Goods, and executePendingBindings applies it at once so a
        // reused cell does not keep the previous row's text.
        binding.setVariable(71, getItem(i));
        binding.executePendingBindings();

        return view;
    }
}
