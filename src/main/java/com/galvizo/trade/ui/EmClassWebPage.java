/*
 * A page control that hosts an inflated web view in its content area and lays out child controls
 * below it, either stacked or in rows of a fixed column count. The web view drives back
 * navigation: canGoBack checks its history, and needsRefresh steps back through it.
 */
package com.galvizo.trade.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.config.xml.ControlFactory;
import app.attributes.ViewNode;
import app.web.TradeView;

import com.galvizo.trade.common.TradeLayoutIds;
import com.galvizo.trade.common.TradeViewIds;
import com.galvizo.trade.widgets.CWebViewPage;

import java.util.Vector;

public class EmClassWebPage extends EmClassPage {

	public EmClassWebPage(Context context) {
		super(context);
	}

	public EmClassWebPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * True only when a web view exists, it has history, and the node's isPressed flag is set.
	 */
	public boolean canGoBack() {
		if (webPage!= null && webPage.canGoBack() && ctrlInfo.isPressed()) {
			return true;
		}
		return false;
	}

	public LayoutInflater inflater = null;

	public CWebViewPage webPage = null;

	/**
	 * Here, refreshing means going back one page; the method returns true whenever a web view
	 * exists.
	 */
	@Override
	public boolean needsRefresh() {
		if (webPage != null) {
			webPage.goBack();
			return true;
		}
		return false;
	}

	@Override
	public void applyStyle() {
		super.applyStyle();
		if (ctrlInfo == null)
			return;

		setOrientation(LinearLayout.VERTICAL);

		hint = ctrlInfo.getQueryString();

		textColor = ctrlInfo.getHighlightColor();

		getCtrlId();
		int width = LayoutParams.MATCH_PARENT;
		int height = LayoutParams.WRAP_CONTENT;
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, height);
		param = new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT);
		
		contentLayout = createLinearLayout(param, LinearLayout.VERTICAL);
		contentLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		// hasChanges() decides whether the web view is inflated: when it holds, only the empty
		// content layout is added.
		if (hasChanges()) {
			addView(contentLayout);
		} else {
			addView(contentLayout);
			// inflater also acts as a guard, so the web layout is inflated at most once per
			// instance.
			if (inflater == null) {
				Activity activity = TradeView.instance.getActivity();
				inflater = activity.getLayoutInflater();
				// Inflating with contentLayout as the root attaches the layout and returns that
				// root, so the view lookups search inside it.
				ViewGroup scroller = (ViewGroup) inflater.inflate(TradeLayoutIds.getWebviewPage(getContext()), contentLayout);
				if (scroller != null) {
					webPage = (CWebViewPage) scroller.findViewById(TradeViewIds.getCBlock(getContext()));
					webPage.progressBar = (ProgressBar) webPage.findViewById(TradeViewIds.getWebviewProgress(getContext()));
					webPage.initWebView();
				}
			}
		}

		
		releaseSubCtrls();
		String action = ctrlInfo.getAttribute(getCtrlId());
		setActionExp(action);

		Vector<ViewNode> sub_ctrls = ctrlInfo.getChildren();
		int ccnt = sub_ctrls.size();
		int col = ctrlInfo.getColumnCount();
		int k = 0;
		LinearLayout subrow = null;
		for (int i = 0; i < ccnt; i++) {
			ViewNode cinfo = sub_ctrls.get(i);
			EmBaseCtrl subctrl = null;
			if (cinfo != null) {
				subctrl = ControlFactory.getInstance().createControl(getContext(), cinfo.getUrl());

				if (subctrl != null) {
					subctrl.setInitialObject(cinfo);
					subctrl.registerCtrl();
				}
			}

			if (subctrl != null) {
				subctrl.setParentCtrlId(getCtrlId());
				subctrl.applyStyle();
				subctrl.setActionExp(ctrlInfo.getAttribute(cinfo.getWidth()));

				Vector<EmBaseCtrl> sub_ctrls1 = subctrl.getSubCtrls();
				for (int j = 0; j < sub_ctrls1.size(); j++) {
					EmBaseCtrl subctrl1 = sub_ctrls1.get(j);
					subctrl1.setActionExp(ctrlInfo.getAttribute(subctrl1.getCtrlId()));
				}

				// A column count of 0 or -1 stacks children vertically. Each child is full-screen
				// with weight 1 when hasChanges() holds, and otherwise has a wrapped height.
				if (col == -1 || col == 0) {
					if (hasChanges()) {
						// 设置全屏布局
						param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
						param.weight = 1;
					} else {
						param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					}
					subctrl.setLayoutParams(param);
					contentLayout.addView(subctrl);
				} else {
					// k counts placed children, so a new row starts every col children. With col
					// 3, children 0 to 2 share row one and the fourth opens row two; skipped null
					// children leave no gap.
					if ((k % col) == 0) {
						param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						subrow = createLinearLayout(param, LinearLayout.HORIZONTAL);
						subrow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
						contentLayout.addView(subrow);
					}
					k++;

					param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					// Weight 1 gives each child in a row an equal share of the row's width.
					param.weight = 1.0f;
					subctrl.setLayoutParams(param);

					subrow.addView(subctrl);
				}
				addSubCtrl(subctrl);

			}
		}

	}

}
