/*
 * Hub screen for simulated bank-securities transfers that routes to transfer in, transfer out,
 * fund balance, transfer records and account reset. Each entry logs a click event under the
 * transfer page id before opening its screen. The caller's simple class name arrives in the
 * keyFrom extra, which start sets and receiveData reads. onPageStay turns it into a from page id
 * when it matches the home or positions screen.
 */
package cn.galvizo.acg.act.em.simulate.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.act.em.simulate.home.SimulateAct;
import cn.galvizo.acg.act.em.simulate.positions.SimulatePositionsAct;
import cn.galvizo.acg.act.em.simulate.query.SimulateQueryHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 银证转账 首页
 */
public class SimulateTransferAct extends BindingActivityImpl {

    /**
     * Simple class name of the screen that opened this one, taken from the keyFrom extra; it stays
     * null when the extra is absent.
     */
    private String sourceClassName;

    public SimulateTransferAct() {
    }

    /**
     * Every click on this page is logged with the transfer page id and the shared JSON string.
     */
    private void trackEvent(String eventId) {
        AnalysisUtil.addEventRecord(eventId, PageId.getInstance().SimulateTrade_Transfer, AnalysisUtil.getJsonString());
    }

    private void bindClickListeners() {
        findViewById(R.id.item_transfer_in).setOnClickListener(v -> {
            trackEvent(EventId.getInstance().SimulateTrade_ClickTransferIn);
            startActivityOf(SimulateTransferInAct.class);
        });

        findViewById(R.id.item_transfer_out).setOnClickListener(v -> {
            trackEvent(EventId.getInstance().SimulateTrade_ClickTransferOut);
            startActivityOf(SimulateTransferOutAct.class);
        });

        findViewById(R.id.item_fund_balance).setOnClickListener(v -> {
            trackEvent(EventId.getInstance().SimulateTrade_ClickFundBalance);
            // Opened through its start method, so the balance screen receives this class name in
            // keyFrom and can report where it was opened from.
            SimulateTransferBalanceAct.start(SimulateTransferAct.this);
        });

        findViewById(R.id.item_transfer_record).setOnClickListener(v -> {
            trackEvent(EventId.getInstance().SimulateTrade_ClickTransferRecord);
            SimulateQueryHomeAct.start(SimulateTransferAct.this, 3);
        });
        findViewById(R.id.item_reset).setOnClickListener(v -> {
            trackEvent(EventId.getInstance().SimulateTrade_ClickReset);
            startActivityOf(SimulateResetAct.class);
        });
    }

    /**
     * Puts the caller's simple class name into keyFrom. For example, when started from
     * SimulateAct, keyFrom is "SimulateAct", and onPageStay records the stay with from set to the
     * home page id.
     */
    public static void start(EMActivity act) {
        Bundle bdl = new Bundle();
        bdl.putString("keyFrom", act.getClass().getSimpleName());
        Intent it = new Intent(act, SimulateTransferAct.class);
        it.putExtras(bdl);
        act.startIntentSafely(it);
    }

    @Override
    public void initView() {
        super.initView();

        setBgColor(-2);

        bindContentView(R.layout.act_simulate_transfer);
        setTitleBarId(R.id.titleBar);

        // Must run after the content view is bound above, since it looks up each entry view by id.
        bindClickListeners();
    }

    @Override
    public void receiveData(Intent intent) {
        super.receiveData(intent);
        Bundle bundle = intent.getExtras();
        // Leaves sourceClassName unchanged when the extras or the key are missing.
        if (bundle != null && bundle.containsKey("keyFrom")) {
            this.sourceClassName = bundle.getString("keyFrom");
        }
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View v = LayoutInflater.from(this).inflate(R.layout.view_titlebar_back, null);
        ViewItem min = new ViewItem(0, v);
        min.setTag(TitleBar.Region2.LEFT);
        menu.add(min);

        TextItem text = new TextItem(1, "银证转账");
        text.setTag(TitleBar.Region2.CENTER);
        menu.add(text);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (item.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        JSONObject ja = new JSONObject();
        // Any other or missing source leaves out the from key, so the record is then sent as an
        // empty JSON object.
        if (SimulateAct.class.getSimpleName().equals(sourceClassName)) {
            ja.put("from", PageId.getInstance().SimulateTrade_Home);
        } else if (SimulatePositionsAct.class.getSimpleName().equals(sourceClassName)) {
            ja.put("from", PageId.getInstance().SimulateTrade_Position);
        }
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().SimulateTrade_Transfer, ja.toString());
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // This screen holds no view model.
        return null;
    }
}
