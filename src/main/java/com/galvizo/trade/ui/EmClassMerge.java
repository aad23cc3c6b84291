/*
 * Builds a composite control whose child controls are described by the child nodes of ctrlInfo,
 * and forwards data and release calls to them. applyStyle must run first: it creates each child
 * through ControlFactory, registers and styles it, records the child's name and key in names and
 * values, and lays it out. There are three layouts: a RelativeLayout when isBold is set, a
 * weighted horizontal row, or a vertical column that can sit inside a ScrollView.
 * getReqDataStorage and setDataStorages then walk subCtrls in order, and release tears them down.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.attributes.ViewNode;
import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.data.pages.DataTable;
import app.web.TradeView;

import java.util.Vector;

/**
 * 控件内容组合模块对应的展示控件
 */
public class EmClassMerge extends EmClassCtrl{
	/*可上下滚动的视图*/
	protected ScrollView scrollView = null;
	
	/*容纳控件组件的线性布局*/
	protected LinearLayout container = null;
	
	/*组合的各个控件名称*/
	protected String[] names = null;
	
	/*组合的各个控件系统关键字*/
	protected String[] values = null;
	
	/**
	 * 构造函数
	 * @param context 应用环境
	 */
	public EmClassMerge(Context context) {
		super(context);
	}
	
	/**
	 * 获取控件属性对象
	 */
	@Override
	public Object getAttrObject(String key){
		// A null key returns null at once instead of reaching the base lookup. The names and
		// values arrays are still null until applyStyle has run with at least one child node.
		if(key == null){
			return null;
		}
		if(ThemeManager.pageNamesKey.equals(key)){
			return names;
		}else if(ThemeManager.pageIdsKey.equals(key)){
			return values;
		}
		return super.getAttrObject(key);
	}

	/**
	 * 对控件属性和控件使用的资源进行释放
	 */
	@Override
	public void release() {
		// Each child gets release before the list is cleared, so clearing first would leave the
		// children holding their resources.
		int size = subCtrls.size();
		for(int i=0; i<size; i++){
			EmBaseCtrl ctrl = subCtrls.get(i);
			ctrl.release();
		}
		subCtrls.clear();
	}
	
	/**
	 * 获取控件展示所需数据
	 * @return 控件展示所需数据原子组成的数表
	 */
	@Override
	public DataTable getReqDataStorage(){
		// Builds one request table from the children. Input controls give their alias atom if one
		// is set, otherwise their own atom. Class controls, which include nested merges, add their
		// whole merged table. Children of any other type add nothing.
		DataTable reqTable = new DataTable();
		int size = subCtrls.size();
		for(int i=0; i<size; i++){
			EmBaseCtrl bc = subCtrls.get(i);
			if(bc instanceof EmInputCtrl){
				EmInputCtrl ec = (EmInputCtrl)bc;
				if(ec.getAliasDataAtom() == null){
					// A combo gives its own request table when it has one, and falls back to its
					// single data atom only when that table is null.
					if(ec instanceof EmInputCombo){
						EmInputCombo combo = (EmInputCombo)ec;
						DataTable rrs = combo.getReqDataStorage();
						if(rrs != null){
							reqTable.putAll(rrs);
						}else{
							if(combo.getDataAtom() != null){
								reqTable.putItem(combo.getDataAtom());
							}
						}
					}else{
						if(ec.getDataAtom() != null){
							reqTable.putItem(ec.getDataAtom());
						}
					}
				}else{
					reqTable.putItem(ec.getAliasDataAtom());
				}
			}else if(bc instanceof EmClassCtrl){
				EmClassCtrl ecc = (EmClassCtrl)bc;
				DataTable rrs = ecc.getReqDataStorage();
				if(rrs != null){
					reqTable.putAll(rrs);
				}
			}
		}
		return reqTable;
	}
	
