/*
 * Shows a row of text tabs above a divider and a content area, and loads the page of the chosen
 * tab into that area. applyStyle builds the three views from theme attributes, makes one TextView
 * per child ViewNode and opens the page at the configured start index. Tab clicks, setSelectedPage
 * and the selectedIndexKey attribute all follow the same path: setSelected restyles the tabs, then
 * showPage builds the page. tabViews and pages are filled by applyStyle, so the selection methods
 * expect it to have run first.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.QueryNode;
import app.attributes.ViewNode;
import app.trade.order.FlowManager;

import com.galvizo.trade.utils.NumberUtils;

import java.util.Vector;

public class EmClassTabbar extends EmClassCtrl {

	protected LinearLayout tabBar = null;
	protected LinearLayout contentLayout = null;
	protected LinearLayout leftSlot = null;
	protected LinearLayout rightSlot = null;
	private int tabMode = 1;
	protected Vector<ViewNode> pages;

	/**
	 * One TextView per page, in the same order as pages, so an index into one is an index into the
	 * other.
	 */
	protected Vector<TextView> tabViews = new Vector<TextView>();
	/**
	 * Allocated with one slot per page in applyStyle and returned for the page names and page ids
	 * attribute keys; with no pages they stay null.
	 */
	protected String[] tabKeys = null;
	protected int[] tabIds = null;

	private View divider = null;

	public EmClassTabbar(Context context) {
		super(context);
	}

	public EmClassTabbar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Restyles every tab. The tab equal to view is marked selected and gets the selected colour
	 * (default 0xff4690ef) and the bottomImgSelectKey image. Every other tab gets the unselected
	 * colour (default white) and the bottomImgUnselectKey image. Where no image is configured, the
	 * compound drawables are cleared.
	 */
	private void setSelected(TextView view) {
		for (int j = 0; j < tabViews.size(); j++) {
			if (view.equals(tabViews.get(j))) {
				tabViews.get(j).setSelected(true);
				tabViews.get(j).setTextColor(getColorAttr(ThemeManager.titleTextColorKey, 0xff4690ef));

				String bottom_image = null;

				bottom_image = attrStorage.getString(ThemeManager.bottomImgSelectKey, getCtrlGroup(), null);

				if (bottom_image != null) {
					int bottom_resid = ThemeManager.getDrawableId(getContext(), bottom_image);
					Drawable bottom_drawable = this.getResources().getDrawable(bottom_resid);
					int w = bottom_drawable.getMinimumWidth();
					try {
						// The drawable's width starts as its minimum width and is replaced by the
						// measured width of the passed view's text, so the bottom image spans the
						// caption; if measuring throws, the minimum width is kept.
						w = (int) view.getPaint().measureText(view.getText().toString());
					} catch (Exception ex) {

					}
					bottom_drawable.setBounds(0, 0, w, bottom_drawable.getMinimumHeight());
					tabViews.get(j).setCompoundDrawables(null, null, null, bottom_drawable);
				} else {
					tabViews.get(j).setCompoundDrawables(null, null, null, null);
				}
			} else {
				tabViews.get(j).setSelected(false);
				tabViews.get(j).setTextColor(getColorAttr(ThemeManager.titleTextColorUnselectKey, 0xffffffff));

				String bottom_image = null;

				bottom_image = attrStorage.getString(ThemeManager.bottomImgUnselectKey, getCtrlGroup(), null);

				if (bottom_image != null) {
					int bottom_resid = ThemeManager.getDrawableId(getContext(), bottom_image);
					Drawable bottom_drawable = this.getResources().getDrawable(bottom_resid);
					int w = bottom_drawable.getMinimumWidth();
					try {
						w = (int) view.getPaint().measureText(view.getText().toString());
					} catch (Exception ex) {

					}
					bottom_drawable.setBounds(0, 0, w, bottom_drawable.getMinimumHeight());
					tabViews.get(j).setCompoundDrawables(null, null, null, bottom_drawable);
				} else {
					tabViews.get(j).setCompoundDrawables(null, null, null, null);
				}

			}
		}
	}

	/**
	 * idx must lie within tabViews, or Vector.get throws.
	 */
	private void setSelected(int idx) {
		setSelected(tabViews.get(idx));
	}

	/**
	 * Replaces the content area with the control built from info's URL. A null info leaves the
	 * current page in place, but a null control leaves the area empty, because clearing happens
	 * first.
	 */
	public void showPage(QueryNode info) {
		if (info == null)
			return;

		contentLayout.removeAllViews();
		contentLayout.removeAllViewsInLayout();
		FlowManager.getInstance().resetAllChains();

		EmBaseCtrl ctrl = ControlFactory.getInstance().createControl(getContext(), info.getUrl());
		if (ctrl == null)
			return;

		ctrl.setInitialObject(info);
		ctrl.registerCtrl();
		ctrl.setParentCtrlId(getCtrlId());

		// Releasing before adding keeps the new page as the only sub control of the tabbar.
		releaseSubCtrls();
		addSubCtrl(ctrl);

		contentLayout.addView(ctrl);

		ctrl.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		// Styling runs only after the control is in the layout with full-size params, followed by
		// onShown and then triggerInit.
		ctrl.applyStyle();
		ctrl.onShown();
		ctrl.triggerInit();
	}

	@Override
	public Object getAttrObject(String key) {
		if (key == null)
			return null;

		if (ThemeManager.pageNamesKey.equals(key)) {
			return tabKeys;
		} else if (ThemeManager.pageIdsKey.equals(key)) {
			return tabIds;
		}

		else if (ThemeManager.selectedIndexKey.equals(key)) {
			// Reports the index of the first tab marked selected, or -1 when none is, for example
			// before applyStyle has created any tabs.
			for (int i = 0; i < tabViews.size(); i++) {
				TextView itv = tabViews.get(i);
				if (itv.isSelected()) {
					return i;
				}
			}
			return -1;
		}

		return super.getAttrObject(key);
	}

	/**
	 * Compares string with each page's name from getWidth(). The first match is selected and its
	 * page shown; no match does nothing. pages is null until applyStyle runs.
	 */
	public void setSelectedPage(String string) {

		for (int i = 0; i < pages.size(); i++) {
			ViewNode info = pages.get(i);
			String ctrlName = info.getWidth();
			if (ctrlName.equals(string)) {
				setSelected(i);
				QueryNode pageinfo = ControlFactory.getInstance().findByName(string);
				showPage(pageinfo);
				return;
			}
		}

	}

	@Override
	public void applyStyle() {
		super.applyStyle();

		setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		setOrientation(VERTICAL);

		// The tab bar spans the full width with a wrapped height, unless layoutWidthKey supplies a
		// width.
		int width = LayoutParams.MATCH_PARENT;
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
		if (attrStorage != null && attrStorage.contains(ThemeManager.layoutWidthKey)) {
			width = getDimenAttr(ThemeManager.layoutWidthKey, 0);
			param = new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
		}

		if (attrStorage != null && attrStorage.contains(ThemeManager.titleLayoutMarginLeftKey))
			param.leftMargin = getDimenAttr(ThemeManager.titleLayoutMarginLeftKey, 0);

		/* 添加Tab条 */

		tabBar = createLinearLayout(param, LinearLayout.HORIZONTAL);
		tabBar.setGravity(getAltIntAttr(ThemeManager.titleAlignKey, Gravity.CENTER));
		if (attrStorage != null && attrStorage.contains(ThemeManager.titleBackgroundColorKey))
			tabBar.setBackgroundColor(attrStorage.getColor(ThemeManager.titleBackgroundColorKey, getCtrlGroup(), 0xff000000));

		/* 添加内容区域 */
		width = LayoutParams.MATCH_PARENT;
		// Weight 1 lets the content take all the height left below the tab bar and divider. When
		// layoutWidthKey is set, these params are replaced by ones with a wrapped height and no
		// weight.
		param = new LinearLayout.LayoutParams(width, LayoutParams.FILL_PARENT);
		param.weight = 1.0f;
		if (attrStorage != null && attrStorage.contains(ThemeManager.layoutWidthKey)) {
			width = getDimenAttr(ThemeManager.layoutWidthKey, 0);
			param = new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
		}

		// The bottom-margin key feeds the content's top margin, which spaces the content from the
		// tab bar.
		if (attrStorage != null && attrStorage.contains(ThemeManager.titleLayoutMarginBottomKey))
			param.topMargin = getDimenAttr(ThemeManager.titleLayoutMarginBottomKey, 0);

		contentLayout = createLinearLayout(param, LinearLayout.VERTICAL);

		if (attrStorage != null && attrStorage.contains(ThemeManager.layoutBackgroundColorKey)) {
			contentLayout.setBackgroundColor(attrStorage.getColor(ThemeManager.layoutBackgroundColorKey, getCtrlGroup(), 0xff000000));
		} else if (attrStorage != null && attrStorage.contains(ThemeManager.layoutBackgroundBorderKey)) {
			String bname = attrStorage.getString(ThemeManager.layoutBackgroundBorderKey, getCtrlGroup(), null);
			int rsid = ThemeManager.getDrawableId(getContext(), bname);
			contentLayout.setBackgroundResource(rsid);
		}

		// Only when tabbarLayoutAlignKey equals CENTER exactly is the tabbar itself given full
		// width and a wrapped height.
		int align = getAltIntAttr(ThemeManager.tabbarLayoutAlignKey, -1);
		if (align == Gravity.CENTER) {
			ViewGroup.LayoutParams layoutparam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			super.setLayoutParams(layoutparam);
		}

		// 下面添加内容区边条
		int th = getDimenAttr(ThemeManager.titleDivideLineKey, 0);
		param = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, th);
		divider = createView(param);
		if (attrStorage != null && attrStorage.contains(ThemeManager.titleDivideLineColorKey)) {
			int colorDivide = attrStorage.getColor(ThemeManager.titleDivideLineColorKey, getCtrlGroup(), 0xff000000);
			divider.setBackgroundColor(colorDivide);
		}

		// The views are added in this order so the vertical layout stacks the tabs, then the
		// divider, then the content.
		addView(tabBar);
		addView(divider);
		addView(contentLayout);

		/* 读取Tab页 */
		pages = ctrlInfo.getChildren();
		// The start index comes from ctrlInfo.getMargin(); a negative value opens no page.
		int selected = ctrlInfo.getMargin();
		int pages_cnt = pages.size();

		if (pages_cnt > 0) {
			tabKeys = new String[pages_cnt];
			tabIds = new int[pages_cnt];
		}

		// 获取页签标题的属性
		int left = getDimenAttr(ThemeManager.titleMarginLeftKey, 0);
		int top = getDimenAttr(ThemeManager.titleMarginTopKey, 0);
		int right = getDimenAttr(ThemeManager.titleMarginRightKey, 0);
		int bottom = getDimenAttr(ThemeManager.titleMarginBottomKey, 0);

		int textcolor = getColorAttr(ThemeManager.titleTextColorKey, 0xffe0e0e0);
		int min_font_size = getDimenAttr(ThemeManager.titleTextSizeKey, 18);
		boolean bold = getBoolAttr(ThemeManager.textBoldKey, false);

		// Each child page yields one tab, captioned by its getHeight() value.
		for (int i = 0; i < pages_cnt; i++) {
			final ViewNode info = pages.get(i);
			String cap = info.getHeight();

			TextView cv1 = createTextView(cap, left, right, top, bottom, tabMode);
			cv1.setTextColor(textcolor);
			cv1.setTextSize(min_font_size);
			if (bold == true) {
				cv1.getPaint().setFakeBoldText(bold);
			}
			LinearLayout.LayoutParams mparam = (LinearLayout.LayoutParams) cv1.getLayoutParams();
			mparam.weight = getFloatAttr(ThemeManager.titleLayoutKey, param.width);
			cv1.setCompoundDrawablePadding(getDimenAttr(ThemeManager.itemMarginTopKey, 0));
			cv1.setLayoutParams(mparam);

			cv1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TextView tv = (TextView) v;
					setSelected(tv);
					String panelName = info.getWidth();
					QueryNode pageinfo = ControlFactory.getInstance().findByName(panelName);
					showPage(pageinfo);
				}
			});

			tabViews.add(cv1);
			tabBar.addView(cv1);
		}
		// Selection and the first page load happen only after all tabs exist, because setSelected
		// walks tabViews. An index at or past the page count makes pages.get throw.
		if (selected >= 0) {
			setSelected(selected);
			QueryNode pageinfo = ControlFactory.getInstance().findByName(pages.get(selected).getWidth());
			showPage(pageinfo);
		}

	}

	@Override
	public boolean applyVisibilityAttr(String key, String value, String ctrlGroup) {
		// value is read as a tab index. Only an index that matches both an existing tab and a
		// child page has any effect; other values are ignored. True is returned either way, so the
		// base class never receives this key.
		if (ThemeManager.selectedIndexKey.equals(key)) {
			int ii = NumberUtils.toInt(value);
			for (int i = 0; i < tabViews.size(); i++) {
				if (ii == i) {
					Vector<ViewNode> pages = ctrlInfo.getChildren();
					if (pages.size() > ii) {
						ViewNode info = pages.get(ii);
						setSelected(ii);
						QueryNode pageinfo = ControlFactory.getInstance().findByName(info.getWidth());
						showPage(pageinfo);
					}
				}
			}
			return true;
		} else {

			return super.applyVisibilityAttr(key, value, ctrlGroup);
		}

	}

}
