/*
 * Shows one set of child controls per data table in a vertically scrolling list and reports a tap
 * on any of them as an item click. applyStyle builds the scroll view and the inner vertical
 * layout, so it must run before items are added or cleared. setDataStorages rebuilds the list: it
 * clears the old items, then creates the child controls declared in this control's configuration
 * for each table and binds the table. A click stores the item index, which getReqDataStorage uses
 * once and then resets to zero.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.ViewNode;
import app.data.pages.DataTable;

import java.util.ArrayList;
import java.util.Vector;

/***
 * @ClassName: EmClassFragmentTable  
 * @Description: 以列表形式显示fragment控件
 */
public class EmClassFragmentTable extends EmClassCtrl {
	/**
	 * One array per item, with one entry per configured child node: names hold each node's height
	 * value and codes hold its width value.
	 */
	protected ArrayList<String[]> itemNames  = new ArrayList<String[]>();
	protected ArrayList<String[]> itemCodes  = new ArrayList<String[]>();
	
	protected ArrayList<EmBaseCtrl> itemCtrls= new ArrayList<EmBaseCtrl>();
	/**
	 * Index of the last clicked item; getReqDataStorage reads it once and resets it to 0.
	 */
	protected int           selectedIndex      = 0;

	protected ScrollView    scrollView         = null;
	protected LinearLayout  contentLayout      = null;
	public EmClassFragmentTable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmClassFragmentTable(Context context) {
		super(context);
	}
	
	//清空子项
	public void clearItems(){	    
		// contentLayout must already exist, so applyStyle has to run before this.
		for(int  it =0 ; it< subCtrls.size(); it++){
			EmBaseCtrl item  = subCtrls.get(it);
			item.release();
		}
		subCtrls.clear();
		itemCtrls.clear();
		itemNames.clear();
		itemCodes.clear();
		contentLayout.removeAllViews();		
	}
	
	@Override
	public Object getAttrObject(String pAttr) {
		if (pAttr == null) {
			return null;
		}
		// Only the first item's arrays are returned, and there must be at least one item.
		if (ThemeManager.pageNamesKey.equals(pAttr)) {
			return itemNames.get(0);
		} else if (ThemeManager.pageIdsKey.equals(pAttr)) {
			return itemCodes.get(0);
		}

		return super.getAttrObject(pAttr);
	}
	
	@Override
	public void release() {		
		clearItems();
	}
	
	public void addItem(final int index){
		//首先创建一个控件
		setOrientation(VERTICAL);
		setGravity(ctrlInfo.getAlignment());
		Vector<ViewNode> children = ctrlInfo.getChildren();		
		int subNum = children.size();
		if(subNum > 0){
			// The arrays are inserted at index, so index must lie between 0 and the current item
			// count; with no child nodes nothing is added and the loop below does not run.
			itemNames.add(index, new String[subNum]);
			itemCodes.add(index, new String[subNum]);
		}		
		for(int iter =0; iter < subNum ; iter++){
			ViewNode childNode = children.get(iter);
			itemNames.get(index)[iter] = childNode.getHeight();
			itemCodes.get(index)[iter] = childNode.getWidth();
			// If a definition with the width name exists, it takes the child's height and becomes
			// the control's initial object in place of the child node.
			ViewNode ctrlInfo = ControlFactory.getInstance().findByName(childNode.getWidth());
			if(childNode.getHeight() != null && ctrlInfo != null){  //修改引用
				ctrlInfo.setHeight(childNode.getHeight());		      
			}
			
			EmBaseCtrl pCtrl = ControlFactory.getInstance().createByName(
					getContext(), childNode.getWidth());
			if(pCtrl == null ){ //如果创建不了再试着以引用方式创建
				pCtrl = ControlFactory.getInstance().createControl(
						getContext(), childNode.getUrl());
			}
			if (pCtrl != null) {
				if(ctrlInfo != null)
				    pCtrl.setInitialObject(ctrlInfo);
				else
					pCtrl.setInitialObject(childNode);
				pCtrl.registerCtrl();
				pCtrl
						.setLayoutParams(new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				// Children of a "class" control report this control as their parent; otherwise
				// they share this control's parent.
				if (getCtrlTag().equals("class"))
					pCtrl.setParentCtrlId(getCtrlId());
				else
					pCtrl.setParentCtrlId(getParentCtrlId());		
				addSubCtrl(pCtrl);
				pCtrl.setActionExp(this.ctrlInfo.getAttribute(childNode.getWidth()));
				pCtrl.applyStyle();
				
				//style apply后创建action表达式  				
				Vector<EmBaseCtrl> vecSubCtrls = pCtrl.getSubCtrls();				
				// The nested controls only exist after applyStyle, so this step must follow it.
				for(int temp =0; temp < vecSubCtrls.size(); temp++){
					EmBaseCtrl tmpCtrl = vecSubCtrls.get(temp);
					tmpCtrl.setClickable(false); //子项不需要点击
					tmpCtrl.setActionExp(this.ctrlInfo.getAttribute(tmpCtrl.getCtrlId()));
				}
				pCtrl.setTag(getTag());
			    contentLayout.addView(pCtrl);	
			    itemCtrls.add(pCtrl);
			    // Sub-controls get no focus and no clicks, so every tap reaches this item's
			    // listener with its own index.
			    pCtrl.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			    pCtrl.setSubCtrlClickable(false);
			    pCtrl.setClickable(true);
			    pCtrl.setOnClickListener(new OnClickListener(){
			    	@Override
			    	public void onClick(View v) {
			    		selectedIndex = index;
			    		dispatchAction(selectedIndex, EmClassFragmentTable.this, "itemClick");
			    	}		    	
			    });
			}
		}
	}
	
	@Override
	public DataTable getReqDataStorage() {
		Vector<DataTable> dataS = getDataStorages();
		// For example, with three tables and selectedIndex 2, the third table is returned and the
		// index goes back to 0; with fewer tables the result is null and the index is kept.
		if(dataS != null && dataS.size() > selectedIndex){
			int index = selectedIndex;
			selectedIndex = 0;
			return dataS.get(index);
		}
		return null;
	}

	@Override
	public void setDataStorages(Vector<DataTable> pDataStorage) {
		// Null or empty input leaves the current items and storages unchanged.
		if (pDataStorage == null || pDataStorage.size() == 0) return;

		super.setDataStorages(pDataStorage);
		clearItems();
		for(int index =0; index< pDataStorage.size(); index++){
			addItem(index);
			itemCtrls.get(index).onShown();
			itemCtrls.get(index).setDataStorage(pDataStorage.get(index));			
		}
	}
	
	@Override
	public void applyStyle() {
		super.applyStyle();
		// Without configuration no content layout is built, so adding or clearing items would
		// fail.
		if(ctrlInfo== null) return;
		setActionExp(ctrlInfo.getAttribute(getCtrlId()));
		contentLayout = createLinearLayout(
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT),
				LinearLayout.VERTICAL);
		contentLayout.setGravity(Gravity.CENTER);
		scrollView = createWrapScrollView();
		scrollView.addView(contentLayout);
		addView(scrollView);		
	}
}
