/*
 * Shows a tabbed pager of five sub-pages, each built with a category mask and a tab title, under a
 * title bar with back, title and search items. A GoodsRankRepo supplies the goods list that is
 * bound to the layout. Auto refresh asks that repo to load, and tapping a goods opens the quote
 * screen at that goods' position in the list. initView must run before onInitViews, because
 * onInitViews writes to the binding that initView inflates.
 */
package cn.galvizo.acg.act.market.business.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.market.sort.GoodsClickListener;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageXsbHomeBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class XSBHomePage extends BindingPageImpl
{
	private PageXsbHomeBinding binding = null;

	/**
	 * Created lazily in onInitViews and handed to the base class through getLifecycleHelpers.
	 */
	private GoodsRankRepo dataPage = null;

	/**
	 * Each sub-page receives its category mask and title in its arguments under "key_categoryType"
	 * and "key_title".
	 */
	private XSBSubPage createSubPage(long category, String title)
	{
		XSBSubPage page = new XSBSubPage();

		Bundle bundle = new Bundle();
		bundle.putLong("key_categoryType", category);
		bundle.putString("key_title", title);
		page.setArguments(bundle);

		return page;
	}

	private void applyIndicatorTheme()
	{
		binding.indicator.setIndicatorColor(ThemeUtil.getTheme().highlightColor);
		binding.indicator.setTextColorSelected(ThemeUtil.getTheme().highlightColor);
		binding.indicator.setTextColor(ThemeUtil.getTheme().textColor);
		binding.indicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
		binding.indicator.setDividerColor(ResUtil.getRColor(R.color.transparent));
	}

	private void setupPages()
	{
		// The array needs at least five entries, because indexes 0 to 4 are read below and again
		// by position in onPageSelected.
		final String[] titles = ResUtil.getRArrString(R.array.xsb_tabName);

		// each tab lists one category bit mask
		binding.viewPager.addPage(createSubPage(0x800000000L, titles[0]), titles[0]);
		binding.viewPager.addPage(createSubPage(0x100000L, titles[1]), titles[1]);
		binding.viewPager.addPage(createSubPage(0x200000L, titles[2]), titles[2]);
		binding.viewPager.addPage(createSubPage(0x80000L, titles[3]), titles[3]);
		binding.viewPager.addPage(createSubPage(0x400000000L, titles[4]), titles[4]);

		// Pages are added before the indicator is bound to the pager, and the indicator is styled
		// afterwards.
		registerPageSwitcher(binding.viewPager);

		binding.indicator.setViewPager(binding.viewPager);

		setupIndicator();

		binding.viewPager.setOnPageSwitchListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageSelected(int position)
			{
				// Tab positions follow the order pages were added, so the event records the
				// selected tab's title as its category.
				AnalysisUtil.addEventRecord(EventId.getInstance().Market_SwitchXSBCategory, PageId.getInstance().Market_More_XSB, AnalysisUtil.getJsonString("category", titles[position]));
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});

	}

	private void setupIndicator()
	{
		binding.indicator.setIndicatorTransitionAnimation(true);
		binding.indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);

		// The selected and unselected tab text use the same font size.
		int indicatorHeight = ResUtil.getRDimensionPixelSize(R.dimen.px1);

		int FONT_SIZE = ResUtil.getRDimensionPixelSize(R.dimen.font_t_004);

		binding.indicator.setIndicatorHeight(indicatorHeight);
		binding.indicator.setTextSize(FONT_SIZE);
		binding.indicator.setTextSizeSelected(FONT_SIZE);
		binding.indicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(2131166437));

		// Theme colors are set again from applyTheme, so the indicator follows theme changes.
		applyIndicatorTheme();
	}

	@Override
	public boolean canConfigureBar(Bar bar, BarMenu barMenu)
	{
		// The item ids 0, 1 and 2 are what onBarMenuSelected compares; id 1, the title, has no
		// action.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.bar_back_up, null);
		BarItem barItem = new ViewItem(0, view);
		barItem.setTag(TitleBar.Region2.LEFT);
		barMenu.add(barItem);

		barItem = new TextItem(1, ResUtil.getRString(R.string.xsb_title));
		barItem.setTag(TitleBar.Region2.CENTER);
		barMenu.add(barItem);

		view = LayoutInflater.from(getContext()).inflate(R.layout.bar_search, null);
		barItem = new ViewItem(2, view);
		barItem.setTag(TitleBar.Region2.RIGHT);

		barMenu.add(barItem);
		return true;
	}

	@Override
	public void onBarMenuSelected(BarItem item)
	{
		super.onBarMenuSelected(item);
		if (item.getItemId() == 0)
		{
			// Back and search act only while refreshCount is 0, and they set it to -1 before
			// navigating.
			if (refreshCount == 0)
			{
				refreshCount = -1;
				goBack();
			}
		}
		else if (item.getItemId() == 2)
		{
			if (refreshCount == 0)
			{
				refreshCount = -1;
				SearchAct.startSearch(PageId.getInstance().Main_StockQuotes, getEMActivity());
			}
		}
	}

	@Override
	protected void onPageStay(long duration)
	{
		super.onPageStay(duration);
		AnalysisUtil.addPageRecord(duration, PageId.getInstance().Market_More_XSB, null);
	}

	@Override
	protected void onInitData()
	{
	}

	@Override
	protected void onInitViews()
	{
		// Reused if it already exists, so the goods list bound to the layout stays the same object
		// across repeated calls.
		if (dataPage == null)
		{
			dataPage = new GoodsRankRepo();
		}
		binding.setItems(dataPage.goodsList);
		binding.setViewModel(new GoodsClickListener()
		{
			@Override
			public void onGoodsClick(View view, Goods goods)
			{
				if (goods == null)
				{
					return;
				}
				AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Market_More_XSB, AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
				// Opens the quote screen with every goods id in the list, starting at the tapped
				// goods' index.
				QuoteHomeAct.launchAtIndex(getContext(), GoodsUtil.getGoodsIdList(dataPage.goodsList), GoodsUtil.getGoodsPos(dataPage.goodsList, goods));

			}
		});
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers()
	{
		List<BaseViewModel> list = new ArrayList<>();
		list.add(dataPage);
		return list;
	}

	@Override
	public void applyTheme()
	{
		super.applyTheme();

		applyIndicatorTheme();

	}

	@Override
	public void onAutoRefresh()
	{
		// The observer only logs progress and errors; it does not touch the goods list or the
		// views.
		dataPage.loadGoods(new Observer<ApiResult>()
		{
			@Override
			public void onSubscribe(final Disposable d)
			{

			}

			@Override
			public void onNext(final ApiResult apiResult)
			{
				Logger.log("requestData onNext");
			}

			@Override
			public void onError(final Throwable t)
			{
				Logger.log("requestData onError:" + t.getMessage());
			}

			@Override
			public void onComplete()
			{
				Logger.log("requestData onComplete");
			}
		});
	}

	@Override
	public void initView()
	{
		binding = (PageXsbHomeBinding) inflateBinding(R.layout.page_xsb_home);
		// Registers the title bar view that canConfigureBar fills.
		setTitleBarId(R.id.titlebar);

		setupPages();

		setRefreshViewId(R.id.btn_refresh);

	}

	@Override
	public void onPageResume()
	{
		super.onPageResume();
		// Auto refresh starts only if it is not already running and the page is visible to the
		// user.
		if (!autoRefreshing && getUserVisibleHint())
		{
			startDefaultAutoRefresh();
		}
	}
}
