/*
 * Shows a title bar over three strategy sub-pages held in a tabbed view pager. initView inflates
 * the binding, builds the pages, and only then wires their resume callbacks, because those
 * callbacks find their tab index by scanning the pager. On each resume the page locks the screen
 * to portrait and syncs the tip button with login state. Unless the user is already on the chosen
 * tab, it may also fetch chosen stocks and put a count badge on that tab. A one-time badge on the
 * custom tab stays until that page resumes and stores a flag in the DB helper.
 */
package cn.galvizo.acg.act.strategy;

import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.globalsearch.GlobalSearchAct;
import cn.galvizo.acg.act.strategy.chosen.StrategyChosenPage;
import cn.galvizo.acg.act.strategy.custom.StrategyCustomPage;
import cn.galvizo.acg.act.strategy.list.StrategyListPage;
import cn.galvizo.acg.act.strategyradar.StrategyRadarHomeAct;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageStrategyGroupBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ImageItem;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;

import cn.galvizo.acg.helper.rx.RequestObserver;
import cn.galvizo.acg.helper.rx.RxEventSubscriber;

import config.AppConfig;

import debug.DebugPanel;

import drawable.TextDrawable;

import host.StrategyPageHost;

/**
 * 选股策略（组合）
 */
public class StrategyGroupPage extends BindingPageImpl implements StrategyPageHost {
	/**
	 * Fixed slot order: 0 chosen, 1 list, 2 custom. getPageAt reads this array, not the pager, so
	 * it works before the pager is filled.
	 */
	private Page[] pages = new Page[3];
	private PageStrategyGroupBinding binding;
	private StrategyChosenLoader chosenLoader;
	private View tipView;

	/**
	 * Linear scan of the pager; returns -1 when no chosen page is present.
	 */
	private int indexOfChosenPage() {
		for (int i = 0; i < binding.viewPager.getPageCount(); ++i) {
			Page page = binding.viewPager.getPage(i);
			if (page instanceof StrategyChosenPage) {
				return i;
			}
		}
		return -1;
	}

