/*
 * Holds the tab state for the landscape tab pages: the selected position, the scroll-edge flags
 * and the tab argument list. Its adapter shows each ListMoreArgument by its title. initData
 * creates all of these empty, at index 0. The page that owns the model then fills tabArguments in
 * place and sets selectedIndex.
 */
package cn.galvizo.acg.act.market.land;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.market.listmore.ListMoreArgument;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageMarketRankLandTabitemBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 横屏排行页 标签列表模型
 */
public class LandRankPageVM extends BaseViewModel {
    public ObservableInt selectedIndex;
    public LeftTabAdapter tabAdapter;
    public ObservableBoolean canScrollUp;
    public ObservableBoolean canScrollDown;
    public List<ListMoreArgument> tabArguments;


    @Override
    public void initData() {
        selectedIndex = new ObservableInt(0);
        canScrollUp = new ObservableBoolean(false);
        canScrollDown = new ObservableBoolean(true);
        tabArguments = new ArrayList<>();

        // The adapter keeps this list and this ObservableInt, so tabArguments must be changed in
        // place, not reassigned, for the rows to see the change.
        tabAdapter = new LeftTabAdapter(tabArguments, selectedIndex);
    }

    public static class LeftTabAdapter extends BaseDatabindingQuickAdapter<ListMoreArgument, BaseViewHolder> {

        public ObservableInt selectedIndex;

        public LeftTabAdapter(@Nullable List<ListMoreArgument> data, ObservableInt selected) {
            super(R.layout.page_market_rank_land_tabitem, data);
            this.selectedIndex = selected;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMoreArgument item) {
            PageMarketRankLandTabitemBinding binding = DataBindingUtil.getBinding(helper.itemView);
            binding.setPosition(helper.getAdapterPosition());
            binding.setTitle(item.title);
            // Every row shares one selectedIndex, so setting it can refresh each row's binding;
            // position is the row's current adapter position.
            binding.setSelectedIndex(selectedIndex);

            binding.executePendingBindings();
        }
    }
}
