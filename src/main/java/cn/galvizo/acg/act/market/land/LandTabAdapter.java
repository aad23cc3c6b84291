/*
 * Binds each GoodsListItem in the list it is given to a data-bound item_column_2 row, and attaches
 * the fixed-side view from BaseListAdapter to each newly inflated row.
 */
package cn.galvizo.acg.act.market.land;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.List;

public class LandTabAdapter extends BaseListAdapter {
    /**
     * The caller's list is stored as given, so changes the caller makes to it show up here after
     * notifyDataSetChanged.
     */
    private List<GoodsListItem> items;

    public LandTabAdapter(List<GoodsListItem> items, int fixedSideLayoutId, int myFieldIdInVo) {
        super(fixedSideLayoutId);
        setFieldIdInVo(myFieldIdInVo);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated and given the fixed-side view; a recycled convertView already
        // carries its binding in its tag.
        if (convertView == null) {
            //相当于inflate布局，并且binding布局
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_column_2, parent, false);

            View v = binding.getRoot();//获取根view
            View fileView = getFileView();
            ViewGroup group = (ViewGroup) v;
            bindFileView(fileView, group);
            v.setTag(binding);
            convertView = v;
        }

        // The tag set above lets every call, new row or recycled, rebind the same ViewDataBinding
        // to this position's item.
        ViewDataBinding binding = (ViewDataBinding) convertView.getTag();
        GoodsListItem item = getItem(position);
        binding.setVariable(221, item);
        View fileView = getFileView();
        binding.setVariable(63, fileView);
        // Applies the new variables at once, so a recycled row shows this item rather than the
        // last one before it is returned.
        binding.executePendingBindings();
        return convertView;
    }

    @Override
    public GoodsListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when the list changes.
        return position;
    }
}
