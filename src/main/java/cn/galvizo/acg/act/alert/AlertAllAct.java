/*
 * Shows two pages in one page switcher, an alert list and a message list, switched from a
 * two-button segmented control placed in the center of the title bar. A radio check calls
 * selectTab, which resizes both buttons' text and moves the switcher. A page change checks the
 * matching radio back, so the two stay in step. initView builds the pages and the segment first,
 * because onConfigTitleBar puts segmentBinding's root into the bar.
 */
package cn.galvizo.acg.act.alert;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.message.MessageListPage;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActAlertAllBinding;
import cn.galvizo.emstock.databinding.SegmentTwoBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;

import java.util.List;

public class AlertAllAct extends BindingActivityImpl {
    private ActAlertAllBinding binding;
    private SegmentTwoBinding segmentBinding;
    private RadioButton tabButtons[];
    /**
     * Index 0 is the alert list and index 1 the message list; the same indices drive the radios
     * and the switcher.
     */
    private Page pages[] = new Page[2];

    /**
     * pages must already be filled by setupPages, since they are added here in order, giving the
     * alert list position 0.
     */
    private void setupTitles() {
        binding.pageSwitcher.addPage(pages[0], "预警编辑");
        binding.pageSwitcher.addPage(pages[1], "预警消息");
        applyInitializer(binding.pageSwitcher);
    }

    private void setupSegments() {
        segmentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.segment_two, null, false);
        segmentBinding.firstRadio.setText(" 预警编辑 ");
        segmentBinding.secondRadio.setText(" 预警消息 ");
        tabButtons = new RadioButton[2];
        tabButtons[0] = segmentBinding.firstRadio;
        tabButtons[1] = segmentBinding.secondRadio;

        // The first button starts large to match the switcher's starting position 0; selectTab
        // keeps one large and one small afterwards.
        tabButtons[0].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.segment_text_large));

        // Maps each radio id to a page index; any other id is ignored.
        segmentBinding.segmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.first_radio) {
                    selectTab(0);
                } else if (checkedId == R.id.second_radio) {
                    selectTab(1);
                }
            }
        });


    }

    /**
     * 创建两个页面并初始化标题和分段按钮
     */
    private void setupPages() {
        pages[0] = AlertListPage.newInstance();
        pages[1] = MessageListPage.newInstance(17, "");
        // Titles must follow page creation because setupTitles adds the pages array entries, which
        // are null before this.
        setupTitles();
        setupSegments();
    }

    private void selectTab(int index) {
        // Skips when the page is already current, which stops the loop of a page change checking a
        // radio that selects the same tab again.
        if (binding.pageSwitcher.getCurrentItem() == index)
            return;

        // With two buttons, index 1 makes button 1 large and button 0 small.
        for (int i = 0; i < tabButtons.length; ++i) {
            if (i == index)
                tabButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.segment_text_large));
            else
                tabButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.segment_text_small));
        }
        binding.pageSwitcher.setCurrentItem(index);
    }

    /**
     * 启动预警管理页面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AlertAllAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onInitData() {

    }

    /**
     * 设置page页面的切换
     */
    private void setupPageListener() {
        binding.pageSwitcher.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 checks the first radio; any other position checks the second, whose
                // listener then calls selectTab.
                if (position == 0) {
                    segmentBinding.firstRadio.setChecked(true);
                } else {
                    segmentBinding.secondRadio.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        binding = (ActAlertAllBinding) bindContentView(R.layout.act_alert_all);

        // 设置TitleBarId
        setTitleBarId(R.id.page_title_bar);

        // setupPages runs first because setupPageListener uses the segment binding that
        // setupSegments inflates.
        setupPages();
        setupPageListener();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        LayoutInflater inflater = LayoutInflater.from(this);
        {
            View view = inflater.inflate(R.layout.titlebar_back, null);

            BarItem item = new ViewItem(0, view);
            item.setTag(TitleBar.Region2.LEFT);
            menu.add(item);
        }

        {
            // Relies on segmentBinding having been inflated in initView; the segment control
            // itself becomes the centered title.
            BarItem item = new ViewItem(1, segmentBinding.getRoot());
            item.setTag(TitleBar.Region2.CENTER);
            menu.add(item);
        }

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem menu) {
        int resId = menu.getResourceId();
        // Only the back item, created with id 0, is handled; the segment item with id 1 does
        // nothing here.
        if (resId == 0) {
            finish();
        }
    }

    @Override
    protected void onInitViews() {

    }

}
