/*
 * Wraps one menu control chosen by the show type attribute and forwards attribute lookups, refresh
 * checks, visibility changes and release to it. applyStyle renames toolbar-specific event names in
 * the action expression and creates a grid, list or navigation menu. It then replaces its own
 * children with that menu and gives the menu the same action expression.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.debug.DebugLog;

public class EmClassToolbar extends EmClassCtrl {

	private EmClassCtrl currentMenu = null;

	public EmClassToolbar(Context context) {
		super(context);
	}

	public EmClassToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Splits the expression on "|" and rewrites each segment, adding "|" after each one:
	 * "toolbarInit(a)|save" becomes "init(a)|save|". Because split drops trailing empty parts, an
	 * input like "||" yields no segments and is returned unchanged.
	 */
	public String mapToolbarEvents(String actionexp) {
		if (actionexp == null)
			return null;

		String[] tmps = actionexp.split("\\|");
		String tmpacts = "";
		for (int i = 0; i < tmps.length; i++) {
			if (tmps[i].toLowerCase().contains("toolbarinit")) {
				tmpacts = tmpacts + tmps[i].replace("toolbarInit", "init");
				tmpacts = tmpacts + "|";
			} else if (tmps[i].toLowerCase().contains("toolbarrelogin")) {
				tmpacts = tmpacts + tmps[i].replace("toolbarrelogin", "relogin");
				tmpacts = tmpacts + "|";
			} else if (tmps[i].toLowerCase().contains("toolbartimeout")) {
				tmpacts = tmpacts + tmps[i].replace("toolbartimeout", "timeout");
				tmpacts = tmpacts + "|";
			} else {
				tmpacts = tmpacts + tmps[i];
				tmpacts = tmpacts + "|";
			}
		}
		if (tmpacts.length() != 0)
			return tmpacts;

		return actionexp;

	}

	@Override
	public Object getAttrObject(String key) {
		if (key == null)
			return null;

		if (ThemeManager.showTypeKey.equals(key)) {
			// The show type falls back to ctrlInfo.getSubtitle(). Once a menu exists, all other
			// keys go to it.
			return attrStorage.getString(ThemeManager.showTypeKey, getCtrlGroup(), ctrlInfo.getSubtitle());
		} else if (currentMenu != null) {
			return currentMenu.getAttrObject(key);
		}

		return super.getAttrObject(key);
	}

	@Override
	public boolean needsRefresh() {
		if (currentMenu != null)
			return currentMenu.needsRefresh();

		return false;
	}

	/**
	 * Only the menu is released; with no menu, nothing happens.
	 */
	@Override
	public void release() {
		if (currentMenu != null)
			currentMenu.release();
	}

	@Override
	public void applyStyle() {
		super.applyStyle();
		if (ctrlInfo == null)
			return;

		setActionExp(mapToolbarEvents(ctrlInfo.getAttribute(getCtrlId())));
		DebugLog.verbose("EmClassToolbar", "事件：" + mapToolbarEvents(ctrlInfo.getAttribute(getCtrlId())));
		String ctrlType = attrStorage.getString(ThemeManager.showTypeKey, getCtrlGroup(), ctrlInfo.getSubtitle());

		// A missing show type becomes "bar", which, like any value other than grid or list, picks
		// navimenu.
		if (ctrlType == null) {
			ctrlType = "bar";

		}
		if (ctrlType.equals("grid")) {
			currentMenu = (EmClassCtrl) ControlFactory.getInstance().createControl(getContext(), "gridmenu");
		} else if (ctrlType.equals("list")) {
			currentMenu = (EmClassCtrl) ControlFactory.getInstance().createControl(getContext(), "listmenu");
		} else {
			currentMenu = (EmClassCtrl) ControlFactory.getInstance().createControl(getContext(), "navimenu");
		}

		// If the factory returns null, the toolbar keeps its existing children and sub controls.
		if (currentMenu != null) {
			removeAllViews();
			removeAllViewsInLayout();
			releaseSubCtrls();

			currentMenu.setInitialObject(ctrlInfo);
			currentMenu.registerCtrl();

			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			param.weight = 1.0f;

			addSubCtrl(currentMenu);
			currentMenu.setParentCtrlId(getCtrlId());
			currentMenu.setLayoutParams(param);
			addView(currentMenu);

			// The menu receives the action expression set above before it is styled.
			currentMenu.setActionExp(getActionExp());
			currentMenu.applyStyle();
		}
	}

	@Override
	public boolean applyVisibilityAttr(String key, String value, String ctrlGroup) {

		if (currentMenu != null)
			return currentMenu.applyVisibilityAttr(key, value, ctrlGroup);

		return super.applyVisibilityAttr(key, value, ctrlGroup);
	}

}
