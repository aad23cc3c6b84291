/*
 * Base Android view for configurable trade-screen controls. It reads theme attributes through an
 * AttributeResolver scoped by getCtrlGroup(), holds cached DataTables and child controls, and
 * turns an action expression into StepChain lists that FlowManager runs. Most descriptive getters
 * here return neutral defaults (null, "", false), so the group, id and type name a concrete
 * control reports decide which attributes, theme and actions apply. Four show methods host another
 * control in an AlertDialog, a MessageDialog2, a plain Dialog or a drop-down PopupWindow. Each
 * first detaches the previously hosted control. The static alertBuilder, currentAlertDialog and
 * currentCtrl are shared by every instance.
 */
package com.galvizo.trade.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.galvizo.trade2.R;

import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.widgets.MessageDialog2;

import app.attributes.AttributeResolver;
import app.attributes.QueryNode;
import app.config.xml.ThemeManager;
import app.data.pages.DataTable;
import app.debug.DebugLog;
import app.trade.order.FlowManager;
import app.trade.order.StepChain;
import app.web.TradeView;

import java.util.Vector;

public class EmBaseCtrl extends LinearLayout{
	
	/**
	 * Child controls of this one. release() and releaseSubCtrls() release each entry, and
	 * findCtrlById, findCtrlByNumId and getSubCtrlsByType search it.
	 */
	protected Vector<EmBaseCtrl> subCtrls = new Vector<EmBaseCtrl>();
	
	protected String pageTitle = null;
	/**
	 * Id of the owning container control. An empty value makes getParentCtrl() return null without
	 * consulting the current page.
	 */
	protected String parentCtrlId = "";
	/**
	 * Dialog hosting this control, assigned by the host's showDialog or showCustomDialog through
	 * setParentDlg.
	 */
	protected Dialog parentDlg = null;
	/**
	 * PopupWindow hosting this control, assigned by the host's showDropDown through setParentWin.
	 */
	protected PopupWindow parentWin = null;
	/**
	 * Created during construction with the no-argument constructor, so it is bound to the Looper
	 * of the thread that builds the view. getHandler returns it.
	 */
	protected Handler handler = new Handler();
	protected Vector<DataTable> dataStorages = null;//缓存的数据集
	private DataTable dataStorage = null;//界面数据
	/**
	 * Created eagerly. The getters still fall back to the caller's default when it is null, and
	 * setAttr and getAttrStorage recreate it in that case.
	 */
	protected AttributeResolver attrStorage = new AttributeResolver();//属性数据
	/**
	 * Raw action expression. setActionExp joins further distinct expressions with "|" and reparses
	 * the whole string into actions.
	 */
	private String actionExp = null;
	/**
	 * Parsed chains, replaced on every setActionExp call. The dispatch methods pick the first
	 * chain whose rule equals the requested rule.
	 */
	private Vector<StepChain> actions = new Vector<StepChain>();
	
	protected PopupWindow popWin = null;//弹出的窗口
	protected EmInputCtrl.ListAdapter2 listAdapter = null;//列表适配器
	/**
	 * Control currently hosted by showDialog, showDropDown or showCustomDialog. Each of these
	 * replaces it and first detaches the previous one from its parent control.
	 */
	protected EmBaseCtrl popOrDropCtrl = null;//弹出的界面或下拉列表
	protected Dialog dialog = null;
	protected MessageDialog2 popupDialog = null;//弹出的对话框
	/**
	 * Created lazily by showDropDown and then reused, so its width is fixed at this control's
	 * width when it was first created.
	 */
	protected PopupWindow dropWin = null;//下拉窗口
	
	/**
	 * Checked on the control passed to dispatchAction or dispatchActionWithData. When true, that
	 * control's actions are rebuilt from the current page before matching.
	 */
	public boolean refreshActions = false;//触发动作前是否重新载入动作
	private Dialog customDialog = null;//自定义对话框
	
	/**
	 * Static state shared by all controls, so one control's showAlertDialog detaches the content
	 * shown by another control's earlier call.
	 */
	public static AlertDialog.Builder alertBuilder;
	public static AlertDialog currentAlertDialog;
	public static EmBaseCtrl currentCtrl;
	
	
	public EmBaseCtrl(Context c) {
		super(c);
	}
	
	public EmBaseCtrl(Context c, AttributeSet ats) {
		super(c, ats);
	}
	
	
	/**获取数字类型的属性
	 * 
	 * @param key 属性	
	 * @param defaultValue 默认值
	 */
	public int getIntAttr(String key,int defaultValue){
		// With no resolver the default is returned. Otherwise the value comes from
		// AttributeResolver.getVisibility for this control's group, which is null in this base
		// class.
		if(attrStorage == null)	return defaultValue;
		return  this.attrStorage.getVisibility(key, getCtrlGroup(),defaultValue);
	}
	
	/**
	 * Same fallback as getIntAttr, but the value is resolved through AttributeResolver.getGravity
	 * for the control's group.
	 */
	public int getAltIntAttr(String key,int defaultValue){
		if(attrStorage == null)	return defaultValue;
		return  this.attrStorage.getGravity(key, getCtrlGroup(),defaultValue);
	}

	public int getColorAttr(String key,int defaultValue){
		if(attrStorage == null)	return defaultValue;
		return  this.attrStorage.getColor(key, getCtrlGroup(),defaultValue);
	}
	
