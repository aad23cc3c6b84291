/*
 * Holds the state behind a fund manager detail screen as observable fields and adapters that data
 * binding reads. initData must have run before the other methods, since every field is created
 * there. loadDetail posts the manager code, plus fundId when it is nonzero, to the detail endpoint
 * and parses the reply. On the main thread it then stores the detail, refills the managed adapter
 * and rebuilds the managing list, and it clears loading when the stream completes or fails. The
 * period helpers map a period index to a label and to a yyyyMMdd start date.
 */
package cn.galvizo.acg.act.fund.manager;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.data.protocol.webapi.fund.FundManagerDetail;
import cn.galvizo.acg.data.protocol.webapi.fund.FundManagerDetailResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.ManagerFundItemModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FundManagerDetailViewModel extends BaseViewModel {
    public long managerCode;
    public ObservableField<FundManagerDetail> detail;
    public ObservableBoolean isDefaultPeriod;
    public ObservableBoolean expandManaging;
    public ObservableBoolean expandManaged;
    public ObservableBoolean showMoreButton;
    public ObservableLong fundId;
    public ObservableBoolean loading;
    public int period;
    public ObservableField<String> periodLabel;
    public FundManagingAdapter managingAdapter;
    public FundManagedAdapter managedAdapter;
    public ObservableBoolean hasError;
    public ObservableInt pageIndex;
    public ObservableInt sortIndex;
    public ObservableInt filterIndex;
    /**
     * Replaces rather than appends: the managed list is cleared even when the response has none,
     * so rows from an earlier load disappear.
     */
    private void onDetailLoaded(FundManagerDetailResponse response) throws Exception {
        detail.set(response.detail);
        managedAdapter.getData().clear();
        if (Util.isNotEmpty(response.detail.managed)) {
            managedAdapter.getData().addAll(response.detail.managed);
        }
        managedAdapter.notifyDataSetChanged();
        // Managing funds go through populateManaging so the five-row cap and the show-more flag
        // are applied.
        populateManaging();
    }

    /**
     * Only the loading flag is reset here; the error still reaches the observer passed to
     * loadDetail.
     */
    private void onDetailError(Throwable throwable) throws Exception {
        loading.set(false);
    }

    private void onDetailComplete() throws Exception {
        loading.set(false);
    }


    /**
     * Keeps the numeric period and its display label in step; assigning period alone would leave
     * the label stale.
     */
    public void setPeriod(int period) {
        this.period = period;
        periodLabel.set(getPeriodLabel(period));
    }

    // Returns the yyyyMMdd start date for the period, 0 for "all", -1 when unknown
    public int getPeriodBeginDate(int period) {
        // Without loaded detail, -1 is returned for every period, including 1 to 4, which do not
        // read the detail.
        if (detail.get() == null) {
            return -1;
        }
        // Cases 1 to 3 step back one day and then N years in Beijing time, so period 2 on some day
        // gives the day before it, two years earlier.
        Calendar calendar = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE);
        switch (period) {
            case 1: {
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                calendar.add(Calendar.YEAR, -1);
                return Util.parseInt(DateUtils.formatInfoDate(calendar.getTimeInMillis(), "yyyyMMdd"), 0);
            }
            case 2:{
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                calendar.add(Calendar.YEAR, -2);
                return Util.parseInt(DateUtils.formatInfoDate(calendar.getTimeInMillis(), "yyyyMMdd"), 0);
            }
            case 3: {
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                calendar.add(Calendar.YEAR, -3);
                return Util.parseInt(DateUtils.formatInfoDate(calendar.getTimeInMillis(), "yyyyMMdd"), 0);
            }
            case 4: {
                return 0;
            }
            case 0: {
                // Period 0, labelled 入职以来, takes the begin date from the loaded detail.
                return detail.get().beginDate;
            }
            default: {
                return -1;
            }
        }
    }

    public boolean hasFundId() {
        return fundId.get() != 0;
    }

    /**
     * The observer sees each parsed response only after onDetailLoaded has run on the main thread,
     * because doOnNext precedes subscribe in the chain.
     */
    public void loadDetail(Observer observer) {
        HttpRequest request = new HttpRequest<FundManagerDetailResponse>();
        request.setProtocolId("Fund/Manager/Detail");
        JSONObject object = new JSONObject();
        object.put("code", managerCode);
        // A fundId of 0 means no fund is set, so the key is left out of the body.
        if (fundId.get() != 0) {
            object.put("fundId", fundId.get());
        }
        request.setJsonBody(object.toJSONString());
        loading.set(true);
        // observeOn moves the callbacks to the main thread, so the observable fields and adapter
        // notifications are updated there.
        requestWithTagThird(request, AppContextHolder.getRequestTag())
                .flatMap(resp -> Util.parseWebResponse(resp, FundManagerDetailResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> onDetailLoaded(response))
                .doOnError(error -> onDetailError(error))
                .doOnComplete(() -> onDetailComplete())
                .subscribe(observer);
    }

    public void populateManaging() {
        managingAdapter.getData().clear();
        // When the detail or its managing list is missing, the adapter stays empty and the button
        // is hidden.
        if (Util.isNotEmpty(detail.get() != null && Util.isNotEmpty(detail.get().managing))) {
            // The button appears only when there are more than five funds: 8 funds show 5 rows
            // while collapsed and all 8 once expandManaging is true.
            showMoreButton.set(detail.get().managing.size() > 5);
            int count = detail.get().managing.size();
            // Only the first five are listed until the list is expanded
            if (showMoreButton.get() && !expandManaging.get()) {
                count = 5;
            }
            List<ManagerFundItemModel> data = new ArrayList<ManagerFundItemModel>();
            for(int i=0; i<count; i++) {
                data.add(detail.get().managing.get(i));
            }
            managingAdapter.getData().addAll(data);
        } else {
            showMoreButton.set(false);
        }
        // The adapter is notified on both branches, so a list emptied by the clear above is
        // redrawn.
        managingAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        detail = new ObservableField<>();
        isDefaultPeriod = new ObservableBoolean(true);
        expandManaging = new ObservableBoolean(false);
        expandManaged = new ObservableBoolean(false);
        showMoreButton = new ObservableBoolean(false);
        fundId = new ObservableLong(0);
        // loading starts true so the screen is in its loading state before the first request.
        loading = new ObservableBoolean(true);
        period = 0;
        periodLabel = new ObservableField<>(getPeriodLabel(0));
        managingAdapter = new FundManagingAdapter(new ArrayList<>());
        managedAdapter = new FundManagedAdapter(new ArrayList<>());
        pageIndex = new ObservableInt(0);
        sortIndex = new ObservableInt(0);
        filterIndex = new ObservableInt(0);
        hasError = new ObservableBoolean(false);
    }

    public String getPeriodLabel(int value) {
        switch (value) {
            case 1: return "1年";
            case 2: return "2年";
            case 3: return "3年";
            case 4: return "全部";
            default: return "入职以来";
        }
    }
}
