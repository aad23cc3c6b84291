package viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import ads.ItemAdsViewModel;
import cn.galvizo.acg.act.fund.pick.strategysel.StrategySelAdapter;
import cn.galvizo.acg.act.fund.pick.strategysel.StrategySelHScrollAdapter;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection;
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategySelResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.StrategyPoolSection;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The strategy selection page: the first two pick sections head the page (left and right), the
 * others fill the list, the strategy pool's sections fill the pager; two ad banners.
 */
public class StrategySelViewModel extends BaseViewModel {
    public ObservableField<FundPickSection> firstSection;
    public ObservableField<FundPickSection> secondSection;
    public ObservableField<StrategyPoolSection> strategyPoolSection;
    public ObservableBoolean showData;
    public ObservableBoolean isLoading;
    public ObservableBoolean isVip;
    public ObservableInt currentPage;
    public ItemAdsViewModel topAdModel;
    public ItemAdsViewModel middleAdModel;
    public StrategySelAdapter adapter;
    public StrategySelHScrollAdapter pagerAdapter;
    private List<FundPickSection> sections = new ArrayList<>();

    @Override
    public void initData() {
        firstSection = new ObservableField<>();
        secondSection = new ObservableField<>();
        strategyPoolSection = new ObservableField<>();
        showData = new ObservableBoolean(false);
        isLoading = new ObservableBoolean(false);
        isVip = new ObservableBoolean(false);
        currentPage = new ObservableInt(0);
        topAdModel = new ItemAdsViewModel();
        middleAdModel = new ItemAdsViewModel();
        adapter = new StrategySelAdapter(new ArrayList<>());
        pagerAdapter = new StrategySelHScrollAdapter(new ArrayList<>());
    }

    public ObservableField<FundPickSection> getLeftSection() {
        return firstSection;
    }

    public ObservableField<FundPickSection> getRightSection() {
        return secondSection;
    }

    public ObservableBoolean getShowData() {
        return showData;
    }

    public ItemAdsViewModel getAdsViewModel() {
        return topAdModel;
    }

    /**
     * Loads the sections; the adapters take theirs at once, the header ones on updateHeaderSections.
     */
    public void requestData(Observer<Object> observer) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("Fund/Pick/StrategySel"); // path not given in the tree
        request.setContentType("application/json");
        request.setJsonBody("");

        requestWithTagThird(request, AppContextHolder.getTag())
                .flatMap(httpRequest -> Util.parseWebResponse(httpRequest, FundStrategySelResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // A fresh list replaces the old one, so a later updateHeaderSections reads
                    // this response. With no detail it stays empty.
                    sections = new ArrayList<>();
                    List<FundPickSection> pool = new ArrayList<>();
                    StrategyPoolSection poolSection = null;
                    if (response.detail != null) {
                        if (response.detail.sectionList != null) {
                            sections.addAll(response.detail.sectionList);
                        }
                        poolSection = response.detail.strategyPool;
                        if (poolSection != null && poolSection.sectionList != null) {
                            pool.addAll(poolSection.sectionList);
                        }
                    }
                    // Set even when null, so a response without a pool clears the previous one.
                    strategyPoolSection.set(poolSection);
                    // The first two sections head the page, so the list gets the rest: five
                    // sections put the last three in the list. With two or fewer, the list is
                    // emptied. The sublist is copied, so the adapter holds no view of sections.
                    adapter.setNewData(sections.size() > 2 ? new ArrayList<>(sections.subList(2, sections.size())) : new ArrayList<>());
                    pagerAdapter.setNewData(pool);
                    // The response is passed on unchanged. The header fields change only when
                    // updateHeaderSections is called.
                    return (Object) response;
                })
                .subscribe(observer);
    }

    public void updateHeaderSections() {
        // With one section the right side is null; with none both are null and showData is false.
        firstSection.set(sections.size() > 0 ? sections.get(0) : null);
        secondSection.set(sections.size() > 1 ? sections.get(1) : null);
        showData.set(!sections.isEmpty());
    }
}
