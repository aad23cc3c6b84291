/*
 * Shows GoodsListItem rows through data-binding views, reusing each row's binding when views are
 * recycled. It reads straight from the list it is given, so changes to that list appear once the
 * owner calls notifyDataSetChanged.
 */
package cn.galvizo.acg.act.market.listmore;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.List;


public class GoodsListAdapter extends BaseListAdapter {

    private List<GoodsListItem> items;

    public GoodsListAdapter(List<GoodsListItem> items, int itemWidth, int scrollViewCount) {
        super(itemWidth);
        setScrollViewCount(scrollViewCount);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public GoodsListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is passed in. initItemView runs once
        // per new row, and the binding is stored as the view's tag so later calls reuse it.
        if (convertView == null) {
            // item layout resource
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_fixedheader_listview, parent, false);
            convertView = binding.getRoot();
            initItemView(getListSettings(), (ViewGroup) convertView);
            convertView.setTag(binding);
        }
        ViewDataBinding binding = (ViewDataBinding) convertView.getTag();

        // binding variable ids for the item and the list settings
        binding.setVariable(221, getItem(position));
        binding.setVariable(63, getListSettings());

        // Applies both variables now rather than on the next frame, so a recycled row does not
        // briefly show its previous item.
        binding.executePendingBindings();
        return convertView;
    }
}
