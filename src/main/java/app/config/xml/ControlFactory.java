/*
 * Turns control type names from page configuration into new UI control instances. It also keeps
 * one list of QueryNode entries, shared by the process, that can be looked up by name or numeric
 * id. createControl is the single mapping point. createWithProperty, createById and createByName
 * all end in it; the last two first resolve a registered node and pass its getUrl() value as the
 * type name. Lookups find nothing until addControl has registered nodes, and clearControls drops
 * the list entirely.
 */
package app.config.xml;

import android.content.Context;

import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.ui.EmClassCustomTable;
import com.galvizo.trade.ui.EmClassEditCustomTable;
import com.galvizo.trade.ui.EmClassFragmentTable;
import com.galvizo.trade.ui.EmClassGridMenu;
import com.galvizo.trade.ui.EmClassGridPage;
import com.galvizo.trade.ui.EmClassListMenu;
import com.galvizo.trade.ui.EmClassMenubar;
import com.galvizo.trade.ui.EmClassMerge;
import com.galvizo.trade.ui.EmClassNaviMenu;
import com.galvizo.trade.ui.EmClassPadMenu;
import com.galvizo.trade.ui.EmClassPage;
import com.galvizo.trade.ui.EmClassPageQuote;
import com.galvizo.trade.ui.EmClassPageRepeat;
import com.galvizo.trade.ui.EmClassScrollTable;
import com.galvizo.trade.ui.EmClassStackPage;
import com.galvizo.trade.ui.EmClassTabTable;
import com.galvizo.trade.ui.EmClassTabbar;
import com.galvizo.trade.ui.EmClassTitlebar;
import com.galvizo.trade.ui.EmClassToolbar;
import com.galvizo.trade.ui.EmClassWebPage;
import com.galvizo.trade.ui.EmImageButton;
import com.galvizo.trade.ui.EmImageview;
import com.galvizo.trade.ui.EmInputAdvancedEdit;
import com.galvizo.trade.ui.EmInputButton;
import com.galvizo.trade.ui.EmInputButtonEdit;
import com.galvizo.trade.ui.EmInputButtonLabel;
import com.galvizo.trade.ui.EmInputButtonType;
import com.galvizo.trade.ui.EmInputCell;
import com.galvizo.trade.ui.EmInputCheckBox;
import com.galvizo.trade.ui.EmInputCombo;
import com.galvizo.trade.ui.EmInputDateEdit;
import com.galvizo.trade.ui.EmInputDateEditVer;
import com.galvizo.trade.ui.EmInputEdit;
import com.galvizo.trade.ui.EmInputKeyboardEdit;
import com.galvizo.trade.ui.EmInputLabel;
import com.galvizo.trade.ui.EmInputLabelCheckBox;
import com.galvizo.trade.ui.EmInputLabelTitle;
import com.galvizo.trade.ui.EmInputLabelValue;
import com.galvizo.trade.ui.EmInputLabelVertical;
import com.galvizo.trade.ui.EmInputLine;
import com.galvizo.trade.ui.EmInputLinechart;
import com.galvizo.trade.ui.EmInputModifyEdit;
import com.galvizo.trade.ui.EmInputMultiChoiceGroup;
import com.galvizo.trade.ui.EmInputOnlyEdit;
import com.galvizo.trade.ui.EmInputRadioGroup;
import com.galvizo.trade.ui.EmInputRichLabel;
import com.galvizo.trade.ui.EmInputSecurityEdit;
import com.galvizo.trade.ui.EmInputTextLabel;
import com.galvizo.trade.ui.EmInputTimeline;

import app.attributes.QueryNode;
import app.attributes.ViewNode;
import app.data.pages.DataTable;

import java.util.Vector;

public class ControlFactory {

	/**
	 * Built on the first getInstance call and kept for the life of the process; the registered
	 * node list lives on this one object.
	 */
	private static ControlFactory instance;

	private ControlFactory() {
		
	}
	
	/**
	 * 返回单实例对象
	 */
	public static ControlFactory getInstance() {
		// The first call builds the instance; every later call returns that same object.
		if (instance == null) {
			instance = new ControlFactory();
		}
		return instance;
	}

