package cn.galvizo.acg.act.fund.fundoption;

import androidx.databinding.ObservableArrayList;

import app.account.api.FundHelper;
import app.account.api.FundListStore;
import cn.galvizo.acg.act.fund.my.FundOptionItem;
import cn.galvizo.acg.act.fund.my.FundOptionListAdapter;
import cn.galvizo.acg.act.market.option.OptionViewModel;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.helper.comparator.GoodsSortComparator;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.HeaderStyler;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The funds in the user's option list (page_fund_option): items for the rows, options for the
 * table with the header fields of list 154, sorted by the chosen header.
 */
public class FundOptionViewModel extends BaseViewModel {
    private ObservableArrayList<FundItemHolder> items;
    private ObservableArrayList<FundOptionItem> options;
    public List<FieldModel> headerFields;
    public List<String> headerTabs;
    public List<Goods> goodsList;
    /** The market indexes over the list (the option page's four), three to a page of the pager. */
    public FundOptionIndexPageAdapter indexPageAdapter;
    /** The table of the option funds (a row per fund, the header fields as columns). */
    public FundOptionListAdapter listAdapter;
    private List<Goods> indexGoods;
    private FieldModel sortField;
    private int sortState = HeaderStyler.SORT_NONE;

    @Override
    public void initData() {
        items = new ObservableArrayList<>();
        options = new ObservableArrayList<>();
        goodsList = new ArrayList<>();
        headerFields = new ArrayList<>(FieldKeyHelper.toFieldModels(Arrays.asList(FieldKeyHelper.getFieldKeys(154))));
        headerTabs = new ArrayList<>(headerFields.size());
        for (FieldModel field : headerFields) {
            headerTabs.add(field.getName());
        }
        // A copy of the list; the Goods objects in it are still the ones in GOODS_LIST.
        indexGoods = new ArrayList<>(OptionViewModel.GOODS_LIST);
        List<List<Goods>> pages = new ArrayList<>();
        // Pages of three, the last one shorter. For example four indexes give pages of three and
        // of one.
        for (int i = 0; i < indexGoods.size(); i += 3) {
            pages.add(new ArrayList<>(indexGoods.subList(i, Math.min(indexGoods.size(), i + 3))));
        }
        indexPageAdapter = new FundOptionIndexPageAdapter(pages);
        // For example a 1080 px screen with a columnWidth of 280 passes 400.
        listAdapter = new FundOptionListAdapter(options, (DataModule.SCREEN_WIDTH - FundOptionListAdapter.columnWidth) / 2, 1);
    }

    /** The list from the stored option funds, and the quotes of the indexes over it. */
    public void refresh() {
        // The rows come from the stored funds at once. Only the index pager waits for the quote
        // reply.
        fill(FundListStore.getInstance().getItems());
        GoodsUtil.updateGoodsInfo(this, indexGoods, INDEX_FIELDS, AppContextHolder.getRequestTag())
                .subscribe(new cn.galvizo.acg.share.DataCallback<List<Goods>>() {
                    @Override
                    public void onNext(List<Goods> list) {
                        indexPageAdapter.notifyDataSetChanged();
                    }
                });
    }

    /** Drops the quote requests under way (the page is paused). */
    public void stopRefresh() {
        cancelAll();
    }

    /**
     * Static, so refresh can use it although it is declared later in the file.
     */
    private static final int[] INDEX_FIELDS = {84, 85, 6};

    public ObservableArrayList<FundItemHolder> getItems() {
        return items;
    }

    public ObservableArrayList<FundItemHolder> getFundItems() {
        return items;
    }

    public ObservableArrayList<FundOptionItem> getOptions() {
        return options;
    }

    /**
     * Asks the server for the option funds (FundHelper keeps them in FundListStore) and fills the
     * lists with them.
     */
    public void requestOptionList(Observer<Object> observer) {
        FundHelper.fetchFavorites()
                .map(response -> {
                    // The rows are refilled from FundListStore after the fetch; the response
                    // itself is only passed on.
                    fill(FundListStore.getInstance().getItems());
                    return (Object) response;
                })
                .subscribe(observer);
    }

    /**
     * Rebuilds items, goodsList and options from scratch. Without a sort field and an ASC or DESC
     * state the rows keep the order of fundList.
     */
    private void fill(List<FundListItem> fundList) {
        List<FundOptionItem> rows = new ArrayList<>();
        items.clear();
        goodsList.clear();
        for (FundListItem fund : fundList) {
            Goods goods = fund.toGoods();
            items.add(new FundItemHolder(fund));
            goodsList.add(goods);
            rows.add(new FundOptionItem(fund, goods, headerFields));
        }
        if (sortField != null && (sortState == HeaderStyler.SORT_ASC || sortState == HeaderStyler.SORT_DESC)) {
            Collections.sort(rows, new GoodsSortComparator(sortField, HeaderStyler.toSortType(sortState)));
        }
        options.clear();
        options.addAll(rows);
        // Checked for null so fill can run before the adapter exists.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sorts the table by the header field with the header's new state; SORT_OFF keeps the order.
     */
    public void updateSort(int state, int param) {
        sortState = state;
        // Cleared first, so a param not among the header fields turns sorting off.
        sortField = null;
        for (FieldModel field : headerFields) {
            if (field.getParam() == param) {
                sortField = field;
            }
        }
        // The funds are copied out first, because fill clears items before reading its argument.
        List<FundListItem> funds = new ArrayList<>();
        for (FundItemHolder holder : items) {
            funds.add(holder.data);
        }
        fill(funds);
    }
}