	/**
	 * 设置控件展示所需数据
	 * @param dataStorages 数据集合（为兼容基类）
	 */
	@Override
	public void setDataStorages(Vector<DataTable> dataStorages){
		// A null or empty collection returns before super is called, so the base class and all
		// children keep their earlier data.
		if(dataStorages == null || dataStorages.size() == 0){
			return;
		}
		super.setDataStorages(dataStorages);
		for(int i=0; i<subCtrls.size(); i++){
			if(subCtrls.get(i) instanceof EmInputCtrl){
				if(subCtrls.get(i) instanceof EmInputCombo){
					//若为组合抽象控件，则自身进行展示数据的解析，在此处直接传递数据表集合
					subCtrls.get(i).setDataStorages(dataStorages);
				}else{
					// Plain input controls take one table: multi-select controls take the last one
					// and all others take the first. With three tables, a multi-select child gets
					// index 2 and a single-select child gets index 0. Combos and class controls
					// receive the whole vector and split it themselves.
					if(subCtrls.get(i).isMultiSelect()){
						subCtrls.get(i).setDataStorage(dataStorages.get(dataStorages.size()-1));
					}else{
						subCtrls.get(i).setDataStorage(dataStorages.get(0));
					}
				}
			}else if(subCtrls.get(i) instanceof EmClassCtrl){
				subCtrls.get(i).setDataStorages(dataStorages);
			}
		}
	}
	
