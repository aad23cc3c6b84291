/*
 * A base view control that takes its description from a QueryNode (ctrlInfo) and holds a list of
 * child controls (subCtrls). It passes events such as showing, data-store assignment and storage
 * clearing down to those children. It builds request payloads from the request store plus an
 * optional extension store and sends them through RequestHandler. Replies come back through
 * confirm, which, while the last query id is "0x3000", turns failed entrust replies into a retry
 * prompt. It also builds views and dialogs (confirm, table, alert, countdown) that rely on
 * TradeView.instance, and keeps the open table dialog in dialog2 until one of its close paths
 * resets it.
 */
package com.galvizo.trade.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.galvizo.trade2.R;

import app.config.xml.ThemeManager;
import app.attributes.AttributeResolver;
import app.attributes.QueryNode;
import app.debug.DebugLog;
import app.codec.EntrustResult;
import app.trade.packet.BasePackage;
import app.trade.packet.CommonEntrustPackage;
import app.network.manager.PendingRequests;
import app.network.manager.RequestHandler;
import app.data.pages.DataTable;
import app.trade.order.FlowManager;
import app.web.TradeView;

import com.galvizo.trade.common.TabbarStyleIds;
import com.galvizo.trade.network.error.NetworkErrorDialogs;
import com.galvizo.trade.utils.CountDownTimer2;
import com.galvizo.trade.widgets.MessageDialog2;

import java.util.Vector;

/**
 * 组件基类
 */
public class EmClassCtrl extends EmBaseCtrl implements ResultListener {
	
	/**
	 * Set through setInitialObject. The getters below read its fields: getHeight as the name,
	 * getWidth as the id, getLink as the group, getUrl as the type name and getTag as the tag.
	 */
	public QueryNode ctrlInfo = null;	// 组件信息
    /**
     * Filled by applyVisibilityAttr from the confirm-string attribute, with a newline in front
     * when it is not empty.
     */
    protected String hint = null;
    protected int textColor = 0xFFFF3333;
    
    /**
     * The table dialog while it is open; every close path in showTableDialog sets it back to null.
     */
    protected Dialog dialog2 = null;
	/** 当前显示的进度条对话框 */
	protected ProgressDialog progressDialog=null;
	/** 扩展数据仓库 */
	protected DataTable extDataStorage = null;
	
	public EmClassCtrl(Context context) {
		super(context);
	}
	
	public EmClassCtrl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * 显示对话框
	 */
	@Override
	public boolean onShowDialog(boolean madeSquareOrOpen, boolean showConfirm, String buttons, EmBaseCtrl control) {
		// Without ctrlInfo there is no subtitle to choose by, so nothing is shown and false is
		// returned.
		if (ctrlInfo == null) return false;
		String subtitle = ctrlInfo.getSubtitle();
		// Only the subtitle "dropdown" selects the drop-down presentation; any other value,
		// including null, falls through to the standard dialog.
		if (subtitle != null && "dropdown".equals(subtitle)) {
			return showDropDown(showConfirm, buttons, control);
		} else {
			return showDialog(madeSquareOrOpen, showConfirm, buttons, control);
		}
	}
	
	@Override
	public void applyStyle() {
		super.applyStyle();
		// The id is replaced only when the column count is exactly 1113, and it is then set to
		// that same value.
		if (ctrlInfo != null && ctrlInfo.getColumnCount() == 1113) {
			setId(ctrlInfo.getColumnCount());
		}
		if (ctrlInfo != null) {
			// The page title comes from the node's height field; setPageTitleName falls back to
			// that field again if it is empty.
			setPageTitleName(ctrlInfo.getHeight());
		}
	}
	
	@Override
	public void clearDataStorages() {
		super.clearDataStorages();
		if (extDataStorage != null)
			extDataStorage.clear();
		// Only children that have neither a parent dialog nor a parent window are cleared, so the
		// storages of controls hosted in those containers are left alone.
		for (int i = 0; i < subCtrls.size(); i++) {
			if (subCtrls.get(i).getParentDlg() == null && subCtrls.get(i).getParentWin() == null) {
				subCtrls.get(i).clearDataStorages();
			}
		}
	}
	