	/**判断字符串去掉首尾空白后是否非空
	 * 
	 * @param text 字符串
	 */
	public boolean hasContent(String text) {
		// Whitespace-only text such as "  " gives false. text must not be null, because trim() is
		// called on it directly.
		return text.trim().length() > 0;
	}
	
	public String getAttrString(String key) {
		// getAttrObject is called twice. Null maps to null, and any other object maps to its
		// String.valueOf text. The base getAttrObject returns null, so without an override this
		// also returns null.
		return getAttrObject(key) == null ? null: String.valueOf(getAttrObject(key));
	}

	public Object getAttrObject(String key) {
		return null;
	}
	
	/**获取Float类型属性
	 * 
	 * @param key 属性
	 * @param defaultValue 默认值
	 */
	public float getFloatAttr(String key,int defaultValue){
		if(attrStorage == null)	return defaultValue;
		// defaultValue is an int. It is widened to float for the lookup, and returned as that
		// float when no resolver exists.
		return  this.attrStorage.getFloat(key, getCtrlGroup(),defaultValue);
	}
	
	/**获取尺寸类型的属性
	 * 
	 * @param key 属性 
	 * @param defaultValue 默认值
	 */
	public int getDimenAttr(String key,int defaultValue){
		if(attrStorage == null)	return defaultValue;
		return  this.attrStorage.getInt(key, getCtrlGroup(),defaultValue);
	}
	
	/**获取布尔类型的属性
	 * 
	 * @param key 属性
	 * @param defaultValue 默认值
	 */
	public boolean getBoolAttr(String key,boolean defaultValue){
		if(attrStorage == null)	return defaultValue;
		return  this.attrStorage.getBoolean(key, getCtrlGroup(), defaultValue);
	}
	
	/**获取字符串类型的属性
	 * @param key 属性
	 * @param defaultValue 默认值
	 */
	public String getStringAttr(String key,String defaultValue){
		if(attrStorage == null)	return defaultValue;
		return  this.attrStorage.getString(key, getCtrlGroup(),defaultValue);
	}
	
	/**注册控件的属性信息
	 * 
	 */
	public void registerCtrl(){
		// Looks up the theme by getCtrlTypeName(), which is null in this base class, and applies
		// it to this control.
		ThemeManager.getInstance().applyCtrlTypeTheme(this.getCtrlTypeName(), this);
	}
	
	/**释放控件
	 * 
	 */
	public void release(){
		// Cached tables are cleared first, then each child is released recursively before the list
		// and all child views are dropped.
		clearDataStorages();
		for(int i=0;i<subCtrls.size();i++){
			subCtrls.get(i).release();
		}
		subCtrls.clear();
		this.removeAllViews();
		this.removeAllViewsInLayout();
	}
	
	/**清空缓存的数据
	 * 
	 */
	public void clearDataStorages(){
		// Both containers are cleared in place. A vector or table handed in through
		// setDataStorages or setDataStorage is emptied for every other holder too.
		if(this.dataStorages != null )this.dataStorages.clear();
		if(this.dataStorage != null)this.dataStorage.clear();
	}
	
	
	/**响应数据更新事件
	 * 
	 */
	public void onLoad(){
	}
	
	/**初始化：触发控件的"init"动作
	 */
	public void triggerInit(){
		// Finds the chain whose rule is "init" and registers it with FlowManager, ignoring the
		// boolean result. A control without such a chain does nothing here.
		triggerAction(this, "init");
	}
	
	/**按配置和数据刷新界面
	 */
	public void refreshView(){
	}
	
	/**
	 * 窗口显示时调用
	 */
	public void onShown(){
	}
	
	/**
	 * 窗口隐藏时调用
	 */
	public void onHidden(){
		
	}
	
	/**显示dialog的处理事件
	 * 
	 * @param cancelable 是否可取消
	 * @param refresh 是否刷新
	 * @param title 标题
	 * @param content 内容模块
	 */
	public boolean onShowDialog(boolean cancelable, boolean refresh, String title, EmBaseCtrl content) {
		return false;
	}
	

