/*
 * Shows two HGTFundPage pages in a page switcher, northbound at index 0 and southbound at index 1,
 * with a two-button segment in the title bar to pick between them. initView binds the layout, adds
 * both pages and builds the segment, then selects the start page from the "type" extra and finally
 * sets the title bar. The segment and the pages drive each other: checking a radio calls
 * switchTab, and selecting a page checks the matching radio. A refresh button on the right is
 * shown only on the southbound page and triggers that page's auto refresh.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageHgtFundHomeBinding;
import cn.galvizo.emstock.databinding.SegmentTwoBinding;
import cn.galvizo.emstock.databinding.ViewRefreshMarginRightBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;

import java.util.List;

/*
* 北上、南下资金页面
*
* */
public class HGTFundHomeAct extends BindingActivityImpl implements PageProvider {

    private PageHgtFundHomeBinding binding = null;
    private SegmentTwoBinding segmentBinding;
    private RadioButton[] segmentButtons;
    private ViewRefreshMarginRightBinding rightBinding;

    /**
     * Index 0 and 1 match both the page order and the segment buttons; the titles also label
     * analytics events in onPageSelected.
     */
    private String[] tabTitles = {"   北上资金   ", "   南下资金   "};

    /**
     * HGTFundPage reads both keys in its initView. The fund type decides its chart direction and
     * lists, and the tab index decides its initial list page.
     */
    private HGTFundPage createPage(int fundType, int tab) {
        HGTFundPage page = new HGTFundPage();

        Bundle args = new Bundle();
        args.putInt("key_fund_type", fundType);
        args.putInt("key_tab_index", tab);
        page.setArguments(args);

        return page;
    }

    /**
     * onConfigTitleBar places segmentBinding's root in the title bar, so this has to run before
     * that.
     */
    private void initSegment() {
        segmentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.segment_two, null, false);
        segmentBinding.firstRadio.setText(String.format(" %s ", tabTitles[0]));
        segmentBinding.secondRadio.setText(String.format(" %s ", tabTitles[1]));

        segmentButtons = new RadioButton[2];
        segmentButtons[0] = segmentBinding.firstRadio;
        segmentButtons[1] = segmentBinding.secondRadio;
        // Only the first button starts with the selected text size; switchTab sets both sizes
        // later.
        segmentButtons[0].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(2131167636));

        segmentBinding.segmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.first_radio:
                        switchTab(0);
                        break;
                    case R.id.second_radio:
                        switchTab(1);
                        break;
                }
            }
        });
    }

    private void initPages() {
        int tab = 0;
        // The "tab" extra arrives as a string, and a missing or non-numeric value leaves 0. Both
        // pages get the same tab index.
        if (getIntent() != null && getIntent().hasExtra("tab")) {
            try {
                tab = Integer.parseInt(getIntent().getStringExtra("tab"));
            } catch (Exception e) {
            }
        }
        binding.pageSwitcher.addPage(createPage(0, tab), tabTitles[0]);
        binding.pageSwitcher.addPage(createPage(1, tab), tabTitles[1]);
        applyInitializer(binding.pageSwitcher);
        initSegment();
    }

    private void switchTab(int index) {
        // Breaks the loop in which a page swipe checks a radio whose listener calls back here with
        // that page already current.
        if (binding.pageSwitcher.getCurrentItem() == index) return;
        for (int i = 0; i < segmentButtons.length; i++) {
            if (i == index) {
                segmentButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(2131167636));
            } else {
                segmentButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(2131167635));
            }
        }
        binding.pageSwitcher.setCurrentItem(index);
    }

    //参数 0北上资金 1南下资金
    public static void start(Context context, int data) {
        // The value travels as a string under "type" and is parsed back by initPageSwitch.
        Intent intent = new Intent(context, HGTFundHomeAct.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "" + data);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initPageSwitch() {
        // Any parsed value other than 0 opens the second page, for example "1" or "5"; an
        // unparsable or absent value opens the first.
        Bundle bundle = getIntent().getExtras();
        int start = 0;
        if (bundle != null) {
            if (bundle.containsKey("type")) {

                try {
                    start = Integer.parseInt(bundle.getString("type"));
                } catch (Exception e) {
                }
            }
        }

        binding.pageSwitcher.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the refresh button and the segment in step with swipes as well as with
                // radio taps.
                updateRightVisibility(position);
                if (position == 0) {
                    segmentBinding.firstRadio.setChecked(true);
                } else {
                    segmentBinding.secondRadio.setChecked(true);
                }
                AnalysisUtil.addEventRecord(EventId.getInstance().Market_HK_HGT_ClickFund, PageId.getInstance().Market_HK_HGT,
                        AnalysisUtil.getJsonString("category", tabTitles[position]));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.pageSwitcher.setCurrentItem(start == 0 ? 0 : 1);
        updateRightVisibility(start == 0 ? 0 : 1);
    }

    /**
     * rightBinding is null until onConfigTitleBar inflates it, and until then the call does
     * nothing.
     */
    private void updateRightVisibility(int position) {
        if (rightBinding != null)
            if (position == 1) {
                rightBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                rightBinding.getRoot().setVisibility(View.GONE);
            }
    }

    @Override
    public Page getPage(int i) {
        return binding.pageSwitcher.getPageAt(i);
    }

    @Override
    public void initView() {
        binding = (PageHgtFundHomeBinding) bindContentView(R.layout.page_hgt_fund_home);
        initPages();
        initPageSwitch();
        setTitleBarId(R.id.tb);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // Item ids 0, 1 and 2 are the ones onMenuItemSelected switches on: 0 finishes the activity
        // and 2 refreshes.
        View leftView = LayoutInflater.from(this).inflate(2131494173, null);

        ViewItem item0 = new ViewItem(0, leftView);
        item0.setTag(TitleBar.Region2.LEFT);
        menu.add(item0);


        ViewItem item1 = new ViewItem(1, segmentBinding.getRoot());
        item1.setTag(TitleBar.Region2.CENTER);
        menu.add(item1);

        rightBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_refresh_margin_right, null, false);
        ViewItem item3 = new ViewItem(2, rightBinding.getRoot());
        item3.setTag(TitleBar.Region2.RIGHT);
        menu.add(item3);


        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);

        switch (item.getResourceId()) {
            case 0:
                finish();
                break;
            case 2:
                // Refresh always targets page 1, the only page where this button is shown.
                if (rightBinding != null) {
                    ListMoreHelper.rotateView(rightBinding.refreshIcon);
                    Page page = getPage(1);
                    if (page instanceof HGTFundPage) {
                        ((HGTFundPage) page).onAutoRefresh();
                    }
                }
                break;
        }
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onPageStay(long stayTime) {
        super.onPageStay(stayTime);
        AnalysisUtil.addPageRecord(stayTime, PageId.getInstance().Market_More_XSB, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies visibility again because the call in initPageSwitch may have run while
        // rightBinding was still null.
        updateRightVisibility(binding.pageSwitcher.getCurrentItem());
    }

    /**
     * Checking a radio fires the segment listener, which switches pages through switchTab.
     */
    @Override
    public void releasePage(int index) {
        switch (index) {
            case 0:
                segmentBinding.segmentGroup.check(R.id.first_radio);
                break;
            case 1:
                segmentBinding.segmentGroup.check(R.id.second_radio);
                break;
        }
    }

    @Override
    public void applyTheme() {
        super.applyTheme();

    }
}
