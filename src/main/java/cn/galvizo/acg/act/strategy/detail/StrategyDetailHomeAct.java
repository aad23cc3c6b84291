/*
 * Activity that shows one strategy group at a time from a list passed in the intent, and lets the
 * user step through that list with previous and next arrows in the title bar. parseIntent reads
 * the list, the start index, the tab index and an optional pool id. initView then calls switchTo,
 * which builds a StrategyDetailPage request for the current group and shows it in the content
 * area. The static tabIndex is shared with StrategyDetailPage, which writes the selected tab into
 * it, so each newly shown page opens on the tab the user last had. Each switch also updates the
 * title text and logs an analytics event.
 */
package cn.galvizo.acg.act.strategy.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.AtyStrategyDetailHomeBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.ViewItem;

import java.util.ArrayList;
import java.util.List;

import navigation.PageRequest;

/**
 * 策略zhanfa
 */
public class StrategyDetailHomeAct extends BindingActivityImpl implements View.OnClickListener {

    public ArrayList<StrategyGroupInfo> strategyGroups;

    /**
     * Index into strategyGroups of the group on screen; switchTo keeps it inside the list by
     * wrapping at both ends.
     */
    public int currentIndex;

    public static int tabIndex = 0;

    /**
     * Stays null unless the activity was opened through startWithPool; when set, it is forwarded
     * to every page that switchTo builds.
     */
    public Integer poolId;

    private TextView titleView;

    /**
     * Time of the last accepted switch. switchTo uses it to drop any switch that comes within 300
     * ms of the previous one, and the starting value of 0 lets the first switch through.
     */
    private long lastSwitchTime = 0;

    private StrategyGroupInfo getCurrentStrategyGroup() {
        if (Util.isEmpty(strategyGroups) || (strategyGroups.size() <= currentIndex)) return null;
        return strategyGroups.get(currentIndex);
    }