	/**应用背景和内边距样式
	 * 
	 */
	public void applyStyle() {
		// 重置闲置时间
		TradeView.instance.resetTimeout();
		// All child views are removed before styling, so a caller must add its content after
		// applyStyle. The preceding resetTimeout requires TradeView.instance to exist.
		removeAllViews();
		removeAllViewsInLayout();
		// 设置背景颜色
		if (this.attrStorage != null) {
			// Background keys are tried in order: color, then image, then border. Only the first
			// one present is applied, and the color lookup falls back to black.
			if (attrStorage.contains(ThemeManager.backgroundColorKey)) {
				this.setBackgroundColor(attrStorage.getColor(ThemeManager.backgroundColorKey, getCtrlGroup(), Color.BLACK));
			} else if (attrStorage.contains(ThemeManager.backgroundImgKey)) {
				String bg = attrStorage.getString(ThemeManager.backgroundImgKey, getCtrlGroup(),null);
				// The image name from the theme is mapped to a drawable resource id through
				// ThemeManager before it is set.
				int bgid = ThemeManager.getDrawableId(this.getContext(), bg);
				setBackgroundResource(bgid);
			} else if (attrStorage.contains(ThemeManager.backgroundBorderKey)) {
			
				String bg = attrStorage.getString(ThemeManager.backgroundBorderKey, getCtrlGroup(),null);
				int bgid = ThemeManager.getDrawableId(this.getContext(), bg);
				setBackgroundResource(bgid);
			}
			// Padding is set whenever a resolver exists, with each side defaulting to 0. This
			// overwrites any padding the view already had.
			this.setPadding(attrStorage.getInt(ThemeManager.paddingLeftKey, this.getCtrlGroup(),0),
					attrStorage.getInt(ThemeManager.paddingTopKey, this.getCtrlGroup(),0), 
					attrStorage.getInt(ThemeManager.paddingRightKey, this.getCtrlGroup(),0), 
					attrStorage.getInt(ThemeManager.paddingBottomKey, this.getCtrlGroup(),0));
		}
	}
	
	
	/**将当前控件包装成提示框
	 * 
	 * @param cancelable 是否可取消
	 * @param refresh 是否刷新
	 * @param title 标题
	 * @param content 内容
	 * @return
	 */
	public boolean showAlertDialog(boolean cancelable, boolean refresh, String title, EmBaseCtrl content) {
		// Returns false only for null content. Otherwise it builds a new AlertDialog and returns
		// true.
		if (content == null)
			return false;

		// The dialog uses the activity of TradeView.instance rather than this view's context.
		alertBuilder = new AlertDialog.Builder(TradeView.instance.getActivity(), R.style.CTrade_AlertDiaolog);			
		if(title != null)
		{
			alertBuilder.setTitle(title);
		}
		
		
		EmBaseCtrl parent = null;
		// currentCtrl is the previous alert's content, possibly from another control. It is
		// removed from its parent control's subCtrls (which releases it) and from its view parent,
		// since a view that still has a parent cannot be placed in the new dialog.
		if (currentCtrl != null) {
			parent = currentCtrl.getParentCtrl();
		}

		if (parent != null) {
			parent.removeSubCtrl(currentCtrl);
		}

		if (currentCtrl != null && currentCtrl.getParent() != null) {
			((ViewGroup) currentCtrl.getParent()).removeView(currentCtrl);
		}

		// 数据缓存
		currentCtrl = content;
		alertBuilder.setTitle(title);
		// The new content becomes currentCtrl, so the next showAlertDialog call will detach it.
		alertBuilder.setView(currentCtrl);
		
		currentAlertDialog = alertBuilder.create();
		
		if (currentAlertDialog != null) {
			if (!currentAlertDialog.isShowing())currentAlertDialog.show();
		} else {
			currentAlertDialog = alertBuilder.create();
			currentAlertDialog.show();
		}
		
		currentAlertDialog.setCancelable(cancelable);
		
		//刷新内容控件
		if (refresh) {
			// With refresh, the content receives onShown immediately followed by onHidden. Both
			// are empty here, so the effect depends on the content's own overrides.
			content.onShown();
			content.onHidden();
		}
		
		return true;
	}
	
	/**将当前EmBaseCtrl包装成提示框
	 * 
	 * @param cancelable 是否可取消
	 * @param refresh 是否刷新
	 * @param title 标题
	 * @param content 内容
	 * @return
	 */
	public boolean showDialog(boolean cancelable, boolean refresh, String title, EmBaseCtrl content) {
		if (content == null)
			return false;

		// A new MessageDialog2 is built on every call and kept in both popupDialog and dialog.
		popupDialog= new MessageDialog2(TradeView.instance.getActivity());
		// The previously hosted control is removed from this control's parent control.
		// removeSubCtrl releases it only if it is listed in that parent's subCtrls.
		EmBaseCtrl parent = this.getParentCtrl();
		if (parent != null) {
			parent.removeSubCtrl(popOrDropCtrl);
		}
		// The previous control is also detached from its view parent, so no stale view stays
		// inside an old dialog.
		if (popOrDropCtrl != null && this.popOrDropCtrl.getParent() != null) {
			((ViewGroup) popOrDropCtrl.getParent()).removeView(popOrDropCtrl);
		}

		// 数据缓存
		popOrDropCtrl = content;
		popupDialog.setTitleText(title);
		popupDialog.setCustomContent(popOrDropCtrl);
		
		this.dialog = popupDialog;
		
		try {
			if (dialog != null) {
				if (!dialog.isShowing())dialog.show();
			} else {
				dialog = this.popupDialog;
	 			dialog.show();
			}

			// The shown dialog is published as TradeView.instance.currentDialog and recorded as
			// the content's parentDlg.
			TradeView.instance.currentDialog = dialog;
			dialog.setCancelable(cancelable);		
			content.setParentDlg(dialog);
			
			//刷新内容控件
			if (refresh) {
				content.onShown();
				content.onHidden();
			}				
		} catch (Exception e) {
			// Exceptions thrown while showing are printed and swallowed. The method still returns
			// true.
			e.printStackTrace();
		}

		return true;
	}
	
