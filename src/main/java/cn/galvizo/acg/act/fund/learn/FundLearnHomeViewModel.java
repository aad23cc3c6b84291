package cn.galvizo.acg.act.fund.learn;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.fund.FundCourseBag;
import cn.galvizo.acg.data.protocol.webapi.fund.FundLearnResponse;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The fund learning home: its banner ads (jjzbgg), the hot course bags and the broadcast text.
 */
public class FundLearnHomeViewModel extends BaseViewModel {
    public ObservableArrayList<AdvertisementsInfo> bannerList;
    public ObservableField<String> liveBroadcast;
    public ObservableField<FundLearnResponse> homeData;
    public HotSubjectAdapter hotSubjectAdapter;

    @Override
    public void initData() {
        // These fields are made here rather than at declaration, so they stay null until initData
        // runs.
        bannerList = new ObservableArrayList<>();
        liveBroadcast = new ObservableField<>();
        homeData = new ObservableField<>();
        hotSubjectAdapter = new HotSubjectAdapter(new ArrayList<>());
    }

    /**
     * Loads the home sections; the hot course bags go to the adapter.
     */
    public void loadHomeData(Observer<Object> observer) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("Fund/Learn/Home"); // path not given in the tree
        request.setContentType("application/json");
        request.setJsonBody("");

        requestWithTagThird(request, AppContextHolder.getTag())
                .flatMap(httpRequest -> Util.parseWebResponse(httpRequest, FundLearnResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // homeData is stored first, so its bindings update even when there are no
                    // course bags.
                    homeData.set(response);
                    // A fresh list is built on every load. A null at any level of
                    // detail.hotSection.courseBags leaves it empty, which clears the adapter
                    // instead of keeping the old bags.
                    List<FundCourseBag> bags = new ArrayList<>();
                    if (response.detail != null && response.detail.hotSection != null
                            && response.detail.hotSection.courseBags != null) {
                        bags.addAll(response.detail.hotSection.courseBags);
                    }
                    hotSubjectAdapter.setNewData(bags);
                    // Widened to Object to match the Observer<Object> the caller passes.
                    return (Object) response;
                })
                .subscribe(observer);
    }

    /**
     * Takes the banner ads; onChanged runs when they differ from the shown ones.
     */
    public void loadBanner(Runnable onChanged) {
        List<AdvertisementsInfo> ads = AdManager.getAds("jjzbgg");
        // No ads counts as an empty list, so a banner already shown is cleared and onChanged
        // fires.
        if (ads == null) {
            ads = new ArrayList<>();
        }
        // The lists count as equal only when the sizes match and every pair in order has the same
        // id and imageUrl. A reordered list counts as changed.
        boolean same = ads.size() == bannerList.size();
        for (int i = 0; same && i < ads.size(); i++) {
            same = ads.get(i).id == bannerList.get(i).id && java.util.Objects.equals(ads.get(i).imageUrl, bannerList.get(i).imageUrl);
        }
        if (!same) {
            bannerList.clear();
            bannerList.addAll(ads);
            // Runs only on a change, after the list has been replaced, so the callback sees the
            // new ads.
            onChanged.run();
        }
    }
}
