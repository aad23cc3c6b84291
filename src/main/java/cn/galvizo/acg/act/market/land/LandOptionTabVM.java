/*
 * Builds the tab list and selection state for the landscape watchlist-tab screen. initData fills
 * an observable list of option groups and appends two fixed groups. It then reads the starting
 * index from the page bundle and hands that list and ObservableInt to LeftTabAdapter. Later
 * changes to either one reach the adapter's rows without any copying.
 */
package cn.galvizo.acg.act.market.land;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.market.option.OptionGroup;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageMarketRankLandTabitemBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 横屏自选标签 列表模型
 */
public class LandOptionTabVM extends BaseViewModel {
    public ObservableInt selectedIndex;
    public LeftTabAdapter tabAdapter;
    public ObservableBoolean canScrollUp;
    public ObservableBoolean canScrollDown;
    public ObservableArrayList<OptionGroup> tabs;

    public LandOptionTabVM(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void initData() {
        canScrollUp = new ObservableBoolean(false);
        canScrollDown = new ObservableBoolean(true);
        tabs = new ObservableArrayList<>();
        // A logged-in user gets every group from OptionGoodsManager; otherwise only the group
        // found for id 0 is listed.
        if (UserManager.getInstance().isLoggedIn()) {
            tabs.addAll(OptionGoodsManager.getInstance().getGroups());
        } else {
            tabs.add(OptionGoodsManager.getInstance().findGroup(0L));
        }

        // The two fixed groups use ids -1 and -2 and always come after the real groups, so their
        // positions depend on how many came first; logged out, the list is [group 0, -1, -2].
        OptionGroup autoGroup = new OptionGroup(-1L, "自选基金");
        OptionGroup holdGroup = new OptionGroup(-2L, "持仓");
        tabs.add(autoGroup);
        tabs.add(holdGroup);
        int index = getBundle().getInt(LandRankAct.KEY_SELECT_IDX, 0);
        // An index outside the list falls back to the first tab; with three tabs, a passed 5 or -1
        // becomes 0.
        if (index < 0 || index >= tabs.size()) index = 0;
        selectedIndex = new ObservableInt(index);

        tabAdapter = new LeftTabAdapter(tabs, selectedIndex);
    }

    public static class LeftTabAdapter extends BaseDatabindingQuickAdapter<OptionGroup, BaseViewHolder> {

        public ObservableInt selectedIndex;

        public LeftTabAdapter(@Nullable List<OptionGroup> data, ObservableInt selected) {
            super(R.layout.page_market_rank_land_tabitem, data);
            this.selectedIndex = selected;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, OptionGroup item) {
            PageMarketRankLandTabitemBinding binding = DataBindingUtil.getBinding(helper.itemView);
            binding.setPosition(helper.getAdapterPosition());
            binding.setTitle(item.groupName);
            // Every row gets the same ObservableInt, so one set() on it can update all bound rows;
            // executePendingBindings applies the values now instead of on the next frame.
            binding.setSelectedIndex(selectedIndex);

            binding.executePendingBindings();
        }
    }
}
