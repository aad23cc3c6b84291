/*
 * Builds a paged grid menu from the control's configured child nodes and layers further pages over
 * it inside one FrameLayout. applyStyle turns the children into item lists, and buildPagedGrid
 * lays them into ViewPager pages of rowSpan × colSpan cells, built by buildGridPage and
 * buildGridItem, with a row of indicator dots under them. Tapping a cell either pushes a sub-grid
 * of that item's sub-items or shows the control made for its page id through openPanel or
 * replacePanel. Each pushed view goes onto viewStack above the root grid, needsRefresh pops the
 * top one, and applyVisibilityAttr opens a page by id from outside.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.QueryNode;
import app.attributes.ViewNode;
import app.trade.core.data.MenuItem2;
import app.data.pages.DataTable;
import app.web.TradeView;

import com.galvizo.trade.common.InputWatchThread;
import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.common.TradeLayoutIds;
import com.galvizo.trade.common.TradeViewIds;
import com.galvizo.trade.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class EmClassGridMenu extends EmClassCtrl {

	/**
	 * Holds one entry per configured child, visible or not. applyVisibilityAttr searches it by
	 * page id, and the panel builders skip the nav bar for any item found in it.
	 */
	public List<MenuItem2> menuItems = new ArrayList<MenuItem2>();
	/**
	 * Holds one sub-item list per visible child only, in the same order as the root grid's cells,
	 * so buildGridPage can index it by a cell's item index.
	 */
	public List<List<MenuItem2>> subMenus = new ArrayList<List<MenuItem2>>();

	private FrameLayout contentFrame = null;
	private RelativeLayout rootPage = null;
	private RelativeLayout subPage = null;
	/**
	 * Holds the views layered in contentFrame, bottom first; after applyStyle the root grid is at
	 * index 0. A size of 1 means the root is on top, which gates "itemClick" and isRootPage.
	 */
	private Vector<View> viewStack = new Vector<View>();
	/**
	 * Each cell built by buildGridItem is appended here; this class never removes any.
	 */
	private Vector<LinearLayout> panelList = new Vector<LinearLayout>();
	/**
	 * Holds the item last clicked or opened by id; getAttrObject reads its name and page id.
	 */
	private MenuItem2 selectedItem = null;
	/**
	 * Holds the position of the shown item within the nav bar's sibling list; buildNavBar sets it
	 * and the arrows move it with wrap-around.
	 */
	private int pageIndex = 0;
	private LinearLayout currentPanel = null;
	private List<MenuItem2> currentItems = null;// 当前分页的所有菜单项
	/**
	 * These are only fallbacks: each buildGridItem call overwrites them with the theme values, so
	 * a themed size also becomes the default for later calls.
	 */
	private int cellWidth = 90;
	private int cellHeight = 100;

	/**
	 * The next control created by openPanel or replacePanel receives this data after its init, and
	 * the field is then cleared so the data is applied once.
	 */
	public DataTable pendingData = null;

	public EmClassGridMenu(Context context) {
		super(context);
	}

	public EmClassGridMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 构建一个图标按钮
	 */
	public LinearLayout buildGridItem(MenuItem2 item, List<MenuItem2> greeItems) {
		// The int page id serves two lookups: the cell's drawable name below and, on click, the
		// query node for the page to open.
		final int pageId = NumberUtils.toInt(item.getPageId());
		String name = item.getName();

		LinearLayout cellParent = new LinearLayout(getContext());
		LinearLayout.LayoutParams cellParentLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		cellParentLp.weight = 1;
		cellParentLp
				.topMargin = getDimenAttr(ThemeManager.itemMarginTopKey, 0);
		cellParentLp.bottomMargin = getDimenAttr(
				ThemeManager.itemMarginBottomKey, 0);
		cellParentLp.leftMargin = getDimenAttr(ThemeManager.itemMarginLeftKey,
				0);
		cellParentLp.rightMargin = getDimenAttr(
				ThemeManager.itemMarginRightKey, 0);
		cellParent.setGravity(Gravity.CENTER);
		cellParent.setLayoutParams(cellParentLp);

		// 通过图片id寻找图片，如drawable/img_6123.png，则图片id为6123
		cellWidth = getDimenAttr(ThemeManager.itemWidthKey, cellWidth);
		// Size applies to the text or image view inside the cell; the cell itself takes an equal
		// weighted share of its row.
		cellHeight = getDimenAttr(ThemeManager.itemHeightKey, cellHeight);

		// A fully qualified "package:drawable/img_<id>" name lets the type and package arguments
		// be null; getIdentifier returns 0 when no such drawable exists.
		int itemImgId = getResources().getIdentifier(
				getContext().getPackageName() + ":drawable/img_" + pageId,
				null, null);

		if (itemImgId == 0)// 未找到图片，创建一个TextView来显示名称
		{
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					cellWidth, cellHeight);
			final TextView cellTextView = new TextView(getContext());
			cellTextView.setLayoutParams(lp);

			// Names longer than two characters get a line break after the second character, e.g.
			// "ABCD" becomes "AB\nCD"; shorter names are shown as is.
			if (name.length() > 2)
				name = name.substring(0, 2) + "\n" + name.substring(2);

			cellTextView.setText(name);
			// The dimension value is handed to setTextSize(float), which reads it in scaled
			// pixels; 18 is the fallback.
			cellTextView.setTextSize(getDimenAttr(ThemeManager.itemTextSizeKey,
					18));
			cellTextView.setTextColor(getColorAttr(
					ThemeManager.itemTextColorKey, 0xffe0e0e0));
			cellTextView.setGravity(getAltIntAttr(
					ThemeManager.itemTextAlignKey, Gravity.CENTER));
			cellTextView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Click flow: remember the item, fire "itemClick" only from the root grid,
					// then push a sub-grid if the item has sub-items, otherwise show its page.
					selectedItem = item;

					if (viewStack.size() == 1)
						triggerAction(EmClassGridMenu.this, "itemClick");

					// currentItems keeps this sub-list so a later leaf click inside the new
					// sub-grid passes it to replacePanel as the nav bar's sibling list.
					if (greeItems != null && greeItems.size() > 0) {
						currentItems = greeItems;

						// A null sub-menu list gives every cell in the sub-grid no sub-items, so
						// nesting stops at one level below the root.
						subPage = buildPagedGrid(greeItems, null);

						contentFrame.addView(subPage);
						contentFrame.bringChildToFront(subPage);
						viewStack.add(subPage);
					} else {
						QueryNode nodeData = ControlFactory.getInstance()
								.findById(pageId);

						// A null node makes replacePanel return at once, so ids with no node do
						// nothing beyond the item selection and event above.
						replacePanel(selectedItem, nodeData, currentItems);
					}
				}
			});

			cellParent.addView(cellTextView);
		} else// 找到了图片，创建ImageView显示图片
		{
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					cellWidth, cellHeight);
			final ImageView cellImgView = new ImageView(getContext());
			cellImgView.setLayoutParams(lp);
			cellImgView.setBackgroundResource(itemImgId);
			cellImgView.setScaleType(ScaleType.FIT_XY);

			cellImgView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Same flow as the text cell's listener: select, fire "itemClick" from the
					// root only, then push a sub-grid or show the page.
					selectedItem = item;

					if (viewStack.size() == 1)
						triggerAction(EmClassGridMenu.this, "itemClick");

					if (greeItems != null && greeItems.size() > 0) {
						currentItems = greeItems;

						subPage = buildPagedGrid(greeItems, null);

						contentFrame.addView(subPage);
						contentFrame.bringChildToFront(subPage);
						viewStack.add(subPage);
					} else {
						QueryNode nodeData = ControlFactory.getInstance()
								.findById(pageId);
						replacePanel(selectedItem, nodeData, currentItems);
					}
				}
			});

			cellParent.addView(cellImgView);
		}

		panelList.add(cellParent);

		return cellParent;
	}

	/**
	 * Keeps the indicator dots in step with the pager; only page selection is acted on.
	 */
	public class OnGridPageChangeListener implements OnPageChangeListener {
		private ImageView[] dotViews = null;

		public OnGridPageChangeListener(ImageView[] dotViews) {
			this.dotViews = dotViews;
		}

		public void onPageScrollStateChanged(int arg0) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		public void onPageSelected(int arg0) {
			// Marks the selected dot focused and every other dot plain, e.g. with three dots and
			// page 1 selected, dot 1 is focused and dots 0 and 2 are plain.
			for (int i = 0; i < dotViews.length; i++) {
				dotViews[arg0].setBackgroundResource(TradeDrawableIds
						.getPageIndicatorFocused(getContext()));

				if (arg0 != i) {
					dotViews[i].setBackgroundResource(TradeDrawableIds
							.getPageIndicator(getContext()));
				}
			}
		}
	}

	/**
	 * Serves a fixed list of prebuilt page views, each view doubling as its own page key.
	 */
	public class GridPagerAdapter extends PagerAdapter {
		public List<View> pages = null;

		public GridPagerAdapter(List<View> pages) {
			this.pages = pages;
		}

		/**
		 * Only detaches the view; the list keeps it so instantiateItem can attach it again later.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(pages.get(position));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// A view that still has a parent is not added again, since ViewGroup.addView throws
			// for a child that already has one.
			if (pages.get(position).getParent() == null)
				((ViewPager) container).addView(pages.get(position), 0);

			return pages.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Identity comparison works because instantiateItem returns the page view itself as
			// the key.
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	/**
	 * A null key gives null, text gives the selected name ("" if none), page id gives the selected
	 * id (-1 if none), the top key gives isRootPage, and other keys go to the superclass.
	 */
	@Override
	public Object getAttrObject(String key) {
		if (key == null)
			return null;

		Object result = "";

		if (ThemeManager.textKey.equals(key)) {
			if (selectedItem != null)
				result = selectedItem.getName();
		} else if (ThemeManager.pageIdKey.equals(key)) {
			if (selectedItem != null)
				result = selectedItem.getPageId();
			else
				result = -1;
		} else if (ThemeManager.isTopKey.equals(key))
			result = isRootPage();
		else
			result = super.getAttrObject(key);

		return result;
	}

	/**
	 * Handles a back step: when anything sits above the root it stops the input watch thread, pops
	 * and detaches the top view, and returns true; at the root it returns false and changes
	 * nothing.
	 */
	@Override
	public boolean needsRefresh() {
		if (viewStack.size() > 1) {
			InputWatchThread.getInstance().setRunning(false);

			View viewFinish = viewStack.remove(viewStack.size() - 1);
			contentFrame.removeView(viewFinish);

			// Back at the root, the title flag set when a page was opened is turned off again.
			if (viewStack.size() == 1)
				TradeView.instance.setTitleFirst(false);

			return true;
		}

		return false;
	}

	/**
	 * Works like replacePanel but leaves the current panel in place and stacks the new one over
	 * it; applyVisibilityAttr uses it for two specific page ids.
	 */
	public void openPanel(MenuItem2 item, QueryNode nodeData,
			List<MenuItem2> greeItems) {
		if (nodeData == null)
			return;

		TradeView.instance.setTitleFirst(true);
		TradeView.instance.dismissDialogs();

		// A missing node or control ends the call here, after the title flag and dialog dismissal
		// but before any views change.
		EmBaseCtrl control = ControlFactory.getInstance().createControl(
				getContext(), nodeData.getUrl());

		if (control == null)
			return;

		clearSubCtrls();
		addSubCtrl(control);

		// Set-up order for the new control: node, registration, parent id, full-size layout,
		// style, shown, init, then any pending data.
		control.setInitialObject(nodeData);
		control.registerCtrl();
		control.setParentCtrlId(getCtrlId());
		control.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		control.applyStyle();
		control.onShown();
		control.triggerInit();

		if (pendingData != null) {
			control.setDataStorage(pendingData);
			pendingData = null;
		}

		// Each panel is a vertical column, with the optional nav bar first and the page control
		// below it.
		currentPanel = new LinearLayout(getContext());
		currentPanel.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams lpPage = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		currentPanel.setLayoutParams(lpPage);

		setBackground(currentPanel);

		currentPanel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 拦截点击，避免点击穿透到下层视图
			}
		});

		contentFrame.addView(currentPanel);
		viewStack.add(currentPanel);

		// The nav bar appears only when the title attribute is true (its default) and the item is
		// not a top-level menu item; buildNavBar also returns null without a sibling list.
		if (getBoolAttr(ThemeManager.titleVisiableKey, true))
			if (menuItems.indexOf(item) == -1) {
				LinearLayout navBar = buildNavBar(item, greeItems);

				if (navBar != null)
					currentPanel.addView(navBar);

			}

		currentPanel.addView(control);
		// The new panel is raised above the grid and any earlier layers so it receives the
		// touches.
		contentFrame.bringChildToFront(currentPanel);
	}

	/**
	 * Shows a page in place of the current panel, so repeated leaf clicks and arrow moves swap
	 * panels instead of piling them up.
	 */
	public void replacePanel(MenuItem2 item, QueryNode nodeData,
			List<MenuItem2> greeItems) {
		if (nodeData == null)
			return;

		TradeView.instance.setTitleFirst(true);
		TradeView.instance.dismissDialogs();

		EmBaseCtrl control = ControlFactory.getInstance().createControl(
				getContext(), nodeData.getUrl());

		if (control == null)
			return;

		releaseSubCtrls();
		addSubCtrl(control);

		control.setInitialObject(nodeData);
		control.registerCtrl();
		control.setParentCtrlId(getCtrlId());
		control.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		control.applyStyle();
		control.onShown();
		control.triggerInit();

		if (pendingData != null) {
			control.setDataStorage(pendingData);
			pendingData = null;
		}

		// Removing a panel that needsRefresh already popped has no effect: removeView ignores
		// non-children and Vector.remove returns false.
		if (currentPanel != null) {
			contentFrame.removeView(currentPanel);
			viewStack.remove(currentPanel);

			// The old panel is emptied so its control and nav bar are detached from it.
			currentPanel.removeAllViews();
			currentPanel.removeAllViewsInLayout();
		}

		currentPanel = new LinearLayout(getContext());
		currentPanel.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams lpPage = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		currentPanel.setLayoutParams(lpPage);

		setBackground(currentPanel);

		currentPanel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 拦截点击，避免点击穿透到下层视图
			}
		});

		contentFrame.addView(currentPanel);
		viewStack.add(currentPanel);

		if (getBoolAttr(ThemeManager.titleVisiableKey, true))
			if (menuItems.indexOf(item) == -1) {
				LinearLayout navBar = buildNavBar(item, greeItems);

				if (navBar != null)
					currentPanel.addView(navBar);
			}

		currentPanel.addView(control);
		contentFrame.bringChildToFront(currentPanel);
	}

	/**
	 * Page count is the item count divided by the page size, rounded up, e.g. 10 items on a 3 × 3
	 * grid gives 10 / 9 = 1, plus 1 for the remainder, so 2 pages.
	 */
	private RelativeLayout buildPagedGrid(List<MenuItem2> menuItems,
			List<List<MenuItem2>> subMenus) {
		TradeView.instance.setTitleFirst(true);

		List<View> pages = new ArrayList<View>();

		RelativeLayout gridParent = new RelativeLayout(getContext());
		gridParent.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		setBackground(gridParent);

		// rowSpan × colSpan must be positive, because the item count is divided by it below.
		int rowCount = ctrlInfo.getRowSpan();
		int colCount = ctrlInfo.getColSpan();

		int itemsPerPage = rowCount * colCount;
		int itemCount = menuItems.size();
		int pageCount = itemCount / itemsPerPage;
		int i = 0;

		if (itemCount % itemsPerPage != 0)
			pageCount++;

		LinearLayout pageIndicator = new LinearLayout(getContext());
		pageIndicator.setOrientation(LinearLayout.HORIZONTAL);
		// 放在底部
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.topMargin = 5;
		lp.bottomMargin = 5;
		pageIndicator.setLayoutParams(lp);
		// The indicator needs an id so the pager can be placed above it with the ABOVE rule.
		pageIndicator.setId(1000);
		pageIndicator.setGravity(Gravity.CENTER);
		gridParent.addView(pageIndicator);

		// 页面
		RelativeLayout.LayoutParams lpTab = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		lpTab.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lpTab.addRule(RelativeLayout.ABOVE, pageIndicator.getId());

		ViewPager viewPager = new ViewPager(getContext());
		viewPager.setLayoutParams(lpTab);
		gridParent.addView(viewPager);

		// Every page but the last spans a full page of items; the last one runs to the end of the
		// list. An empty list gives zero pages and zero dots.
		for (i = 0; i < pageCount; i++) {
			if (i == pageCount - 1) {
				int nStart = i * itemsPerPage;

				if (nStart < itemCount) {
					View page = buildGridPage(rowCount, colCount, nStart,
							itemCount, menuItems, subMenus);
					pages.add(page);
				}
			} else {
				View page = buildGridPage(rowCount, colCount, i * itemsPerPage,
						(i + 1) * itemsPerPage, menuItems, subMenus);

				pages.add(page);
			}
		}

		GridPagerAdapter pagerAdapter = new GridPagerAdapter(pages);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);

		// The listener keeps this same array, so it sees the dots stored in the loop below.
		ImageView[] dotImages = new ImageView[pages.size()];

		viewPager
				.setOnPageChangeListener(new OnGridPageChangeListener(dotImages));

		// 分页圆点表示
		for (i = 0; i < pages.size(); i++) {
			ImageView imgDot = new ImageView(getContext());
			LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(20,
					20);
			imgLp.setMargins(10, 1, 10, 1);
			imgDot.setLayoutParams(imgLp);

			dotImages[i] = imgDot;

			// The first dot starts focused to match setCurrentItem(0).
			if (i == 0) {
				dotImages[i].setBackgroundResource(TradeDrawableIds
						.getPageIndicatorFocused(getContext()));
			} else {
				dotImages[i].setBackgroundResource(TradeDrawableIds
						.getPageIndicator(getContext()));
			}

			pageIndicator.addView(dotImages[i]);
		}

		return gridParent;
	}

	/**
	 * The loop variable counts cells, not rows, and a new horizontal row starts every colCount
	 * cells. Cells past the page's range get empty weighted placeholders so the last page keeps
	 * the same cell size. E.g. 3 × 3 with range 9..10: cell 0 shows item 9 and cells 1..8 are
	 * blank.
	 */
	private LinearLayout buildGridPage(int rowCount, int colCount,
			int indexStart, int indexEnd, List<MenuItem2> menuItems,
			List<List<MenuItem2>> subMenus) {
		LinearLayout gridParent = new LinearLayout(getContext());

		gridParent.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		gridParent.setGravity(Gravity.CENTER);
		gridParent.setOrientation(LinearLayout.VERTICAL);

		LinearLayout rowLayout = null;

		for (int row = 0; row < rowCount * colCount; row++) {
			if (row % colCount == 0)// 换行
			{
				rowLayout = new LinearLayout(getContext());

				LinearLayout.LayoutParams lpRow = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				lpRow.weight = 1;
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);
				rowLayout.setLayoutParams(lpRow);

				gridParent.addView(rowLayout);
			}

			if (row < indexEnd - indexStart) {
				int nIndex = row + indexStart;
				MenuItem2 item = menuItems.get(nIndex);

				// Sub-grids pass no sub-menu list, so their items get no sub-items.
				if (subMenus == null)
					rowLayout.addView(buildGridItem(item, null));
				else {
					rowLayout.addView(buildGridItem(item, subMenus.get(nIndex)));
				}
			} else {
				LinearLayout itemParent = new LinearLayout(getContext());
				LinearLayout.LayoutParams lpCell = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				lpCell.weight = 1;
				itemParent.setGravity(Gravity.CENTER);
				itemParent.setLayoutParams(lpCell);

				rowLayout.addView(itemParent);
			}
		}

		return gridParent;
	}

	/**
	 * Builds the title bar for a panel from an inflated layout, or returns null when the item or
	 * its sibling list is missing or empty. The arrows step through the siblings and replace the
	 * panel each time.
	 */
	private LinearLayout buildNavBar(final MenuItem2 item,
			final List<MenuItem2> greeItems) {
		if (item == null || greeItems == null || greeItems.size() == 0)
			return null;

		LinearLayout.LayoutParams lpTab = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout naviBar = (LinearLayout) LinearLayout.inflate(
				getContext(),
				TradeLayoutIds.getNavititle(getContext()), null);
		naviBar.setOrientation(LinearLayout.HORIZONTAL);
		naviBar.setGravity(Gravity.CENTER_VERTICAL);
		lpTab.topMargin = 3;
		// indexOf gives -1 when the item is not among the siblings; the left arrow then wraps to
		// the last item and the right arrow moves to index 0.
		pageIndex = greeItems.indexOf(item);
		naviBar.setLayoutParams(lpTab);

		// The switch button is hidden, but a click on it still triggers a back step through
		// needsRefresh.
		TextView imgViewPan = (TextView) naviBar
				.findViewById(TradeViewIds.getNaviCtradeBtnSwitch(getContext()));
		imgViewPan.setVisibility(View.INVISIBLE);
		imgViewPan.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				needsRefresh();
			}
		});

		// 标题背景
		LinearLayout layout = (LinearLayout) naviBar
				.findViewById(TradeViewIds.getNaviCtradeLayout(getContext()));

		// A background color attribute wins over a background image; with neither, the inflated
		// layout keeps its own background.
		if (attrStorage.contains(ThemeManager.backgroundColorKey))
			layout.setBackgroundColor(attrStorage.getColor(
					ThemeManager.backgroundColorKey, getCtrlGroup(),
					0xffff3333));
		else if (attrStorage.contains(ThemeManager.backgroundImgKey)) {
			String originalImg = attrStorage.getString(
					ThemeManager.backgroundImgKey, getCtrlGroup(), null);

			int drawId = ThemeManager
					.getDrawableId(getContext(), originalImg);

			layout.setBackgroundResource(drawId);
		}

		// 标题
		TextView textViewTitle = (TextView) naviBar
				.findViewById(TradeViewIds.getNaviTitle(getContext()));
		textViewTitle.setTextSize(getDimenAttr(ThemeManager.titleTextSizeKey,
				16));
		textViewTitle.setTextColor(getColorAttr(
				ThemeManager.titleTextColorKey, Color.BLACK));
		textViewTitle.setText(item.getName());

		// 左箭头
		ImageView imgLeft = (ImageView) naviBar
				.findViewById(TradeViewIds.getNaviBtnMoveleft(getContext()));
		imgLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int totalItems = greeItems.size();

				// Wraps to the end, e.g. with 4 siblings, index 0 moves to 3.
				pageIndex--;

				if (pageIndex < 0)
					pageIndex = totalItems - 1;

				MenuItem2 selectedItem = greeItems.get(pageIndex);
				QueryNode nodeData = ControlFactory.getInstance().findById(
						NumberUtils.toInt(selectedItem.getPageId()));

				// Passing the same sibling list makes the new panel's bar reset pageIndex from the
				// newly chosen item.
				replacePanel(selectedItem, nodeData, greeItems);
			}
		});

		// 右箭头
		ImageView imgRight = (ImageView) naviBar
				.findViewById(TradeViewIds.getNaviBtnMoveright(getContext()));
		imgRight.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int totalItems = greeItems.size();

				// Wraps to the start, e.g. with 4 siblings, index 3 moves to 0.
				pageIndex++;

				if (pageIndex > totalItems - 1)
					pageIndex = 0;

				MenuItem2 selectedItem = greeItems.get(pageIndex);
				QueryNode nodeData = ControlFactory.getInstance().findById(
						NumberUtils.toInt(selectedItem.getPageId()));

				replacePanel(selectedItem, nodeData, greeItems);
			}
		});

		return naviBar;
	}

	public boolean isRootPage() {
		// Also true before applyStyle, when the stack is still empty.
		return viewStack.size() <= 1;
	}

	/**
	 * Gives the page title of the view just below the top, or "" at the root. If that view is the
	 * root grid or a sub-grid (a RelativeLayout), or its first child is the nav bar, the cast
	 * throws and "" is returned.
	 */
	public String getBackTitle() {
		String title = "";

		try {
			if (viewStack.size() > 1) {
				LinearLayout parent = (LinearLayout) viewStack.get(viewStack
						.size() - 2);
				EmClassCtrl ctrl = (EmClassCtrl) parent.getChildAt(0);

				title = ctrl.getPageTitleName();
			}
		} catch (Exception ex) {
		}

		return title;
	}

	public FrameLayout getContentView() {
		return contentFrame;
	}

	/**
	 * Returns the live stack itself, so changes made through it affect back navigation.
	 */
	public Vector<View> get_m_vtViews() {
		return viewStack;
	}

	/**
	 * Clears the old content before the superclass styles the control, then rebuilds the item
	 * lists, the frame and the root grid, and fires "init".
	 */
	@Override
	public void applyStyle() {
		List<MenuItem2> list = new ArrayList<MenuItem2>();

		if (contentFrame != null) {
			contentFrame.removeAllViews();
			contentFrame.removeAllViewsInLayout();
		}

		super.applyStyle();

		if (ctrlInfo == null)
			return;

		// The action expression is set before the grid is built, then cleared and set again just
		// before "init" fires.
		setActionExp(ctrlInfo.getAttribute(getCtrlId()));

		// 创建分页
		final Vector<ViewNode> children = ctrlInfo.getChildren();

		for (int i = 0; i < children.size(); i++) {
			ViewNode child = children.get(i);

			Vector<ViewNode> itemChildren = child.getChildren();
			// Every child is added here; only visible ones reach the root grid list and get a
			// sub-menu list, which keeps those two lists in step.
			menuItems.add(new MenuItem2(child.getHeight(), String.valueOf(child
					.getWidth())));

			if (child.isVisible()) {
				list.add(new MenuItem2(child.getHeight(), String.valueOf(child
						.getWidth())));

				List<MenuItem2> subs = new ArrayList<MenuItem2>();

				// Each grandchild node becomes a sub-item of the visible child, in node order.
				for (int j = 0; j < itemChildren.size(); j++) {
					ViewNode subData = itemChildren.get(j);
					subs.add(new MenuItem2(subData.getHeight(), String
							.valueOf(subData.getWidth())));
				}

				subMenus.add(subs);
			}
		}

		contentFrame = new FrameLayout(getContext());
		FrameLayout.LayoutParams lpPage = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		contentFrame.setLayoutParams(lpPage);

		rootPage = buildPagedGrid(list, subMenus);
		viewStack.add(rootPage);
		contentFrame.addView(rootPage);
		// The frame holds the root grid and every later layer, and it is this control's child.
		addView(contentFrame);

		this.clearActions();
		setActionExp(ctrlInfo.getAttribute(getCtrlId()));
		triggerAction(this, "init");
	}

	/**
	 * For the page id key, finds the matching top-level item or sub-item, opens its page, and
	 * fires "itemClick"; it returns true whether or not a match was found. A null key or value
	 * returns true without acting.
	 */
	@Override
	public boolean applyVisibilityAttr(String key, String value, String remark) {
		if (key == null || value == null)
			return true;

		if (ThemeManager.pageIdKey.equals(key)) {
			int pageId = NumberUtils.toInt(value);

			for (int i = 0; i < menuItems.size(); i++) {
				if (pageId == NumberUtils.toInt(menuItems.get(i).getPageId())) {
					selectedItem = menuItems.get(i);
					QueryNode nodeData = ControlFactory.getInstance().findById(
							pageId);

					// Page ids 1000 and 1100 are stacked through openPanel over whatever is shown;
					// all other top-level ids replace the current panel.
					if (pageId == 1000 || pageId == 1100) {
						openPanel(selectedItem, nodeData, subMenus.get(i));
					} else
						replacePanel(selectedItem, nodeData, subMenus.get(i));

					triggerAction(this, "itemClick");

					return true;
				} else {
					boolean pageFound = false;

					// Searches this item's sub-list; the first match opens its page, and the break
					// ends both loops.
					for (int j = 0; j < subMenus.get(i).size(); j++) {
						if (pageId == NumberUtils.toInt(subMenus.get(i).get(j)
								.getPageId())) {
							selectedItem = subMenus.get(i).get(j);
							QueryNode nodeData = ControlFactory.getInstance()
									.findById(pageId);
							replacePanel(selectedItem, nodeData, subMenus
									.get(i));
							triggerAction(this, "itemClick");

							pageFound = true;
							break;
						}
					}

					if (pageFound)
						break;
				}
			}

			return true;
		} else
			return super.applyVisibilityAttr(key, value, remark);
	}
}
