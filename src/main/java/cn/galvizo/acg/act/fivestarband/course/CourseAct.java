/*
 * Shows the training courses of one strategy as two swipeable tabs under a title bar. start puts
 * the course name and id into the intent. initView binds the layout and reads those extras into
 * courseName and a shared CourseState. It then builds one CourseListPage per tab from that id and
 * styles the tab indicator from the current theme. The title bar gets a back item with id 0, which
 * onMenuItemSelected uses to close the screen.
 */
package cn.galvizo.acg.act.fivestarband.course;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActFivestarBandCourseBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.List;

/**
 * 描述：培训课程
 *
 */
public class CourseAct extends BindingActivityImpl {

    /**
     * 策略名字
     */
    public String courseName;

    /**
     * Holds the parsed course id that both tab pages are created from.
     */
    private CourseState courseState;

    private ActFivestarBandCourseBinding binding;

    @Override
    protected void onInitViews() {

    }

    @Override
    public void initView() {
        super.initView();
        binding = (ActFivestarBandCourseBinding) bindContentView(R.layout.act_fivestar_band_course);

        courseState = new CourseState();

        // Must run before setupTabs, because the pages are built from courseState.courseId.
        readIntentExtras();

        setTitleBarId(2131298551);

        setupTabs();

        setupPlaceholder();
    }

    private void setupTabs() {
        // Both pages get the same course id and differ only in course type, 0 for the first tab
        // and 1 for the second.
        binding.pageSwitcher.addPage(CourseListPage.newInstance(courseState.courseId, 0), "        培训课        ");

        binding.pageSwitcher.addPage(CourseListPage.newInstance(courseState.courseId, 1), "        高级课        ");

        // The switcher is set up by the base class before the indicator is attached to it.
        super.setupPageSwitcher(binding.pageSwitcher);
        binding.tabIndicator.setViewPager(binding.pageSwitcher);
        styleTabIndicator(binding.tabIndicator);
    }

    /**
     * Colors come from the active theme at call time, so the indicator matches whichever theme is
     * current when the screen opens.
     */
    private void styleTabIndicator(TabPageIndicator indicator) {
        //设置指示器模式
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        // 设置分割线、指示器、底部线条的颜色
        indicator.setDividerColor(ResUtil.getRColor(R.color.transparent));
        indicator.setIndicatorColor(ThemeUtil.getTheme().highlightColor);
        indicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp_l));
        // 设置分割线、指示器、字体的样式配置
        indicator.setTextColorSelected(ThemeUtil.getTheme().highlightColor);
        indicator.setTextColor(ThemeUtil.getTheme().textColorNormal);
        indicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.sp_13));
        indicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.sp_15));
        //设置底部分割线颜色和高度
        indicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        indicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp_x));
    }

    /**
     * The id travels as a String, e.g. 7 becomes "7", and readIntentExtras parses it back to 7.
     */
    public static void start(Context mContext, int courseId, String courseName) {
        Intent intent = new Intent(mContext, CourseAct.class);
        intent.putExtra("name", courseName);
        intent.putExtra("id", courseId + "");
        mContext.startActivity(intent);
    }

    private void setupPlaceholder() {

    }

    private void readIntentExtras() {
        try {
            Intent intent = getIntent();
            //策略名字
            courseName = intent.getStringExtra("name");
            // If the id extra is missing or not numeric, parseInt throws and the exception is
            // caught. courseId then stays 0, while courseName keeps the value already read.
            courseState.courseId = Integer.parseInt(intent.getStringExtra("id"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View customView = LayoutInflater.from(this).inflate(R.layout.view_back_layout, null);
        // Id 0 marks the back item; onMenuItemSelected closes the screen on this id.
        BarItem titleBack = new ViewItem(0, customView);
        titleBack.setTag(TitleBar.Region2.LEFT);
        menu.add(titleBack);

        // A missing name is concatenated as the text null.
        BarItem titleText = new TextItem(1, courseName + "-培训课程");
        titleText.setTag(TitleBar.Region2.CENTER);
        menu.add(titleText);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        // Only the back item, id 0, finishes the activity; other items get just the base handling.
        if (item.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onInitData() {

    }

}
