/*
 * Adapts the GuanZhuItem list to a fixed-column list with two row kinds taken from each item's
 * rowType: 0 inflates a data-bound goods row and 1 inflates a date row layout. The first two
 * columns stay fixed, and goods rows get the scroll position when created and again on every bind.
 */
package cn.galvizo.acg.act.fivestarband.guanzhu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFixedheaderListviewBinding;
import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.List;

public class GuanZhuAdapter extends BaseListAdapter {

    private List<GuanZhuItem> items;

    public GuanZhuAdapter(List<GuanZhuItem> data, int columnCount) {
        super(columnCount);
        setFixedColumnCount(2);
        this.items = data;
    }

    /** The rows take the fixed columns' count as their position: at 2 they show 最新 beside the name and the cells from the third field on. */
    @Override
    public int getScrollPosition() {
        return getFixedColumnCount();
    }

    @Override
    public int getItemViewType(int position) {
        // rowType is returned as the view type, so it must be 0 or 1 to stay within
        // getViewTypeCount.
        int type = getItem(position).rowType;
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return Util.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public GuanZhuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        int type = getItemViewType(position);

        if (type == 0) {
            // The column layout is applied only when the row view is first inflated; recycled
            // views keep it.
            if (view == null) {
                ItemFixedheaderListviewBinding b = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_fixedheader_listview, viewGroup, false);
                view = b.getRoot();
                applyScrollPosition(getScrollPosition(), (ViewGroup) b.getRoot());
            }

            ItemFixedheaderListviewBinding b = DataBindingUtil.getBinding(view);
            b.setPosition(getScrollPosition());
            b.setItem(getItem(position));
            b.executePendingBindings();

        } else if (type == 1) {
            if (view == null) {
                // Date rows only inflate their layout; no item data is bound to them here.
                view = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_guanzhu_date, viewGroup, false).getRoot();
            }
        }
        return view;
    }

    public List<GuanZhuItem> getItems() {
        return items;
    }

}
