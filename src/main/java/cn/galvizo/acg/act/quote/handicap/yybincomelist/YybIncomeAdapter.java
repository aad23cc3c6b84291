/*
 * Adapts a shared list of GoodsListItem rows to list views, binding each row through data binding
 * to item_yyb_income_list. A row is inflated only once and keeps its binding as the view tag, so
 * recycled views only rebind the item and the list field. The adapter reads the list it was given,
 * so the owner must call notifyDataSetChanged after changing it, as the view model does.
 */
package cn.galvizo.acg.act.quote.handicap.yybincomelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.List;

public class YybIncomeAdapter extends BaseListAdapter {
    private List<GoodsListItem> items;

    /**
     * The width goes to the base adapter, and rowCount is passed as its fixed column count.
     */
    public YybIncomeAdapter(List<GoodsListItem> items, int width, int rowCount) {
        super(width);
        setFixedColumnCount(rowCount);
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
        // The id is just the position, so it does not stay stable when rows are inserted at the
        // top.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_yyb_income_list, parent, false);
            convertView = dataBinding.getRoot();
            // Column layout from the list field is applied only when a row is inflated, not on
            // reuse.
            applyListField(getListField(), (ViewGroup) convertView);
            convertView.setTag(dataBinding);
        }
        ViewDataBinding dataBinding = (ViewDataBinding) convertView.getTag();
        dataBinding.setVariable(BR.goodsListItem, getItem(position));
        dataBinding.setVariable(BR.listField, getListField());
        // Pending bindings are run now so that a recycled row is never drawn with the previous
        // item's values.
        dataBinding.executePendingBindings();
        return convertView;
    }
}
