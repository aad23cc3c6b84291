/*
 * Shows a list of GoodsListItem rows through a data-binding layout. Each row view is inflated
 * once, gets the fixed-column setup, and keeps its binding in the view tag so a recycled view
 * skips inflation. Every call to getView then writes the item and the fixed column count into two
 * binding variables.
 */
package cn.galvizo.acg.act.market.land;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.R;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.List;

public class LandGoodsAdapter extends BaseListAdapter {
    private List<GoodsListItem> items;

    /**
     * The int i is handed to the base class unchanged, and i2 becomes the fixed column count used
     * when binding each row.
     */
    public LandGoodsAdapter(List<GoodsListItem> list, int i, int i2) {
        super(i);
        setFixedColumnCount(i2);
        this.items = list;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public GoodsListItem getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the list keeps its order.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_land_option, viewGroup, false);
            view = inflate.getRoot();
            // Fixed columns are set up only when a view is inflated, so a later change to the
            // column count does not reach views that are already recycled.
            applyFixedColumns(getFixedColumnCount(), (ViewGroup) view);
            view.setTag(inflate);
        }
        // The cast is valid because every view this method creates stores its binding in the tag
        // at inflation.
        ViewDataBinding viewDataBinding = (ViewDataBinding) view.getTag();
        viewDataBinding.setVariable(221, getItem(i));
        viewDataBinding.setVariable(63, getFixedColumnCount());
        // Binding runs right away, so the returned view already shows this position's item and not
        // the one the recycled view held before.
        viewDataBinding.executePendingBindings();
        return view;
    }
}