	private int indexOfCustomPage() {
		for (int i = 0; i < binding.viewPager.getPageCount(); ++i) {
			Page page = binding.viewPager.getPage(i);
			if (page instanceof StrategyCustomPage) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns 0 when there is no chosen page, so the badge then shows the full list size.
	 */
	private int getChosenCount() {
		for (int i = 0; i < binding.viewPager.getPageCount(); ++i) {
			Page page = binding.viewPager.getPage(i);
			if (page instanceof StrategyChosenPage) {
				return ((StrategyChosenPage) page).getLatestCount();
			}
		}
		return 0;
	}

	/**
	 * The order of addPage calls sets the tab indices. The indicator is attached last so it sees
	 * all three tabs.
	 */
	private void initViewPager() {
		binding.viewPager.addPage(pages[0], "精选");
		binding.viewPager.addPage(pages[1], "策略");
		binding.viewPager.addPage(pages[2], "自定义");
		binding.viewPager.setSwitchable(true);
		addSubPages(binding.viewPager);
		binding.tabIndicator.setViewPager(binding.viewPager);
	}

	/**
	 * Reads the current theme on every call, which is why onThemeChanged can reuse this method to
	 * recolour the tabs.
	 */
	private void applyIndicatorTheme() {
		binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().primaryColor);
		binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().primaryColor);
		binding.tabIndicator.setTextColor(ThemeUtil.getTheme().textColor);
		binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
		binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.transparent_color));
	}

	/**
	 * The chosen and list pages load lazily and have no bar of their own. The pager starts on slot
	 * 1, the list page.
	 */
	private void initPages() {
		pages[0] = StrategyChosenPage.newInstance().setLazyLoad(true).setShowBar(false);
		pages[1] = StrategyListPage.newInstance(null).setLazyLoad(true).setShowBar(false);
		pages[2] = StrategyCustomPage.newInstance();

		initViewPager();
		initIndicator();
		binding.viewPager.setCurrentItem(1);
	}

	private boolean isUserLoggedIn() {
		return UserManager.getInstance().isLoggedIn();
	}

	private void selectTab(int tab) {
		// Guards against a missing binding, because this also runs from the delayed retry in
		// selectPage.
		if (binding != null) {
			binding.tabIndicator.setCurrentTab(tab);
		}
	}

	private void updateChosenTabTip(int index) {
		// Runs when the chosen page resumes, which clears any count badge set in onPageResume.
		binding.tabIndicator.hideTabTip(index);
	}

	private void showCustomTabTip(int index) {
		// Storing true stops onPageResume from showing the custom tab badge again.
		Util.getDBHelper().putBoolean("key_shown_strategy_custom_sel_icon_tips", true);
		binding.tabIndicator.hideTabTip(index);
	}

	private void initIndicator() {
		binding.tabIndicator.setIndicatorTransitionAnimation(true);
		binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
		binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.ub_indicator_height));
		binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.ts_px_30));
		binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.ts_px_32));
		binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.underline_height));
		applyIndicatorTheme();
	}

	/**
	 * Must run after initPages. Each lambda captures its own index copy, because the loop variable
	 * itself cannot be captured.
	 */
	private void bindPageCallbacks() {
		for (int i = 0; i < binding.viewPager.getPageCount(); ++i) {
			Page page = binding.viewPager.getPage(i);
			if (page instanceof StrategyChosenPage) {
				final int index = i;
				((StrategyChosenPage) page).setResumeCallback(() -> updateChosenTabTip(index));
			}
			if (page instanceof StrategyCustomPage) {
				final int index = i;
				((StrategyCustomPage) page).setResumeCallback(() -> showCustomTabTip(index));
			}
		}
	}

	@Override
	protected void initData() {
	}

	@Override
	public String getPageId() {
		return PageId.getInstance().Tactics_Home;
	}

	@Override
	public List<BaseViewModel> getViewModels() {
		// Only chosenLoader is exposed as a view model; the sub-pages are not included.
		return Arrays.asList(chosenLoader);
	}

	@Override
	public void onThemeChanged() {
		super.onThemeChanged();
		applyIndicatorTheme();
	}

	@Override
	public void initView() {
		super.initView();

		// The binding must exist before initPages, which adds pages to binding.viewPager.
		binding = (PageStrategyGroupBinding) inflateBinding(R.layout.page_strategy_group);
		chosenLoader = new StrategyChosenLoader();
		setTitleBarId(R.id.titlebar);
		setLazyLoad(true);
		initPages();
		bindPageCallbacks();

		// The subscription ends on DESTROY. tipView stays null until onCreateBarMenu runs, so
		// events before then are ignored.
		RxBus.getInstance().toObservable(RefreshEvent2.class)
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new RxEventSubscriber<RefreshEvent2>() {
					@Override
					public void onEvent(RefreshEvent2 event) {
						if (tipView != null) {
							tipView.setVisibility(isUserLoggedIn() ? View.VISIBLE : View.GONE);
						}
					}
				});
	}

	@Override
	public Page getPageAt(int page) {
		// Any index outside 0–2 yields null, which makes selectPage fall back to its delayed
		// retry.
		if (page >= 0 && page < pages.length) {
			return pages[page];
		}
		return null;
	}

	@Override
	public void selectPage(int tab) {
		// The retry goes through selectTab, which checks only the binding and not the index.
		if (binding != null && getPageAt(tab) != null) {
			binding.tabIndicator.setCurrentTab(tab);
		} else {
			// the view may not be ready yet, retry shortly on the main thread
			AndroidSchedulers.mainThread().scheduleDirect(() -> selectTab(tab), 100, TimeUnit.MILLISECONDS);
		}
	}

	@Override
	public boolean onCreateBarMenu(Bar bar, BarMenu action) {
		// The item ids 0–3 match the cases in onBarMenuItemClick. Id 1 is the centred title and
		// has no click handling.
		if (Util.isDebug()) {
			ImageItem create = new ImageItem(0, R.drawable.icon_calender);
			create.setAlign(TitleBar.Region2.LEFT);
			action.addItem(create);
		}

		TextItem custom = new TextItem(1, "策略选股");
		custom.setAlign(TitleBar.Region2.CENTER);
		action.addItem(custom);

		View inflate = LayoutInflater.from(getContext()).inflate(R.layout.tb_right_image, null);
		ImageView or_search = inflate.findViewById(R.id.tb_img);
		or_search.setPadding(ResUtil.getRDimensionPixelSize(R.dimen.w_other_118),
				0, ResUtil.getRDimensionPixelSize(R.dimen.w_other_282), 0);
		or_search.setImageResource(R.drawable.ic_search_p);
		ViewItem custom2 = new ViewItem(2, inflate);
		custom2.setAlign(TitleBar.Region2.RIGHT);
		action.addItem(custom2);

		// Kept in a field so onPageResume and the RefreshEvent2 handler can toggle it later.
		tipView = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
				R.layout.page_home_tips, null, false).getRoot();
		custom2 = new ViewItem(3, tipView);
		custom2.setAlign(TitleBar.Region2.RIGHT);
		action.addItem(custom2);
		// Sets the starting visibility: hidden when logged out, visible when logged in.
		tipView.setVisibility(!isUserLoggedIn() ? View.GONE : View.VISIBLE);
		return true;
	}

	@Override
	public void onBarMenuItemClick(BarItem item) {
		super.onBarMenuItemClick(item);
		switch (item.getItemId()) {
			case 0:
				// Debug is checked again here, though item 0 is only added in debug builds.
				if (Util.isDebug()) {
					DebugPanel.show(getHostActivity());
				}
				break;
			case 2:
				GlobalSearchAct.open(getHostActivity());
				break;
			case 3:
				// The item is hidden when the user is logged out. This check also blocks clicks if
				// the login state changed before the view was refreshed.
				if (isUserLoggedIn()) {
					StrategyRadarHomeAct.open(getHostActivity(), 0);
				}
				break;
		}
	}

	@Override
	protected void onPageStay(long seq) {
		super.onPageStay(seq);
		AnalysisUtil.addPageRecord(seq, getPageId(), getPageExtra());
	}

	@Override
	protected void onBindViewModel() {
		binding.setViewModel(chosenLoader);
	}

	@Override
	public void onPageResume() {
		super.onPageResume();

		if (tipView != null) {
			tipView.setVisibility(isUserLoggedIn() ? View.VISIBLE : View.GONE);
		}

		// Forces portrait on every resume, whatever orientation the previous screen used.
		getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// When the config flag is off, the chosen tab badge is always hidden.
		if (!AppConfig.getInstance().isEnabled("celvejingxuan")) {
			binding.tabIndicator.hideTabTip(indexOfChosenPage());
		} else {
			Page currentPage = binding.viewPager.getCurrentPage();
			// No request is made while the chosen tab is showing, since that page clears the badge
			// itself.
			if (!(currentPage instanceof StrategyChosenPage)) {
				chosenLoader.requestChosenStock(new RequestObserver<StrategyChosenStockModel>() {
					@Override
					public void onNext(StrategyChosenStockModel model) {
						// Checked again on reply, because the user may have switched to the chosen
						// tab while the request was pending.
						if (binding.viewPager.getCurrentPage() instanceof StrategyChosenPage) {
							return;
						}
						if (model != null && model.chosenStock != null && Util.isNotEmpty(model.chosenStock.stockList)) {
							// New items equal the fetched size minus the page's latest count; for
							// example, 7 fetched and 4 known gives a badge of 3. A zero or
							// negative result shows nothing.
							int count = model.chosenStock.stockList.size() - getChosenCount();
							if (count > 0) {
								int index = indexOfChosenPage();
								TextDrawable drawable = new TextDrawable("" + count,
										ResUtil.getRDimensionPixelSize(R.dimen.w_other_173),
										ResUtil.getRDimensionPixelSize(R.dimen.w_other_173));
								drawable.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.ds_px_34));
								binding.tabIndicator.setTabTipDrawable(index, drawable);
								// The badge is shifted right and up by the same w_other_78 amount.
								binding.tabIndicator.setTabTipOffset(index, ResUtil.getRDimensionPixelSize(R.dimen.w_other_78),
										-ResUtil.getRDimensionPixelSize(R.dimen.w_other_78));
								binding.tabIndicator.showTabTip(index);
							}
						}
					}
				});
			}
		}

		// The flag defaults to false, so the badge shows on every resume until StrategyCustomPage
		// resumes once and showCustomTabTip stores true.
		if (!Util.getDBHelper().getBoolean("key_shown_strategy_custom_sel_icon_tips", false)) {
			int index = indexOfCustomPage();
			binding.tabIndicator.setTabTipDrawable(index, ResUtil.getRDrawable(R.drawable.ic_tips));
			binding.tabIndicator.setTabTipOffset(index, ResUtil.getRDimensionPixelSize(R.dimen.w_other_78),
					-ResUtil.getRDimensionPixelSize(R.dimen.w_other_78));
			binding.tabIndicator.showTabTip(index);
		}
	}
}
