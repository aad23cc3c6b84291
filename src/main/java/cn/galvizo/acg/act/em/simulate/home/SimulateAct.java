/*
 * Activity for the simulated-trading home, which it shows by loading SimulateHomePage into its
 * content area. start records the caller's simple class name under "keyFrom", and receiveData
 * keeps it in fromPage. On page stay, it reports the stay duration with the home page id, the
 * default account id and, for two known callers, a "from" page id. Its title bar has a back view
 * and a text title.
 */
package cn.galvizo.acg.act.em.simulate.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.act.em.simulate.transaction.SimulateTransactionsAct;
import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageEmBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.PageRecord;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class SimulateAct extends BindingActivityImpl {

    /**
     * Assigned in initView from bindContentView.
     */
    private PageEmBinding binding;

    /**
     * Simple class name of the launching activity; stays null if the intent carried no "keyFrom".
     */
    private String fromPage;

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    /**
     * Only the simple name is sent, so receivers compare names rather than classes; the launch
     * goes through startIntentSafely.
     */
    public static void start(EMActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("keyFrom", activity.getClass().getSimpleName());
        Intent intent = new Intent(activity, SimulateAct.class);
        intent.putExtras(bundle);
        activity.startIntentSafely(intent);
    }

    @Override
    public void initView() {
        super.initView();
        binding = (PageEmBinding) bindContentView(R.layout.page_em);
        setTitleBarId(R.id.tool_bar);
        initPages();
    }

    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {
        // Item id 0 is the inflated back layout on the left, and id 1 is the centred title.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_base_bar_back, null);
        BarItem item = new ViewItem(0, view);
        item.setTag(TitleBar.Region2.LEFT);
        menu.add(item);
        item = new TextItem(1, "模拟");
        item.setTag(TitleBar.Region2.CENTER);
        menu.add(item);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        int resId = item.getResourceId();
        // Only the back item (id 0) closes the activity; selecting the title does nothing.
        if (resId == 0) {
            finish();
        }
    }

    private void initPages() {
        showPage(R.id.content, new PageRecord(null, SimulateHomePage.class), true);
    }

    @Override
    public void receiveData(Intent intent) {
        super.receiveData(intent);
        Bundle bundle = intent.getExtras();
        // A missing bundle or key leaves fromPage as it was.
        if (bundle != null && bundle.containsKey("keyFrom")) {
            fromPage = bundle.getString("keyFrom");
        }
    }

    @Override
    protected void onPageStay(long durationMillis) {
        super.onPageStay(durationMillis);
        JSONObject jsonObject = new JSONObject();
        // Launched from MainAct, "from" is EMHome_HomePage; from SimulateTransactionsAct it is
        // SimulateTrade_Transaction; any other caller gets no "from" key.
        if (MainAct.class.getSimpleName().equals(fromPage)) {
            jsonObject.put("from", PageId.getInstance().EMHome_HomePage);
        } else if (SimulateTransactionsAct.class.getSimpleName().equals(fromPage)) {
            jsonObject.put("from", PageId.getInstance().SimulateTrade_Transaction);
        }
        // accountId is added in every case, whatever the caller.
        jsonObject.put("accountId", SimulateInfo.getInstance().getDefaultAccount().accId);
        AnalysisUtil.addPageRecord(durationMillis,PageId.getInstance().SimulateTrade_Home,jsonObject.toString());
    }
}
