/*
 * Renders rows of OptionHoldListItemModel in a landscape list with two row layouts, chosen by each
 * item's getItemType2: 0 uses the stock binding and 1 uses the fund binding. A new view is
 * inflated through data binding only when convertView is null. Otherwise the recycled view's
 * binding is fetched again and refilled with the item, so each row shows only the current item's
 * data. Cell width, display mode and column layout come from BaseListAdapter and are reapplied on
 * every getView call, so a change in display mode shows up on the next redraw.
 */
package cn.galvizo.acg.act.market.land;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.market.option.OptionHoldListItemModel;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFixedheaderFundOptionListviewLandBinding;
import cn.galvizo.emstock.databinding.ItemFixedheaderOptionListviewLandBinding;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.List;

public class LandOptionAdapter extends BaseListAdapter {
    private List<OptionHoldListItemModel> items;

    public LandOptionAdapter(List<OptionHoldListItemModel> items, int cellFixedWidthRatio, int cellCountOneScreen) {
        super(cellFixedWidthRatio);
        setCellCountOneScreen(cellCountOneScreen);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public OptionHoldListItemModel getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Must equal the number of values getItemType2 returns so the list recycles stock and fund
     * views separately and never hands one layout's view to the other.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType2();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        switch (getItemViewType(position)) {
            case 0: {//股票
                ItemFixedheaderOptionListviewLandBinding dataBinding = null;
                if (convertView == null) {
                    Logger.log("sky-land","convertView == null OptionAdapter stock:",position);
                    dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_fixedheader_option_listview_land, parent, false);
                    view = dataBinding.getRoot();
                    view.setTag(dataBinding);
                } else {
                    view = convertView;
                }
                dataBinding = (ItemFixedheaderOptionListviewLandBinding) DataBindingUtil.getBinding(view);
                dataBinding.setListItem(getItem(position));

                dataBinding.setCellFixedWidth(getCellFixedWidth());
                dataBinding.setDisplayMode(getDisplayMode());
                // The cell count is 7 in display mode 2 and 6 in any other mode.
                dataBinding.setCellCountOneScreen(getDisplayMode() == 2 ? 7 : 6);

                // The cell layout is applied to the row before executePendingBindings, so the
                // bound values land in cells already sized for the current mode.
                applyCellLayout(getDisplayMode(), (ViewGroup) view);
                dataBinding.executePendingBindings();

                break;
            }
            case 1: {//基金
                ItemFixedheaderFundOptionListviewLandBinding dataBinding = null;
                if (convertView == null) {
                    Logger.log("sky-land","convertView == null OptionAdapter fund:",position);
                    dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_fixedheader_fund_option_listview_land, parent, false);
                    view = dataBinding.getRoot();
                    view.setTag(dataBinding);
                } else {
                    view = convertView;
                }
                dataBinding = (ItemFixedheaderFundOptionListviewLandBinding) DataBindingUtil.getBinding(view);
                OptionHoldListItemModel item = getItem(position);

                dataBinding.setListItem(getItem(position));
                dataBinding.setGoods(item.getGoods());
                dataBinding.setFundItem(item.fundItem);
                // The fund binding receives the display mode as its cell index instead of a cell
                // count.
                dataBinding.setCellIndex(getDisplayMode());

                applyCellLayout(getDisplayMode(), (ViewGroup) view);

                dataBinding.executePendingBindings();
                break;
            }
            default:
                break;
        }
        return view;
    }
}
