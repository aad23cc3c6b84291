/*
 * Hosts three swipeable tabs for favorites, messages and favourite columns, under a title bar with
 * a back item and a centred title. initView binds the layout and reads the starting tab from the
 * launching intent. It then creates the pages, adds them to the pager, binds the tab indicator to
 * the pager, styles the indicator from the current theme and finally selects the tab. start builds
 * the intent this activity reads, and time spent on the screen is reported under its page id.
 */
package cn.galvizo.acg.act.kankan.more;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.act.kankan.column.favorite.KankanColumnFavoritePage;
import cn.galvizo.acg.act.kankan.favorite.KankanFavoritePage;
import cn.galvizo.acg.act.kankan.msg.KankanMsgPage;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActKankanMoreHomeBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.List;

public class KankanMoreHomeAct extends BindingActivityImpl {

	private ActKankanMoreHomeBinding binding;
	/**
	 * Fixed tabs: index 0 favorites, index 1 messages, index 2 favourite columns; tabIndex must stay in 0..2.
	 */
	private Page[] pages = new Page[3];
	/**
	 * Tab shown first; start passes it in as the "tab" extra.
	 */
	private int tabIndex = 0;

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
		return PageId.getInstance().Kankan_My;
	}

	@Override
	public void initView() {
		super.initView();
		// The binding must exist before initPages, which reaches the pager and the indicator
		// through it.
		binding = (ActKankanMoreHomeBinding) bindContentView(R.layout.act_kankan_more_home);
		setTitleBarId(R.id.title_bar_container);
		readTabFromIntent();
		initPages();
		setupListeners();
	}

	private void setupListeners() {
		
	}

	private void readTabFromIntent() {
		if (this.getIntent() != null) {
			// The extra is read as a String and parsed, with the current tabIndex (0) passed as
			// the fallback value.
			this.tabIndex = Util.parseInt(getIntent().getStringExtra("tab"), tabIndex);
		}
	}

	@Override
	protected void onPageStay(long stayTime) {
		super.onPageStay(stayTime);
		// Reports how long the screen stayed open, under the Kankan_My page id.
		AnalysisUtil.addPageRecord(stayTime, getPageId(), null);
	}

	private void initPages() {
		pages[0] = new KankanFavoritePage();
		pages[1] = new KankanMsgPage();
		pages[2] = new KankanColumnFavoritePage();
		// Pages are added and the indicator is bound before setCurrentItem, so the selection lands
		// on a pager that already holds its three pages and the indicator follows it.
		setupViewPager();
		setupIndicator();
		binding.pageSwitcher.setCurrentItem(tabIndex);
	}

	private void setupViewPager() {
		// Titles are added in the same order as the pages, so tab i shows pages[i].
		this.binding.pageSwitcher.addPage(pages[0], "收藏");
		this.binding.pageSwitcher.addPage(pages[1], "消息");
		this.binding.pageSwitcher.addPage(pages[2], "专栏");
		this.binding.pageSwitcher.setSwitchable(true);
		applyInitializer(binding.pageSwitcher);
		// The indicator takes its tabs from the pager, so it is bound only after all pages are
		// added.
		this.binding.tabIndicator.setViewPager(this.binding.pageSwitcher);
	}

	private void setupIndicator() {
		binding.tabIndicator.setIndicatorTransitionAnimation(true);
		binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
		binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(2131166405));
		binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(2131167635));
		binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(2131167636));
		binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(2131166437));
		applyIndicatorTheme();
	}

	private void applyIndicatorTheme() {
		// Selected text and the indicator bar share the theme accent colour, while unselected text
		// and the underline use the theme text and line colours.
		binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().accentColor);
		binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().accentColor);
		binding.tabIndicator.setTextColor(ThemeUtil.getTheme().textColor);
		binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
		binding.tabIndicator.setDividerColor(ResUtil.getRColor(2131100043));
	}

	@Override
	public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
		View leftView = LayoutInflater.from(this).inflate(2131494173, null);

		// Id 0 marks the back item; onMenuItemSelected finishes the activity when an item with
		// this id is chosen.
		BarItem backItem = new ViewItem(0, leftView);
		backItem.setTag(TitleBar.Region2.LEFT);
		menu.add(backItem);

		BarItem titleItem = new TextItem(1, "我的");
		titleItem.setTag(TitleBar.Region2.CENTER);
		menu.add(titleItem);
		return true;
	}

	@Override
	public void onMenuItemSelected(BarItem item) {
		// Only the back item (id 0) reacts; the title item has id 1 and is ignored.
		if (item.getResourceId() == 0) {
			finish();
		}
	}

	public static void start(Context context, int tabIndex) {
		Intent intent = new Intent(context, KankanMoreHomeAct.class);
		// Stored as a String because readTabFromIntent reads it with getStringExtra, which returns
		// null for an int extra.
		intent.putExtra("tab", "" + tabIndex);
		context.startActivity(intent);
	}
}