    private void switchTo(int index, int type) {
        if (Util.isEmpty(strategyGroups)) return;
        // Taps that arrive within 300 ms of the last accepted switch are dropped before the index
        // changes.
        if (Math.abs(System.currentTimeMillis() - lastSwitchTime) < 300) return;
        lastSwitchTime = System.currentTimeMillis();
        // Wraps around at both ends. With 3 groups, previous from index 0 gives -1, which becomes
        // 2; next from index 2 gives 3, which becomes 0.
        if (index < 0) index = strategyGroups.size() - 1;
        if (index >= strategyGroups.size()) index = 0;
        currentIndex = index;

        StrategyGroupInfo group = getCurrentStrategyGroup();
        if (group == null) return;

        // Each switch builds a fresh page request that is not added to the back stack, carrying
        // the group, the shared tab index and the pool id if there is one.
        PageRequest request = new PageRequest(null, StrategyDetailPage.class);
        request.setAddToBackStack(false);
        request.setLaunchMode(1);
        Bundle data = new Bundle();
        data.putParcelable("strategyinfo", group);
        // Passes the shared tab index, so the new page opens on the same tab as the page it
        // replaces.
        data.putInt("tab_index", tabIndex);
        if (poolId != null) {
            data.putInt("pool_id", poolId);
        }
        request.setArguments(data);
        showPage(R.id.content, request, false);
        // Refreshed after the page is shown. Until onCreateTitleBar has created titleView,
        // updateTitle does nothing, and onResume applies the title again.
        updateTitle();

        // 统计滑动使用
        AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_DetailHome_SwitchBtn
                , getPageId()
                , AnalysisUtil.getJsonString("strategyId", group.strategyId, "type", type));
    }

    /**
     * Both starters put the keys that parseIntent reads. startWithPool also adds pool_id, and that
     * is the only way poolId becomes non-null.
     */
    public static void start(EMActivity activity, ArrayList<StrategyGroupInfo> strategyGroups, int selectIndex, int tabIndex) {
        Bundle data = new Bundle();
        data.putParcelableArrayList("list", strategyGroups);
        data.putInt("index", selectIndex);
        data.putInt("tab_index", tabIndex);
        activity.openActivity(data, StrategyDetailHomeAct.class);
    }

    public static void startWithPool(EMActivity activity, ArrayList<StrategyGroupInfo> strategyGroups, int selectIndex, int tabIndex, int poolId) {
        Bundle data = new Bundle();
        data.putParcelableArrayList("list", strategyGroups);
        data.putInt("index", selectIndex);
        data.putInt("tab_index", tabIndex);
        data.putInt("pool_id", poolId);
        activity.openActivity(data, StrategyDetailHomeAct.class);
    }

    @Override
    public void initView() {
        super.initView();
        AtyStrategyDetailHomeBinding binding = (AtyStrategyDetailHomeBinding) bindContentView(R.layout.aty_strategy_detail_home);
        setTitleBarId(2131298648);
        // Type 2 marks the first display in the switch event; onClick uses 1 for previous and 0
        // for next.
        switchTo(currentIndex, 2);
    }

    @Override
    protected void initObservers() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public void parseIntent(Intent intent) {
        // Each value is read only when its key is present, so a missing key leaves the field at
        // its default. tab_index overwrites the static tabIndex, which is shared across instances.
        super.parseIntent(intent);
        Bundle data = intent.getExtras();
        if (data != null && data.containsKey("list")) {
            strategyGroups = data.getParcelableArrayList("list");
        }
        if (data != null && data.containsKey("index")) {
            currentIndex = data.getInt("index");
        }
        if (data != null && data.containsKey("tab_index")) {
            tabIndex = data.getInt("tab_index");
        }
        if (data != null && data.containsKey("pool_id")) {
            poolId = data.getInt("pool_id");
        }
    }

    @Override
    public List<BaseViewModel> getViewModels() {
        return null;
    }

    @Override
    public boolean onCreateTitleBar(Bar bar, BarMenu barItemAdder) {
        /* left item start */
        View layout_left = LayoutInflater.from(this).inflate(R.layout.app_title_bar_back, null);
        BarItem left = new ViewItem(0, layout_left);
        left.setAlign(TitleBar.Region2.LEFT);
        barItemAdder.addItem(left);
        /* left item end */

        /* center item start */
        View layout_center = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.app_titlebar_strategy, null, false).getRoot();
        titleView = layout_center.findViewById(R.id.tv_name);
        layout_center.findViewById(R.id.img_previous).setOnClickListener(this);
        layout_center.findViewById(R.id.img_next).setOnClickListener(this);

        BarItem center = new ViewItem(1, layout_center);
        center.setAlign(TitleBar.Region2.CENTER);
        barItemAdder.addItem(center);
        /* center item end */
        if (Util.isEmpty(strategyGroups) || strategyGroups.size() <= 1) {
            // With zero groups or one group there is nothing to step to, so both arrows are hidden
            // with INVISIBLE. That keeps their space, so the title stays centred.
            layout_center.findViewById(R.id.img_previous).setVisibility(View.INVISIBLE);
            layout_center.findViewById(R.id.img_next).setVisibility(View.INVISIBLE);
        } else {
            layout_center.findViewById(R.id.img_previous).setVisibility(View.VISIBLE);
            layout_center.findViewById(R.id.img_next).setVisibility(View.VISIBLE);
        }

        return true;
    }

    @Override
    public void onTitleBarItemClick(BarItem item) {
        // Item id 0 is the back view that onCreateTitleBar adds on the left.
        if (item.getItemId() == 0) {
            InputMethodUtil.closeSoftKeyBoard(this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPageTimeReport(long timeCost) {
        super.onPageTimeReport(timeCost);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the current group's name again, because the title view may be created after
        // switchTo first runs.
        updateTitle();
    }

    @Override
    public String getPageId() {
        return PageId.getInstance().Tactics_StrategyGroup_DetailHome;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_previous) {
            switchTo(currentIndex - 1, 1);
        } else if (v.getId() == R.id.img_next) {
            switchTo(currentIndex + 1, 0);
        }
    }

    private void updateTitle() {
        StrategyGroupInfo group = getCurrentStrategyGroup();
        if (group != null && titleView != null) {
            titleView.setText(group.strategyName);
        }
    }
}
