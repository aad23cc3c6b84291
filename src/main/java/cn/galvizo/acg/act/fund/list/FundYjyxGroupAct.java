/*
 * Hosts two swipeable FundMultiListPage tabs, one built for list type 1 and one for list type 2,
 * with a two-button segment in the title bar acting as the tab switch. initView binds the layout,
 * builds the pages, pager and segment, applies an optional "tab" intent extra, and only then
 * installs the page listener. The radio group and the pager drive each other: checking a radio
 * calls selectTab, and swiping to a page checks its radio. selectTab's early return ends that
 * loop. Tab switches and time on screen are both recorded under the same page id.
 */
package cn.galvizo.acg.act.fund.list;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.fund.list.multi.FundMultiListPage;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActFundYjyxBinding;
import cn.galvizo.emstock.databinding.SegmentTwoBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;

import java.util.ArrayList;
import java.util.List;

public class FundYjyxGroupAct extends BindingActivityImpl {

    private ActFundYjyxBinding binding;
    /**
     * Filled by initPages. Index 0 is the list type 1 page and index 1 the list type 2 page,
     * matching the radio order.
     */
    private Page[] pages = new Page[2];
    private SegmentTwoBinding tabBinding;
    /**
     * Holds the same two radios as tabBinding, indexed by page position so selectTab can resize
     * them in a loop.
     */
    private RadioButton[] tabButtons;

    private String getGoodChoicePageId() {
        return PageId.getInstance().Fund_GoodChoice;
    }

    private void setupPager() {
        binding.pageSwitcher.addPage(pages[0], "长跑冠军");
        binding.pageSwitcher.addPage(pages[1], "金牛基金");
        applyInitializer(binding.pageSwitcher);
    }

    private void initTabButtons() {
        tabBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.segment_two, null, false);
        tabBinding.firstRadio.setText(" 长跑冠军 ");
        tabBinding.secondRadio.setText(" 金牛基金 ");
        tabButtons = new RadioButton[2];
        tabButtons[0] = tabBinding.firstRadio;
        tabButtons[1] = tabBinding.secondRadio;

        // The first button starts at the larger selected size because the pager opens on page 0.
        tabButtons[0].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.dp16_vle));

        tabBinding.segmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to its page index; any other id is ignored.
                switch (checkedId) {
                    case R.id.first_radio:
                        selectTab(0);
                        break;
                    case R.id.second_radio:
                        selectTab(1);
                        break;
                }
            }
        });
    }

    private void initPages() {

        // Each entry carries the list type, a fund type code ("1", "2", "3", "5", "7") and its tab
        // label. The two lists differ only in list type.
        List<FundListItem2> list1 = new ArrayList<>();
        list1.add(new FundListItem2(1, "1", " 股票型 ", getGoodChoicePageId(), false));
        list1.add(new FundListItem2(1, "2", " 混合型 ", getGoodChoicePageId(), false));
        list1.add(new FundListItem2(1, "3", " 债券型 ", getGoodChoicePageId(), false));
        list1.add(new FundListItem2(1, "5", " 货币型 ", getGoodChoicePageId(), false));
        list1.add(new FundListItem2(1, "7", " QDII ", getGoodChoicePageId(), false));
        pages[0] = FundMultiListPage.newInstance(list1);

        List<FundListItem2> list2 = new ArrayList<>();
        list2.add(new FundListItem2(2, "1", " 股票型 ", getGoodChoicePageId(), false));
        list2.add(new FundListItem2(2, "2", " 混合型 ", getGoodChoicePageId(), false));
        list2.add(new FundListItem2(2, "3", " 债券型 ", getGoodChoicePageId(), false));
        list2.add(new FundListItem2(2, "5", " 货币型 ", getGoodChoicePageId(), false));
        list2.add(new FundListItem2(2, "7", " QDII ", getGoodChoicePageId(), false));
        pages[1] = FundMultiListPage.newInstance(list2);

        // The pager must hold both pages, and the segment must exist, before the intent extra
        // below can check a radio.
        setupPager();
        initTabButtons();

        // The extra is a string. A missing or unparsable value gives 0, and any value other than 1
        // leaves the first tab selected. Checking the second radio goes through the change
        // listener into selectTab(1).
        if (getIntent() != null && getIntent().hasExtra("tab")) {
            int tab = Util.parseInt(getIntent().getStringExtra("tab"), 0);
            if (tab == 1) {
                tabBinding.segmentGroup.check(R.id.second_radio);
            }
        }
    }

    private void selectTab(int position) {
        // Returning when the pager is already on this page breaks the loop with onPageSelected,
        // which checks the radio and so calls back here.
        if (binding.pageSwitcher.getCurrentItem() == position) {
            return;
        }
        // The selected label gets the dp16 size and every other label the dp15 size.
        for (int i = 0; i < tabButtons.length; i++) {
            if (i == position) {
                tabButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.dp16_vle));
            } else {
                tabButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.dp15_vle));
            }
        }
        binding.pageSwitcher.setCurrentItem(position);
    }

    public static void start(Context c) {
        c.startActivity(new Intent(c, FundYjyxGroupAct.class));
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    private void initPageListener() {
        binding.pageSwitcher.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the segment in step with swipes. The resulting check change reaches
                // selectTab, which returns early because the pager is already on that page.
                if (position == 0) {
                    tabBinding.firstRadio.setChecked(true);
                } else {
                    tabBinding.secondRadio.setChecked(true);
                }
                // The logged listType matches the list type the page's entries were built with.
                if (position == 0) {
                    AnalysisUtil.addEventRecord(EventId.getInstance().Fund_SwitchTab, getGoodChoicePageId(), AnalysisUtil.getJsonString(
                            "index", position, "name", "长跑冠军", "listType", 1
                    ));
                } else {
                    AnalysisUtil.addEventRecord(EventId.getInstance().Fund_SwitchTab, getGoodChoicePageId(), AnalysisUtil.getJsonString(
                            "index", position, "name", "金牛基金", "listType", 2
                    ));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        binding = (ActFundYjyxBinding) bindContentView(R.layout.act_fund_yjyx);
        setTitleBarId(R.id.act_fund_yjyx_title);
        initPages();
        // Installed only after initPages has applied the intent tab.
        initPageListener();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View v = LayoutInflater.from(this).inflate(R.layout.view_title_bar_back, null);
        BarItem item = new ViewItem(0, v);
        item.setTag(TitleBar.Region2.LEFT);
        menu.add(item);

        // Puts the segment created in initTabButtons in the centre of the title bar, so tabBinding
        // has to exist by the time this runs.
        BarItem segItem = new ViewItem(1, tabBinding.getRoot());
        segItem.setTag(TitleBar.Region2.CENTER);
        menu.add(segItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        // Id 0 belongs to the back view added in onConfigTitleBar, so tapping it closes the
        // screen.
        if (item.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long stayTime) {
        super.onPageStay(stayTime);
        // Stay time is recorded under the same page id that the tab-switch events use.
        AnalysisUtil.addPageRecord(stayTime, getGoodChoicePageId(), null);
    }
}
