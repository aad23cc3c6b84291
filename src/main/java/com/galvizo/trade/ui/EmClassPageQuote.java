/*
 * Builds a vertical quote page: a scrolling content area between a top and a bottom expand icon,
 * filled with child controls created from ctrlInfo's node tree. It merges request data, hands out
 * data tables and takes confirmation attributes in the same way as EmClassPage, but opens no
 * confirmation dialogs. Once applyStyle has built the children, a delayed task scrolls the content
 * so that its middle is centred in the view.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.ViewNode;
import app.data.pages.DataTable;
import app.debug.DebugLog;

import com.galvizo.trade.utils.NumberUtils;

import java.util.Vector;

public class EmClassPageQuote extends EmClassCtrl {

	/** 起的容器作用 */
	protected ScrollView scrollView = null;
	/**
	 * Vertical layout that holds the children or row layouts; it always sits inside scrollView.
	 */
	protected LinearLayout contentLayout = null;
	private ImageView topImage = null;
	private ImageView bottomImage = null;

	public EmClassPageQuote(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmClassPageQuote(Context context) {
		super(context);
	}

	/**
	 * Same merge rule as the page version: alias atom first, then the combo table or the combo
	 * atom, then the input atom. Merge containers are searched one level deep.
	 */
	@Override
	public DataTable getReqDataStorage() {/*将每个子控件的请求数据（输入的值）的数据存储合并为一个，并且得到请求的参数*/
		DataTable storage = new DataTable();
		for (int i = 0; i < subCtrls.size(); i++) {
			EmBaseCtrl child = subCtrls.get(i);
			if (child instanceof EmInputCtrl) {
				if ((((EmInputCtrl) child).getAliasDataAtom()) == null) {
					if (child instanceof EmInputCombo) {
						DataTable s = ((EmInputCombo) child).getReqDataStorage();
						if (s != null) {
							storage.putAll(s);
						} else {
							if (((EmInputCombo) child).getDataAtom() != null) {
								storage.putItem(((EmInputCombo) child).getDataAtom());
							}
						}
					} else {
						if (((EmInputCtrl) child).getDataAtom() != null) {
							storage.putItem((((EmInputCtrl) child).getDataAtom()));
						}
					}
				} else {
					storage.putItem((((EmInputCtrl) child).getAliasDataAtom()));
				}
			} else if (child instanceof EmClassMerge) {
				Vector<EmBaseCtrl> temp = ((EmClassMerge) child).getSubCtrls();
				for (int j = 0; j < temp.size(); j++) {
					EmBaseCtrl subChild = temp.get(j);
					if (subChild instanceof EmInputCtrl) {
						if ((((EmInputCtrl) subChild).getAliasDataAtom()) == null) {
							if (subChild instanceof EmInputCombo) {
								DataTable s = ((EmInputCombo) subChild).getReqDataStorage();
								if (s != null) {
									storage.putAll(s);
								} else {
									if (((EmInputCombo) subChild).getDataAtom() != null) {
										storage.putItem(((EmInputCombo) subChild).getDataAtom());
									}
								}
							} else {
								if (((EmInputCtrl) subChild).getDataAtom() != null) {
									storage.putItem((((EmInputCtrl) subChild).getDataAtom()));
								}
							}
						} else {
							storage.putItem((((EmInputCtrl) subChild).getAliasDataAtom()));
						}
					}
				}
			}
		}
		return storage;
	}

	@Override
	public void setDataStorages(Vector<DataTable> storages) {
		// Null or empty input is ignored. Combos get every table, other inputs only the first, and
		// nested class controls receive the full list.
		if (storages == null || storages.size() == 0)
			return;
		super.setDataStorages(storages);
		for (int i = 0; i < subCtrls.size(); i++) {
			if (subCtrls.get(i) instanceof EmInputCtrl) {
				if (subCtrls.get(i) instanceof EmInputCombo) {
					((EmInputCtrl) subCtrls.get(i)).setDataStorages(storages);
				} else {
					((EmInputCtrl) subCtrls.get(i)).setDataStorage(storages.get(0));
				}
			} else if (subCtrls.get(i) instanceof EmClassCtrl) {
				((EmClassCtrl) subCtrls.get(i)).setDataStorages(storages);
			}
		}
	}

	@Override
	public void applyStyle() {
		// Unlike EmClassPage, the content always scrolls, and hint and textColor are not read from
		// ctrlInfo. Without ctrlInfo nothing is built.
		super.applyStyle();

		if (ctrlInfo == null)
			return;

		setOrientation(LinearLayout.VERTICAL);

		// 设置内容的布局
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		if (attrStorage.contains(ThemeManager.marginKey)) {
			int value = attrStorage.getInt(ThemeManager.marginKey, this.getCtrlGroup(), 0);
			params.setMargins(value, value, value, value);
		}

		// 设置容器，放置子控件
		contentLayout = createLinearLayout(params, LinearLayout.VERTICAL);
		contentLayout.setGravity(Gravity.CENTER);
		topImage = createExpandUpIcon();
		bottomImage = createExpandDownIcon();
		// Zero height with weight 1 makes the scroll view take whatever space the two icons leave.
		LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
		scrollParams.weight = 1;
		scrollView = createScrollView(scrollParams);
		scrollView.addView(contentLayout);

		// The add order sets the screen order: top icon, scroll area, bottom icon.
		addView(topImage);
		addView(scrollView);
		addView(bottomImage);

		setActionExp(ctrlInfo.getAttribute(this.getCtrlId()));
		Vector<ViewNode> nodes = ctrlInfo.getChildren();
		int length = nodes.size();
		EmBaseCtrl ctrl = null;
		ViewNode element = null;
		int columnNum = ctrlInfo.getColumnCount();
		int objectCount = 0;
		LinearLayout rowLayout = null;
		float weight = 1;
		for (int i = 0; i < length; i++) {
			element = nodes.get(i);
			ctrl = null;
			if (element != null) {/*创建子控件 */
				ctrl = ControlFactory.getInstance().createControl(this.getContext(), element.getUrl());
				if (ctrl != null) {
					ctrl.setInitialObject(element);
					ctrl.registerCtrl();
				}
			}
			if (ctrl != null) {
				ctrl.setParentCtrlId(this.getCtrlId());
				ctrl.applyStyle();
				ctrl.setActionExp(ctrlInfo.getAttribute(element.getWidth()));
				Vector<EmBaseCtrl> subCtrls = ctrl.getSubCtrls();
				for (int j = 0; j < subCtrls.size(); j++) {
					EmBaseCtrl child = subCtrls.get(j);
					child.setActionExp(ctrlInfo.getAttribute(child.getCtrlId()));
				}

				// Stacked children always wrap their height here. Grid mode works as in
				// EmClassPage, opening a row every columnNum placed children.
				if (columnNum == -1 || columnNum == 0) {
					params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					ctrl.setLayoutParams(params);
					contentLayout.addView(ctrl);
				} else {
					if (objectCount % columnNum == 0) {/*new row*/
						params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						rowLayout = createLinearLayout(params, LinearLayout.HORIZONTAL);
						rowLayout.setGravity(Gravity.CENTER);
						contentLayout.addView(rowLayout);
					}

					params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					weight = (float) NumberUtils.toDouble(element.getWeight(), 1.0);
					params.weight = weight;
					ctrl.setLayoutParams(params);
					rowLayout.addView(ctrl);

					objectCount++;
				}
				addSubCtrl(ctrl);
			}
		}

		// 布局完成后将内容滚动到中间位置
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				DebugLog.error("pagequote", " contentHeight = " + contentLayout.getMeasuredHeight() + "  scrollHeight = " + scrollView.getHeight());
				scrollView.scrollTo(0, (contentLayout.getMeasuredHeight() - scrollView.getHeight()) / 2);
			}
		}, 20);
	}

	@Override
	public boolean applyVisibilityAttr(String key, String value, String urlHeader) {
		// A null key or value is ignored and reported as true. Confirmation text and colour keys
		// set hint and textColor; every other key goes to the parent.
		if (key == null || value == null) {
			return true;
		}
		if (ThemeManager.confirmStringKey.equals(key)) {
			hint = value;
			return true;
		} else if (ThemeManager.confirmColorKey.equals(key)) {
			textColor = ThemeManager.getColorValue(value, textColor);
			return true;
		}

		return super.applyVisibilityAttr(key, value, urlHeader);
	}
}
