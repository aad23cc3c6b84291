/*
 * Builds a vertical page of child controls from the node tree in ctrlInfo, then turns their input
 * into request data and confirmation dialogs. applyStyle must run first. It reads hint and
 * textColor from ctrlInfo, puts a content layout inside a scroll view unless hasChanges() is true,
 * creates each child through ControlFactory and registers it with addSubCtrl. getReqDataStorage
 * and setDataStorages then walk subCtrls to gather or hand out DataTables. onSubmitFailed,
 * onCodeChanged and onStatusUpdate look children up by numeric id to fill the name and value rows
 * of list or table dialogs. The hint field is shared: hasContent and applyVisibilityAttr append to
 * it or replace it, and the dialog methods show it as their message.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.ViewNode;
import app.data.pages.DataTable;

import com.galvizo.trade.utils.NumberUtils;

import java.util.Vector;

/** 多个页面控件的组合容器
 */
public class EmClassPage extends EmClassCtrl
{
	/** 起的容器作用 */
	protected ScrollView scrollView = null;
	/**
	 * Vertical layout that holds every child or row layout. applyStyle sets it and adds it
	 * straight to this view when hasChanges() is true, otherwise inside scrollView.
	 */
	protected LinearLayout contentLayout = null;
	public EmClassPage(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public EmClassPage(Context context)
	{
		super(context);
	}
	/**
	 * Appends a non-blank value to hint as a new line, starting from a default confirmation
	 * question when hint is blank, so repeated calls add up; e.g. hint "A" and value "B" give
	 * "A\nB". The parent's result is returned unchanged.
	 */
	@Override public boolean hasContent(String value)
	{
		if(value != null && value.trim().length() > 0){
			if(hint != null && hint.trim().length() > 0){
				hint = hint + "\n" + value;
			}else{
				hint = "您是否确认提交该委托请求？" + "\n" + value;
			}
		}
		return super.hasContent(value);
	}
	
	/**
	 * Merges request data from direct input children and from inputs one level inside EmClassMerge
	 * children; other children are skipped. For each input an alias atom wins. Otherwise a combo
	 * adds its whole table, or its own atom if that table is null, and any other input adds its
	 * atom when that is non-null. All puts go into one table, so for a repeated key DataTable
	 * decides which entry stays.
	 */
	@Override public DataTable getReqDataStorage()
	{/*将每个子控件的请求数据（输入的值）的数据存储合并为一个，并且得到请求的参数*/
		DataTable storage = new DataTable();
		for(int i = 0; i < subCtrls.size(); i++){
			EmBaseCtrl child = subCtrls.get(i);
			if(child instanceof EmInputCtrl){
				if((((EmInputCtrl)child).getAliasDataAtom()) == null){
					if(child instanceof EmInputCombo){
						DataTable s = ((EmInputCombo)child).getReqDataStorage();
						if(s != null){
							storage.putAll(s);
						}else if(((EmInputCombo)child).getDataAtom() != null){
							storage.putItem(((EmInputCombo)child).getDataAtom());
						}
					}else if(((EmInputCtrl) child).getDataAtom() != null){
						storage.putItem((((EmInputCtrl) child).getDataAtom()));
					}
				}else{
					storage.putItem((((EmInputCtrl)child).getAliasDataAtom()));
				}
			}else if(child instanceof EmClassMerge){
				// Only the merge container's direct children are read; deeper levels are not
				// searched.
				Vector<EmBaseCtrl> temp = ((EmClassMerge) child).getSubCtrls();
				for(int j = 0; j < temp.size(); j++){
					EmBaseCtrl subChild = temp.get(j);
					if(subChild instanceof EmInputCtrl){
						if((((EmInputCtrl)subChild).getAliasDataAtom()) == null){
							if(subChild instanceof EmInputCombo){
								DataTable s = ((EmInputCombo)subChild).getReqDataStorage();
								if(s != null){
									storage.putAll(s);
								}else if(((EmInputCombo)subChild).getDataAtom() != null){
									storage.putItem(((EmInputCombo)subChild).getDataAtom());
								}
							}else if(((EmInputCtrl) subChild).getDataAtom() != null){
								storage.putItem((((EmInputCtrl) subChild).getDataAtom()));
							}
						}else{
							storage.putItem((((EmInputCtrl)subChild).getAliasDataAtom()));
						}
					}
				}
			}
		}
		return storage;
	}
	/**
	 * Shows the submit confirmation list, after an optional code-prefix check that can show a
	 * message dialog instead.
	 */
	@Override public void onSubmitFailed(int[] validIds, String captionTitle, int tag)
	{
		EmBaseCtrl ctrl = null;
		EmInputEdit edit = null;
		EmInputAdvancedEdit aEdit = null;
		String bourse = null;
		boolean limitDate = false;
		
		// The prefix check runs only when the first id is 8105 and the tag is 4011, and only if
		// that id resolves to an EmInputEdit or an EmInputAdvancedEdit. The first two characters
		// of the trimmed text, or the whole text if it has two or fewer, must match one of the
		// four listed prefixes; any other prefix sets limitDate.
		if(validIds != null && validIds.length > 0 && validIds[0]==8105 && tag==4011){//判断股票代码合法性  三板委托
			ctrl = findCtrlByNumId(validIds[0]);
			if(ctrl!=null && (ctrl instanceof EmInputEdit||ctrl instanceof EmInputAdvancedEdit)){
				if(ctrl instanceof EmInputEdit){
					edit = (EmInputEdit)ctrl;
				}else if(ctrl instanceof EmInputAdvancedEdit){
					aEdit = (EmInputAdvancedEdit)ctrl;
				}	
				if(edit!=null && edit.inputField!=null){
					String code = edit.inputField.getText().toString().trim();
					if(code!=null && code.length()>2){
						bourse = code.substring(0,2);
					}else{
						bourse = code;
					}
					if("43".equals(bourse) || "83".equals(bourse) || "40".equals(bourse) || "42".equals(bourse)){
						
					}else{
						limitDate = true;
					}
				}else if(aEdit!=null && aEdit.editText!=null){
					String code = aEdit.editText.getText().toString().trim();
					if(code!=null && code.length()>2){
						bourse = code.substring(0,2);
					}else{
						bourse = code;
					}
					if("43".equals(bourse) || "83".equals(bourse) || "40".equals(bourse) || "42".equals(bourse)){
						
					}else{
						limitDate = true;
					}					
				}
			}
		}
		
		// A rejected code ends here, so no confirmation dialog is shown.
		if(limitDate){
			showMessageDialog("温馨提示","该股票不能进行三板委托!");
			return;
		}
		
		String showTitle = "您是否确认提交该委托请求？";
		if(hint != null && hint.trim().length() > 0){
			showTitle = hint;
		}

		if(validIds != null){
			int length = validIds.length;
			if(length > 0){
				// Row 0 holds the operation caption, so both arrays are one longer than validIds;
				// e.g. three ids give four rows.
				String[] names = new String[length+1];
				String[] values = new String[length+1];

				names[0] = "操作类别:";
				
				// A two-character caption gets the 委托 prefix, which makes a four-character label.
				if(captionTitle != null && captionTitle.length()==2){
					captionTitle = "委托" + captionTitle;
				}
				values[0] = captionTitle;
				for(int i = 0; i < length; i++){
					ctrl = findCtrlByNumId(validIds[i]);
					// An id that doesn't resolve to an EmInputCtrl leaves its row null.
					if(ctrl instanceof EmInputCtrl){
						EmInputCtrl inputCtrl = (EmInputCtrl)ctrl;
						if(inputCtrl.getVisibility() != View.GONE | inputCtrl.getCtrlInfo().isForceShow()){
							if(inputCtrl.getCtrlInfo().getStockCode() != null){
								names[i+1] = inputCtrl.getCtrlInfo().getStockCode();
							}else{
								names[i+1] = inputCtrl.getCtrlInfo().getHeight();
							}
						}
						// An unedited control that has an unedit flag shows getUneditflag()
						// instead of its current value.
						if(inputCtrl.getCtrlInfo().getUneditFlag() != null && !inputCtrl.isEdited()){/*value isn't edit*/
							values[i+1] = inputCtrl.getUneditflag();
						}else{
							values[i+1] = inputCtrl.getShowValue();
						}
						// A value of "0", or any value from a GONE control, is blanked unless the
						// control is force-shown.
						if("0".equals(values[i+1]) || inputCtrl.getVisibility() == View.GONE){
							if(inputCtrl.getCtrlInfo().isForceShow()){
								
							}else{
								values[i+1] = "";
							}
						}
					}
				}
				showListDialog("交易确认", showTitle, names, values, tag);
			}else{
				showListDialog("交易确认", showTitle, null, null, tag);
			}
		}else{
			showListDialog("交易确认", showTitle, null, null, tag);
		}
	}
	/**弹出确认列表对话框*/
	@Override public void onQueryResult(int[] validIds, String postUrl, int tag, String[] postNames, String title, String exp)
	{
		// Blank exp and title fall back to defaults. With ids, names are taken from postNames at
		// the same index, so postNames must be at least as long as validIds. Unlike the other
		// dialogs, no caption row is added.
		if(exp == null || exp.length() <= 0){
			exp = "确定吗？";
		}
		if(title == null || title.length() == 0){
			title = "交易确认";
		}
		if(validIds != null){
			int length = validIds.length;
			if(length > 0){
				String[] names = new String[length];
				String[] values = new String[length];
				for(int i = 0; i < length; i++ ){
					EmBaseCtrl ctrl = findCtrlByNumId(validIds[i]);
					if(ctrl instanceof EmInputCtrl){
						names[i] = postNames[i];
						EmInputCtrl inputCtrl = (EmInputCtrl)ctrl;
						values[i] = inputCtrl.getShowValue();
					}
				}
				showListDialog(title, exp, names, values, tag);
			}else{
				// Without ids the fixed title is shown instead of the caller's title.
				showListDialog("交易确认", exp, null, null, tag);
			}
		}else{
			showListDialog("交易确认", exp, null, null, tag);
		}
	}
	/**显示委托确认对话框，标题由调用方指定*/
	@Override public void onCodeChanged(int[] validIds, String captionTitle, String title, int tag)
	{
		EmBaseCtrl ctrl = null;
		EmInputEdit edit = null;
		EmInputAdvancedEdit aEdit = null;
		String bourse = null;
		boolean limitDate = false;
		
		// Same prefix check as onSubmitFailed, but five prefixes are accepted here.
		if(validIds != null && validIds.length > 0 && validIds[0]==8105 && tag==4011){//判断股票代码合法性  ：三板委托
			ctrl = findCtrlByNumId(validIds[0]);
			if(ctrl!=null && (ctrl instanceof EmInputEdit||ctrl instanceof EmInputAdvancedEdit)){
				if(ctrl instanceof EmInputEdit){
					edit = (EmInputEdit)ctrl;
				}else if(ctrl instanceof EmInputAdvancedEdit){
					aEdit = (EmInputAdvancedEdit)ctrl;
				}	
				if(edit!=null && edit.inputField!=null){
					String code = edit.inputField.getText().toString().trim();
					if(code!=null && code.length()>2){
						bourse = code.substring(0,2);
					}else{
						bourse = code;
					}
					if("43".equals(bourse) || "83".equals(bourse) || "40".equals(bourse) || "42".equals(bourse) || "82".equals(bourse)){
						
					}else{
						limitDate = true;
					}
				}else if(aEdit!=null && aEdit.editText!=null){
					String code = aEdit.editText.getText().toString().trim();
					if(code!=null && code.length()>2){
						bourse = code.substring(0,2);
					}else{
						bourse = code;
					}
					if("43".equals(bourse) || "83".equals(bourse) || "40".equals(bourse) || "42".equals(bourse) || "82".equals(bourse)){
						
					}else{
						limitDate = true;
					}					
				}
			}
		}
		
		if(limitDate){
			showMessageDialog("温馨提示","该股票不能进行三板委托!");
			return;
		}
		
		String showTitle = "是否确认提交该委托请求？";
		if(hint != null && hint.trim().length() > 0){
			showTitle = hint;
		}
		
		if(validIds != null){
			int length = validIds.length;
			if(length > 0){
				String[] names = new String[length+1];
				String[] values = new String[length+1];
				names[0] = "操作类别:";
				// Row 0 takes its caption from this page's own ctrlInfo.getHeight().
				values[0] = ctrlInfo.getHeight();
				for(int i = 0; i < length; i++){
					ctrl = findCtrlByNumId(validIds[i]);
					if(ctrl instanceof EmInputCtrl){
						EmInputCtrl inputCtrl = (EmInputCtrl)ctrl;
						// Unlike onSubmitFailed, names are filled whatever the visibility, there
						// is no unedit handling, and every "0" or GONE value is blanked with no
						// force-show exception.
						if(inputCtrl.getCtrlInfo().getStockCode() != null){
							names[i+1] = inputCtrl.getCtrlInfo().getStockCode();
						}else{
							names[i+1] = inputCtrl.getCtrlInfo().getHeight();
						}
						values[i+1] = inputCtrl.getShowValue();
						if("0".equals(values[i+1]) || inputCtrl.getVisibility() == View.GONE){
							values[i+1] = "";
						}
					}
				}
				showListDialog(title, showTitle, names, values, tag);
			}else{
				showListDialog(title, showTitle, null, null,tag);
			}
		}else{
			showListDialog(title, showTitle, null, null, tag);
		}
	}
	@Override public void onRetry(int tag)
	{
		requestData(tag);
	}
	
	@Override public void setDataStorages(Vector<DataTable> storages)
	{
		// Null or empty input is ignored completely, even by the parent. Combo children get every
		// table, other inputs get only the first, and nested class controls receive the full list
		// and pass it on themselves.
		if(storages == null || storages.size() == 0)return;
		super.setDataStorages(storages);
		for(int i = 0; i < subCtrls.size(); i++){
			if(subCtrls.get(i) instanceof EmInputCtrl){
				if(subCtrls.get(i) instanceof EmInputCombo){
					((EmInputCtrl)subCtrls.get(i)).setDataStorages(storages);
				}else{
					((EmInputCtrl)subCtrls.get(i)).setDataStorage(storages.get(0));
				}
			}else if(subCtrls.get(i) instanceof EmClassCtrl){
				((EmClassCtrl)subCtrls.get(i)).setDataStorages(storages);
			}	
		}
	}	
	
	/**显示埋单确认对话框*/
	@Override public void onStatusUpdate(int[] validIds, String captionTitle, int tag)
	{
		// Builds rows the same way as onSubmitFailed, without the code check, with row 0 from this
		// page's ctrlInfo.getHeight(). The result is shown as a table dialog with a fixed title
		// and a final flag of true.
		String showTitle = "您是否确认提交该埋单请求？";
		if(hint != null && hint.trim().length() > 0){
			showTitle = hint;
		}
		
		if(validIds != null){
			int length = validIds.length;
			if(length > 0){
				String[] names = new String[length+1];
				String[] values = new String[length+1];
				names[0] = "操作类别:";
				values[0] = ctrlInfo.getHeight();
				for(int i = 0; i < length; i++){
					EmBaseCtrl ctrl = findCtrlByNumId(validIds[i]);
					if(ctrl instanceof EmInputCtrl){
						EmInputCtrl inputCtrl = (EmInputCtrl)ctrl;
						if(inputCtrl.getVisibility() != View.GONE | inputCtrl.getCtrlInfo().isForceShow()){
							if(inputCtrl.getCtrlInfo().getStockCode() != null){
								names[i+1] = inputCtrl.getCtrlInfo().getStockCode();
							}else{
								names[i+1] = inputCtrl.getCtrlInfo().getHeight();
							}
						}
						if(inputCtrl.getCtrlInfo().getUneditFlag() != null && !inputCtrl.isEdited()){/*value isn't edit*/
							values[i+1] = inputCtrl.getUneditflag();
						}else{
							values[i+1] = inputCtrl.getShowValue();
						}
						if("0".equals(values[i+1]) || inputCtrl.getVisibility() == View.GONE){
							if(inputCtrl.getCtrlInfo().isForceShow()){
								
							}else{
								values[i+1] = "";
							}
						}
					}
				}
				showTableDialog("埋单确认", showTitle, names, values, tag, true);
			}else{
				showTableDialog("埋单确认", showTitle, null, null, tag, true);
			}
		}else{
			showTableDialog("埋单确认", showTitle, null, null, tag, true);
		}

	}
	/**创建子控件，并添加到父容器中*/
	@Override public void applyStyle(){
		// The parent runs first. Without ctrlInfo nothing is built.
		super.applyStyle();
		
		if(ctrlInfo == null)
			return;
		setOrientation(LinearLayout.VERTICAL);
		// hint is reset from the query string, which overwrites any text set earlier through
		// hasContent or applyVisibilityAttr.
		hint = ctrlInfo.getQueryString();
		textColor = ctrlInfo.getHighlightColor();
		LinearLayout.LayoutParams params = null;
		// hasChanges() picks a fill-parent, weighted layout with no scroll view; otherwise the
		// content wraps its height and scrolls. A configured margin replaces both default margin
		// sets on all four sides.
		if(hasChanges()){
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			params.weight = 1;
			params.setMargins(10, 0, 5, 10);
		}else{
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(5, 0, 5, 10);
		}		
		if(attrStorage.contains(ThemeManager.marginKey)){
			int value = attrStorage.getInt(ThemeManager.marginKey, this.getCtrlGroup(), 0);
			params.setMargins(value, value, value, value);
		}
		
		//设置容器，放置子控件
		contentLayout = createLinearLayout(params,LinearLayout.VERTICAL);
		contentLayout.setGravity(Gravity.CENTER);
		
		if(hasChanges()){
			addView(contentLayout);
		}else{
			scrollView = createWrapScrollView();
			scrollView.addView(contentLayout);
			addView(scrollView);
		}
		
		// Each child is created from its node's URL, given the node and registered before it is
		// styled. It then gets an action expression looked up by the node's width value, and each
		// of its own children gets one looked up by its control id.
		setActionExp(ctrlInfo.getAttribute(this.getCtrlId()));
		Vector<ViewNode> nodes = ctrlInfo.getChildren();
		int length = nodes.size();
		EmBaseCtrl ctrl = null;
		ViewNode element = null;
		int columnNum = ctrlInfo.getColumnCount();
		int objectCount = 0;
		LinearLayout rowLayout = null;
		float weight = 1;
		for(int i = 0; i < length; i++){
			element = nodes.get(i);
			ctrl = null;
			if(element != null){
				//创建子控件 
				ctrl = ControlFactory.getInstance().createControl(this.getContext(), element.getUrl());
				if(ctrl != null){
					ctrl.setInitialObject(element);
					ctrl.registerCtrl();
				}
			}
			if(ctrl != null){
				ctrl.setParentCtrlId(this.getCtrlId());
				ctrl.applyStyle();
				ctrl.setActionExp(ctrlInfo.getAttribute(element.getWidth()));
				Vector <EmBaseCtrl> subCtrls = ctrl.getSubCtrls();
				for(int j = 0; j < subCtrls.size(); j++){
					EmBaseCtrl child = subCtrls.get(j);
					child.setActionExp(ctrlInfo.getAttribute(child.getCtrlId()));
				}
				
				// A column count of 0 or -1 stacks children vertically, weighted by the node
				// weight (default 1.0) when hasChanges() is true. Any other count fills horizontal
				// rows, starting a new row every columnNum placed children; e.g. with 3 columns,
				// children 0, 3 and 6 each open a row.
				if(columnNum == -1 || columnNum == 0){
					if(hasChanges()){
						params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0);
						params.weight = (float)NumberUtils.toDouble(element.getWeight(), 1.0);
					}else{
						params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					}

					ctrl.setLayoutParams(params);
					contentLayout.addView(ctrl);
				}else{
					if(objectCount % columnNum == 0){/*new row*/
						params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						rowLayout = createLinearLayout(params,LinearLayout.HORIZONTAL);
						rowLayout.setGravity(Gravity.CENTER);
						contentLayout.addView(rowLayout);
					}
					
					params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					weight = (float)NumberUtils.toDouble(element.getWeight(), 1.0);
					params.weight = weight;
					ctrl.setLayoutParams(params);
					rowLayout.addView(ctrl);
					
					// objectCount counts only children that were placed, so nodes that are skipped
					// leave no gap in a row.
					objectCount++;
				}
				// Adding the child to subCtrls is what lets getReqDataStorage and setDataStorages
				// reach it.
				addSubCtrl(ctrl);
			}
		}
	}
	@Override public boolean applyVisibilityAttr(String key,String value, String urlHeader){
		// A null key or value is ignored and reported as true. The confirmation text and colour
		// keys are handled here, with the current textColor passed as the fallback to
		// getColorValue; every other key goes to the parent.
		if(key == null || value == null){
			return true;
		}
		if(ThemeManager.confirmStringKey.equals(key)){
			hint = value;
			return true;
		}else if(ThemeManager.confirmColorKey.equals(key)){
			textColor = ThemeManager.getColorValue(value, textColor);
			return true;
		}

		return super.applyVisibilityAttr(key, value, urlHeader);
	}
}
