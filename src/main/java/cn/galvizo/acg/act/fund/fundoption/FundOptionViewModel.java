package cn.galvizo.acg.act.fund.fundoption;

import androidx.databinding.ObservableArrayList;

import app.account.api.FundListStore;
import cn.galvizo.acg.act.fund.my.FundOptionItem;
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
    }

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
     * Reads the stored option funds off the main thread and fills the lists on it.
     */
    public void requestOptionList(Observer<Object> observer) {
        Observable.fromCallable(() -> FundListStore.getInstance().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(list -> {
                    fill(list);
                    return (Object) list;
                })
                .subscribe(observer);
    }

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
    }

    /**
     * Sorts the table by the header field with the header's new state; SORT_OFF keeps the order.
     */
    public void updateSort(int state, int param) {
        sortState = state;
        sortField = null;
        for (FieldModel field : headerFields) {
            if (field.getParam() == param) {
                sortField = field;
            }
        }
        List<FundListItem> funds = new ArrayList<>();
        for (FundItemHolder holder : items) {
            funds.add(holder.data);
        }
        fill(funds);
    }
}