	@Override
	public Object getAttrObject(String key) {
		// The name key and "id_name" both return the height field, and the id key returns the
		// width field; these three keys need a non-null ctrlInfo.
		if (key == null) return null;
		if (ThemeManager.nameKey.equals(key)) {
			return ctrlInfo.getHeight();	// 返回组件名
		} else if (ThemeManager.idKey.equals(key)) {
			return ctrlInfo.getWidth();		// 返回组件ID
		} else if ("id_name".equals(key)) {
			return ctrlInfo.getHeight();	//返回组件名
		}
		return super.getAttrObject(key);
	}
	
	/**
	 * 获取扩展的数据仓库
	 * @return
	 */
	public DataTable getExtDataStorage() {
		return extDataStorage;
	}
	
	/**
	 * 设置扩展的数据仓库
	 * @param dataStorage
	 */
	public void setExtDataStorage(DataTable dataStorage) {
		extDataStorage = dataStorage;
	}
	
	@Override
	public void notifyStatus(int msgType, String statusText) {
	}
	
	@Override
	public void onShown() {
		// The default selection is read from the node's margin field and stays -1 without
		// ctrlInfo, so no index matches. For the child at that index isCheckable is called and its
		// result is not used.
		int defaultSel = -1;
		if (ctrlInfo != null)
			defaultSel = ctrlInfo.getMargin();
		for (int i = 0; i < subCtrls.size(); i++) {
			if (subCtrls.get(i).getParentDlg() == null && subCtrls.get(i).getParentWin() == null) {
				subCtrls.get(i).onShown();
			}
			if (defaultSel == i)
				subCtrls.get(i).isCheckable();
		}
	}
	
	/**
	 * 初始化
	 */
	@Override
	public void triggerInit() {
		// A merge control fires no init action of its own; it forwards the call to each
		// EmClassCtrl child, which recurses. Any other control fires "init" on itself.
		if (this instanceof EmClassMerge) {	// 如果是组合控件，提交到孩子
			for (int i = 0; i < subCtrls.size(); i++) {
				if (subCtrls.get(i) instanceof EmClassCtrl) {
					((EmClassCtrl) subCtrls.get(i)).triggerInit();
				}
			}
		} else {
			triggerAction(this, "init");
		}
	}
	
	
	/**
	 * 验证所有输入组件，遇到第一个未通过的组件时提示并返回false
	 */
	@Override
	public boolean isReadOnly() {
		// Checks direct input children and the inputs one level down inside merge children, in
		// order. The first invalid input shows its hint and ends the walk with false. Example:
		// children [valid input, merge[invalid input]] shows the hint of the inner input and
		// returns false.
		for (int i = 0; i < subCtrls.size(); i++) {
			if (subCtrls.get(i) instanceof EmInputCtrl) {
				EmInputCtrl emInputCtrl = (EmInputCtrl) subCtrls.get(i);
				if (emInputCtrl.isInputValid() == false) {
					emInputCtrl.showInvalidHint(null);
					return false;
				}
			} else if (subCtrls.get(i) instanceof EmClassMerge) {
				Vector<EmBaseCtrl> childs = ((EmClassMerge) subCtrls.get(i)).getSubCtrls();
				for (int j = 0; j < childs.size(); j++) {
					if (childs.get(j) instanceof EmInputCtrl) {
						EmInputCtrl emInputCtrl = (EmInputCtrl) childs.get(j);
						if (emInputCtrl.isInputValid() == false) {
							emInputCtrl.showInvalidHint(null);
							return false;
						}
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * 显示带有确定/取消按钮的对话框
	 * @param title
	 * @param message
	 * @param positiveBtnText 确定按钮的文字
	 * @param positiveListener 确定按钮的监听
	 * @param negativeBtnText 取消按钮的文字
	 * @param negativeListener 取消按钮的监听
	 */
	public Dialog showConfirmDialog(String title, String message, 
			String positiveBtnText, View.OnClickListener positiveListener,
			String negativeBtnText, View.OnClickListener negativeListener) {
		
		// Returns null and shows nothing when there is no TradeView instance.
		if (TradeView.instance == null) return null;
		return TradeView.loginErrorManager.showTwoButtonDialog(
				title, message, positiveBtnText, positiveListener, 
				negativeBtnText, negativeListener);
	}
	
	/**
	 * 显示表格对话框（一般包含表格，和一段文字）
	 * @param dlgTitle 对话框标题
	 * @param dlgBody 对话框的文字部分
	 * @param itemKeys 表格单元项KEY值
	 * @param itemValues 表格单元项值
	 * @param acionId 主动请求的ACTION ID
	 * @param needPassword 是否需要密码
	 * @return
	 */
	public Dialog showTableDialog(String dlgTitle, String dlgBody, 
			String[] itemKeys, String[] itemValues, 
			final int acionId, final boolean needPassword) {
		LinearLayout topLayout = new LinearLayout(getContext());
		topLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 布局
		topLayout.setOrientation(LinearLayout.VERTICAL);
		topLayout.setPadding(10, 10, 10, 10);
		
		// Rows are built only when both arrays are present. itemValues is indexed by the key
		// index, so it must be at least as long as itemKeys.
		if (itemValues != null && itemKeys != null) {
			for (int i = 0; i < itemKeys.length; i++) {
				LinearLayout line = new LinearLayout(getContext());
				line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));// 布局
				line.setOrientation(LinearLayout.HORIZONTAL);
				TextView label = new TextView(getContext());
				label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));// 布局
				label.setTextColor(0xFF000000);
				label.setTextSize(13);
				// A null key drops the whole row, even though its label has already been created.
				if (itemKeys[i] == null) continue;
				label.setText("  "+itemKeys[i]+" ");
				label.setGravity(Gravity.RIGHT);
				TextView value = new TextView(getContext());
				// An empty-string value hides both views but still adds the row; a null value
				// shows the label next to an empty value.
				if(itemValues[i] != null && itemValues[i].equals("")){ // value 为空时要隐藏，key 也要隐藏
					label.setVisibility(View.GONE);
					value.setVisibility(View.GONE);
				}
				value.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));// 布局
				value.setTextColor(0xFF000000);
				value.setTextSize(13);
				value.setText(itemValues[i]);
				value.setGravity(Gravity.LEFT);
				
				line.addView(label);
				line.addView(value);
				topLayout.addView(line);
			}
		}
		
