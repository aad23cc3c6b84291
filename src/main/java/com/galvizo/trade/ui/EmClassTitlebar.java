/*
 * Builds a horizontal title bar whose child controls sit in one RelativeLayout. Each child is
 * positioned by an anchor rule and by left and right neighbour ids taken from its ViewNode.
 * applyStyle sets the background, then creates each child and gives it its rules, id and action
 * expression before styling and adding it. Finally it adds the RelativeLayout with side margins
 * and calls onShown.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.QueryNode;
import app.attributes.ViewNode;
import app.web.TradeView;

import java.util.Vector;

public class EmClassTitlebar extends EmClassCtrl {

	public EmClassTitlebar(Context context) {
		super(context);
	}

	public EmClassTitlebar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Object getAttrObject(String key) {
		if (key == null)
			return null;

		return super.getAttrObject(key);
	}

	/**
	 * 释放所有控件
	 */
	@Override
	public void release() {
		super.release();
	}

	@Override
	public void applyStyle() {
		super.applyStyle();
		if (ctrlInfo == null)
			return;
		if (attrStorage != null && attrStorage.contains(ThemeManager.backgroundImgKey)) {
			String bname = attrStorage.getString(ThemeManager.backgroundImgKey, getCtrlGroup(), null);
			int py = 0;
			// A nonzero id from onBackListener for this URL and group wins; zero falls back to the
			// drawable named by backgroundImgKey.
			py = TradeView.instance.onBackListener.getInt(ctrlInfo.getUrl(), getCtrlGroup(), ThemeManager.backgroundImgKey);
			int rsid = py != 0 ? py : ThemeManager.getDrawableId(getContext(), bname);

			setBackgroundResource(rsid);
		}

		String action = ctrlInfo.getAttribute(getCtrlId());
		setActionExp(action);

		setOrientation(LinearLayout.HORIZONTAL);

		RelativeLayout myparent = new RelativeLayout(getContext());
		LinearLayout.LayoutParams parent_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		myparent.setLayoutParams(parent_layout);

		Vector<ViewNode> sub_ctrls = ctrlInfo.getChildren();
		int pcnt = sub_ctrls.size();
		for (int i = 0; i < pcnt; i++) {
			ViewNode cinfo = sub_ctrls.get(i);
			QueryNode qnode = ControlFactory.getInstance().findByName(cinfo.getWidth());
			// Children are created by name first and by URL only when that gives null; a child
			// that is still null is skipped.
			EmBaseCtrl subctrl = ControlFactory.getInstance().createByName(getContext(), cinfo.getWidth());
			if (subctrl == null)
				subctrl = ControlFactory.getInstance().createControl(getContext(), cinfo.getUrl());

			if (subctrl != null) {
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);

				// An anchor of -1 means no rule, and the child then fills the whole bar.
				if (cinfo.getAnchor() != -1) {
					param.addRule(cinfo.getAnchor());
				} else {
					param = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				}

				// The getFontSize value is taken as the id of a left neighbour. A control is made
				// for that id, or by URL, and given the id, and only the id is used for the
				// RIGHT_OF rule. getFontWeight does the same for LEFT_OF.
				if (cinfo.getFontSize() != -1) {
					LinearLayout leftBaseCtrl = ControlFactory.getInstance().createById(getContext(), cinfo.getFontSize());
					if (leftBaseCtrl == null) {
						leftBaseCtrl = ControlFactory.getInstance().createControl(getContext(), cinfo.getUrl());
					}
					if (leftBaseCtrl != null) {
						leftBaseCtrl.setId(cinfo.getFontSize());
						param.addRule(RelativeLayout.RIGHT_OF, leftBaseCtrl.getId());
					}
				}
				if (cinfo.getFontWeight() != -1) {
					LinearLayout rightBaseCtrl = ControlFactory.getInstance().createById(getContext(), cinfo.getFontWeight());
					if (rightBaseCtrl == null) {
						rightBaseCtrl = ControlFactory.getInstance().createControl(getContext(), cinfo.getUrl());
					}
					if (rightBaseCtrl != null) {
						rightBaseCtrl.setId(cinfo.getFontWeight());
						param.addRule(RelativeLayout.LEFT_OF, rightBaseCtrl.getId());
					}
				}

				subctrl.setInitialObject(qnode);
				subctrl.setInitialObject(cinfo);
				subctrl.registerCtrl();

				try {
					// A numeric name such as "12" becomes view id 12, so rules naming that number
					// resolve to this child. A non-numeric name logs the exception and leaves the
					// id unchanged.
					subctrl.setId(Integer.parseInt(cinfo.getWidth()));
				} catch (Exception e) {
					e.printStackTrace();
				}

				subctrl.setLayoutParams(param);
				subctrl.setParentCtrlId(getCtrlId());

				subctrl.setGravity(Gravity.CENTER);
				addSubCtrl(subctrl);

				subctrl.setActionExp(ctrlInfo.getAttribute(cinfo.getWidth()));
				subctrl.applyStyle();

				// After the child's applyStyle, each of its own sub controls gets the action keyed
				// by its control id in this bar's attributes.
				Vector<EmBaseCtrl> sub_ctrls1 = subctrl.getSubCtrls();
				for (int j = 0; j < sub_ctrls1.size(); j++) {
					EmBaseCtrl subctrl1 = sub_ctrls1.get(j);
					subctrl1.setActionExp(ctrlInfo.getAttribute(subctrl1.getCtrlId()));
				}

				myparent.addView(subctrl);

			}
		}

		LinearLayout.LayoutParams params_parent = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The holder gets a 10 dp right margin and a 5 dp left margin, both converted to pixels
		// with dpToPx.
		params_parent.rightMargin = dpToPx(getContext(), 10);
		params_parent.leftMargin = dpToPx(getContext(), 5);

		this.addView(myparent, params_parent);
		onShown();
	}

	@Override
	public boolean applyVisibilityAttr(String key, String value, String ctrlGroup) {
		// A null key or value is treated as handled and is not passed on to the base class.
		if (key == null || value == null)
			return true;

		return super.applyVisibilityAttr(key, value, ctrlGroup);
	}

}
