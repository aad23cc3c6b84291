package app.trade.order;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.RemoteViews;
import android.widget.SimpleAdapter;

import app.data.pages.DataTable;
import app.web.DataListener;
import app.web.ImageAdapter;
import app.web.TradeView;
import cn.galvizo.start.Main;
import cn.galvizo.trade2.R;
import com.galvizo.trade.common.QueryThread;
import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.ui.EmClassCtrl;
import com.galvizo.trade.ui.EmInputLabel;
import com.galvizo.trade.utils.NumberUtils;
import com.galvizo.trade.widgets.ListViewLoadMore;
import com.galvizo.trade.widgets.MessageDialog2;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Dispatcher for page actions. Each public String field is the action name a page refers to, and
 * the static fields hold state shared across every handler instance, so it lasts between pages.
 */
public class ActionHandler {
	public static String idCheckKey = "idcheck";
	public static String isAuthenticationPasswordKey = "isAuthenticationPassword";
	public static String fastGgtKey = "fastGGT";
	public static String setValueByInputKey = "setValueByInput";
	public static String showAlertKey = "showAlert";
	public static String startLockerKey = "startLocker";
	public static Vector<DataTable> storedStorages;
	public static String needCheckKey = "needCheck";
	public static String isEmptyListKey = "isEmptyList";
	public static String saveAccountTokenKey = "saveAccountToken";
	public static String setValueByShowInputKey = "setValueByShowInput";
	public static String showAlertWhenNotEmptyKey = "showAlertWhenNotEmpty";
	public static String restartLockerKey = "restartLocker";
	static ProgressDialog progressDialog;
	public static String emptyCheckKey = "emptyCheck";
	public static String isLevel2Key = "isLevel2";
	public static String selectPageKey = "selectPage";
	public static String setStockByInputKey = "setStockByInput";
	public static String showAlertWhenNotEmptyCtrlKey = "showAlertWhenNotEmptyCtrl";
	public static String cancelLockerKey = "cancelLocker";
	public static String pendingValue;
	public static String checkPwdKey = "checkPwd";
	public static String docReadKey = "docRead";
	public static String selectPageDelayedKey = "selectPageDelayed";
	public static String setRateKey = "setRate";
	public static String showAlertWhenEmptyKey = "showAlertWhenEmpty";
	public static String errorNumberLockerKey = "errorNumberLocker";
	public static String checkEntrustKey = "checkEntrust";
	public static String dosdxLogicKey = "dosdxLogic";
	public static String selectAllKey = "selectAll";
	public static String setDateKey = "setDate";
	public static String showAlertMsgKey = "showAlertMsg";
	public static String lockPageKey = "lockPage";
	public static String checkAccountKey = "checkAccount";
	public static String riskMatchKey = "riskMatch";
	public static String comboSelectByItemKey = "comboSelectByItem";
	public static String setDateByComboKey = "setDateByCombo";
	public static String initSingleAlertKey = "initSingleAlert";
	public static String unLockPageKey = "unLockPage";
	public static String checkTokenKey = "checkToken";
	public static String riskSuperHighKey = "riskSuperHigh";
	public static String selectSiteKey = "selectSite";
	public static String setNumberByComboKey = "setNumberByCombo";
	public static String showSingleAlertKey = "showSingleAlert";
	public static String preOrderConditionKey = "preOrderCondition";
	public static String checkTableSelectAction = "checkTableSelect";
	public static String riskAdjugeKey = "riskAdjuge";
	public static String nextSelectionKey = "nextSelection";
	public static String setBuffIndexKey = "setBuffIndex";
	public static String showListKey = "showList";
	public static String preOrderTypeKey = "PreOrderType";
	public static String checkSGNumAction = "checkSGNum";
	public static String inTradeTimeKey = "inTradeTime";
	public static String selectCombobyNameAction = "selectCombobyName";
	public static String setBuffIndexMultKey = "setBuffIndexMult";
	public static String showViewKey = "showView";
	public static String setPreOrderTypeKey = "setPreOrderType";
	public static String accountClearAction = "account_clear";
	public static String isGlobalAction = "isGlobal";
	public static String setCompActByValueKey = "setCompActByValue";
	public static String setGznhgKey = "setGznhg";
	public static String showViewByActivityKey = "showViewByActivity";
	public static String preOrderDataKey = "preOrderData";
	public static String clear = "clear";
	public static String staStatusAction = "staStatus";
	public static String localSet = "localSet";
	public static String setGznhgListKey = "setGznhgList";
	public static String showDialogKey = "showDialog";
	public static String preOrderDateConvertKey = "preOrderDateConvert";
	public static String clearExceptAction = "clearExcept";
	public static String contractStatus = "contractStatus";
	public static String localAccountSetKey = "localAccountSet";
	public static String setParamStockKey = "setParamStock";
	public static String showNextKey = "showNext";
	public static String requestCLSessionKey = "requestCLSession";
	public static String clearValue = "clearValue";
	public static String cashStatusAction = "cashStatus";
	public static String set = "set";
	public static String setParamKey = "setParam";
	public static String showPrevKey = "showPrev";
	public static String setExpiryDateKey = "setExpiryDate";
	public static String clearReapetNumKey = "clearReapetNum";
	public static String isKCBAction = "isKCB";
	public static String setHSED = "setHSED";
	public static String setParamDelayedKey = "setParamDelayed";
	public static String showPopMenuKey = "showPopMenu";
	public static String isRefreshCLSessionKey = "isRefreshCLSession";
	public static String clearDSGDatas = "clearDSGDatas";
	public static String isKCBCDR = "isKCBCDR";
	public static String setMacInfoKey = "setMacInfo";
	public static String setTitleKey = "setTitle";
	public static String showErrorKey = "showError";
	public static String openFingerPrintKey = "openFingerPrint";
	public static String clearClickDatas = "clearClickDatas";
	public static String isKCBorZCZAction = "isKCBorZCZ";
	public static String setDeviceInfoKey = "setDeviceInfo";
	public static String setGznhgMoneyTypeKey = "setGznhgMoneyType";
	public static String showFXCSAlertKey = "showFXCSAlert";
	public static String checkFingerPrintKey = "checkFingerPrint";
	public static String clearByPage = "clearByPage";
	public static String loadAction = "load";
	public static String setIfKey = "setIf";
	public static String setHSEDNewKey = "setHSEDNew";
	public static String showGGTPageKey = "showGGTPage";
	public static String accountAnalysedKey = "accountAnalysed";
	public static String clearCookieKey = "clearCookie";
	public static String loadUrl = "loadUrl";
	public static String setIfZeroKey = "setIfZero";
	public static String setNeedSDXKey = "setNeedSDX";
	public static String showSoftInputKey = "showSoftInput";
	public static String closeCountDownAlertKey = "closeCountDownAlert";
	public static String closePageAction = "closePage";
	public static String loadSiteAction = "loadSite";
	public static String setIfZeroSelectAction = "setIfZeroSelect";
	public static String setValueBySaveKey = "setValueBySave";
	public static String showUnCancelDialogKey = "showUnCancelDialog";
	public static String updateListKey = "updateList";
	public static String closePageExtension = "closePage_Extension";
	public static String reloadXmlAction = "reloadXml";
	public static String setIfZeroCtrlKey = "setIfZeroCtrl";
	public static String setHintTextKey = "setHintText";
	public static String setTableMsgKey = "setTableMsg";
	public static String closeListKey = "closeList";
	public static String hideUnCancelDialogAction = "hideUnCancelDialog";
	public static String confirmAction = "onConfirm";
	public static String setIfConditionKey = "setIfCondition";
	public static String stockSetKey = "stockSet";
	public static String setTableLiuHengKey = "setTableLiuHeng";
	public static String avgMoneySetIfKey = "avgMoneySetIf";
	public static String connectAction = "connect";
	public static String confirmExtensionAction = "onConfirm_Extension";
	public static String setBackgroundKey = "setBackground";
	public static String setStockMarketKey = "setStockMarket";
	public static String focuseKey = "focuse";
	public static String avgShareSetIfKey = "avgShareSetIf";
	public static String connectTestAction = "connectTest";
	public static String confirmAlertAction = "onConfirm_Alert";
	public static String set_extend = "set_extend";
	public static String setComboAccountByAccountKey = "setComboAccountByAccount";
	public static String toMainThreadKey = "toMainThread";
	public static String conMoneySetIfKey = "conMoneySetIf";
	public static String getAfficheAction = "get_affiche";
	public static String confirmAction2 = "onConfirmNew";
	public static String setBranchKey = "setBranch";
	public static String globalSetKey = "globalSet";
	public static String refreshKey = "refresh";
	public static String diySetIfKey = "DIYSetIf";
	public static String getAttrKey = "getAttr";
	public static String confirmAction3 = "onConfirmCL";
	public static String setCompanyKey = "setCompany";
	public static String setGlobalKey = "setGlobal";
	public static String notifyKey = "notify";
	public static String sortSetKey = "sortset";
	public static String getAccountStoragesKey = "getAccountStorages";
	public static String confirmAction4 = "onConfirmTTY";
	public static String setMoneyTypeKey = "setMoneyType";
	public static String xgsgSetKey = "xgsgSet";
	public static String sendLoginMsgKey = "sendLoginMsg";
	public static String call = "call";
	public static String getCaKey = "getCa";
	public static String reloginKey = "relogin";
	public static String setHideCtrlKey = "setHideCtrl";
	public static String ggtGlobalSet = "GGTGlobalSet";
	public static String queryStockKey = "queryStock";
	public static String callHaveData = "call_havedata";
	public static String getStoragesKey = "getStorages";
	public static String reloginSingleKey = "reloginSingle";
	public static String setMarketTypeKey = "setMarketType";
	public static String ggtSetKey = "ggtSet";
	public static String equals = "equals";
	public static String callRequest = "call_request";
	public static String getInvestmentKey = "getInvestment";
	public static String trdLoginKey = "trdLogin";
	public static String setConMoneyKey = "setConMoney";
	public static String setZXJCAction = "setZXJC";
	public static String notEqualsAction = "notEquals";
	public static String callRequestDelay = "call_request_delay";
	public static String getGGTTypeKey = "getGGTType";
	public static String requestXgsgAction = "requestXgsg";
	public static String setDIYMoneyKey = "setDIYMoney";
	public static String setGGTAccountByValue = "setGGTAccountByValue";
	public static String lessThanAction = "lessThan";
	public static String changeBg = "changebg";
	public static String gotoPageKey = "gotoPage";
	public static String requestAction = "request";
	public static String setAttrKey = "setAttr";
	public static String setGGTEntrustTypeKey = "setGGTEntrustType";
	public static String greaterThanAction = "greaterThan";
	public static String changeAccountIndexKey = "changeAccountIndex";
	public static String gotoPageDelayedKey = "gotoPagedelayed";
	public static String requestClAction = "requestCL";
	public static String setAttrFromFlagKey = "setAttrFromFlag";
	public static String ggtSetTypeMethod = "ggtSetType";
	public static String stockRequalKey = "stockRequal";
	public static String changeToPercent = "changeToPercent";
	public static String gotoPageExtensionAction = "gotoPage_Extension";
	public static String requestNoProgressKey = "requestNoProgress";
	public static String setAttrWithExtKey = "setAttrWithExt";
	public static String updatePurchaseNumAction = "updatePurchaseNum";
	public static String compareKey = "compare";
	public static String changeUI = "changeUI";
	public static String gotoSelectCompanyKey = "gotoSelectCompany";
	public static String requestByEditAction = "requestByEdit";
	public static String setAttAtockAccountKey = "setAttAtockAccount";
	public static String addInitKey = "addInit";
	public static String subtractGGTStockKey = "subtractGGTStock";
	public static String changeLenAction = "changeLen";
	public static String gotoActivityAction = "gotoActivity";
	public static String requestDelayAction = "requestDelay";
	public static String setAccountKey = "setAccount";
	public static String addItemValueKey = "addItemValue";
	public static String addGGTStockKey = "addGGTStock";
	public static String currentDate = "currentDate";
	public static String gotoFragmentAction = "gotoFragment";
	public static String requestLoginKey = "requestLogin";
	public static String setAccountByStationKey = "setAccountByStation";
	public static String addMsgKey = "addMsg";
	public static String addGGTPriceKey = "addGGTPrice";
	public static String addPriceKey = "addPrice";
	public static String hasTA = "hasTA";
	public static String parameteRequestAction = "parameteRequest";
	public static String setAccountHasXinYongKey = "setAccountHasXinYong";
	public static String ggtXWSBKey = "ggtXWSB";
	public static String subtractGGTPriceKey = "subtractGGTPrice";
	public static String addNum = "addNum";
	public static String hasValueKey = "hasValue";
	public static String requestNoAccountKey = "requestNoAccount";
	public static String setAccountByNoLoginKey = "setAccountByNoLogin";
	public static String ggtWtlbKey = "ggtWtlb";
	public static String customGGTPriceKey = "customGGTPrice";
	public static String subtractPriceKey = "subtractPrice";
	public static String hasNextAction = "hasNext";
	public static String reset = "reset";
	public static String setAccountByCurrentKey = "setAccountByCurrent";
	public static String setSelectedValueAction = "setSelectedValue";
	public static String gznhgExpRateKey = "gznhgExpRate";
	public static String subtractNum = "subtractNum";
	public static String hasPrevAction = "hasPrev";
	public static String resetExceptAction = "resetExcept";
	public static String setEntrustTypeKey = "setEntrustType";
	public static String setComboSelectKey = "setComboSelect";
	public static String gznhgCalMoneyKey = "gznhgCalMoney";
	public static String divideNum = "divideNum";
	public static String isZeroMethod = "isZero";
	public static String saveErrorAction = "saveError";
	public static String setEntrustTypeIdKey = "setEntrustTypeId";
	public static String showWebDocKey = "showWebDoc";
	public static String onBackStockKey = "onBackStock";
	public static String addMoneyKey = "addMoney";
	public static String isNullMethod = "isNull";
	public static String saveMethod = "save";
	public static String setEntrustTypeKCBKey = "setEntrustTypeKCB";
	public static String showChartKey = "showChart";
	public static String onExitKey = "onExit";
	public static String subtractMoney = "subtractMoney";
	public static String isNeedSDXMethod = "isNeedSDX";
	public static String unsave = "unsave";
	public static String setValueByIdKey = "setValueById";
	public static String showsdxalertKey = "showsdxalert";
	public static String onBackKey = "onBack";
	public static String divideMoneyKey = "divideMoney";
	public static String isLoginedAccountFunc = "isloginedAccount";
	public static String saveParamAction = "saveParam";
	public static String setHKValueByIdKey = "setHKValueById";
	public static String showFundSdxDialogKey = "showFundSdxDialog";
	public static String canBackKey = "canBack";
	public static String filtGgtAccountFunc = "filtGGTAccount";
	public static String isStockCodeFunc = "isStockCode";
	public static String saveParamStockFunc = "saveParamStock";
	public static String setValueByComboKey = "setValueByCombo";
	public static String showAlertByInputKey = "showAlertByInput";
	public static String canGoBackKey = "canGoBack";
	public static String filtGgtAccountByTypeFunc = "filtGGTAccountByType";
	public static String isCLStockCodeFunc = "isCLStockCode";
	public static String saveResultDatasKey = "saveResultDatas";
	public static String setPageByComboKey = "setPageByCombo";
	public static String showTitleBarKey = "showTitleBar";
	public static String goBackKey = "goBack";
	public static String onOkKey = "onOk";
	public static String isAccountChangedKey = "isAccountChanged";
	public static String saveDSGDatasKey = "saveDSGDatas";
	public static String setItemKey = "setItem";
	public static String showGGTRISHAlertKey = "showGGTRISHAlert";
	public static String onExitAlertKey = "onExitAlert";
	/**
	 * Static flags set by one action and read by others. They live as long as the process, not as
	 * long as one page.
	 */
	public static boolean pageLocked;
	public static String onCheckKey = "onCheck";
	public static String isCurrentKey = "isCurrent";
	public static String saveClickDatasKey = "saveClickDatas";
	public static String setRulesKey = "setRules";
	public static String showPageKey = "showPage";
	public static String onSearchKey = "onSearch";
	public static boolean lockerStarted;
	public static String onCheckNullKey = "onCheckNull";
	public static String isVisibleKey = "isVisible";
	public static String saveFingerPrintKey = "saveFingerPrint";
	public static String setRulesExtensionKey = "setRules_Extension";
	public static String showGGTPageIfMoreKey = "showGGTPageIfMore";
	public static String onFinishKey = "onfinish";
	public static boolean fingerPrintOpened;
	public static String onNhgCheckKey = "onNhgCheck";
	public static String isSameKey = "isSame";
	public static String saveRateKey = "saveRate";
	public static String setTabFocusKey = "setTabFocus";
	public static String showPageIfMoreKey = "showPageIfMore";
	public static String upcaseKey = "upcase";
	public static boolean sdxChecked;
	public static String checkKey = "check";
	public static String isSingleLoginKey = "isSingleLogin";
	public static String saveCommonAccountKey = "saveCommonAccount";
	public static String setTransferTypeKey = "setTransferType";
	public static String showPageIfMoreDataKey = "showPageIfMoreData";
	public static String exitTradeKey = "exitTrade";
	public static boolean singleLogin;
	public static String resignCheckKey = "resigncheck";
	public static String isZQKey = "isZQ";
	public static String keepMoneyKey = "keepMoney";
	public static String setTransferUIKey = "setTransferUI";
	public static String showPageWithIdKey = "showPageWithId";
	public static String moveTaskToBackKey = "moveTaskToBack";
	public static boolean exitRequested;
	/**
	 * Request and result tables shared by all handlers; they start empty and are never replaced
	 * here, only filled.
	 */
	public static Vector<DataTable> requestStorages = new Vector<DataTable>();
	public static Vector<DataTable> resultStorages = new Vector<DataTable>();
	static protected SimpleAdapter listAdapter = null;
	protected static List<Map<String, String>> listItems = null;
	protected static int listIndex = 0;
	public static boolean listLoading = false;
	public static boolean listLoaded = false;
	public static boolean listClosed = false;
	protected static String[] cachedParams = null;
	protected static EmClassCtrl currentClassCtrl = null;
	public static Handler handler = new Handler();
	/**
	 * Values cached by an Integer key, shared across handlers.
	 */
	private static Map<Integer, Object> cachedValues = new HashMap<Integer, Object>();
	public static String currentValue = "";
	public static int currentIndex = 0;
	public static String yesValue = "1";
	public static String noValue = "2";
	/**
	 * Each array holds codes that count as one answer, with yesValue and noValue being their first
	 * entries. A value matching neither array is neither yes nor no.
	 */
	public static String[] yesValues = { "1", "61", "65" };
	public static String[] noValues = { "2", "64", "62" };
	public static ArrayList<Object> compareValues = new ArrayList<Object>();
	protected static ArrayList<Object> cache = new ArrayList<Object>();
	protected static ArrayList<Object> resultValues = new ArrayList<Object>();
	/**
	 * Running notification id for notifyPreOrderAlarms. It is never reset, so each alarm in the
	 * process gets its own id and does not replace an earlier one.
	 */
	static int count = 0;
	public AlertDialog alertDialog;
	public AlertDialog warnDialog;
	View rootView;
	ListViewLoadMore listView;
	ImageAdapter imageAdapter;
	ProgressDialog waitDialog;
	DataListener dataListener;
	private LoadStockTask loadTask;
	private String selectedCode = null;
	String[] params = null;
	private int classIndex = -1;
	private Runnable pendingRunnable = null;
	private String pendingKey = null;
	protected MessageDialog2 confirmDialog = null;
	protected AlertDialog infoDialog = null;
	protected DataTable.KeyValue keyValue = null;
	protected String defaultValue = "0";
	protected ViewParent parentView = null;
	protected boolean parentSet = false;
	int uIndex = 1;
	boolean loadingMore = false;
	/**
	 * Fixed at 3 for every instance by the constructor.
	 */
	final int maxCount;