		if (dlgBody != null) {
			TextView content = new TextView(getContext());
			content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));// 布局
			content.setText(dlgBody);
			content.setTextColor(0xFF000000);
			content.setTextSize(13);
			content.setGravity(Gravity.CENTER);
			content.setPadding(0, 10, 0, 0);
			topLayout.addView(content);
		}
		
		//适应横屏显示
		ScrollView sc = new ScrollView(getContext());
		// A ScrollView takes a single child, so topLayout carries all the rows and the body text.
		sc.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 布局
		sc.addView(topLayout);
		
		// Falls back to "委托确认" when no title is given.
		String title = dlgTitle == null ? "委托确认" : dlgTitle;
        // This local shadows the field of the same name, so the listeners use
        // EmClassCtrl.this.dialog2 to reach the field.
        final MessageDialog2 dialog2 = new MessageDialog2(TradeView.instance.getActivity());
		dialog2.setTitleText(title);
        dialog2.setCustomContent(sc);
        dialog2.addPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	dialog2.dismiss();
        		// Action 3007 checks TradeView.instance before sending and otherwise shows a
        		// network prompt. Every other id is sent either securely or plainly, depending on
        		// needPassword.
        		if(acionId==3007){
        			if(TradeView.instance!=null){
        				RequestHandler.getInstance().sendRequestSilent(acionId, EmClassCtrl.this, getReqDataStorages());
        			}else{
        				 NetworkErrorDialogs errorDialogs = TradeView.loginErrorManager;
        				 if(errorDialogs!=null){
        					 errorDialogs.showDialog("系统提示", "网络不通，请稍后再进行委托操作!","确定");
        				 }
        			}
        		}else{
        			if (needPassword) {
        				RequestHandler.getInstance().sendSecureRequestSilent(acionId, EmClassCtrl.this, getReqDataStorages());
        			} else {
        				RequestHandler.getInstance().sendRequestSilent(acionId, EmClassCtrl.this, getReqDataStorages());
        			}
        		}
    			// Unlike the cancel, negative and back-key paths, confirming leaves extDataStorage
    			// in place; getReqDataStorages has already merged it into the payload.
    			EmClassCtrl.this.dialog2=null;
            }
        });
        dialog2.addNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	dialog2.dismiss();
    			// Removing the FlowManager match for acionId stops a reply from being awaited for
    			// a request the user dropped.
    			FlowManager.getInstance().removeMatch(acionId);// 移除等待应答包
    			EmClassCtrl.this.dialog2 = null;
                extDataStorage = null;
            }
        });
		// The field is assigned before show so the listeners and callers see the open dialog.
		this.dialog2 = dialog2;
        dialog2.show();
        
		// Covers dismissals that do not go through either button, with the same cleanup as the
		// negative button.
		this.dialog2.setOnCancelListener(new DialogInterface.OnCancelListener() {	
			@Override
			public void onCancel(DialogInterface dialog) {
				FlowManager.getInstance().removeMatch(acionId);// 移除等待应答包
				EmClassCtrl.this.extDataStorage = null;
				EmClassCtrl.this.dialog2 = null;
			}
		});
		// On the first back-key event the cleanup runs; returning false lets the dialog go on with
		// its own back-key handling.
		this.dialog2.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {// 如果是返回健
					FlowManager.getInstance().removeMatch(acionId);// 移除等待应答包
					EmClassCtrl.this.extDataStorage = null;
					EmClassCtrl.this.dialog2 = null;
				}
				return false;
			}
		});
		// TradeView.instance is used without a null check, so this method needs a current view
		// (the MessageDialog2 above already needs it).
		TradeView.instance.currentDialog = this.dialog2;// 设置当前显示的对话框
		return this.dialog2;
	}
	
	public Dialog showListDialog(String dlgTitle, String dlgBody, 
			String[] itemKeys, String[] itemValues,
			final int acionId) {
		// The list dialog is the table dialog with a plain, non-password send.
		return showTableDialog(dlgTitle, dlgBody, itemKeys, itemValues, acionId, false);
	}
	
	/**
	 * 创建LINEAR LAYOUT
	 * @param param layout参数
	 * @param orientation 主方向
	 * @return
	 */
	public LinearLayout createLinearLayout(LinearLayout.LayoutParams param, int orientation) {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setLayoutParams(param);
		layout.setOrientation(orientation);
		
		return layout;
	}
	
	/**
	 * 创建FRAME LAYOUT
	 * @param param layout参数
	 * @return
	 */
	public FrameLayout createFrameLayout(LinearLayout.LayoutParams param) {
		FrameLayout layout = new FrameLayout(getContext());
		layout.setLayoutParams(param);
		
		return layout;
	}

	/**
	 * 创建一个SUBTITLE 用于显示子标题内容(一般试和AutoListView 搭配出现在header)
	 * @param text 显示内容
	 * @param left 左边距
	 * @param right 右边距
	 * @param top 上边距
	 * @param bottom 下边距
	 * @param weight 宽度占比(与相邻的子标题组成一个块,用作对齐)
	 * @return
	 */
	protected TextView createTextView(String text, int left, int right, int top, int bottom, int weight) {

		// Weight is applied only when it is positive; zero or negative keeps the default weight.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);// 布局
		if (weight > 0) {
			param.weight = weight;
		}
		param.gravity = Gravity.CENTER;
		// Margins come from theme attributes for this control's group; the bottom margin defaults
		// to 2 and the others to 0. The padding arguments are applied separately, to the TextView
		// itself.
		param.leftMargin = this.attrStorage.getInt(ThemeManager.itemMarginLeftKey, getCtrlGroup(), 0);
		param.rightMargin = this.attrStorage.getInt(ThemeManager.itemMarginRightKey, getCtrlGroup(), 0);
		param.topMargin = this.attrStorage.getInt(ThemeManager.itemMarginTopKey, getCtrlGroup(), 0);
		param.bottomMargin = this.attrStorage.getInt(ThemeManager.itemMarginBottomKey, getCtrlGroup(), 2);

		// The style comes from TabbarStyleIds, but the text size of 18 set below overrides any
		// size the style sets.
		TextView tv = new TextView(getContext(), null, TabbarStyleIds.getTabbarSubtitleStyle(getContext()));
		tv.setLayoutParams(param);
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(18);
		tv.setText(text);
		tv.setPadding(left, top, right, bottom);
		return tv;
	}

	/**
	 * 创建 VIEW
	 * @param param layout参数
	 * @return
	 */
	public View createView(LinearLayout.LayoutParams param) {
		View view = new View(getContext());
		view.setLayoutParams(param);
		return view;
	}
	
	/**
	 * 创建SCROLL VIEW
	 * @param param layout参数
	 * @return
	 */
	public ScrollView createScrollView(LinearLayout.LayoutParams param) {
		ScrollView sv = new ScrollView(getContext());
		sv.setLayoutParams(param);
		return sv;
	}
	
	/**
	 * 创建可以包裹内容的 SCROLLVIEW
	 * @return
	 */
	public ScrollView createWrapScrollView() {
		// Full width, height wrapped to the content.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ScrollView sv = new ScrollView(getContext());
		sv.setLayoutParams(param);
		return sv;
	}
	
	/**
	 * 创建展开下拉图标
	 * @return
	 */
	public ImageView createExpandDownIcon() {
		ImageView iv = new ImageView(getContext());
		// The drawable name is a default used when the theme attribute is absent.
		String ic = this.attrStorage.getString(ThemeManager.downImgKey, getCtrlGroup(), "ctrade_expand_down");
		if (ic != null) {
			iv.setImageResource(ThemeManager.getDrawableId(getContext(), ic));
		}
		return iv;
	}
	
	/**
	 * 创建展开向上图标
	 * @return
	 */
	public ImageView createExpandUpIcon() {
		ImageView iv = new ImageView(getContext());
		String ic = this.attrStorage.getString(ThemeManager.upImgKey, getCtrlGroup(), "ctrade_expand_up");
		if (ic != null) {
			iv.setImageResource(ThemeManager.getDrawableId(getContext(), ic));
		}
		return iv;
	}
	
	/**
	 * 按属性设置背景（颜色优先，其次为图片资源）
	 * @param view
	 */
	public void setBackground(View view) {
		// Only the first match is applied, in this order: colour, then image, then border. Nothing
		// changes without attrStorage or without any of these keys. contains checks the key alone,
		// while the getters also pass the group.
		AttributeResolver attrs = this.attrStorage;
		if (attrs != null) {
			if (attrs.contains(ThemeManager.backgroundColorKey)) {
				view.setBackgroundColor(this.attrStorage.getColor(ThemeManager.backgroundColorKey, getCtrlGroup(), 0xFF000000));
			} else if (this.attrStorage.contains(ThemeManager.backgroundImgKey)) {
				String res = this.attrStorage.getString(ThemeManager.backgroundImgKey, getCtrlGroup(), null);
				view.setBackgroundResource(ThemeManager.getDrawableId(getContext(), res));
			} else if (this.attrStorage.contains(ThemeManager.backgroundBorderKey)) {
				String res = this.attrStorage.getString(ThemeManager.backgroundBorderKey, getCtrlGroup(), null);
				view.setBackgroundResource(ThemeManager.getDrawableId(getContext(), res));
			}
		}
	}
	
	@Override
	public boolean applyVisibilityAttr(String attr, String value, String prefix) {
		// A null attribute or value is reported as handled and changes nothing.
		if (attr == null || value == null) return true;
		if (ThemeManager.confirmStringKey.equals(attr)) {
			hint = value;
			// Example: "abc" becomes "\nabc", while "" stays "".
			if(!TextUtils.isEmpty(value))
				hint = "\n"+hint;
			return true;
		} else if (ThemeManager.confirmColorKey.equals(attr)) {
			// An unparsable colour keeps the current textColor, through the fallback argument.
			textColor = ThemeManager.getColorValue(value, textColor);
			return true;
		}
		return super.applyVisibilityAttr(attr, value, prefix);
	}
	
	public void onStatusUpdate(int[] data, String writerId, int workId) {
		
	}
	
	@Override
	public String getCtrlGroup() {
		// The group is the node's link field, or null without ctrlInfo.
		if (ctrlInfo != null) {
			return ctrlInfo.getLink();
		}
		return null;
	}
	
	@Override
	public String getCtrlId() {
		// Returns "" without ctrlInfo, whereas getCtrlName returns null in that case.
		if (ctrlInfo != null) {
			return ctrlInfo.getWidth();
		}
		return "";
	}
	
	@Override
	public QueryNode getCtrlInfo() {
		return ctrlInfo;
	}
	
	@Override
	public Object getInitialObject() {
		return ctrlInfo;
	}
	
	@Override
	public void setInitialObject(Object obj) {
		// Objects that are not a QueryNode are ignored, and ctrlInfo keeps its value.
		if (obj instanceof QueryNode) {
			ctrlInfo = (QueryNode) obj;
		}
	}
	
	@Override
	public String getCtrlName() {
		if (ctrlInfo != null) {
			return ctrlInfo.getHeight();
		}
		return null;
	}

	@Override
	public String getCtrlTag() {
		if (ctrlInfo != null) {
			return ctrlInfo.getTag();
		}
		return null;
	}

	@Override
	public String getCtrlTypeName() {
		if (ctrlInfo != null) {
			return ctrlInfo.getUrl();
		}
		return null;
	}

	@Override
	public String getPageTitleName() {
		// A title set on the base class wins; otherwise the node's height field is used, which
		// needs ctrlInfo.
		if (super.getPageTitleName() != null) {
			return super.getPageTitleName();
		}
		return ctrlInfo.getHeight();
	}
	
	@Override
	public void setPageTitleName(String name) {
		// A null or empty name falls back to the node's height field; with no ctrlInfo either, the
		// title is left unchanged.
		if (name != null && name.length() > 0) {
			super.setPageTitleName(name);
			DebugLog.verbose("EmClassCtrl", "标题:" + pageTitle);
		} else if (ctrlInfo != null) {
			super.setPageTitleName(ctrlInfo.getHeight());
		}
	}
	
	@Override
	public void setDataStorage(DataTable dataStorage) {
		// A null store is ignored, so this control and its children keep their current stores.
		if (dataStorage == null) return;
		super.setDataStorage(dataStorage);
		for (int i = 0; i < subCtrls.size(); i++) {
			subCtrls.get(i).setDataStorage(dataStorage);
		}
	}
	
	@Override
	public void setSubCtrlClickable(boolean clickable) {
		// Only the children are told; the call recurses through each child's own override.
		for (EmBaseCtrl ctrl : subCtrls) {
			ctrl.setSubCtrlClickable(clickable);
		}
	}
	
	/**
	 * 发送查询
	 * @param queryId
	 */
	public void requestData(int queryId) {
		// The payload is built by getReqDataStorages, so any extension entries go with the query.
		RequestHandler.getInstance().sendRequestSilent(queryId, this, getReqDataStorages());
	}
	
	public void onQueryResult(int[] data, String writerId, int workId, String[] fieldIds, String indexFieldId, String indexFieldValue) {
		
	}
	
	public void onCodeChanged(int[] data, String writerId, String newFieldValue, int workId) {
		
	}
	
	public void onRetry(int queryId) {
		
	}
	
	public void onSubmitFailed(int[] data, String writerId, int workId) {
		
	}
	
	@Override
	public Vector<DataTable> getReqDataStorages() {
		// Without a request store a fresh empty table is used, so the vector always holds exactly
		// one table.
		DataTable dataStorage = getReqDataStorage();
		if (dataStorage == null) {
			dataStorage = new DataTable();
		}
		
		Vector<DataTable> vector = new Vector<DataTable>();
		DataTable extDataStorage2 = getExtDataStorage();
		if (extDataStorage2 != null) {
			// The extension entries are merged into the request table itself, not into a copy made
			// here.
			dataStorage.putAll(extDataStorage2);
		}
		
		vector.add(dataStorage);
		return vector;
	}

	@Override
	public boolean hasChanges() {
		// The fill-height attribute for this group decides; when it is absent, the node's required
		// flag is the default.
		return this.attrStorage.getBoolean(ThemeManager.fillHeightKey, getCtrlGroup(), ctrlInfo.isRequired());
	}
	
	/**
	 * 清空扩展数据仓库
	 */
	public void cancelRequests() {
		// Empties the extension store but keeps the object, unlike the dialog cancel paths, which
		// drop it.
		if (extDataStorage != null) {
			extDataStorage.clear();
		}
	}
	
	/**
	 * 创建对话框
	 * @param title
	 * @param body
	 * @return
	 */
	public Dialog showMessageDialog(String title, String body) {
		return showAlertDialog(title, body, "确定");
	}
	
	/**
	 * 创建对话框
	 * @param title
	 * @param body
	 * @return
	 */
	public Dialog showAlertDialog(String title, String body, String buttonText) {
		// Returns null without a TradeView instance; the shared error-dialog manager shows the
		// dialog.
		if (TradeView.instance != null) {
			return TradeView.loginErrorManager.showDialog(title, body, buttonText);
		}
		return null;
	}

	
	/**
	 * 显示提示框
	 */
	@Override
	public boolean handleDialogShow(boolean madeSquareOrOpen, boolean showConfirm, String buttons, EmBaseCtrl control) {
		if (ctrlInfo == null) return false;
		// Resolves to an overload of showAlertDialog that takes the flags and control, not the
		// string version above.
		return showAlertDialog(madeSquareOrOpen, showConfirm, buttons, control);
	}
	
	/**
	 * 并不适用所有情况
	 * 跳转到下一个可获得焦点的组件(当组件在一个布局中时)
	 * @param ctrl
	 * @return
	 */
	public boolean focusNextValidCtrl(EmBaseCtrl ctrl) {
		if (ctrl == null) return false;
		// indexOf gives -1 for an unknown control, so the scan then starts at index 0. The result
		// is true as soon as a later child's isCheckable returns true.
		int index = subCtrls.indexOf(ctrl)+1;
		for (int i = index; i <= subCtrls.size()-1; i ++) {
			if (subCtrls.get(i).isCheckable())
				return true;
		}
		return false;
	}
	
	/**
	 * 隐藏等待界面
	 */
	public void dismissLoading() {

		// Skips the call when the activity is finishing, so no progress view is touched on a
		// closing screen.
		if (TradeView.instance != null &&!TradeView.instance.getActivity().isFinishing()) {
		   TradeView.instance.dismissProgress();
		}
	}
	
	/**
	 * 显示等待
	 */
	public void showWaitMessage(String info) {
		if (TradeView.instance != null && !TradeView.instance.getActivity().isFinishing()) {
			// Any current progress is closed first so only one is shown; null info uses the
			// default waiting text.
			dismissLoading();
			if (info == null) {
				TradeView.instance.showProgress("正在请求数据，请稍后...");
			} else {
				TradeView.instance.showProgress(info);
			}
		}
	}
	
	/**
	 * 确认包的应答
	 * @param isSuccess
	 * @param info
	 * @return
	 */
	@Override
	public boolean confirm(boolean isSuccess, BasePackage info) {
		// The pending request is removed before any branch, so a reply is no longer awaited even
		// when it is handled in the "0x3000" mode.
		if (info == null || getCtrlInfo() == null) return false;
		PendingRequests.getInstance().removeRequest(info);// 取消等待
		String lastQueryId = TradeView.lastQueryId;
		// In this mode true is returned for every package, and RequestHandler.handleResponse is
		// skipped; only entrust packages get further work.
		if (lastQueryId != null && lastQueryId.equals("0x3000")) {
			final String pkName = info.getName();
			final int actionId = info.getPackageId();
			if (pkName.equals("entrust")) { // 只针对委托回包
				// The cast relies on packages named "entrust" being CommonEntrustPackage
				// instances.
				final CommonEntrustPackage entrustInfo = (CommonEntrustPackage) info;
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						EmClassCtrl.this.dismissLoading();
						if (!entrustInfo.isResponseOk()) {// 委托失败
							EntrustResult entrustResult = new EntrustResult();
							String errorTxt = entrustInfo.errorText;// 获得错误信息
							entrustResult.parse(errorTxt);// 转换错误码
							TradeView.lastAccountId = entrustResult.accountId;// 设置账号
							showEntrustConfirm(actionId, entrustResult.title, entrustResult.message, entrustResult.positiveText, entrustResult.negativeText);
						}
					}
				};
				// Posted to the view's handler, so closing the progress and building the dialog
				// run on the UI thread.
				getHandler().post(runnable);
			}
			return true;
		}
		return RequestHandler.handleResponse(isSuccess, info, this);
	}
	
	/**
	 * 
	 * @param actionId
	 * @param title
	 * @param msg
	 * @param positiveText
	 * @param nagetiveText
	 */
	public void showEntrustConfirm(final int actionId, String title, String msg, String positiveText, String nagetiveText) {
		// Not cancelable, so the user must pick a button. The positive button resends the same
		// action with the current stores. The negative one clears lastAccountId and lastQueryId,
		// so later confirm calls leave the "0x3000" mode.
		AlertDialog.Builder builder = new AlertDialog.Builder(TradeView.instance.getContext(), R.style.CTrade_AlertDiaolog);
		builder.setTitle(title).setMessage(msg)
				.setCancelable(false)
				.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (dialog != null) {
							dialog.dismiss();
							RequestHandler.getInstance().sendRequestSilent(actionId, EmClassCtrl.this, getReqDataStorages());
						}
					}
				});
		builder.setNegativeButton(nagetiveText, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				TradeView.lastAccountId = null;// 清除状态
				TradeView.lastQueryId = null;// 清除状态
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	
    private void updateCountDownText(TextView text,String st1, String st2, long time) {
        // Whole seconds by integer division. Example: st1 "请在", time 5999, st2 "秒" gives i 5, text
        // "请在5秒" and a colour span over characters 2 to 3, covering only the number.
        long i = (time / 1000);
        SpannableString sp = new SpannableString(st1 + i + st2);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ThemeManager.getColor("theme_mainColor"));
        int length = ("" + i).length();
        sp.setSpan(colorSpan, st1.length(), st1.length() + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setText(sp);
    }
	
    /**
     * 带有倒计时的对话框
     * @param emBaseCtrl
     * @param st1
     * @param st2
     * @param finalTime
     * @param interval
     * @return
     */
    public MessageDialog2 createCountDownDialog(final EmBaseCtrl emBaseCtrl, final String st1, final String st2, final long finalTime, final long interval) {
        // Returns null when there is no TradeView instance or its activity is finishing.
        final TradeView tv = TradeView.instance;
        if (tv != null && !tv.getActivity().isFinishing()) {

            final MessageDialog2 builder = new MessageDialog2(TradeView.instance.getActivity());
            builder.setTitle("提示");
            builder.setCancelable(true);
            builder.addPositiveButton("确定", new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    builder.dismiss();
                }
            });
            // The first text is drawn from finalTime before the timer's first tick.
            updateCountDownText(builder.getMessageView(),st1, st2, finalTime);
            builder.show();

            CountDownTimer2 countDown = new CountDownTimer2(finalTime, interval, new CountDownTimer2.CountDownListener() {

                @Override
                public void onTick(long millisUntilFinished) {
                    updateCountDownText(builder.getMessageView(),st1, st2, millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // When time runs out the dialog closes and "countDownFinish" is fired on the
                    // given control, if there is one.
                    builder.dismiss();
                    if (emBaseCtrl != null) {
                        emBaseCtrl.triggerAction(emBaseCtrl, "countDownFinish");
                    }
                }
            });

            countDown.start();
            // The timer is stored as the message view's tag so code holding the dialog can reach
            // it.
            builder.getMessageView().setTag(countDown);
            return builder;
        } else {
            return null;
        }
    }
	
}
