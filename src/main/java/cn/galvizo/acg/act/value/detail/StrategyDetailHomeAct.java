/*
 * Shows one strategy group at a time from a list passed in the start intent, hosting
 * StrategyDetailPage in a fragment container and letting two title-bar controls cycle backward and
 * forward through the list. start and startWithPool pack the list, starting index, tab index and
 * optional pool id into a bundle. initView relies on receiveData having read these values before
 * it calls switchStrategy to show the starting entry. Each switch wraps around the list ends,
 * rebuilds the page arguments, refreshes the title and logs an analytics event carrying a
 * direction code.
 */
package cn.galvizo.acg.act.value.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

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
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.PageRecord;

import java.util.ArrayList;
import java.util.List;

public class StrategyDetailHomeAct extends BindingActivityImpl implements View.OnClickListener {

    public ArrayList<StrategyGroupInfo> strategyList;
    public int currentIndex;
    /**
     * Boxed so that null means no pool id arrived; only then is it left out of the page arguments.
     */
    public Integer poolId;
    /**
     * Static, so the last tab index received is shared by every instance and outlives this
     * activity.
     */
    public static int tabIndex = 0;

    private TextView titleView;
    /**
     * Timestamp of the last accepted switch, used for the 300 ms debounce; starting at 0 lets the
     * first switch through.
     */
    private long lastClickTime = 0L;

    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }


    private String getPageId() {
        return PageId.getInstance().Tactics_StrategyGroup_DetailHome;
    }

    public static void start(EMActivity activity, ArrayList<StrategyGroupInfo> strategyList, int index, int fTabIndex) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", strategyList);
        bundle.putInt("index", index);
        bundle.putInt("tab_index", fTabIndex);
        activity.startActivityWithBundle(bundle, StrategyDetailHomeAct.class);
    }

    /**
     * poolIndex is stored under the same "index" key as in start, so both paths choose the
     * starting entry the same way.
     */
    public static void startWithPool(EMActivity activity, ArrayList<StrategyGroupInfo> strategyList, int poolIndex, int fTabIndex, int poolId) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", strategyList);
        bundle.putInt("index", poolIndex);
        bundle.putInt("tab_index", fTabIndex);
        bundle.putInt("pool_id", poolId);
        activity.startActivityWithBundle(bundle, StrategyDetailHomeAct.class);
    }

    @Override
    public void initView() {
        super.initView();
        AtyStrategyDetailHomeBinding binding = (AtyStrategyDetailHomeBinding) bindContentView(R.layout.aty_strategy_detail_home);
        setTitleBarId(R.id.title_bar_strategy_detail_home_id);
        // Type 2 marks the first display in the analytics event, while the title controls send 1
        // or 0.
        switchStrategy(this.currentIndex, 2);
    }

    @Override
    public void receiveData(Intent intent) {
        super.receiveData(intent);
        Bundle bundle = intent.getExtras();
        // Each key is optional; a missing one leaves the default, such as currentIndex 0 or poolId
        // null.
        if (bundle != null && bundle.containsKey("list")) {
            this.strategyList = bundle.getParcelableArrayList("list");
        }
        if (bundle != null && bundle.containsKey("index")) {
            this.currentIndex = bundle.getInt("index");
        }
        if (bundle != null && bundle.containsKey("tab_index")) {
            tabIndex = bundle.getInt("tab_index");
        }
        if (bundle != null && bundle.containsKey("pool_id")) {
            this.poolId = bundle.getInt("pool_id");
        }
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View v = LayoutInflater.from(this).inflate(R.layout.title_bar_back, null);
        // Id 0 is the value onMenuItemSelected checks to close the screen.
        BarItem backItem = new ViewItem(0, v);
        backItem.setTag(TitleBar.Region2.LEFT);
        menu.add(backItem);

        ViewDataBinding titleBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.title_bar_center_2textview_left_right, null, false);
        View v2 = titleBinding.getRoot();
        // Kept so updateTitle can write to it; it stays null until the title bar is configured,
        // and updateTitle checks for that.
        titleView = (TextView) v2.findViewById(R.id.title_bar_center_2textview_left_right_title_textview_id);
        v2.findViewById(R.id.title_bar_center_2textview_left_right_text1_textview_id).setOnClickListener(this);
        v2.findViewById(R.id.title_bar_center_2textview_left_right_text2_imageview_id).setOnClickListener(this);
        BarItem titleItem = new ViewItem(1, v2);
        titleItem.setTag(TitleBar.Region2.CENTER);
        menu.add(titleItem);

        // With one entry or none there is nothing to cycle to, so the controls are hidden with
        // INVISIBLE, which keeps their layout space.
        if (!Util.isEmpty(strategyList) && strategyList.size() > 1) {
            v2.findViewById(R.id.title_bar_center_2textview_left_right_text1_textview_id).setVisibility(View.VISIBLE);
            v2.findViewById(R.id.title_bar_center_2textview_left_right_text2_imageview_id).setVisibility(View.VISIBLE);
        } else {
            v2.findViewById(R.id.title_bar_center_2textview_left_right_text1_textview_id).setVisibility(View.INVISIBLE);
            v2.findViewById(R.id.title_bar_center_2textview_left_right_text2_imageview_id).setVisibility(View.INVISIBLE);
        }
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (item.getResourceId() == 0) {
            InputMethodUtil.closeSoftKeyBoard(this);
            this.finish();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_bar_center_2textview_left_right_text1_textview_id) {
            // The left control steps back and logs type 1, while the right control steps forward
            // and logs type 0.
            switchStrategy(this.currentIndex - 1, 1);

        } else if (v.getId() == R.id.title_bar_center_2textview_left_right_text2_imageview_id) {
            switchStrategy(this.currentIndex + 1, 0);
        }
    }

    private void switchStrategy(int index, int type) {
        if (Util.isEmpty(strategyList)) {
            return;
        }
        // ignore switches repeated within 300 ms
        if (Math.abs(System.currentTimeMillis() - lastClickTime) < 300) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Wraps around the ends: with 4 entries, index -1 becomes 3 and index 4 becomes 0.
        if (index < 0) {
            index = strategyList.size() - 1;
        } else if (index >= strategyList.size()) {
            index = 0;
        }
        this.currentIndex = index;

        // Reads the entry through the bounds-checked getter and stops if it gives null.
        StrategyGroupInfo info = getCurrentStrategy();
        if (info == null) {
            return;
        }
        PageRecord record = new PageRecord(null, StrategyDetailPage.class);
        record.applyVisibility(false);
        record.setFlags(1);

        // Passes the current entry and the shared tab index, plus the pool id only when one was
        // given.
        Bundle bundle = new Bundle();
        bundle.putParcelable("strategyinfo", info);
        bundle.putInt("tab_index", tabIndex);
        if (poolId != null) {
            bundle.putInt("pool_id", poolId);
        }
        record.setArguments(bundle);
        showPage(R.id.act_strategy_detail_home_fragment_id, record, false);
        // The title is refreshed after every switch, so it always names the entry being shown.
        updateTitle();
        AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_DetailHome_SwitchBtn, getPageId(), AnalysisUtil.getJsonString("strategyId", info.strategyId, "type", type));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also refreshed on resume, because the title bar may be built after initView's first
        // switch.
        updateTitle();
    }

    private StrategyGroupInfo getCurrentStrategy() {
        // Gives null for an empty list or when currentIndex is at or past the end.
        return !Util.isEmpty(strategyList) && currentIndex < strategyList.size() ? strategyList.get(currentIndex) : null;
    }

    private void updateTitle() {
        StrategyGroupInfo info = getCurrentStrategy();
        if (info != null && titleView != null) {
            titleView.setText(info.strategyName);
        }
    }
}
