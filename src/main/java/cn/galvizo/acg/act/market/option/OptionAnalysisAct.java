/*
 * Shows a two-tab screen with a stock analysis page and a hot-comment news list, inside a
 * PageSwitcher whose tabs are drawn by a TabPageIndicator. initView binds the layout first, then
 * initPages looks up the switcher and indicator, styles the tabs and picks the starting tab. A
 * numeric "tab" extra chooses the starting tab directly. Otherwise the current time in the Beijing
 * zone decides: weekdays from 9:30 to 15:00 open the analysis tab, and any other time opens the
 * last tab. The title bar's left item, with id 0, closes the screen, and the time spent on the
 * page is recorded for analytics.
 */
package cn.galvizo.acg.act.market.option;

import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.act.info.general.GeneralNewsPage;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActOptionAnalysisBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.Calendar;
import java.util.List;

public class OptionAnalysisAct extends BindingActivityImpl {
	private ActOptionAnalysisBinding binding;
	@Override
	public void initView()
	{
		super.initView();
		// The content view must be bound before the title bar id is set and before initPages calls
		// findViewById, because both look up views inside this layout.
		binding = (ActOptionAnalysisBinding) bindContentView(R.layout.act_option_analysis);
		setTitleBarId(R.id.titleBar);
		initPages();
	}


	private void initPages()
	{
        PageSwitcher pageSwitcher = (PageSwitcher) findViewById(R.id.pager_switcher);
        pageSwitcher.addPage(new OptionGuessChancePage(), "个股分析");
        // The news tab is added second, so getPageCount() - 1 below selects it.
        pageSwitcher.addPage(GeneralNewsPage.newInstanceWithOptions("news/stocknews/guess", PageId.getInstance().Optional_guess_hotComment,false),"热评");
        final TabPageIndicator tabPageIndicator = (TabPageIndicator) findViewById(R.id.indicator);


        // 初始化pager-switcher
        applyInitializer(pageSwitcher);

        tabPageIndicator.setViewPager(pageSwitcher);
        // 在indicator中样式设置
        styleIndicator(tabPageIndicator);

        if (getIntent().hasExtra("tab")) {
            // The extra is read as a string and parsed, so it must hold a decimal tab index; text
            // that is not numeric makes Integer.valueOf throw NumberFormatException.
            tabPageIndicator.setCurrentTab(Integer.valueOf(getIntent().getStringExtra("tab")));
        } else {
            // 判断是否在盯盘时间，是显示个股分析，不是显示热评
            long timestamp = DateUtils.getTimestampFixed();

            // The calendar uses the Beijing time zone, so the trading window is judged in that
            // zone whatever zone the device is set to.
            Calendar myCalendar = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE);
            myCalendar.setTimeInMillis(timestamp);
            int hour = myCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = myCalendar.get(Calendar.MINUTE);
            int day_of_week = myCalendar.get(Calendar.DAY_OF_WEEK);
            // Packs the clock time into one comparable number, for example 14:05 becomes 1405 and
            // 9:29 becomes 929.
            int H_M = hour * 100 + minute;

            // Both bounds are inclusive of the window: 930 and 1500 fall inside it, while 929 or
            // 1501 select the last tab, as do Saturday and Sunday at any hour.
            if (H_M < 930 || H_M > 1500 || day_of_week == Calendar.SATURDAY || day_of_week == Calendar.SUNDAY) {
                tabPageIndicator.setCurrentTab(pageSwitcher.getPageCount() - 1);
            } else {
                tabPageIndicator.setCurrentTab(0);
            }
        }
	}

    public static void start(EMActivity activity) {
        // Opens this screen by its route string through the app router instead of an explicit
        // Intent.
        AppRouter.openRoute(activity, "skstock://option-analysis", null);
    }


    private void styleIndicator(TabPageIndicator tabPageIndicator){
        tabPageIndicator.setIndicatorTransitionAnimation(true);
        tabPageIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        tabPageIndicator.setDividerColor(ResUtil.getRColor(R.color.c4));
        tabPageIndicator.setIndicatorColor(ThemeUtil.getTheme().colorHighlight);
        tabPageIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.y6));
        tabPageIndicator.setTextColorSelected(ThemeUtil.getTheme().colorHighlight);
        tabPageIndicator.setTextColor(ThemeUtil.getTheme().textColorPrimary);
        tabPageIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.x30));
        tabPageIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.x30));
        tabPageIndicator.setUnderlineColor(ThemeUtil.getTheme().colorDivider);
        tabPageIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.y7));

    }


	/**
	 * Item id 0 is the left view item that onMenuItemSelected treats as back; item 1 is only the
	 * centered title text.
	 */
	@Override
	public boolean onConfigTitleBar(Bar bar, BarMenu menu)
	{
        View titleView = LayoutInflater.from(this).inflate(R.layout.item_titlebar_optional, null);
        BarItem barItem1 = new ViewItem(0, titleView);
        barItem1.setTag(TitleBar.Region2.LEFT);
        menu.add(barItem1);

        barItem1 = new TextItem(1, "自选股分析");
        barItem1.setTag(TitleBar.Region2.CENTER);
        menu.add(barItem1);

		return true;
	}

	@Override
	public void onMenuItemSelected(BarItem item)
	{
		super.onMenuItemSelected(item);
		// Only id 0 is acted on and closes the activity; every other item is left to the
		// superclass call above.
		switch (item.getResourceId())
		{
			case 0:
				finish();
				break;
		}
	}


    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Stay time is recorded under the Optional_guess page id.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Optional_guess, null);

    }

    @Override
	protected void onInitViews()
	{

	}

	@Override
	protected void onInitData()
	{

	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers()
	{
		return null;
	}
}