	/**将内容控件以下拉窗口的形式显示在当前控件下方，已显示时则关闭
	 * 
	 * @param refresh 是否刷新
	 * @param title 标题
	 * @param content 内容
	 * @return
	 */
	public boolean showDropDown(boolean refresh, String title, EmBaseCtrl content) {
		if (content == null)
			return false;
		
		// changed decides whether the window's content must be swapped. It is true when nothing is
		// hosted yet, or when the two getCtrlId() references differ.
		boolean changed = popOrDropCtrl == null || popOrDropCtrl.getCtrlId() != content.getCtrlId();
		
		if (dropWin == null) {
			// Built once as a focusable window that closes on outside touch. Its width is
			// getWidth(), which is 0 if this control has not been laid out yet.
			dropWin = new PopupWindow(content, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
			dropWin.setOutsideTouchable(true);
			dropWin.setBackgroundDrawable(getResources().getDrawable(TradeDrawableIds.getBgPopupwin(getContext())));
		}
		
		if (changed) {
			// The previous control is removed from the parent control's subCtrls before the new
			// content is set. Unlike showDialog, it is not removed from its view parent here.
			EmBaseCtrl parent = this.getParentCtrl();
			if (parent != null) {
				parent.removeSubCtrl(popOrDropCtrl);
			}
			popOrDropCtrl = content;
			dropWin.setContentView(content);
		}
		
		// Acts as a toggle: a showing window is dismissed instead, so two calls with the same
		// content open and then close it.
		if (!dropWin.isShowing()) {
			// On API 24 the window is placed at x 0 and a screen y equal to this view's top plus
			// its height. For example, a control at y 300 with height 80 gives y 380. Other
			// versions anchor with showAsDropDown, shifted up by 3 pixels.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
				// API 24 上按屏幕坐标显示在控件下方
				int[] location = new int[2];
				getLocationOnScreen(location);
				dropWin.showAtLocation(this, Gravity.NO_GRAVITY, 0, location[1] + getHeight());
			} else {
				dropWin.showAsDropDown(this, 0, -3);
			}
		} else {
			dropWin.dismiss();
		}
		
		// parentWin and TradeView.instance.popupWindow are updated even on the dismiss path.
		content.setParentWin(dropWin);
		TradeView.instance.popupWindow = dropWin;
		
		//刷新内容控件
		if (refresh) {
			content.onShown();
			content.onHidden();
		}
		
		return true;
	}
	
