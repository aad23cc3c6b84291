package cn.galvizo.acg.act.strategyradar.filt;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;

import java.util.List;

/**
 * The strategy filter page's state: the four choice rows (bands, indicator groups, periods, cpx)
 * with their adapters, a fifth row of the header, the goods found, the unlocked flag, the load
 * state and the sort. The fields exist from construction, since the page uses them before init.
 */
public class StrategyFiltModel extends BaseViewModel {
    public final ObservableArrayList<FilterItem> bandItems = new ObservableArrayList<>();
    public final ObservableArrayList<FilterItem> indicatorGroups = new ObservableArrayList<>();
    public final ObservableArrayList<FilterItem> periodItems = new ObservableArrayList<>();
    public final ObservableArrayList<FilterItem> cpxItems = new ObservableArrayList<>();
    public final ObservableArrayList<FilterItem> itemsFive = new ObservableArrayList<>();
    public final StrategyBandAdapter bandAdapter = new StrategyBandAdapter(bandItems);
    public final StrategyBandAdapter indicatorAdapter = new StrategyBandAdapter(indicatorGroups);
    public final StrategyBandAdapter periodAdapter = new StrategyBandAdapter(periodItems);
    public final StrategyBandAdapter cpxAdapter = new StrategyBandAdapter(cpxItems);
    public final StrategyBandAdapter adapterFive = new StrategyBandAdapter(itemsFive);

    public final ObservableArrayList<Goods> goodsList = new ObservableArrayList<>();
    public final StrategyFiltAdapter goodsAdapter = new StrategyFiltAdapter(goodsList);
    public final ObservableBoolean unlocked = new ObservableBoolean();
    public final ObservableInt loadState = new ObservableInt(LoadState.IDLE);

    public List<FieldModel> fieldModels;
    public FieldModel sortField;
    public int sortState;

    @Override
    public void initData() {
    }

    /** Drops the goods found by the last request and shows the empty list. */
    public void clearResult() {
        goodsList.clear();
        goodsAdapter.notifyDataSetChanged();
    }

    /** Back to the unsorted order: no sort field, state 0. */
    public void resetSort() {
        sortField = null;
        sortState = 0;
    }
}