	/**
	 * 根据控件类型名生成控件
	 * 
	 * @param context
	 *            [IN]
	 * @param strUrl
	 *            [IN]控件类型名
	 * @return :EmBaseCtrl控件
	 */
	public EmBaseCtrl createControl(Context context, String strUrl) {
		// A null type name yields null rather than a control, so callers must check the result.
		if (strUrl == null) {
			return null;
		}
		// Stays null when no branch matches, so an unknown or differently cased name such as
		// "Page" returns null.
		EmBaseCtrl lpCtrl = null;
		// Matching is exact and case-sensitive through String.equals and is tested top to bottom.
		// Each name maps to one control class, and each branch constructs a fresh instance with
		// the given context.
		if (strUrl.equals("page")) {
			lpCtrl = new EmClassPage(context);
		} else if (strUrl.equals("pagequote")) {
			lpCtrl = new EmClassPageQuote(context);
		} else if (strUrl.equals("pagerepeat")) {
			lpCtrl = new EmClassPageRepeat(context);
		} else if (strUrl.equals("webpage")) {
			lpCtrl = new EmClassWebPage(context);
		} else if (strUrl.equals("stackpage")) {
			lpCtrl = new EmClassStackPage(context);
		} else if (strUrl.equals("table")) {
			lpCtrl = new EmClassScrollTable(context);
		} else if (strUrl.equals("customtable")) {
			lpCtrl = new EmClassCustomTable(context);
		} else if (strUrl.equals("tiptable")) {
			lpCtrl = new EmClassTabTable(context);
		} else if (strUrl.equals("fragmenttable")) {
			lpCtrl = new EmClassFragmentTable(context);
		} else if (strUrl.equals("editcustomtable")) {
			lpCtrl = new EmClassEditCustomTable(context);
		} else if (strUrl.equals("merge")) {
			lpCtrl = new EmClassMerge(context);
		} else if (strUrl.equals("gridpage")) {
			lpCtrl = new EmClassGridPage(context);
		} else if (strUrl.equals("listmenu")) {
			lpCtrl = new EmClassListMenu(context);
		} else if (strUrl.equals("gridmenu")) {
			lpCtrl = new EmClassGridMenu(context);
		} else if (strUrl.equals("navimenu")) {
			lpCtrl = new EmClassNaviMenu(context);
		} else if (strUrl.equals("toolbar")) {
			lpCtrl = new EmClassToolbar(context);
		} else if (strUrl.equals("linechart")) {
			lpCtrl = new EmInputLinechart(context);
		} else if (strUrl.equals("combo")) {
			lpCtrl = new EmInputCombo(context);
		} else if (strUrl.equals("edit")) {
			lpCtrl = new EmInputEdit(context);
		} else if (strUrl.equals("buttonedit")) {
			lpCtrl = new EmInputButtonEdit(context);
		} else if (strUrl.equals("imageview")) {
			lpCtrl = new EmImageview(context);
		} else if (strUrl.equals("imagebutton")) {
			lpCtrl = new EmImageButton(context);
		} else if (strUrl.equals("button")) {
			lpCtrl = new EmInputButton(context);
		} else if (strUrl.equals("securityedit")) {
			lpCtrl = new EmInputSecurityEdit(context);
		} else if (strUrl.equals("keyboardedit")) {
			lpCtrl = new EmInputKeyboardEdit(context);
		} else if (strUrl.equals("label")) {
			lpCtrl = new EmInputLabel(context);
		} else if (strUrl.equals("timeline")) {
			lpCtrl = new EmInputTimeline(context);
		} else if (strUrl.equals("labelvertical")) {
			lpCtrl = new EmInputLabelVertical(context);
		} else if (strUrl.equals("richlabel")) {
			lpCtrl = new EmInputRichLabel(context);
		} else if (strUrl.equals("textlabel")) {
			lpCtrl = new EmInputTextLabel(context);
		} else if (strUrl.equals("cell")) {
			lpCtrl = new EmInputCell(context);
		} else if (strUrl.equals("line")) {
			lpCtrl = new EmInputLine(context);
		} else if (strUrl.equals("checkbox")) {
			lpCtrl = new EmInputCheckBox(context);
		} else if (strUrl.equals("labelcheckbox")) {
			lpCtrl = new EmInputLabelCheckBox(context);
		} else if (strUrl.equals("radiogroup")) {
			// Only this name can be redirected by createWithProperty to a multi-choice group; here
			// it always gives the single-choice radio group.
			lpCtrl = new EmInputRadioGroup(context);
		} else if (strUrl.equals("modifyedit")) {
			lpCtrl = new EmInputModifyEdit(context);
		} else if (strUrl.equals("onlyedit")) {
			lpCtrl = new EmInputOnlyEdit(context);
		} else if (strUrl.equals("advancededit")) {
			lpCtrl = new EmInputAdvancedEdit(context);
		} else if (strUrl.equals("dateedit")) {
			lpCtrl = new EmInputDateEdit(context);
		} else if (strUrl.equals("dateeditver")) {
			lpCtrl = new EmInputDateEditVer(context);
		} else if (strUrl.equals("tabbar")) {
			lpCtrl = new EmClassTabbar(context);
		} else if (strUrl.equals("titlebar")) {
			lpCtrl = new EmClassTitlebar(context);
		} else if (strUrl.equals("menubar")) {
			lpCtrl = new EmClassMenubar(context);
		} else if (strUrl.equals("label_title")) {
			lpCtrl = new EmInputLabelTitle(context);
		} else if (strUrl.equals("label_value")) {
			lpCtrl = new EmInputLabelValue(context);
		} else if (strUrl.equals("pad_menubar")) {
			lpCtrl = new EmClassPadMenu(context);
		} else if (strUrl.equals("buttontype")) {
			lpCtrl = new EmInputButtonType(context);
		} else if (strUrl.equals("buttonlabel")) {
			lpCtrl = new EmInputButtonLabel(context);
		}
		return lpCtrl;
	}