	/**弹出自定义的dialog对话框
	 * 
	 * @param cancelable 是否可取消
	 * @param refresh 是否刷新
	 * @param title 标题
	 * @param content 内容
	 * @return
	 */
	public boolean showCustomDialog(boolean cancelable, boolean refresh, String title, EmBaseCtrl content){
		if (content == null)
			return false;
		
		// A new Dialog with the custom_dialog style is created on every call, with content as its
		// whole content view.
		this.customDialog = new Dialog(TradeView.instance.getActivity(), R.style.custom_dialog);
		
		// The same detaching of the previous hosted control as in showDialog, without the null
		// check on the parent's removeSubCtrl argument, which removeSubCtrl handles itself.
		EmBaseCtrl parent = this.getParentCtrl();
		if (parent != null) 
			parent.removeSubCtrl(popOrDropCtrl);
		if (popOrDropCtrl != null && this.popOrDropCtrl.getParent() != null) 
			((ViewGroup) popOrDropCtrl.getParent()).removeView(popOrDropCtrl);

		// 数据缓存
		popOrDropCtrl = content;
		
		customDialog.setContentView(content);
		
		try {
		    if(customDialog != null && !customDialog.isShowing()){
				customDialog.show();
		    }
		    
		    // The dialog is published on TradeView.instance and recorded as the content's
		    // parentDlg, as in showDialog.
		    TradeView.instance.currentDialog = customDialog;
		    customDialog.setCancelable(cancelable);
		    content.setParentDlg(customDialog);
		    
			//刷新内容控件
			if (refresh) {
				content.onShown();
				content.onHidden();
			}				
	    
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
		
		return true;
	}
	
	/**判断控件是否发生变化
	 * 
	 * @return
	 */
	public boolean hasChanges(){
		return false;
	}

	
	/**是否需要重新刷新界面
	 * 
	 * @return
	 */
	public boolean needsRefresh(){
		return false;
	}
	
	/**处理控件的显示方式
	 * 
	 * @param cancelable 是否可取消
	 * @param refresh 是否刷新
	 * @param title 标题
	 * @param content 内容
	 * @return
	 */
	public boolean handleDialogShow(boolean cancelable, boolean refresh, String title, EmBaseCtrl content) {
		return false;
	}
	
	/**获取控件当前界面Id
	 * 
	 * @return 控件ID
	 */
	public String getCtrlId(){
		// This base id is "". findCtrlById calls equals on this value without a null check, so an
		// override used with findCtrlById must not return null.
		return "";
	}
	
	/**获取控件当前名称
	 * 
	 * @return 控件名称
	 */
	public String getCtrlName(){
		return null;
	}
	
	/**组件初始值
	 * 
	 * @return 初始化值
	 */
	public Object getInitialObject(){
		return null;
	}
	
	/**设置组件初始值
	 * 
	 * @param object Object对象
	 */
	public void setInitialObject(Object object){
	
	}
	
	/**设置子控件是否可点击
	 * 
	 * @param clickable 是否可点击
	 */
	public void setSubCtrlClickable(boolean clickable){
	
	}
	
	/**获取控件类型名称
	 * 
	 * @return
	 */
	public String getCtrlTypeName(){
		return null;
	}
	
	/**获取控件组名
	 * 
	 * @return String型，代表控件属性分类
	 */
	public String getCtrlGroup(){
		// Group name that scopes every attribute lookup and filters setAttr. It is null here, so
		// only ungrouped values are stored by setAttr.
		return null;
	}
		
	/**获取控件对应的key、value对
	 * 
	 * @return key、value对
	 */
	public DataTable.KeyValue getDataAtom(){
		return null;
	}
		
	/**控件是否只读
	 * 
	 * @return
	 */
	public boolean isReadOnly(){
		return false;
	}
	
	/**控件是否可选
	 * 
	 * @return
	 */
	public boolean isCheckable(){
		return false;
	}
	
	/**控件是否可被用来选择
	 * 
	 * @return true可被选择控件，false不可选择控件
	 */
	public boolean isEnabledCtrl(){
		return true;
	}
	
		
	/**控件是否可被编辑
	 * 
	 * @return
	 */
	public String getUneditflag(){
		return "";
	}
	
	/**获取控件类型
	 * 
	 * @return true控件类型多选,false控件类型单选
	 */
	public boolean isMultiSelect(){
		return false;
	}
	
	/**查找控件所对应的别名key、value对
	 * 
	 * @return key、value对
	 */
	public DataTable.KeyValue getAliasDataAtom(){
		return null;
	}
	
	/**获取控件信息
	 * 
	 * @return QueryNode对象
	 */
	public QueryNode getCtrlInfo(){
		return null;
	}
	
	/**获取控件标记
	 * 
	 * @return 控件标记
	 */
	public String getCtrlTag(){
		return null;
	}
	
	
	/**获取与该界面相关的数据
	 * 
	 * @return DataTable对象
	 */
	public DataTable getDataStorage() {
		return dataStorage;
	}

	/**获取界面对应的属性
	 * 
	 * @return
	 */
	public AttributeResolver getAttrStorage() {
		
		// Recreates the resolver when it is null, so callers of this getter receive a non-null
		// resolver.
		if(this.attrStorage == null) 
			this.attrStorage = new AttributeResolver();
		
		return attrStorage;
	}


	/**设置控件的属性，组名为空或与控件组名一致时生效
	 * 
	 * @param key 属性
	 * @param value 属性值
	 * @param group 组名
	 */
	public void setAttr(String key,String value,String group) {
		// A null group stores the value ungrouped. A named group is stored only when it equals
		// getCtrlGroup(); otherwise nothing is stored. For example, group "x" on a control whose
		// group is "y" is ignored.
		if(attrStorage == null)
			attrStorage = new AttributeResolver();
		if(group==null){
			attrStorage.put(key,value,null);
		} else if (group.equals(this.getCtrlGroup())){
			attrStorage.put(key,value,group);
		}
	}
	
	/**应用属性，目前只处理可见性
	 * 
	 * @param key 属性
	 * @param value 属性值
	 * @param group 组名
	 * @return 是否已处理
	 */
	public boolean applyAttr(String key,String value,String group) {
		// Only the visibility key with a non-empty value is handled, parsed by ThemeManager with
		// VISIBLE as the fallback. Any other key returns false, so the caller can treat it
		// elsewhere.
		if(key != null && value != null && !TextUtils.isEmpty(value) && ThemeManager.visiableKey.equals(key)){
			setVisibility(ThemeManager.parseVisibility(value, View.VISIBLE));
			return true;
		}
		return false;
	}

	/**应用属性：各控件按自己的属性重写，未处理的交给applyAttr
	 */
	public boolean applyVisibilityAttr(String key,String value,String group) {
		// Passes through to applyAttr, so visibility is handled and everything else reports false.
		return applyAttr(key, value, group);
	}

	/**获取Handler句柄
	 * 
	 * @return Handler对象
	 */
	@Override
	public Handler getHandler() {
		// Returns the field's Handler instead of View's own, so the result does not depend on the
		// view being attached.
		return handler;
	}

	/**获取适配器，用于快速搜索等
	 * 
	 * @return ListAdapter对象
	 */
	public EmInputCtrl.ListAdapter2 getListAdapter() {
		return listAdapter;
	}

	/**设置适配器，用于快速搜索等
	 * 
	 * @param listAdapter
	 */
	public void setListAdapter(EmInputCtrl.ListAdapter2 listAdapter) {
		this.listAdapter = listAdapter;
	}

	/**获取控件标题
	 * 
	 * @return String
	 */
	public String getPageTitleName() {
		return pageTitle;
	}

	/**设置控件标题
	 * 
	 * @param pageTitleName
	 */
	public void setPageTitleName(String pageTitleName) {
		this.pageTitle = pageTitleName;
		// The new title is logged at verbose level under the "EmBaseCtrl" tag.
		DebugLog.verbose("EmBaseCtrl", "标题:"+pageTitle);
	}

	/**获取父控件Id
	 * 
	 * @return
	 */
	public String getParentCtrlId() {
		return parentCtrlId;
	}

	/**设置父控件Id
	 * 
	 * @param parentCtrlId
	 */
	public void setParentCtrlId(String parentCtrlId) {
		this.parentCtrlId = parentCtrlId;
	}

	/**获取父控件子模块
	 * 
	 * @return
	 */
	public EmClassCtrl getParentCtrl()
	{
	    // The parent is resolved through TradeView.currentPage by id. The result is null when the
	    // id is empty, no page is current, or the found control is not an EmClassCtrl.
	    if(!TextUtils.isEmpty(parentCtrlId)&&TradeView.currentPage!=null){
	    	EmBaseCtrl ctrl = TradeView.currentPage.findCtrlById(parentCtrlId);
	    	if(ctrl instanceof EmClassCtrl)
              return (EmClassCtrl)ctrl;
    	}
	    return null;
	}
	
	/**获取父对话框的句柄
	 * 
	 * @return Dialog
	 */
	public Dialog getParentDlg() {
		return parentDlg;
	}

	
	/**设置父对话框句柄
	 * 
	 * @param parentDlg dialog对象
	 */
	public void setParentDlg(Dialog parentDlg) {
		this.parentDlg = parentDlg;
	}

	/**获取父窗口
	 * 
	 * @return PopupWindow
	 */
	public PopupWindow getParentWin() {
		return parentWin;
	}

	/**设置父窗口的值
	 * 
	 * @param parentWin pop的框体
	 */
	public void setParentWin(PopupWindow parentWin) {
		this.parentWin = parentWin;
	}

	/**获取弹出的界面或下拉列表控件
	 * 
	 * @return 弹出的控件
	 */
	public EmBaseCtrl getPopOrDropCtrl() {
		return popOrDropCtrl;
	}

	/**获取子控件
	 * 
	 * @return
	 */
	public Vector<EmBaseCtrl> getSubCtrls() {
		// Returns the live vector, not a copy. Changes made by callers affect release and the id
		// searches.
		return subCtrls;
	}

	/**获取数据字典
	 * 
	 * @return DataTable对象
	 */
	public DataTable getReqDataStorage() {
		return null;
	}
	
	/**获取数据集
	 * 
	 * @return 返回的是Vector集<DataTable>
	 */
	public Vector<DataTable> getReqDataStorages() {
		return null;
	}


	/**获取界面缓存的数据
	 * 
	 * @return
	 */
	public Vector<DataTable> getDataStorages() {
		return dataStorages;
	}

	/**设置前端缓存的需要更新到界面上的数据字典
	 * 
	 * @param dataStorages 数据字典
	 */
	public void setDataStorages(Vector<DataTable> dataStorages) {
		this.dataStorages = dataStorages;
	}

	/**设置控件界面数据集
	 * 
	 * @param dataStorage DataTable对象
	 */
	public void setDataStorage(DataTable dataStorage) {
		this.dataStorage = dataStorage;
	}

	
	/**获取控件对应的方法
	 * 
	 * @return
	 */
	public String getActionExp(){
		return this.actionExp;
	}
	
	/**获取控件所有的动作事件
	 * 
	 * @return
	 */
	public Vector<StepChain> getActions(){
		return this.actions;
	}
	
	/**
	 * Drops both the expression and the parsed chains, so the next setActionExp starts a new
	 * expression instead of appending to the old one.
	 */
	public void clearActions(){
		this.actionExp = null;
		actions.clear();
	}
	
	/**设置控件对应的方法
	 * 
	 * @param actionExp 设置控件事件
	 */
	public void setActionExp(String actionExp) {
		
		if(actionExp == null) return;
		
		// The first expression is taken as-is, and a different one is joined with "|". Only an
		// exact match of the whole current string is skipped, so "a" after "a|b" gives "a|b|a".
		if(this.actionExp == null)
			this.actionExp = actionExp;
		else if(!this.actionExp.equals(actionExp))
			this.actionExp += "|"+actionExp;
		
		// The whole joined string is reparsed, keyed by getCtrlId(), and replaces the previous
		// chain list.
		this.actions = FlowManager.getInstance().parseChains(this.getCtrlId(), this.actionExp);
	}

	/**
	 * 数值转像素
	 * 
	 * @param dp
	 * @return
	 */
	public int dpToPx(float dp) {
		// Scales by display density and adds 0.5 before truncating, to round to the nearest pixel.
		// For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
		return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
	}

	public int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Each margin and the width and height are taken from the group's attributes, with the param's
	 * current value as the default. The passed object is modified in place before it is applied.
	 */
	public void setLayoutParams(LinearLayout.LayoutParams param){
		if(attrStorage != null){
			param.topMargin = attrStorage.getInt(ThemeManager.marginTopKey, this.getCtrlGroup(),param.topMargin);
			param.bottomMargin = attrStorage.getInt(ThemeManager.marginBottomKey, this.getCtrlGroup(),param.bottomMargin);
			param.leftMargin = attrStorage.getInt(ThemeManager.marginLeftKey, this.getCtrlGroup(),param.leftMargin);
			param.rightMargin = attrStorage.getInt(ThemeManager.marginRightKey, this.getCtrlGroup(),param.rightMargin);
			param.width = attrStorage.getInt(ThemeManager.widthKey, this.getCtrlGroup(),param.width);
			param.height = attrStorage.getInt(ThemeManager.heightKey, this.getCtrlGroup(),param.height);
		}
		super.setLayoutParams(param);
	}
	
	
	/**
	 * These are overloads, not overrides. A call whose argument has the static type
	 * ViewGroup.LayoutParams goes straight to View.setLayoutParams and skips the attribute merge.
	 */
	public void setLayoutParams(RelativeLayout.LayoutParams param){
		if(attrStorage != null){
			param.topMargin = attrStorage.getInt(ThemeManager.marginTopKey, this.getCtrlGroup(),param.topMargin);
			param.bottomMargin = attrStorage.getInt(ThemeManager.marginBottomKey, this.getCtrlGroup(),param.bottomMargin);
			param.leftMargin = attrStorage.getInt(ThemeManager.marginLeftKey, this.getCtrlGroup(),param.leftMargin);
			param.rightMargin = attrStorage.getInt(ThemeManager.marginRightKey, this.getCtrlGroup(),param.rightMargin);
			param.width = attrStorage.getInt(ThemeManager.widthKey, this.getCtrlGroup(),param.width);
			param.height = attrStorage.getInt(ThemeManager.heightKey, this.getCtrlGroup(),param.height);
		}
		super.setLayoutParams(param);
	}
	

	/**
	 * 增加subCtrl
	 * 
	 * @param e
	 */
	public void addSubCtrl(EmBaseCtrl e) {
		// Appends without a duplicate check, so the same child can be listed, and released, more
		// than once.
		subCtrls.add(e);
	}
	/**
	 * 在缓存数据集的最前面增加数据
	 * 
	 * @param d
	 */
	public void addDataStorage(DataTable d) {
		if(d== null)
			return;
		if(dataStorages == null)
			dataStorages=new Vector<DataTable>();
		
		// Inserts at index 0, so the newest table comes first: adding A and then B yields [B, A].
		dataStorages.add(0, d);
	}
	/**
	 * 移除subCtrl
	 * 
	 * @param e
	 */
	public void removeSubCtrl(EmBaseCtrl e) {
		if (e == null)
			return;

		// Releases and removes the child only if it is listed. A control that is not in subCtrls
		// is left untouched and not released.
		if (subCtrls.contains(e)) {
			e.release();
			subCtrls.remove(e);
		}
	}
	
	/**释放子控件
	 * 
	 */
	public void releaseSubCtrls() {
		for(int i=0; i < subCtrls.size(); i++) {
			subCtrls.get(i).release();
		}
		subCtrls.clear();
	}
	
	/**清理子控件
	 * 
	 */
	public void clearSubCtrls() {
		// Drops the references without calling release() on the children, unlike releaseSubCtrls.
		subCtrls.clear();
	}
	
	/**根据控件id获取对应的子控件
	 * 
	 * @param ctrlId 控件Id
	 * @return 控件对象
	 */
	public EmBaseCtrl findCtrlByNumId(int ctrlId){
		// Ids are compared as text, so 42 matches "42". This control is checked first, then each
		// child in order. EmInputCtrl children are matched directly, and EmClassCtrl children are
		// matched and then searched recursively. Other child types are neither matched nor
		// descended into.
		if(getCtrlId() != null && getCtrlId().equals(""+ctrlId)){
			return this;
		}
		for(int i=0;i<this.subCtrls.size();i++){
			EmBaseCtrl ctrl = subCtrls.get(i);
			if(ctrl instanceof EmInputCtrl){
				EmInputCtrl ticket = (EmInputCtrl) ctrl;
				if(ticket.getCtrlId().equals(""+ctrlId))
					return ticket;
			}else if(ctrl instanceof EmClassCtrl){
				EmClassCtrl ticket = (EmClassCtrl) ctrl;
				if(ticket.getCtrlId()!= null && ticket.getCtrlId().equals(""+ctrlId)){
					return ticket;
				}
				EmBaseCtrl domain = ticket.findCtrlByNumId(ctrlId);
				if(domain != null){
					return domain;
				}
			}
		}
		return null;	
	}
	
	/**根据控件id获取对应的子控件
	 * 
	 * @param ctrlId 控件id
	 * @return 控件对象
	 */
	public EmBaseCtrl findCtrlById(String ctrlId){
		// Same depth-first order as findCtrlByNumId; the first match is returned, or null if there
		// is none.
		if (getCtrlId().equals(ctrlId)) {
			return this;
		}
		for (int i = 0; i < this.subCtrls.size(); i++) {
			EmBaseCtrl ctrl = subCtrls.get(i);
			if (ctrl instanceof EmInputCtrl) {
				EmInputCtrl ticket = (EmInputCtrl) ctrl;
				if (ticket.getCtrlId().equals(ctrlId))
					return ticket;
			} else if (ctrl instanceof EmClassCtrl) {
				EmClassCtrl ticket = (EmClassCtrl) ctrl;
				if (ticket.getCtrlId() != null && ticket.getCtrlId().equals(ctrlId)) {
					return ticket;
				}
				EmBaseCtrl domain = ticket.findCtrlById(ctrlId);
				if (domain != null) {
					return domain;
				}
			}
		}
		return null;	
	}
	
	/**根据控件类型获取子空间
	 * 
	 * @param cardCtrName 
	 * @return 获取子模块
	 */
	public Vector<EmBaseCtrl> getSubCtrlsByType(String cardCtrName){
	    // A null name gives null, not an empty vector. Only direct children are checked, and each
	    // child's getCtrlInfo() must be non-null because getUrl is called on it.
	    if(cardCtrName == null) return null;
	    Vector<EmBaseCtrl> result = new Vector<EmBaseCtrl>();
	    for(int i=0;i<this.subCtrls.size();i++){
		    EmBaseCtrl ctrl = this.subCtrls.get(i);
		    if(cardCtrName.equals(ctrl.getCtrlInfo().getUrl()))
		    	result.add(ctrl);
	    }
	    return result;
	}
	
	/**根据动作执行方法步骤
	 * 
	 * @param currentStepIndex 当前执行的指令步骤
	 * @param modol 对应的模块
	 * @param rule 规则
	 * @param aliasDataAtom 数据表
	 * @param ctrlDataAtom  数据表集合
	 * @return 是否触发了动作
	 */
	public boolean dispatchActionWithData(int currentStepIndex,EmBaseCtrl modol,String rule,DataTable aliasDataAtom,Vector<DataTable> ctrlDataAtom) {
		// Returns false when there is no TradeView instance or no target control.
		if(TradeView.instance == null || modol == null) return false;
		// When refresh is requested, the target's expression is rebuilt from the current page's
		// attribute named by the target's id. Matching attributes of each EmClassCtrl child of the
		// page are then appended through setActionExp. TradeView.currentPage must be non-null
		// here.
		if(modol.refreshActions){
			modol.clearActions();
			modol.setActionExp(TradeView.currentPage.ctrlInfo.getAttribute(modol.getCtrlId()));
			for(EmBaseCtrl ctrl : TradeView.currentPage.getSubCtrls()){
				if(ctrl instanceof EmClassCtrl){
					EmClassCtrl emClass = (EmClassCtrl)ctrl;
					modol.setActionExp(emClass.ctrlInfo.getAttribute(modol.getCtrlId()));
				}
			}
		}
		// The chains checked and searched are this control's own actions. modol is the control
		// FlowManager runs the chain for.
		if(this.actions == null || this.actions.size() == 0) 
			return false;
		
		// 重置闲置时间
		TradeView.instance.resetTimeout();
		
		// The first chain whose rule equals rule wins. It is reset, given currentStepIndex as its
		// saved index, and passed with both data arguments to registerAndRun. A null rule or no
		// match returns false.
		if (actions != null && rule != null) {
			for (int i = 0; i < actions.size(); i++) {
				StepChain chain = actions.get(i);
				if (chain.getRule().equals(rule)) {
					chain.reset();
					chain.setSavedIndex(currentStepIndex);
					
					FlowManager.getInstance().registerAndRun(modol,chain,aliasDataAtom,ctrlDataAtom);
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**触发控件对应的需要执行的步骤和规则
	 * 
	 * @param ctrlEvent 控件Id
	 * @param caseName 控件规则
	 * @return 被触发的动作
	 */
	public boolean triggerActionWithData(EmBaseCtrl ctrlEvent,String caseName, DataTable alias, Vector<DataTable> ctrlDatas) {
		// Passes -1 as the saved step index along with the caller's data tables.
		return dispatchActionWithData(-1, ctrlEvent, caseName, alias, ctrlDatas);
	}
	
	/**根据动作执行方法步骤
	 * 
	 * @param currentStepIndex 当前执行的步骤
	 * @param modol 对应的模块
	 * @param rule 规则
	 * @return 是否触发了动作
	 */
	public boolean dispatchAction(int currentStepIndex,
			EmBaseCtrl modol, String rule) {
		if (TradeView.instance == null || modol == null)
			return false;

		if (modol.refreshActions) {
			modol.clearActions();
			modol.setActionExp(TradeView.currentPage.ctrlInfo
					.getAttribute(modol.getCtrlId()));
			for (EmBaseCtrl ctrl : TradeView.currentPage.getSubCtrls()) {
				if (ctrl instanceof EmClassCtrl) {
					EmClassCtrl emClass = (EmClassCtrl) ctrl;
					modol.setActionExp(emClass.ctrlInfo.getAttribute(modol
							.getCtrlId()));
				}
			}
		}
		// The same refresh and emptiness checks as dispatchActionWithData apply, but the idle
		// reset below depends on modol's parent control.
		if (this.actions == null || this.actions.size() == 0)
			return false;

		// 父控件为900001时不重置闲置时间
		if(modol.getParentCtrl() == null || !modol.getParentCtrl().getCtrlId().equals("900001"))
			TradeView.instance.resetTimeout();

		if (actions != null && rule != null) {
			for (int i = 0; i < actions.size(); i++) {
				StepChain chain = actions.get(i);
				if (chain.getRule().equals(rule)) {
					chain.reset();
					chain.setSavedIndex(currentStepIndex);
					// The matched chain goes to FlowManager.register without data tables, unlike
					// the registerAndRun call in dispatchActionWithData.
					FlowManager.getInstance().register(modol, chain);
					return true;
				}
			}
		}

		return false;
	}
	
	/**触发控件对应的需要执行的步骤和规则
	 * 
	 * @param ctrlEvent 控件Id
	 * @param caseName 控件规则
	 * @return 需要执行的步骤和规则
	 */
	public boolean triggerAction(EmBaseCtrl ctrlEvent,String caseName) {
		// Passes -1 as the saved step index. triggerInit uses this with the rule "init".
		return dispatchAction(-1, ctrlEvent, caseName);
	}
	
}