	/**
	 * 应用控件属性
	 */
	@Override
	public void applyStyle(){
		// Base styling runs first. Without ctrlInfo there are no child nodes, so the method stops
		// there.
		super.applyStyle();
		if(ctrlInfo == null){
			return;
		}
		this.setActionExp(ctrlInfo.getAttribute(getCtrlId()));
		// The bold flag picks a RelativeLayout in which each child is placed by anchor rules
		// instead of by linear order.
		if(ctrlInfo.isBold()){
			/*基于相对布局*/
			RelativeLayout relativeLayout = new RelativeLayout(getContext());
			LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			relativeLayout.setLayoutParams(linearLayoutParams);
			
			Vector<ViewNode> nodes = ctrlInfo.getChildren();
			int num = nodes.size();
			if(num > 0){
				/*记录各子控件的名称与关键字*/
				names = new String[num];
				values = new String[num];
			}
			
			for(int j=0; j<num; j++){
				ViewNode node = nodes.get(j);
				// Both arrays are filled before creation is tried, so a child that fails to build
				// still keeps its name and key slot.
				names[j] = node.getHeight();
				values[j] = node.getWidth();
				
				// A shared node found by the child's key takes the child node's height value, if
				// it has one, before the control is created from it.
				ViewNode dynamicNode = ControlFactory.getInstance().findByName(node.getWidth());
				if(node.getHeight() != null && dynamicNode != null){
					dynamicNode.setHeight(node.getHeight());
				}
				
				// Creation is first tried by key and then by the node's url. If both fail, the
				// child is skipped with no view and no sub-control.
				EmBaseCtrl ctrl = ControlFactory.getInstance().createByName(getContext(), node.getWidth());
				if(ctrl == null){
					ctrl = ControlFactory.getInstance().createControl(getContext(), node.getUrl());
				}
				if(ctrl == null){
					continue;
				}
				// Both initial objects are applied and the local node goes second; if dynamicNode
				// is null, only the local node applies.
				ctrl.setInitialObject(dynamicNode);
				ctrl.setInitialObject(node);
				ctrl.registerCtrl();
				RelativeLayout.LayoutParams layoutParams;
				// Controls that report changes fill the parent's height, and the rest wrap their
				// content.
				if(ctrl.hasChanges()){
					layoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
				}else{
					layoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				}
				// A value of -1 means no rule. Any other anchor value is passed straight to
				// addRule as a RelativeLayout verb.
				if(node.getAnchor() != -1){
					layoutParams.addRule(node.getAnchor());
				}
				/*如果有底部依赖的界面元素*/
				if(node.getLineCount() != -1){
					// The anchor view built here only supplies its id for the ABOVE rule, which is
					// set to the node's line-count value. If no view can be built, no rule is
					// added.
					LinearLayout footAnchor = ControlFactory.getInstance().createById(getContext(), node.getLineCount());
					if(footAnchor == null){
						footAnchor = ControlFactory.getInstance().createControl(getContext(), node.getUrl());
					}
					if(footAnchor != null){
						footAnchor.setId(node.getLineCount());
						layoutParams.addRule(RelativeLayout.ABOVE, footAnchor.getId());
					}
				}
				/*如果有顶部依赖的界面元素*/
				if(node.getLineSpacing() != -1){
					LinearLayout topAnchor = ControlFactory.getInstance().createById(getContext(), node.getLineSpacing());
					if(topAnchor == null){
						topAnchor = ControlFactory.getInstance().createControl(getContext(), node.getUrl());
					}
					if(topAnchor != null){
						topAnchor.setId(node.getLineSpacing());
						layoutParams.addRule(RelativeLayout.BELOW, topAnchor.getId());
					}
				}
				try{
					// A numeric key becomes the child's view id. A non-numeric key throws, the
					// stack trace is printed, and the child keeps its old id.
					int id = Integer.parseInt(node.getWidth());
					ctrl.setId(id);
				}catch(Exception e){
					e.printStackTrace();
				}
				ctrl.setLayoutParams(layoutParams);
				// Only a control tagged "class" becomes the parent of its children. Otherwise the
				// children share this control's own parent id.
				if(this.getCtrlTag().equals("class")){
					ctrl.setParentCtrlId(this.getCtrlId());
				}else{
					/*子控件的父级控件ID必须同当前控件的父级控件ID保持一致*/
					ctrl.setParentCtrlId(this.getParentCtrlId());
				}
				this.addSubCtrl(ctrl);
				ctrl.setActionExp(this.ctrlInfo.getAttribute(node.getWidth()));
				// For a child that is itself a merge, its children exist only after its
				// applyStyle, so this loop must follow it. The loop overwrites those children's
				// action expressions with entries from this control's attributes.
				ctrl.applyStyle();
				/*动作表达式解析*/
				Vector<EmBaseCtrl> baseCtrls = ctrl.getSubCtrls();
				for(int i=0; i<baseCtrls.size(); i++){
					EmBaseCtrl tempCtrl = baseCtrls.get(i);
					tempCtrl.setActionExp(this.ctrlInfo.getAttribute(tempCtrl.getCtrlId()));
				}
				/*传递当前的标签*/
				ctrl.setTag(this.getTag());
				relativeLayout.addView(ctrl);
			}
			addView(relativeLayout);
		}else{
			// Linear path: orientation and gravity come from ctrlInfo. Children are laid out only
			// for HORIZONTAL or VERTICAL; any other value leaves the control empty.
			setOrientation(ctrlInfo.getOrientation());
			setGravity(ctrlInfo.getAlignment());
			Vector<ViewNode> nodes = this.ctrlInfo.getChildren();
			int num = nodes.size();
			if(num > 0){
				/*记录各子控件的名称与关键字*/
				names = new String[num];
				values = new String[num];
			}
			if(ctrlInfo.getOrientation() == LinearLayout.HORIZONTAL){
				for(int j=0; j<num; j++){
					ViewNode node = nodes.get(j);
					names[j] = node.getHeight();
					
					values[j] = node.getWidth();
					ViewNode dynamicNode = ControlFactory.getInstance().findByName(node.getWidth());
					if(node.getHeight() != null && dynamicNode != null){
						dynamicNode.setHeight(node.getHeight());
					}
					EmBaseCtrl ctrl = ControlFactory.getInstance().createByName(getContext(), node.getWidth());
					if(ctrl == null){
						ctrl = ControlFactory.getInstance().createControl(getContext(), node.getUrl());
					}
					if(ctrl == null){
						continue;
					}
					
					LinearLayout.LayoutParams layoutParams = null;
					// With a shared node, "auto" gives wrap width. Otherwise the width is 0 and
					// the share comes from the node's opacity value as a weight, so weights 1 and
					// 2 split the row width 1:2.
					if(dynamicNode != null){
						ctrl.setInitialObject(dynamicNode);
						ctrl.registerCtrl();
						if("auto".equals(dynamicNode.getScaleType())){
							if(ctrl.hasChanges())
							{
								layoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
							}
							else
							{
								layoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							}
						}else{
							if(ctrl.hasChanges())
							{
								layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
							}
							else
							{
								layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
							}
							layoutParams.weight = node.getOpacity();
						}
					}else{
						ctrl.setInitialObject(node);
						ctrl.registerCtrl();
						if("auto".equals(node.getScaleType())){
							// Without a shared node, "auto" uses the width stored in the control's
							// attributes when it is positive, and wrap width otherwise.
							int width = ctrl.attrStorage.getInt(ThemeManager.widthKey, ctrl.getCtrlGroup(), 0);
							if(width > 0){
								if(ctrl.hasChanges())
								{
									layoutParams = new LinearLayout.LayoutParams(
											width, LinearLayout.LayoutParams.FILL_PARENT);
								}
								else
								{
									layoutParams = new LinearLayout.LayoutParams(
											width, LinearLayout.LayoutParams.WRAP_CONTENT);
								}
							}else{
								if(ctrl.hasChanges())
								{
									layoutParams = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
								}
								else
								{
									layoutParams = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								}
							}
							// A weight is set only when the value differs from 1.0, so "auto"
							// children keep a weight of 0 by default.
							if(node.getOpacity() != 1.0f){
								layoutParams.weight = node.getOpacity();
							}
						}else{
							if(ctrl.hasChanges())
							{
								layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
							}
							else
							{
								layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
							}
							layoutParams.weight = node.getOpacity();
						}
					}
					ctrl.setLayoutParams(layoutParams);
					if(this.getCtrlTag().equals("class")){
						ctrl.setParentCtrlId(this.getCtrlId());
					}else{
						/*子控件的父级控件ID必须同当前控件的父级控件ID保持一致*/
						ctrl.setParentCtrlId(this.getParentCtrlId());
					}
					this.addSubCtrl(ctrl);
					ctrl.setActionExp(this.ctrlInfo.getAttribute(node.getWidth()));
					ctrl.applyStyle();
					/*动作表达式解析*/
					Vector<EmBaseCtrl> subCtrls = ctrl.getSubCtrls();
					for(int i=0; i<subCtrls.size(); i++){
						EmBaseCtrl subCtrl = subCtrls.get(i);
						subCtrl.setActionExp(this.ctrlInfo.getAttribute(subCtrl.getCtrlId()));
					}
					ctrl.setTag(this.getTag());
					addView(ctrl);
				}
			}else if(this.ctrlInfo.getOrientation() == LinearLayout.VERTICAL){
				// When the checked flag is set, children go into a centred vertical container
				// inside a scroll view instead of into this layout directly.
				if(this.ctrlInfo.isChecked()){
					/*将各子组件添加到此线性布局中以便于将其作为整体添加到滚动视图中*/
					LinearLayout.LayoutParams layoutParams_internal = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					container = createLinearLayout(layoutParams_internal, LinearLayout.VERTICAL);
					container.setGravity(Gravity.CENTER);
					scrollView = createWrapScrollView();
					scrollView.addView(container);
					addView(scrollView);
				}
				String[] uids = null;
				// The key pair is kept only when there are exactly two children, which is what
				// allows the special case further down.
				if(num == 2){
					uids = new String[num];
					for(int i=0; i<uids.length; i++){
						uids[i] = nodes.get(i).getWidth();
					}
				}
				for(int j=0; j<num; j++){
					ViewNode node = nodes.get(j);
					names[j] = node.getHeight();
					values[j] = node.getWidth();
					ViewNode dynamicNode = ControlFactory.getInstance().findByName(node.getWidth());
					if(node.getHeight() != null && dynamicNode != null){
						dynamicNode.setHeight(node.getHeight());
					}
					EmBaseCtrl ctrl = ControlFactory.getInstance().createByName(getContext(), node.getWidth());
					if(ctrl == null){
						ctrl = ControlFactory.getInstance().createControl(getContext(), node.getUrl());
					}
					if(ctrl == null){
						continue;
					}
					LinearLayout.LayoutParams layoutParams_element = null;
					if(dynamicNode != null){
						ctrl.setInitialObject(dynamicNode);
						ctrl.registerCtrl();
					}else{
						ctrl.setInitialObject(node);
						ctrl.registerCtrl();
					}
					
					/*满足下述条件时是特殊情况需要做调整*/
					if(num == 2 && uids != null){
						// For the listed key pairs, the first child gets a zero height and a
						// weight on screens taller than 0 and shorter than 1000. The weight is 2.5
						// for the 1175/17111 pair below 740, otherwise 2.0. A screen height of 700
						// with that pair gives 2.5, and 800 gives 2.0.
						if((uids[0].equals("1175")
							|| uids[0].equals("1171")
								|| uids[0].equals("1172"))
							&& (uids[1].equals("1141")
									||uids[1].equals("17111"))){
							if(j==0 && TradeView.screenHeight < 1000 && TradeView.screenHeight > 0){
								layoutParams_element = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.FILL_PARENT, 0);
								if(uids[0].equals("1175")
										&& uids[1].equals("17111")
										&& TradeView.screenHeight < 740){
									layoutParams_element.weight = 2.5f;
								}else{
									layoutParams_element.weight = 2.0f;
								}
							}else if("auto".equals(node.getScaleType())){
								layoutParams_element = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								if(node.getOpacity() != 1.0f){
									layoutParams_element.weight = node.getOpacity();
								}
							}else if(node.getPadding() > 0){
								layoutParams_element = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.FILL_PARENT, node.getPadding());
							}else if(node.getScale() != 1){
								layoutParams_element = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.FILL_PARENT, 0);
								layoutParams_element.weight = node.getScale();
							}else{
								layoutParams_element = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							}
						}else{
							if("auto".equals(node.getScaleType())){
								layoutParams_element = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								if(node.getOpacity() != 1.0f){
									layoutParams_element.weight = node.getOpacity();
								}
							}else if(node.getPadding() > 0){
								layoutParams_element = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.FILL_PARENT, node.getPadding());
							}else if(node.getScale() != 1){
								layoutParams_element = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.FILL_PARENT, 0);
								layoutParams_element.weight = node.getScale();
							}else{
								layoutParams_element = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							}
						}
					}else{
						// General chain, checked in order: "auto" wraps its height with an
						// optional weight. A positive padding value becomes a fixed height. A
						// scale other than 1 gives zero height and uses the scale as the weight.
						// Everything else wraps its height.
						if("auto".equals(node.getScaleType())){
							layoutParams_element = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							if(node.getOpacity() != 1.0f){
								layoutParams_element.weight = node.getOpacity();
							}
						}else if(node.getPadding() > 0){
							layoutParams_element = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.FILL_PARENT, node.getPadding());
						}else if(node.getScale() != 1){
							layoutParams_element = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.FILL_PARENT, 0);
							layoutParams_element.weight = node.getScale();
						}else{
							layoutParams_element = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						}
					}
					ctrl.setLayoutParams(layoutParams_element);
					if(this.getCtrlTag().equals("class")){
						ctrl.setParentCtrlId(this.getCtrlId());
					}else{
						/*子控件的父级控件ID必须同当前控件的父级控件ID保持一致*/
						ctrl.setParentCtrlId(this.getParentCtrlId());
					}
					this.addSubCtrl(ctrl);
					ctrl.setActionExp(this.ctrlInfo.getAttribute(node.getWidth()));
					ctrl.applyStyle();
					/*动作表达式解析*/
					Vector<EmBaseCtrl> subCtrls = ctrl.getSubCtrls();
					for(int i=0; i<subCtrls.size(); i++){
						EmBaseCtrl subCtrl = subCtrls.get(i);
						subCtrl.setActionExp(this.ctrlInfo.getAttribute(subCtrl.getCtrlId()));
					}
					ctrl.setTag(this.getTag());
					// This uses the same checked flag that created container above, so container
					// is never null here.
					if(this.ctrlInfo.isChecked()){
						container.addView(ctrl);
					}else{
						addView(ctrl);
					}
				}
			}
		}
	}
	
	public EmClassMerge(Context context, AttributeSet set) {
		super(context, set);
	}
}