	/**
	 * Order matters: the selected code, the control ids and then the default key are applied in
	 * turn, so later setters see the earlier values.
	 */
	public ActionHandler(String key, String[] ids, String defaultKey) {
		maxCount = 3;
		setSelectedCode(key);
		setCtrlIds(ids);
		setSelectedKey(defaultKey);
	}

	/**
	 * Asks before opening the follow-up page. Nothing is shown when the control in params[0] is
	 * not on the current page. Both params[0] and params[1] must hold control or page numbers
	 * parsed by NumberUtils.toInt.
	 */
	private void showFirstTimeAlert(final EmClassCtrl classCtrl) {
		int ctrlId = NumberUtils.toInt(params[0]);
		EmBaseCtrl ctrl = TradeView.currentPage.findCtrlById(ctrlId);
		if (ctrl != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(TradeView.instance.getContext());
			builder.setTitle("温馨提示");
			builder.setMessage("天天盈首次参与可取金额需大于等于51000元，之后不限金额。是否马上参与天天盈？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					arg0.dismiss();
					// The request tables are read when the user confirms, not when the dialog
					// opens, so changes made while it is up are included.
					Vector<DataTable> storages = classCtrl.getReqDataStorages();
					openPageWithData(classCtrl, NumberUtils.toInt(params[1]), storages);
					// Clears the field so a later check sees that no first-time alert is open.
					alertDialog = null;
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					arg0.dismiss();
				}
			});
			// Kept in alertDialog so other code can reach the open dialog. Cancel only dismisses
			// it and leaves the field set.
			alertDialog = builder.show();
		}
	}

	/**
	 * Hands the class control's current request tables to the shared QueryThread. The thread is
	 * configured before setRunning(true), so it never starts with the previous request's settings.
	 */
	private void requestWithStorages(EmClassCtrl classCtrl, int uId, int cSize, String[] params, int ctrlId) {
		Vector<DataTable> storages = classCtrl.getReqDataStorages();
		QueryThread.getInstance().configure(uId, classCtrl, storages, cSize, params, ctrlId);
		QueryThread.getInstance().setRunning(true);
	}

	/**
	 * Shows the next step as required when the input label in params[0] has text, and as optional
	 * when it is empty or null. stepForward runs first, so the resume call applies to the step
	 * just entered.
	 */
	private void updateVisibleByInput(EmBaseCtrl ctrl) {
		int c = NumberUtils.toInt(params[0]);
		EmInputLabel label = (EmInputLabel) TradeView.currentPage.findCtrlById(c);

		FlowManager.getInstance().stepForward(ctrl);
		if (!TextUtils.isEmpty(label.getTextValue())) {
			FlowManager.getInstance().resumeRequired(ctrl);
		} else {
			FlowManager.getInstance().resumeOptional(ctrl);
		}
	}

	// Posts one notification for every triggered pre-order alarm in the list.
	public static void notifyPreOrderAlarms(int uId, EmBaseCtrl ctrl, int ctrlId, Vector<DataTable> storages) {
		// One pass per table. An empty vector posts nothing and leaves count unchanged.
		for (int index = 0; index < storages.size(); index++) {
			DataTable table = storages.get(index);
			// PreOrderID and MessageType are read, but only AlarmMessage reaches the notification.
			table.getValue("PreOrderID");
			table.getValue("MessageType");
			String message = table.getValue("AlarmMessage");
			// Fetched through the activity of the shared TradeView, which must exist when alarms
			// arrive.
			NotificationManager manager = (NotificationManager) TradeView.instance.activity.getSystemService("notification");
			Notification.Builder builder = new Notification.Builder(TradeView.instance.getContext());
			builder.setDefaults(7);
			RemoteViews views;
			// Android 5.0 (API 21) and later use the layout with a background, and older versions
			// the plain one.
			if (Build.VERSION.SDK_INT > 20) {
				views = new RemoteViews(TradeView.instance.activity.getPackageName(), R.layout.ctrade_notification_new_msg_with_bg);
			} else {
				views = new RemoteViews(TradeView.instance.activity.getPackageName(), R.layout.ctrade_notification_new_msg);
			}
			builder.setContent(views);
			// Tapping the notification opens Main. The PendingIntent's request code is always the
			// app name's resource id, so every alarm shares one PendingIntent.
			Intent intent = new Intent();
			intent.setFlags(536870912);
			intent.setClass(TradeView.instance.activity, Main.class);
			PendingIntent pendingIntent = PendingIntent.getActivity(TradeView.instance.activity, R.string.ctrade_app_name, intent,
					134217728);
			builder.setAutoCancel(true);
			views.setTextViewText(R.id.app_name, "您的埋单触发了");
			builder.setSmallIcon(R.drawable.ctrade_icon);
			builder.setContentIntent(pendingIntent);
			views.setTextViewText(R.id.msg, message);
			String time;
			// The time shown is when the notification is built, not when the alarm fired. If
			// formatting fails, the time line stays empty.
			try {
				Date date = new Date();
				time = new SimpleDateFormat("HH:mm:ss").format(date);
			} catch (Exception e) {
				e.printStackTrace();
				time = "";
			}
			views.setTextViewText(R.id.time, time);
			// The notify call uses the current count, which is incremented right after, so each
			// alarm gets a new id. Two alarms in one batch both stay visible.
			manager.notify(count, builder.build());
			count++;
		}
	}

	/**
	 * Like updateVisibleByInput, but the next step becomes required only when the label text is
	 * exactly "0". Any other text, including empty text, makes it optional.
	 */
	private void updateVisibleByZero(EmBaseCtrl ctrl) {
		int c = NumberUtils.toInt(params[0]);
		String textValue = ((EmInputLabel) TradeView.currentPage.findCtrlById(c)).getTextValue();
		FlowManager.getInstance().stepForward(ctrl);
		if ("0".equals(textValue)) {
			FlowManager.getInstance().resumeRequired(ctrl);
		} else {
			FlowManager.getInstance().resumeOptional(ctrl);
		}
	}

	/**
	 * The rule depends on how many params are given. With one param, text other than "0" or "1"
	 * makes the step required. With two, "0" means required and "1" means optional.
	 */
	private void updateVisibleByState(EmBaseCtrl ctrl) {
		int c = NumberUtils.toInt(params[0]);
		String textValue = ((EmInputLabel) TradeView.currentPage.findCtrlById(c)).getTextValue();
		FlowManager.getInstance().stepForward(ctrl);
		String[] values = params;
		if (values.length == 1) {
			if (!"0".equals(textValue) && !"1".equals(textValue)) {
				FlowManager.getInstance().resumeRequired(ctrl);
			} else {
				FlowManager.getInstance().resumeOptional(ctrl);
			}
		} else if (values.length == 2) {
			if ("0".equals(textValue)) {
				FlowManager.getInstance().resumeRequired(ctrl);
			} else if ("1".equals(textValue)) {
				FlowManager.getInstance().resumeOptional(ctrl);
			}
		}
	}

	/**
	 * Shortcut for showCtrlInContainer with its sixth flag always false. The other arguments pass
	 * through unchanged.
	 */
	public static void initWithDefaults(boolean left, EmClassCtrl classCtrl, EmBaseCtrl ctrl, String key, boolean needCache, boolean allCanClose) {
		ActionHandler.showCtrlInContainer(left, classCtrl, ctrl, key, needCache, false, allCanClose);
	}
}
