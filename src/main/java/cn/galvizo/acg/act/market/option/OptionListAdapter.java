/*
 * Feeds a list of OptionHoldListItemModel rows to a fixed-header list view, choosing one of two
 * data-bound row layouts from each item's getItemType2 value. A row's binding is inflated only
 * when no recycled view is offered, then read back with DataBindingUtil.getBinding for both new
 * and recycled rows. The sort type and color mode given to the constructor are pushed into every
 * row's binding and column layout.
 */
package cn.galvizo.acg.act.market.option;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.emstock.databinding.ItemFixedheaderFundOptionListviewBinding;
import cn.galvizo.emstock.databinding.ItemFixedheaderOptionListviewBinding;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.List;

public class OptionListAdapter extends BaseListAdapter {
    public OptionListAdapter(List<OptionHoldListItemModel> items, int sortType,int mode) {
        super(sortType);
        setColorMode(mode);
        // The caller's list is kept by reference, so changes to it must be followed by
        // notifyDataSetChanged.
        this.items = items;
    }

    private List<OptionHoldListItemModel> items;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two item types 0 and 1 handled in getView; the list view expects
        // getItemViewType to stay within 0..count-1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType2();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemType = getItemViewType(position);

        switch (itemType){
            case 0:

                if (convertView == null) {
                    Logger.log("sky-land","convertView == null OptionAdapter stock:",position);

                    ItemFixedheaderOptionListviewBinding binding = ItemFixedheaderOptionListviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    convertView = binding.getRoot();
                    convertView.setTag(binding);
                }
                // A recycled view arrives only for the same view type, so this binding has the
                // stock-row class whether the view was inflated just now or reused.
                ItemFixedheaderOptionListviewBinding viewBinding = DataBindingUtil.getBinding(convertView);
                viewBinding.setItem(getItem(position));
                viewBinding.setColorMode(getColorMode());
                viewBinding.setDirection(getSortType());
                // The position is 4 when the sort type is 2; any other sort type, e.g. 1, gives 3.
                viewBinding.setPosition(getSortType()==2?4:3);
                layoutColumns(getSortType(), (ViewGroup) convertView);
                // Applies the values at once instead of on the next frame, so a reused row does
                // not briefly show the previous item's data.
                viewBinding.executePendingBindings();

                break;

            case 1:
                if (convertView == null) {
                    Logger.log("sky-land","convertView == null OptionAdapter fund:",position);

                    ItemFixedheaderFundOptionListviewBinding binding = ItemFixedheaderFundOptionListviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    convertView = binding.getRoot();
                    convertView.setTag(binding);
                }
                ItemFixedheaderFundOptionListviewBinding viewFundBinding = DataBindingUtil.getBinding(convertView);
                OptionHoldListItemModel model= getItem(position);
                viewFundBinding.setListItem(model);
                viewFundBinding.setGoods(model.getGoods());
                viewFundBinding.setFundItem(model.fundItem);
                // Unlike the stock row, the fund row receives the sort type as its cell index and
                // gets no direction or position.
                viewFundBinding.setCellIndex(getSortType());

                layoutColumns(getSortType(), (ViewGroup) convertView);
                viewFundBinding.executePendingBindings();

                break;
        }

        return convertView;
    }

    /**
     * Binds the header row and sets the fixed column count; a width of 0 keeps the default width.
     */
    public void updateColumns(ViewGroup header, int width, int fixedCount) {
        setFixedColumnCount(fixedCount);
        bindHeaderContainer(header, fixedCount);
        layoutColumns(width, header);
        // Redraws the rows so that each getView call lays out its columns again with the new fixed
        // count.
        notifyDataSetChanged();
    }

    @Override
    public OptionHoldListItemModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not stable when the list is reordered.
        return position;
    }
}