	/**
	 * 根据控件类型名及控件属性值生成控件
	 * 
	 * @param context
	 * @param strUrl
	 *            [IN]控件自身的标签类型
	 * @param item
	 *            [IN]控件属性值
	 * @return
	 */
	public EmBaseCtrl createWithProperty(Context context, String strUrl,
			DataTable item) {
		// Without a property table there is no flag to read, so the plain name mapping decides.
		if (item == null) {
			return createControl(context, strUrl);
		}

		// 属性8506为"1"时，radiogroup改用多选组控件
		String flag = item.getStringAt(8506);
		// Comparing from the literal side means a null flag simply fails the test. Example: flag
		// "1" with "radiogroup" gives EmInputMultiChoiceGroup. Flag "1" with "edit", or flag "0"
		// or null with "radiogroup", falls through to createControl.
		if ("1".equals(flag)) {
			if (strUrl.equals("radiogroup")) {
				return new EmInputMultiChoiceGroup(context);
			} else {
				return createControl(context, strUrl);
			}
		} else {
			return createControl(context, strUrl);
		}
	}

	/**
	 * 通过控件唯一ID生成控件
	 * 
	 * @param context
	 *            [IN]
	 * @param nId
	 *            [IN]控件id
	 * @return :EmBaseCtrl生成的控件
	 */
	public EmBaseCtrl createById(Context context, int nId) {
		// Resolves the id through findById and then builds from the node's getUrl() value. Returns
		// null when no node matches, when none are registered, or when that value is not a known
		// type name.
		ViewNode item = findById(nId);
		if (item != null) {
			return createControl(context, item.getUrl());
		}
		return null;
	}

	/**
	 * Same as createById, but the node is resolved with findByName.
	 */
	public EmBaseCtrl createByName(Context context, String strName) {
		ViewNode item = findByName(strName);
		if (item != null) {
			return createControl(context, item.getUrl());
		}
		return null;
	}

	/**
	 * Appends without checking for duplicates. A null node is ignored, and the list is created on
	 * the first non-null add.
	 */
	public void addControl(QueryNode item) {
		if (item == null) {
			return;
		}
		if (controls == null) {
			controls = new Vector<QueryNode>();
		}
		controls.add(item);
	}

	/**
	 * Linear scan in insertion order that compares the name with each node's getWidth() value. The
	 * first match wins, so an earlier duplicate hides later ones. A null list, an empty list or no
	 * match all return null.
	 */
	public QueryNode findByName(String strName) {
		if (controls == null || controls.size() == 0) {
			return null;
		}
		QueryNode item;
		int nCount = controls.size();
		for (int i = 0; i < nCount; i++) {
			item = controls.get(i);
			if (item != null && item.getWidth().equals(strName)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Compares the decimal text of the id against getWidth(). For example, nId 42 is compared as
	 * "42", so a stored value of "042" does not match.
	 */
	public QueryNode findById(int nId) {
		if (controls == null || controls.size() == 0) {
			return null;
		}
		QueryNode item;
		int nCount = controls.size();
		for (int i = 0; i < nCount; i++) {
			item = controls.get(i);
			if (item != null && item.getWidth().equals("" + nId)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * 可动态变化的控件最大id值的key
	 */
	public String maxTempIdKey() {
		return "MaxTempId";
	}

	/**
	 * Empties and then discards the list, so lookups return null until the next addControl starts
	 * a new one.
	 */
	public void clearControls() {
		if (controls != null) {
			controls.clear();
			controls = null;
		}
	}

	/**
	 * Registered nodes in insertion order. The list is null until the first addControl and again
	 * after clearControls; the lookups treat both states as empty.
	 */
	private Vector<QueryNode> controls = null;
}
