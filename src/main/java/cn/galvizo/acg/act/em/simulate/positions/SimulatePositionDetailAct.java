/*
 * Shows a paged list of records for one goodsId, opened from another screen through start or
 * startWithReset. receiveData reads goodsId, the caller's class name and resetNo from the intent
 * extras. initView then builds the binding and view model, sends one queryBizStat request with
 * resetNo and loads the first page. Each later page is fetched by the adapter's load-more
 * callback, with loadedCount as the offset. onPageStay reports the time spent on the page, tagged
 * with the caller read from the intent.
 */
package cn.galvizo.acg.act.em.simulate.positions;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.em.simulate.home.SimulateAct;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActSimulatePositionDetailBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SimulatePositionDetailAct extends BindingActivityImpl {

    private ActSimulatePositionDetailBinding binding;
    private String sourceKey;
    private int goodsId;
    private SimulateStockRecordViewModel viewModel;
    /**
     * Offset for the next page: the running total of rows returned so far, starting at 0.
     */
    private int loadedCount = 0;

    /**
     * Sent with queryBizStat; stays 0 unless the intent carries resetNO.
     */
    private int resetNo = 0;

    private void setupRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel.queryListAdapter.setLoadMoreView(new PinnedLoadMoreView());
        viewModel.queryListAdapter.setEnableLoadMore(true);
        // Reaching the list end calls loadPositions, which settles the footer with
        // loadMoreComplete or loadMoreEnd.
        viewModel.queryListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPositions();
            }
        }, binding.recyclerView);
    }

    public static void start(EMActivity activity, int goodsId) {
        // Plain entry point; passes 0 as resetNo.
        startWithReset(activity, goodsId, 0);
    }

    public static void startWithReset(EMActivity activity, int goodsId, int resetNo) {
        Bundle b = new Bundle();
        b.putInt("goodsId", goodsId);
        // The caller's simple class name becomes sourceKey, which onPageStay matches to choose the
        // from field.
        b.putString("keyFrom", activity.getClass().getSimpleName());
        b.putInt("resetNO", resetNo);
        Intent i = new Intent(activity, SimulatePositionDetailAct.class);
        i.putExtras(b);
        activity.startIntentSafely(i);
    }

    private void loadPositions() {
        // Requests rows starting at loadedCount; on success result.data holds the number of rows
        // added by this page.
        viewModel.queryBusiness(goodsId, loadedCount, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {
                if (result.code == 0) {
                    int count = (Integer) result.data;
                    SimulatePositionDetailAct.this.loadedCount += count;
                    // A page of fewer than 30 rows is treated as the last one. For example, pages
                    // of 30 and then 12 move loadedCount from 0 to 30 to 42; the first calls
                    // loadMoreComplete and the second ends load-more.
                    if (count < 30) {
                        viewModel.queryListAdapter.loadMoreEnd();
                        viewModel.queryListAdapter.disableLoadMoreIfNotFullPage();
                    } else {
                        viewModel.queryListAdapter.loadMoreComplete();
                    }
                } else {
                    // A non-zero code leaves loadedCount unchanged and shows the server message
                    // only when it is non-empty.
                    if (!TextUtils.isEmpty(result.message)) {
                        DialogHelper.showToast(result.message);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void resetPositions() {
        // Sends goodsId and resetNo once per initView; the observer takes no action on any
        // callback.
        viewModel.queryBizStat(goodsId, resetNo, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setBgColor(-2);
        binding = (ActSimulatePositionDetailBinding) bindContentView(R.layout.act_simulate_position_detail);
        setTitleBarId(R.id.titlebar);

        // Must exist before setupRecycler, which reads its queryListAdapter, and before
        // onInitViews binds it to the layout.
        viewModel = new SimulateStockRecordViewModel();
        //list
        setupRecycler();

        // Both requests use goodsId and resetNo, so receiveData must already have filled them.
        resetPositions();

        loadPositions();


    }

    @Override
    public void receiveData(Intent data) {
        super.receiveData(data);
        Bundle b = data.getExtras();
        // getInt yields 0 when the key is absent; keyFrom and resetNO are optional and leave their
        // fields at the defaults.
        goodsId = b.getInt("goodsId");
        if (b.containsKey("keyFrom")) {
            sourceKey = b.getString("keyFrom");
        }
        if (b.containsKey("resetNO")) {
            resetNo = b.getInt("resetNO");
        }
    }

    @Override
    public boolean onConfigTitleBar(Bar tb, BarMenu menuNode) {
        // The back item has id 0, the value onMenuItemSelected treats as finish; the title text
        // item has id 1.
        View view_back = LayoutInflater.from(this).inflate(2131494173, null);
        BarItem backItem = new ViewItem(0, view_back);
        backItem.setTag(TitleBar.Region2.LEFT);
        menuNode.add(backItem);

        TextItem textItem = new TextItem(1, "详情页面");
        textItem.setTag(TitleBar.Region2.CENTER);
        menuNode.add(textItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        int resid = item.getResourceId();
        if (resid == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        JSONObject obj = new JSONObject();
        // Only the two known callers set from; any other sourceKey, including null, sends just
        // goodsId and accountId.
        if (SimulateAct.class.getSimpleName()
                .equals(sourceKey)) {
            obj.put("from", PageId.getInstance().SimulateTrade_Home);
        }
        else if (SimulatePositionsAct.class.getSimpleName()
                .equals(sourceKey)) {
            obj.put("from", PageId.getInstance().SimulateTrade_Position);
        }
        obj.put("goodsId", goodsId);
        obj.put("accountId", SimulateInfo.getInstance().getDefaultAccount().accId);

        AnalysisUtil.addPageRecord(duration, PageId.getInstance().SimulateTrade_Position_Detail, obj.toString());
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Returns the view model as this screen's only lifecycle helper.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }


}
