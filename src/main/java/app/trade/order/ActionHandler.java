/*
 * Interprets small action expressions of the form cmd(a,b) or cmd(a)==key, which parseAction
 * splits into a command name and trimmed arguments, and runs the work behind them against controls
 * of TradeView.currentPage, found by numeric id. Most steps read labels, combos and tables, write
 * text or rows back, and then drive FlowManager. They usually call stepForward followed by
 * resumeRequired or resumeOptional, or call resumeChain once a dialog closes. Static fields carry
 * state between actions: cached control values, the two lists built by splitSelectedStocks,
 * agreement flags, and the address list and counter of the host speed test. showAddressDialog sets
 * up that test before pingAllHosts and SpeedTestThread fill it.
 */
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
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.galvizo.trade.common.InputWatchThread;
import com.galvizo.trade.ui.EmInputButtonEdit;
import com.galvizo.trade.ui.EmInputCombo;
import com.galvizo.trade.ui.EmInputCtrl;
import com.galvizo.trade.ui.EmInputLabelValue;
import com.galvizo.trade.ui.EmInputOnlyEdit;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import android.widget.Button;
import com.galvizo.trade.ui.EmInputButton;
import com.galvizo.trade.ui.EmInputEdit;
import app.config.xml.ThemeManager;
import app.data.pages.Catalog;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.galvizo.trade.utils.TradeAppUtils;
import app.attributes.ViewNode;
import app.web.ByteStreamReader;
import app.web.CustomInfoItem;
import app.web.CustomInfoStore;
import java.util.Calendar;
import java.util.Iterator;
import app.debug.DebugLog;
import app.network.manager.RequestHandler;
import com.galvizo.trade.ui.EmClassFragmentTable;
import com.galvizo.trade.ui.EmClassTable;
import app.network.manager.PacketFactory;
import com.galvizo.trade.common.PrefixEntry;
import com.galvizo.trade.ui.EmClassToolbar;
import android.os.AsyncTask;
import app.config.xml.ControlFactory;
import app.attributes.QueryNode;
import app.trade.core.data.MenuItem2;
import app.data.pages.QuoteRecord;
import app.web.ItemClickListener;
import com.galvizo.trade.ui.EmClassGridMenu;
import android.util.Log;
import app.network.manager.ConnectManager;
import stock.db.StockDbHelper;
import com.galvizo.trade.common.TradeLayoutIds;
import com.galvizo.trade.common.TradeViewIds;
import com.galvizo.trade.utils.StockSearchResult;
import java.util.Arrays;
import android.widget.EditText;
import com.galvizo.trade.common.StockMarkets;
import com.galvizo.trade.ui.EmInputRichLabel;
import java.math.BigDecimal;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Each instance is one parsed action: selectedCode holds the command name, params its arguments,
 * and selectedKey the text after ==. The long run of public static strings are command names that
 * execute and its callers compare with selectedCode. Several hold the same text under two names,
 * and a static block further down assigns some of them again.
 */
public class ActionHandler {
	public static String idCheckKey = "idcheck";
	public static String isAuthenticationPasswordKey = "isAuthenticationPassword";
	public static String fastGgtKey = "fastGGT";
	public static String setValueByInputKey = "setValueByInput";
	public static String showAlertKey = "showAlert";
	public static String startLockerKey = "startLocker";
	/**
	 * Rebuilt by loadStockStorages from catalog rows whose column named in params[1] is G or S.
	 * showStorageLabels reads one of its rows by position, so loadStockStorages has to run first
	 * or that method does nothing.
	 */
	public static Vector<DataTable> storedStorages;
	public static String needCheckKey = "needCheck";
	public static String isEmptyListKey = "isEmptyList";
	public static String saveAccountTokenKey = "saveAccountToken";
	public static String setValueByShowInputKey = "setValueByShowInput";
	public static String showAlertWhenNotEmptyKey = "showAlertWhenNotEmpty";
	public static String restartLockerKey = "restartLocker";
	/**
	 * One spinner shared by every instance. showLoadingDialog and sendRequest replace it, and the
	 * sendRequest callbacks and dismissLoadingDialogLegacy close it only while it is showing.
	 */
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
	// 清空数据
	public static String clear = "clear";
	public static String staStatusAction = "staStatus";
	// 本地设置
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
	// 清除dsg数据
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
	// 重置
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
	// Flags and values that the trade view, the error dialogs and the account requests set and read.
	public static boolean isPending;
	public static boolean buyPageShown;
	public static boolean sellPageShown;
	public static boolean cancelPageShown;
	public static boolean queryPageShown;
	public static boolean transferPageShown;
	public static String lastStockCode;
	public static boolean suppressNextError;
	public static String agreementUrl;
	public static Vector<DataTable> requestStorages = new Vector<DataTable>();
	public static Vector<DataTable> resultStorages = new Vector<DataTable>();
    /**
     * 地址列表对应的SimpleAdapter
     */
	static protected SimpleAdapter listAdapter = null;
	protected static List<Map<String, String>> listItems = null;
	protected static int listIndex = 0;
	public static boolean listLoading = false;
	public static boolean listLoaded = false;
	public static boolean listClosed = false;
	protected static String[] cachedParams = null;
	protected static EmClassCtrl currentClassCtrl = null;
	/**
	 * Created when the class is initialised, so it is bound to the looper of the thread that first
	 * loads ActionHandler. SpeedTestThread posts its list refresh through it, and several steps
	 * post delayed FlowManager resumes through it.
	 */
	public static Handler handler = new Handler();
	/**
	 * Maps a control's numeric id to a value saved by cacheControlValues. delayedFillValues,
	 * refreshCachedValues and restoreSavedEdit later write those values back into controls. The
	 * static block near the end of the class assigns a fresh empty map after this initialiser has
	 * run.
	 */
	private static Map<Integer, Object> cachedValues = new HashMap<Integer, Object>();
	public static String currentValue = "";
	public static int currentIndex = 0;
	/**
	 * resetDefaults puts these two back to "1" and "2". The yesValues and noValues arrays below
	 * are separate and keep whatever they hold.
	 */
	public static String yesValue = "1";
	public static String noValue = "2";
	public static String[] yesValues = { "1", "61", "65" };
	public static String[] noValues = { "2", "64", "62" };
	/**
	 * applyMatchingValue fills this list with the value under key params[3] of each row, and fills
	 * codeValues and labelValues with the values under params[4] and params[5]. Once this list
	 * holds anything, applyMatchingValue does not refill it, so the lists from the first call keep
	 * being used. Positions only line up when every row carries all three keys.
	 */
	public static ArrayList<Object> compareValues = new ArrayList<Object>();
	protected static ArrayList<Object> cache = new ArrayList<Object>();
	protected static ArrayList<Object> resultValues = new ArrayList<Object>();
    /**
     * 完成地址测试数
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
	/**
	 * Command name that the constructor receives from parseAction, taken from the text before the
	 * parentheses. execute compares it with the static names to pick the work.
	 */
	private String selectedCode = null;
	/**
	 * Trimmed arguments from parseAction. Most helpers index into this array without checking its
	 * length, so each action needs the argument count its helper expects. An empty argument list
	 * arrives as one empty string.
	 */
	String[] params = null;
    /**
     * Stays -1 here, since nothing shown ever assigns it.
     */
    //保存最近一次解释出的请求编号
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
	final int maxCount;

	/**
	 * Builds one action: key becomes selectedCode, ids become params, and defaultKey becomes
	 * selectedKey. parseAction passes null for the last one and sets the key afterwards when the
	 * expression has an == part.
	 */
	public ActionHandler(String key, String[] ids, String defaultKey) {
		maxCount = 3;
		setSelectedCode(key);
		setCtrlIds(ids);
		setSelectedKey(defaultKey);
	}

	/**
	 * Shows a two-button notice only when the control named by params[0] exists on the current
	 * page; with no such control nothing appears. Confirming closes the dialog and sends request
	 * params[1] with the class control's request rows through openPageWithData. Cancel only closes
	 * the dialog without sending anything.
	 */
	private void showFirstTimeAlert(final EmClassCtrl classCtrl) {
		int ctrlId = NumberUtils.toInt(params[0]);
		EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(ctrlId);
		if (ctrl != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(TradeView.instance.getContext());
			builder.setTitle("温馨提示");
			builder.setMessage("天天盈首次参与可取金额需大于等于51000元，之后不限金额。是否马上参与天天盈？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					arg0.dismiss();
					Vector<DataTable> storages = classCtrl.getReqDataStorages();
					// params[1] must parse as a request index. The rows are read when the button
					// is pressed, not when the dialog opens, so edits made while it is open are
					// included.
					openPageWithData(classCtrl, NumberUtils.toInt(params[1]), storages);
					alertDialog = null;
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					arg0.dismiss();
				}
			});
			alertDialog = builder.show();
		}
	}

	/**
	 * Hands the class control's current request rows, the request index, a size, the arguments and
	 * a control id to the QueryThread singleton, then marks it running. The rows are read at call
	 * time, so later edits to the control are not part of this job.
	 */
	private void requestWithStorages(EmClassCtrl classCtrl, int uId, int cSize, String[] params, int ctrlId) {
		Vector<DataTable> storages = classCtrl.getReqDataStorages();
		QueryThread.getInstance().configure(uId, classCtrl, storages, cSize, params, ctrlId);
		QueryThread.getInstance().setRunning(true);
	}

	/**
	 * Steps the flow for ctrl, then resumes the required branch when the label named by params[0]
	 * has text. It resumes the optional branch when that text is empty or null. The label has to
	 * exist on the current page and be an EmInputLabel.
	 */
	private void updateVisibleByInput(EmBaseCtrl ctrl) {
		int c = NumberUtils.toInt(params[0]);
		EmInputLabel label = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(c);

		FlowManager.getInstance().stepForward(ctrl);
		if (!TextUtils.isEmpty(label.getTextValue())) {
			FlowManager.getInstance().resumeRequired(ctrl);
		} else {
			FlowManager.getInstance().resumeOptional(ctrl);
		}
	}

	// Posts one notification for every triggered pre-order alarm in the list.
	public static void notifyPreOrderAlarms(int uId, EmBaseCtrl ctrl, int ctrlId, Vector<DataTable> storages) {
		// Each row of storages posts one notification built from its AlarmMessage column; an empty
		// list posts nothing.
		for (int index = 0; index < storages.size(); index++) {
			DataTable table = storages.get(index);
			table.getString("PreOrderID");
			table.getString("MessageType");
			String message = table.getString("AlarmMessage");
			// A notification manager and a builder are fetched for every row. Sound, vibration and
			// lights all use the system defaults.
			NotificationManager manager = (NotificationManager) TradeView.instance.getActivity().getSystemService("notification");
			Notification.Builder builder = new Notification.Builder(TradeView.instance.getContext());
			builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
			RemoteViews views;
			// Versions above KITKAT_WATCH (API 20) use the layout with a background; older
			// versions use the plain layout.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
				views = new RemoteViews(TradeView.instance.getActivity().getPackageName(), R.layout.ctrade_notification_new_msg_with_bg);
			} else {
				views = new RemoteViews(TradeView.instance.getActivity().getPackageName(), R.layout.ctrade_notification_new_msg);
			}
			builder.setContent(views);
			Intent intent = new Intent();
			// Tapping a notification opens Main as single-top. Every row uses the same request
			// code and the same intent, so with FLAG_UPDATE_CURRENT all alarms share one
			// PendingIntent.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.setClass(TradeView.instance.getActivity(), Main.class);
			PendingIntent pendingIntent = PendingIntent.getActivity(TradeView.instance.getActivity(), R.string.ctrade_app_name, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setAutoCancel(true);
			views.setTextViewText(R.id.app_name, "您的埋单触发了");
			builder.setSmallIcon(R.drawable.ctrade_icon);
			builder.setContentIntent(pendingIntent);
			views.setTextViewText(R.id.msg, message);
			String time;
			try {
				Date date = new Date();
				// The time shown is the posting time in HH:mm:ss. If formatting fails, the time
				// text is left empty.
				time = new SimpleDateFormat("HH:mm:ss").format(date);
			} catch (Exception e) {
				e.printStackTrace();
				time = "";
			}
			views.setTextViewText(R.id.time, time);
			// The static count serves as the notification id, so each alarm gets a new id and
			// earlier alarms stay in the shade. showAddressDialog resets count to 0, so ids can
			// repeat after an address test, and a repeated id replaces the older notification.
			manager.notify(count, builder.build());
			count++;
		}
	}

	/**
	 * Follows the pattern of updateVisibleByInput, but picks the required branch only when the
	 * label text is exactly "0". Any other text, null included, resumes the optional branch.
	 */
	private void updateVisibleByZero(EmBaseCtrl ctrl) {
		int c = NumberUtils.toInt(params[0]);
		String textValue = ((EmInputLabel) TradeView.currentPage.findCtrlByNumId(c)).getTextValue();
		FlowManager.getInstance().stepForward(ctrl);
		if ("0".equals(textValue)) {
			FlowManager.getInstance().resumeRequired(ctrl);
		} else {
			FlowManager.getInstance().resumeOptional(ctrl);
		}
	}

	/**
	 * With one argument, any label text other than "0" or "1", null included, resumes required,
	 * and "0" or "1" resumes optional. With two arguments, "0" resumes required and "1" optional;
	 * any other value stops after stepForward without resuming either branch. Other argument
	 * counts also only step.
	 */
	private void updateVisibleByState(EmBaseCtrl ctrl) {
		int c = NumberUtils.toInt(params[0]);
		String textValue = ((EmInputLabel) TradeView.currentPage.findCtrlByNumId(c)).getTextValue();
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
	 * Opens the page named key under classCtrl with one-shot mode off. left becomes the modal flag
	 * and needCache the hide-input-pad flag. allCanClose true opens the page through
	 * showCustomDialog, false through onShowDialog.
	 */
	public static void initWithDefaults(boolean left, EmClassCtrl classCtrl, EmBaseCtrl ctrl, String key, boolean needCache, boolean allCanClose) {
		ActionHandler.showCtrlInContainer(left, classCtrl, ctrl, key, needCache, false, allCanClose);
	}

	/**
	 * These repeat command names declared earlier under a Key or Action suffix. Both fields hold
	 * the same text, so either one compares equal with selectedCode.
	 */
	public static String checkEntrust = "checkEntrust";

	public static String nextSelection = "nextSelection";

	public static String setCompActByValue = "setCompActByValue";

	public static String setMacInfo = "setMacInfo";
	public static String setDeviceInfo = "setDeviceInfo";

	public static String setIf = "setIf";
	public static String setIfZero = "setIfZero";
	public static String getAccountStorages = "getAccountStorages";

	public static String ggtSet = "ggtSet";

	public static String setGGTEntrustType = "setGGTEntrustType";
	public static String changeAccountIndex = "changeAccountIndex";
	public static String gotoSelectCompany = "gotoSelectCompany";
	public static String addItemValue = "addItemValue";
	public static String addGGTStock = "addGGTStock";

	// 设置文本框的值从combo中
	public static String setValueByCombo = "setValueByCombo";

	public static String showAlertByInput = "showAlertByInput";
	public static String canGoBack = "canGoBack";

	public static String setItem = "setItem";
	public static String setRules = "setRules";

	public static String onNhgCheck = "onNhgCheck";

	public static String setTransferUI = "setTransferUI";

	/**
	 * Dialog of the DataTable overload of showAgreementDialog. Its checkbox listener reaches the
	 * confirm button through this field, so the field is set before the dialog is shown and
	 * cleared on confirm.
	 */
	protected MessageDialog2 messageDialog = null;

	// 延时 200ms 后按标签值（"1" 为继续）继续或中止流程
	private void proceedByFlag(final EmBaseCtrl ctrl) {
		int ctrlId = NumberUtils.toInt(this.params[0]);
		final String flag = ((EmInputLabel) TradeView.currentPage.findCtrlByNumId(ctrlId)).getTextValue();
		// The flag is read now, before the delay, so a change to the label during the 200 ms wait
		// does not change the branch taken.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if ("1".equals(flag)) {
					FlowManager.getInstance().resumeRequired(ctrl);
				} else {
					FlowManager.getInstance().resumeOptional(ctrl);
				}
			}
		}, 200L);
	}

	// 显示系统提示，关闭后继续流程
	private void showNoticeThenResume(final EmBaseCtrl ctrl) {
		int ctrlId = NumberUtils.toInt(this.params[0]);
		// Each '|' in the label becomes a line break followed by four spaces of indent, so "a|b"
		// shows as two lines with the second one indented.
		String msg = ((EmInputLabel) TradeView.currentPage.findCtrlByNumId(ctrlId)).getTextValue().replace("|", "\n    ");
		TradeView.loginErrorManager.showDialog("系统提示", msg, "确定")
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Resumes on dismiss, so the flow goes on however the dialog is closed,
						// with an empty row and an empty list as its reply.
						FlowManager.getInstance().resumeChain(ctrl, new DataTable(), new Vector<DataTable>());
					}
				});
	}

	// 先在当前页查找控件，找不到时再到备用页查找
	public static void setCtrlAttr(int ctrlId, String key, String value) {
		// Controls outside the page, such as those in the title area, are found through
		// TradeView.titleCtrl. An id found in neither place changes nothing.
		EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(ctrlId);
		if (ctrl == null) {
			ctrl = TradeView.titleCtrl.findCtrlByNumId(ctrlId);
		}
		if (ctrl != null) {
			ctrl.setAttr(key, value, null);
		}
	}

	/**
	 * Resets only yesValue and noValue. yesValues, noValues and every cached list stay as they
	 * are.
	 */
	public static void resetDefaults() {
		// 值恢复
		yesValue = "1";
		noValue = "2";
	}

	/**
	 * Turns an action string into an ActionHandler. "cmd(a, b)" gives command cmd and arguments
	 * ["a", "b"]; "cmd(a)==x" parses the left side the same way and stores x as selectedKey. Null
	 * or blank text returns null. Example: "request(1201)==ok" yields command request, arguments
	 * ["1201"] and key ok.
	 */
	public static ActionHandler parseAction(String expr) {
		if (expr == null || expr.trim().length() == 0) {
			return null;
		}

		// 处理 A==B 表达式 赋值
		int eqIndex = expr.indexOf("==");
		if (eqIndex != -1) {
			String leftExpr = expr.substring(0, eqIndex);
			String rightVal = expr.substring(eqIndex + "==".length());

			ActionHandler leftAction = null;
			if (leftExpr != null) {
				leftAction = ActionHandler.parseAction(leftExpr);
			}

			if (leftAction != null && rightVal != null) {
				leftAction.setSelectedKey(rightVal);
			}
			return leftAction;
		}

		// 普通命令 命令A()
		int paramsIndex1 = expr.indexOf("(");
		int paramsIndex2 = expr.lastIndexOf(")");
		String cmd = expr.substring(0, paramsIndex1);
		String paramsStr = expr.substring(paramsIndex1 + 1, paramsIndex2);
		String params[] = null;
		if (paramsStr != null) {
			// split keeps inner empty pieces but drops trailing ones, and "cmd()" gives one empty
			// string. params is therefore [""] rather than an empty array.
			params = paramsStr.split(",");
		}

		if (params == null || cmd == null) {
			return null;
		}
		if (params.length == 0) {
			return new ActionHandler(cmd, null, null);
		}
		// Each argument is trimmed, so "a, b" and "a,b" parse alike.
		String news[] = new String[params.length];
		for (int ii = 0; ii < params.length; ii++) {
			news[ii] = params[ii].trim();
		}
		return new ActionHandler(cmd, news, null);
	}

	/**
	 * Converts values with whole-number arithmetic that rounds down to hundreds after dividing by
	 * the percent argument. Example: 12345 with percent 2 gives 12345 / 200 = 61, times 100 =
	 * 6100. The argument count picks the form: two arguments convert for one or two controls,
	 * three give a two-decimal result, and four make a plain copy.
	 */
	private void applyPercent() {
		if (this.params.length == 2) {
			String key = this.params[0];
			// A first argument such as "101*102" names a source and a target. The source's text is
			// converted and written into the target, and both controls must exist.
			String ctrls[] = key.split("\\*");
			if (ctrls.length > 1) {
				// 从两个输入换算
				int sctrlid = NumberUtils.toInt(ctrls[0]);
				int tctrlid = NumberUtils.toInt(ctrls[1]);
				EmBaseCtrl isctrl = TradeView.currentPage
						.findCtrlByNumId(sctrlid);
				EmBaseCtrl itctrl = TradeView.currentPage.findCtrlByNumId(tctrlid);

				int percent = NumberUtils.toInt(params[1]);
				int value = NumberUtils.toInt((String) isctrl
						.getAttrObject(ThemeManager.textKey));

				// Percent must not be zero, since it is part of an integer divisor.
				int result = (value / (percent * 100)) * 100;
				itctrl.setAttr(
						ThemeManager.textKey, result + "", null);

				return;
			}

			// Single-id form: the control's own value is converted and written back into it.
			int tctrlid = NumberUtils.toInt(this.params[0]);
			int percent = NumberUtils.toInt(params[1]);

			EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(tctrlid);
			// An EmInputOnlyEdit is read from its lastLabelKey value; button edits and labels are
			// read from their text. Other control types are left alone.
			if (ctrl != null && ctrl instanceof EmInputOnlyEdit) {
				int value = NumberUtils.toInt((String) ctrl
						.getAttrObject(ThemeManager.lastLabelKey));
				// Percent 1 keeps the value as read instead of rounding it, so 12345 stays 12345.
				if (percent != 1) {
					value = (value / (percent * 100)) * 100;
				}

				ctrl.setAttr(ThemeManager.textKey,
						value + "", null);
			} else if (ctrl != null && ctrl instanceof EmInputButtonEdit) {
				int value = NumberUtils.toInt((String) ctrl
						.getAttrObject(ThemeManager.textKey));
				if (percent != 1) {
					value = (value / (percent * 100)) * 100;
				}
				ctrl.setAttr(ThemeManager.textKey,
						value + "", null);
			} else if (ctrl != null && ctrl instanceof EmInputLabel) {
				int value = NumberUtils.toInt((String) ctrl
						.getAttrObject(ThemeManager.textKey));
				if (percent != 1) {
					value = (value / (percent * 100)) * 100;
				}
				ctrl.setAttr(ThemeManager.textKey,
						value + "", null);
			}
		} else if (this.params.length == 3) {
			int tctrlid = NumberUtils.toInt(this.params[0]);
			int sctrlid = NumberUtils.toInt(this.params[2]);
			int value = NumberUtils.toInt(this.params[1]);

			EmBaseCtrl itctrl = TradeView.currentPage.findCtrlByNumId(tctrlid);
			EmBaseCtrl isctrl = TradeView.currentPage.findCtrlByNumId(sctrlid);

			if (itctrl != null && isctrl != null) {
				double tmp = NumberUtils.toDouble((String) isctrl
						.getAttrObject(ThemeManager.textKey));

				tmp = tmp / (value * 100);
				tmp = tmp * 100;

				DecimalFormat tmpFormat = new DecimalFormat("######0.00");

				itctrl.setAttr(ThemeManager.textKey,
						tmpFormat.format(tmp) + "", null);
			}

		} else if (this.params.length == 4) {
			String key = this.params[0];
			String ctrls[] = key.split("\\*");

			int sctrlid = NumberUtils.toInt(ctrls[0]);
			int tctrlid = NumberUtils.toInt(ctrls[1]);

			EmBaseCtrl isctrl = TradeView.currentPage
					.findCtrlByNumId(sctrlid);
			EmBaseCtrl itctrl = TradeView.currentPage.findCtrlByNumId(tctrlid);

			String value = (String) isctrl
					.getAttrObject(ThemeManager.textKey);
			itctrl.setAttr(ThemeManager.textKey, value, null);
		}
	}

	// /复制市场数据
	private void copyMarketData() {
		// dss is read before the loop and used only for id 8101. Each argument is a control id,
		// and that same id also decides which account value the control receives.
		Vector<DataTable> dss = TradeView.currentAccount.catalog.items;
		for (int ii = 0; ii < this.params.length; ii++) {
			// 逐个填入--
			int ctrlid = NumberUtils.toInt(this.params[ii]);
			EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(ctrlid);
			if (ctrl != null) {
				// 8845 and 8104 take the catalog email, 8226 the trimmed account id, and 8102 the
				// column 8102 of the first catalog row, which has to exist. Ids not listed are
				// skipped.
				if (ctrlid == 8845) {
					ctrl.setAttr(ThemeManager.textKey,
							TradeView.currentAccount.catalog.email, null);
				} else if (ctrlid == 8226) {
					ctrl.setAttr(ThemeManager.textKey,
							TradeView.currentAccount.getAccountId().trim(),
							null);
				} else if (ctrlid == 8102) {
					ctrl.setAttr(ThemeManager.textKey,
							TradeView.currentAccount.catalog.items.get(0)
									.getStringAt(8102), null);
				} else if (ctrlid == 8104) {
					ctrl.setAttr(ThemeManager.textKey,
							TradeView.currentAccount.catalog.email, null);
				} else if (ctrlid == 8101 && dss != null && !dss.isEmpty()) {
					// For 8101, every row whose 8112 equals the fixed market text overwrites the
					// text, so the last matching row wins. With no match the control keeps its
					// text.
					for (int j = 0; j < dss.size(); j++) {
						if ("沪HK".equalsIgnoreCase(dss.get(j).getStringAt(8112)))
							ctrl.setAttr(ThemeManager.textKey,
									dss.get(j).getStringAt(8101), null);
					}
				}
			}

		}

	}

	/**
	 * Applies rows arriving for control idx only while the InputWatchThread still waits for
	 * matching input. Column 8467 of the first row is compared with the watched input; values
	 * above 1000000 are first cut to their last six digits, so 1600519 becomes "600519". On a
	 * match, a class control gets the rows and the watcher's arguments re-apply conditional
	 * styles.
	 */
	public static void refreshStorages(EmBaseCtrl ctrl, int idx, Vector<DataTable> ds) {

		EmBaseCtrl tmpCtrl = TradeView.currentPage.findCtrlByNumId(idx);
		// A missing control, or a watcher whose input is not ready, stops the watcher instead of
		// applying anything.
		if(tmpCtrl == null || !InputWatchThread.getInstance().isInputReady()){
			InputWatchThread.getInstance().setRunning(false);
			return;
		}

		// Empty rows, or a watcher without arguments, end the call with the watcher still running.
		if (ds == null || ds.size() == 0 || InputWatchThread.getInstance().getParams() == null || InputWatchThread.getInstance().getParams().length == 0)
			return;

		// Rows without column 8467 cannot be matched against the input, so they are ignored.
		if (!ds.get(0).containsIndex(8467)) {
			return;
		}

		int mRow = ds.get(0).getIntAt(8467);
		String cur = null;
		if (mRow > 1000000) {
			String tmp = String.valueOf(mRow);
			cur = tmp.substring(tmp.length() - 6);
		} else {
			cur = String.valueOf(mRow);
		}

		boolean canSave = InputWatchThread.getInstance().matchesInput(cur);
		// A mismatch means the rows belong to a different input than the one watched, so they are
		// dropped and the control keeps its rows.
		if (!canSave) {
			// 不能保存
			System.out.println("不能更新");
			return;
		}

		// Only a class control takes the rows; controls of other types get nothing.
		if (tmpCtrl instanceof EmClassCtrl) {
			System.out.println("更新:" + cur);
			tmpCtrl.setDataStorages(ds);

			registerCtrlKeys(InputWatchThread.getInstance().getParams(), InputWatchThread.getInstance().getCtrl());
		}
	}

	/**
	 * Shows the control named params[1] when no rows came back and hides it when there are rows.
	 * For the codes 130801, 130802 and 130803 it then writes a display sentence into column 8282
	 * of each row and passes the rows to the control named by params[0]. Other codes only toggle
	 * visibility, and ds must not be null.
	 */
	private void updateSubscribeText(int ctrlid, EmBaseCtrl ctrl, DataTable dataTable, Vector<DataTable> ds) {
		if (ds.size() == 0 && this.params.length > 1) {
			TradeView.currentPage.findCtrlById(this.params[1]).setVisibility(View.VISIBLE);
		} else if (this.params.length > 1) {
			TradeView.currentPage.findCtrlById(this.params[1]).setVisibility(View.GONE);
		}

		if ("130801".equals(this.params[0])) {
			// 130801 builds the sentence from column 8108, 130802 from 8118 and 8147, and 130803
			// from 8118. The rows are changed in place before setCtrlData sees them.
			for (int ii = 0; ii < ds.size(); ii++) {
				String value = ds.get(ii).getStringAt(8108);
				ds.get(ii).putByIndex(8282, "申购" + value + "股");
			}

			this.setCtrlData(ctrlid, ctrl, this.params[0], ds);

		} else if ("130802".equals(this.params[0])) {
			for (int ii = 0; ii < ds.size(); ii++) {
				String value = ds.get(ii).getStringAt(8118);
				String value1 = ds.get(ii).getStringAt(8147);

				ds.get(ii).putByIndex(8282, value + "股，配号数" + value1);
			}

			this.setCtrlData(ctrlid, ctrl, this.params[0], ds);
		} else if ("130803".equals(this.params[0])) {
			for (int ii = 0; ii < ds.size(); ii++) {
				String value = ds.get(ii).getStringAt(8118);
				ds.get(ii).putByIndex(8282, "中签 " + value + " 股");
			}
			this.setCtrlData(ctrlid, ctrl, this.params[0], ds);
		}

	}

	/**
	 * Reads a label's text or a combo's shown value from control params[0] and tags control
	 * params[1] through the two-argument setMarketTag, which reacts only to S or G. Other control
	 * types give null, and then nothing is tagged.
	 */
	private void setTextFromInput() {
		EmInputCtrl ctrl = (EmInputCtrl) TradeView.currentPage
				.findCtrlByNumId(NumberUtils.toInt(this.params[0]));
		String tmp = null;
		if (ctrl instanceof EmInputLabel) {
			tmp = ctrl.getAttrString("text");
		} else if (ctrl instanceof EmInputCombo) {
			tmp = ((EmInputCombo) ctrl).getSelectShowValue();
		}
		int targetCtrlId = NumberUtils.toInt(this.params[1]);

		this.setMarketTag(targetCtrlId, tmp);

	}

	/**
	 * 显示协议确认框
	 */
	private void showAgreementDialog(final EmBaseCtrl ctrl, DataTable dataTable, Vector<DataTable> ds) {
		// Builds a scrolling dialog with the agreement text held by control params[0] and a
		// consent checkbox. The confirm button starts disabled and follows the checkbox.
		// Confirming clears messageDialog and resumes the flow with an empty reply; cancel closes
		// the dialog without resuming the flow.
		int ctrlid = NumberUtils.toInt(this.params[0]);

		EmBaseCtrl tempCtrl = TradeView.currentPage.findCtrlByNumId(ctrlid);
		if (tempCtrl != null) {
			// The control's data value must be a String. '|' becomes a line break with four spaces
			// of indent, as in showNoticeThenResume.
			final String msg = ((String) tempCtrl.getDataAtom().value).replace("|", "\n    ");
			LinearLayout bLayout = new LinearLayout(TradeView.instance.getContext());
			bLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			bLayout.setPadding(15, 0, 15, 0);
			bLayout.setOrientation(LinearLayout.VERTICAL);

			TextView tv = new TextView(TradeView.instance.getContext());
			tv.setText(msg);
			tv.setTextColor(Color.BLACK);
			bLayout.addView(tv);
			CheckBox checkbox = new CheckBox(TradeView.instance.getContext());
			checkbox.setText("我已阅读并同意以上协议");
			checkbox.setTextColor(Color.BLACK);

			checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						// Tag -1 has the value of DialogInterface.BUTTON_POSITIVE, the tag of the
						// confirm button added by addPositiveButton.
						messageDialog.findButtonByTag(-1).setEnabled(true);
					} else {
						messageDialog.findButtonByTag(-1).setEnabled(false);
					}
				}
			});
			bLayout.addView(checkbox);

			ScrollView scrollView = new ScrollView(TradeView.instance.getContext());
			scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			scrollView.addView(bLayout);

			final MessageDialog2 dialog = new MessageDialog2(TradeView.instance.getContext());
			dialog.setTitleText("温馨提示");
			dialog.setCustomContent(scrollView);

			dialog.addPositiveButton("确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					messageDialog = null;
					FlowManager.getInstance().resumeChain(ctrl, new DataTable(), new Vector<DataTable>());
				}
			});
			dialog.addNegativeButton("取消", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			messageDialog = dialog;
			dialog.show();
			// The button is disabled after show; by then messageDialog already points at this
			// dialog for the checkbox listener.
			messageDialog.findButtonByTag(-1).setEnabled(false);
		}
	}

	// /交换值
	private void toggleLabelValue() {
		// params[1] names a 0/1 flag label and params[0] a label-value control. params[2] and
		// params[3] are the two texts it alternates between, so four arguments are needed.
		EmInputLabelValue isctrl = (EmInputLabelValue) TradeView.currentPage
				.findCtrlByNumId(NumberUtils.toInt(this.params[0]));
		EmInputLabel itctrl = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils
				.toInt(this.params[1]));
		// 交换值
		if ("0".equals(itctrl.getTextValue())) {
			// Flag "0" becomes "1" and the label-value shows params[3]; flag "1" becomes "0" and
			// it shows params[2]. Any other flag value changes neither control.
			itctrl.setAttr("text",
					"1", null);
			isctrl.setAttr("text", params[3]
					, null);
		} else if ("1".equals(itctrl.getTextValue())) {
			// 当前值为1
			itctrl.setAttr("text",
					"0", null);
			isctrl.setAttr("text", params[2]
					, null);
		}
	}

	/**
	 * Looks up a combo and two layouts inside ctrl rather than the whole page; if any of them is
	 * missing the call ends. Combo value "2" shows layout params[2] and hides params[1], and any
	 * other value does the reverse. A first control that is not a combo leaves both layouts as
	 * they are.
	 */
	private void toggleComboLayouts(EmClassCtrl ctrl) {

		int rowIfId = NumberUtils.toInt(params[0]);
		int rowMtId = NumberUtils.toInt(params[1]);
		int rowByMarketId = NumberUtils.toInt(params[2]);
		EmBaseCtrl ifCtrl = ctrl.findCtrlByNumId(rowIfId);
		LinearLayout byMarket = ctrl.findCtrlByNumId(rowMtId);
		LinearLayout byCustom = ctrl.findCtrlByNumId(rowByMarketId);
		if (ifCtrl == null || byMarket == null || byCustom == null) {
			return;
		}

		if (ifCtrl instanceof EmInputCombo) {
			String tmp = ((EmInputCombo) ifCtrl).getSelectShowValue();
			if (tmp.equals("2")) {
				byCustom.setVisibility(View.VISIBLE);
				byMarket.setVisibility(View.GONE);
			} else {
				byMarket.setVisibility(View.VISIBLE);
				byCustom.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Fills labels inside layout params[1] from the request row of control params[0]. With six
	 * arguments, label params[2] gets column 8350 and label params[4] columns 8112 and 8101
	 * joined. Combo params[5] then loads the options of market sz for S or sh for G, selects the
	 * first, and copies its name into label params[3]. With four arguments, params[2] gets 8112
	 * and params[3] gets 8802.
	 */
	private void fillStockInfo() {
		int ctrlId = NumberUtils.toInt(params[0]);
		DataTable info = TradeView.currentPage.findCtrlByNumId(ctrlId).getReqDataStorage();
		EmBaseCtrl layout = TradeView.currentPage.findCtrlByNumId(NumberUtils.toInt(params[1]));
		if (params.length == 6) {
			EmInputLabel label1 = (EmInputLabel) layout.findCtrlByNumId(NumberUtils.toInt(params[2]));
			EmInputLabel label2 = (EmInputLabel) layout.findCtrlByNumId(NumberUtils.toInt(params[3]));
			EmInputLabel label3 = (EmInputLabel) layout.findCtrlByNumId(NumberUtils.toInt(params[4]));
			label1.setAttr("text", info.getStringAt(8350), null);
			label3.setAttr("text", info.getStringAt(8112) + info.getStringAt(8101) + "", null);
			EmInputCombo combo = (EmInputCombo) layout.findCtrlByNumId(NumberUtils.toInt(params[5]));

			// Any failure while loading the combo is swallowed, so the labels already written stay
			// as they are. A letter other than S or G loads options for an empty market name.
			try {
				String market = "";
				if ("S".equalsIgnoreCase(info.getStringAt(8350))) {
					market = "sz";
				} else if ("G".equalsIgnoreCase(info.getStringAt(8350))) {
					market = "sh";
				}
				combo.loadMarketOptions(market);
				String[] selects = combo.getNames();
				if (selects != null && selects.length > 0) {
					combo.setSelection(0);
					label2.setAttr("text", selects[0], null);
				}
			} catch (Exception e) {

			}
		} else if (params.length == 4) {
			EmInputLabel label1 = (EmInputLabel) layout.findCtrlByNumId(NumberUtils.toInt(params[2]));
			label1.setAttr("text", info.getStringAt(8112), null);
			EmInputLabel label2 = (EmInputLabel) layout.findCtrlByNumId(NumberUtils.toInt(params[3]));
			label2.setAttr("text", info.getStringAt(8802), null);
		}
	}

	/**
	 * Configures the InputWatchThread singleton with the control's request rows, a type, a target
	 * id, the arguments and a time, then starts it. refreshStorages later compares incoming rows
	 * with the input this watcher holds.
	 */
	private void scheduleInput(EmClassCtrl ctrl, int doType, int ctrlId, String[] params, int doTime) {
		Vector<DataTable> storages = ctrl.getReqDataStorages();
		InputWatchThread.getInstance().configure(doType, ctrl, storages, ctrlId, params, doTime);
		InputWatchThread.getInstance().setRunning(true);
	}

	/**
	 * Sets the private mShowing field back to true by reflection; the field is looked up on the
	 * dialog class's direct superclass. It pairs with markDialogDismissed, which clears the same
	 * field right after the address dialog is shown, and both address-dialog handlers call this
	 * method. Any reflection failure is printed and ignored.
	 */
	private static void forceShowDialog(DialogInterface dialog) {
		try {
			Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(dialog, Boolean.TRUE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses the first two arguments as ids and lets filterComboData limit combo params[0] to the
	 * market letter held by control params[1].
	 */
	private void forwardIntArgs() {
		filterComboData(NumberUtils.toInt(params[0]), NumberUtils.toInt(params[1]));
	}

	

	
	
	
	 
	public static String getAttrAction = "getAttr";
	
	public static String onConfirmClAction = "onConfirmCL";
	public static String onConfirmTtyAction = "onConfirmTTY";
	
	
	
	
	public static String greaterThan = "greaterThan";

	
	public static String filtGgtAccountByTypeAction = "filtGGTAccountByType";

	
    /**
     * 地址列表数据
     */
	protected static java.util.List<java.util.Map<String, String>> addressList =
			null; // 存放数据

    /**
     * 用于标识地址测试的对话框的的Message能否呈现
     */
	public static boolean dialogBusy = false;
    /**
     * 交易服务器地址缓存
     */
	protected static String[] hosts = null;
    /**
     * 交易服务器选择控件缓存
     */
	protected static EmClassCtrl classCtrl = null;
	
	
	/**
	 * Shows the same consent dialog as the DataTable overload. Confirming writes a fixed prefix in
	 * front of the params[0] column of every request row of ctrl that has that column. It then
	 * sends request params[1] with those rows through openPageWithData. A missing control
	 * params[0] shows nothing.
	 */
	private void showAgreementDialog(final EmClassCtrl ctrl){
		final int idx = NumberUtils.parseInt(params[0]);
		EmBaseCtrl c = TradeView.currentPage.findCtrlByNumId(idx);
		if(c == null)
			return;
		
		String content = (String)c.getDataAtom().value;
		content = content.replace("|", "\n    ");
		
		LinearLayout layout = new LinearLayout(TradeView.instance.getContext());
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layout.setPadding(15, 0, 15, 0);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		TextView text = new TextView(TradeView.instance.getContext());
		text.setText(content);
		text.setTextColor(Color.BLACK);
		layout.addView(text);
		
		CheckBox cb = new CheckBox(TradeView.instance.getContext());
		cb.setText("我已阅读并同意以上协议");
		cb.setTextColor(Color.BLACK);
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// BUTTON_POSITIVE is the tag of the confirm button, so the checkbox enables and
				// disables exactly that button.
				if(isChecked)
					confirmDialog.findButtonByTag(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
				else
					confirmDialog.findButtonByTag(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
			}});
		layout.addView(cb);
		
		final ScrollView sv = new ScrollView(TradeView.instance.getContext());
		sv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		sv.addView(layout);
		
		final MessageDialog2 dialog = new MessageDialog2(TradeView.instance.getContext());
		dialog.setTitleText("温馨提示");
		dialog.setCustomContent(sv);
		dialog.addPositiveButton("确定", new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				dialog.dismiss();
				
				// The rows are edited in place before they are sent, so the control's own request
				// rows carry the prefix afterwards.
				Vector<DataTable> v = ctrl.getReqDataStorages();
				for(int i = 0; i < v.size(); i++){
					DataTable dt = v.get(i);
					if(dt.containsIndex(idx)){
						String value = "prod_ta:98 " + dt.getStringAt(idx);
						dt.putByIndex(idx, value);
					}
				}
				openPageWithData(ctrl, NumberUtils.parseInt(params[1]), v);
				confirmDialog = null;
			}});
		dialog.addNegativeButton("取消", new View.OnClickListener(){

			@Override
			public void onClick(View v){
				dialog.dismiss();
			}});
		// confirmDialog is set before show so the checkbox listener can reach it, and the confirm
		// button is disabled only after show.
		confirmDialog = dialog;
		dialog.show();
		confirmDialog.findButtonByTag(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
	}
	
	
	/**
	 * Copies catalog rows whose column 8350 is G or S into combo params[0], but only when the
	 * combo has no rows yet or a different number of them. A combo already holding the same count
	 * keeps its old rows. Any exception leaves the combo unchanged.
	 */
	private void loadStockCombo(){
		EmInputCombo combo = (EmInputCombo)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[0]));
		if(combo != null){
			Vector<DataTable> sgntDatas = new Vector<DataTable>();
			
			try{
			Vector<DataTable> items = TradeView.currentAccount.catalog.items;
			if(items != null && !items.isEmpty()) {
				for (int i = 0; i < items.size(); i++) {
					if("G".equalsIgnoreCase(items.get(i).getStringAt(8350))||("S".equalsIgnoreCase(items.get(i).getStringAt(8350)))){
						DataTable tmp = items.get(i).copy();
						sgntDatas.add(tmp);
					}
				}
	
				if(combo.getDataStorages() == null || (combo.getDataStorages().size() != sgntDatas.size()))
					combo.setDataStorage(sgntDatas);
	        }
			}catch(Exception e){
				return;
			}
		}
	}
	
	/**
	 * Steps the flow for threadBinded, then resumes required when combo params[0] inside ctrl
	 * shows "2" and optional otherwise. When that control is not a combo, the flow is neither
	 * stepped nor resumed. Errors are printed and swallowed.
	 */
	private void applyComboSelection(EmClassCtrl ctrl,
			EmBaseCtrl threadBinded) {
		try {
			EmBaseCtrl sourceCtrl = ctrl
					.findCtrlByNumId(NumberUtils.parseInt(params[0]));// emclass下的combo
			if (sourceCtrl instanceof EmInputCombo) {
				EmInputCombo emInputCombo = (EmInputCombo) sourceCtrl;
				String s = emInputCombo.getSelectShowValue();
				FlowManager.getInstance().stepForward(threadBinded);
				if (s.equals("2")) {
					FlowManager.getInstance().resumeRequired(threadBinded);
				} else {
					FlowManager.getInstance().resumeOptional(threadBinded);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * When column 8107 of the first row holds the fixed market-order text, replaces it with the
	 * text of label 8500 on the current page. The rows stay unchanged for null or empty rows, no
	 * current page, a null ctrl, or a missing or non-label 8500.
	 */
	public static void applyMarketOrderPrice(EmClassCtrl ctrl,
			Vector<DataTable> data) {
		if(data == null || TradeView.currentPage == null ||
			ctrl == null || data.size() <= 0)
			return;
		
		if(data.get(0).containsIndex(8107) && data.get(0).getStringAt(8107).equals("市价委托")){
			EmBaseCtrl sourceCtrl = TradeView.currentPage.findCtrlByNumId(8500);
			if(sourceCtrl != null && sourceCtrl instanceof EmInputLabel){
				EmInputLabel sourceLabel = (EmInputLabel)sourceCtrl;
				data.get(0).putByIndex(8107, sourceLabel.getAttrObject(ThemeManager.textKey));
			}
		}
	}
	
	/**
	 * Closes the dialog that holds the control, or its pop-up window when it has no dialog. A
	 * control with neither, or an id not on the page, leaves everything open.
	 */
	private void dismissCtrlDialog(int numIdOfSource){
		EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(numIdOfSource);
		if(ctrl != null){
			if(ctrl.getParentDlg() != null)
				ctrl.getParentDlg().dismiss();
			else if(ctrl.getParentWin() != null)
				ctrl.getParentWin().dismiss();
		}
	}
	
	private void saveComboSelection(EmInputCombo combo){
		combo.getCtrlInfo().setValue(combo.getSelectShowValue());//保存用户选择
	}

	
	//设置下拉框中的项
	private void selectMatchingCombo(EmInputCombo combo, EmBaseCtrl target){
		// Selects in combo the first item name contained in the target combo's shown name; target
		// "Shanghai A" selects the item "Shanghai". A target that is not a combo, or no contained
		// name, changes nothing.
		if(target instanceof EmInputCombo){
			EmInputCombo targetCombo = (EmInputCombo)target;
			String name = targetCombo.getSelectShowName();
			
			if(combo.getNames() != null && combo.getNames().length > 0){
				for(int i = 0; i < combo.getNames().length; i++){
					if(name.contains(combo.getNames()[i])){
						combo.setSelectionALLSelect(combo.getNames()[i]);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Replaces only the first $V{id} placeholder in params[1] with column id of the target's row
	 * and makes the result the edit's hint; an empty value shows as "0". Example: "max $V{8108}"
	 * with 8108 = 500 gives "max 500". No target or no row leaves the hint alone.
	 */
	private void setHintFromTemplate(EmInputEdit edit, EmBaseCtrl target){
		if(target == null)
			return;
		
		DataTable dt = target.getDataStorage();//获取目标控件的数据集合
		String ptn = "\\$V\\{[^}]*\\}";
		Pattern pattern=Pattern.compile(ptn);
        Matcher matcher= pattern.matcher(params[1]);
        
		if(dt != null){
			while (matcher.find()) {
            	String _find = matcher.group();
            	if(_find != null){
            		String number = _find.substring(_find.indexOf("{") + 1, _find.lastIndexOf("}"));
            		String hint = dt.getStringAt(NumberUtils.parseInt(number));
            		if(TextUtils.isEmpty(hint))
    					hint = "0";
            		edit.setHint(params[1].replace(_find, hint));
            		break;
            	}
        	}
		}
	}
	

	/**
	 * Stores a speed result for row count, moves it one place up when it beats the row above, and
	 * advances count. After the last host it enables button 9341 and clears dialogBusy. While
	 * dialogBusy is false it only enables control 9341 and returns, and a null hosts ends the
	 * call.
	 */
	public static void recordTime(String time) {
		if (dialogBusy == false) {
			if (classCtrl != null) {
				EmBaseCtrl ctrl = null;
				if (classCtrl.findCtrlByNumId(9341) != null)
					ctrl = classCtrl.findCtrlByNumId(9341);
				if (ctrl != null && ctrl instanceof EmInputButton)
					ctrl.setEnabled(true);
			}
			
			return;
		}

		if (hosts == null)
			return;

		Map<String, String> mapTmp = addressList.get(count);

		mapTmp.put("time", time);
		// 根据当前延迟时间排序
		if (count > 0 && count < hosts.length) {
			// A row whose time ends in "ms" moves above a row without one. Between two timed rows
			// the faster one moves up, by one place only. Example: row 1 "80ms" and new row 2
			// "45ms" swap, so 45ms is listed first.
			Map<String, String> tmp = addressList.get(count - 1);
			String tmptime = tmp.get("time");
			if (tmptime.indexOf("ms") == -1) {
				if (time.indexOf("ms") != -1) {
					addressList.remove(mapTmp);
					addressList.remove(tmp);
					addressList.add(count - 1, mapTmp);
					addressList.add(count, tmp);
				}
			} else {
				if (time.indexOf("ms") != -1) {
					// Two characters are cut off before parsing, matching the "ms" suffix
					// SpeedTestThread writes, so "120ms" becomes 120.
					int t1 =
							Integer.parseInt(tmptime.substring(0,
									tmptime.length() - 2));
					int t2 =
							Integer.parseInt(time.substring(0, time.length() - 2));
					if (t1 > t2) {
						addressList.remove(mapTmp);
						addressList.remove(tmp);
						addressList.add(count - 1, mapTmp);
						addressList.add(count, tmp);
					}
				}
			}
		}
		listAdapter.notifyDataSetChanged();
		listAdapter.notifyDataSetInvalidated();
		count++;

		// Once count reaches the number of hosts the test is over: the button is enabled and
		// dialogBusy is cleared.
		if (count >= hosts.length) {
			if (classCtrl != null) {
				EmBaseCtrl ctrl = null;
				if (classCtrl.findCtrlByNumId(9341) != null)
					ctrl = classCtrl.findCtrlByNumId(9341);
				if (ctrl != null && ctrl instanceof EmInputButton) {
					Button button = ((EmInputButton) ctrl).button;
					if (button != null) {
						button.setEnabled(true);
					}
				}
			}
			dialogBusy = false;
		}
	}
	
	
	/**
	 * For each row, cuts params[1] characters off the end of the value under key params[0], but
	 * only when the value is longer than that count. Example: "123456" with 2 becomes "1234",
	 * while "12" with 2 stays "12". The rows are changed in place.
	 */
	private void stripTrailingDigits(Vector<DataTable> v){
		for(DataTable dt : v){
			Map<String, Object> map = dt.getMap();
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				if (entry.getKey().equals(params[0])) {
					String value = entry.getValue().toString();
					if (NumberUtils.parseInt(params[1]) < value.length()) {
						String valueTmp =
								value.substring(
										0,
										value.length()
												- NumberUtils.parseInt(params[1]));
						entry.setValue(valueTmp);
					}
				}
			}
		}
	}
	
	//加仓计算
	private void recalcAddQuantity(){
		// Adds the count to the holding and writes the new holding and its value at three
		// decimals. Example: hold 200, count 100.7 and price 10.5 give 300 and "3150.000", since
		// the count is cut to a whole number first. An empty count ends the call, and an empty
		// price counts as zero.
		DecimalFormat df = new DecimalFormat("0.000");
		int priceId = NumberUtils.parseInt(params[0]);
		int countId = NumberUtils.parseInt(params[1]);
		int holdId = NumberUtils.parseInt(params[2]);
		int amountId = NumberUtils.parseInt(params[3]);

		EmBaseCtrl ctrlPrice = TradeView.currentPage.findCtrlByNumId(priceId);
		EmBaseCtrl ctrlCount = TradeView.currentPage.findCtrlByNumId(countId);
		EmBaseCtrl ctrlHold = TradeView.currentPage.findCtrlByNumId(holdId);
		EmBaseCtrl ctrlAmount = TradeView.currentPage.findCtrlByNumId(amountId);

		String value = (String) ctrlPrice.getDataAtom().value;
		String countValue = (String) ctrlCount.getDataAtom().value;
		String holdValue = (String) ctrlHold.getDataAtom().value;

		int hold = 0;
		if (!TextUtils.isEmpty(holdValue))
			hold = NumberUtils.parseInt(holdValue);

		if (TextUtils.isEmpty(countValue))
			return;
		int c = new Double(NumberUtils.parseDouble(countValue)).intValue();
		double price = 0.0;
		if (value != null && value.length() != 0)
			price = NumberUtils.parseDouble(value);
		int after = hold + c;
		if (after >= 0) {
			ctrlHold.applyVisibilityAttr(ThemeManager.textKey, "" + after, null);
			ctrlAmount.applyVisibilityAttr(
					ThemeManager.textKey,
					df.format(after * price),
					null);
		}
	}
	
	//减仓计算
	private void recalcSubQuantity() {
		// Subtracts the count from the holding and clamps the result at zero, so hold 100 and
		// count 300 give 0 and an amount of "0.000". The other rules match recalcAddQuantity.
		DecimalFormat df = new DecimalFormat("0.000");
		int priceId = NumberUtils.parseInt(params[0]);
		int countId = NumberUtils.parseInt(params[1]);
		int holdId = NumberUtils.parseInt(params[2]);
		int amountId = NumberUtils.parseInt(params[3]);

		EmBaseCtrl ctrlPrice = TradeView.currentPage.findCtrlByNumId(priceId);
		EmBaseCtrl ctrlCount = TradeView.currentPage.findCtrlByNumId(countId);
		EmBaseCtrl ctrlHold = TradeView.currentPage.findCtrlByNumId(holdId);
		EmBaseCtrl ctrlAmount = TradeView.currentPage.findCtrlByNumId(amountId);

		String value = (String) ctrlPrice.getDataAtom().value;
		String countValue = (String) ctrlCount.getDataAtom().value;
		String holdValue = (String) ctrlHold.getDataAtom().value;

		int hold = 0;
		if (!TextUtils.isEmpty(holdValue))
			hold = NumberUtils.parseInt(holdValue);

		if (TextUtils.isEmpty(countValue))
			return;
		int c = new Double(NumberUtils.parseDouble(countValue)).intValue();
		double price = 0.0;
		if (value != null && value.length() != 0)
			price = NumberUtils.parseDouble(value);
		int after = hold - c;
		if (after < 0)
			after = 0;
		if (after >= 0) {
			ctrlHold.applyVisibilityAttr(ThemeManager.textKey, "" + after, null);
			ctrlAmount.applyVisibilityAttr(
					ThemeManager.textKey,
					df.format(after * price),
					null);
		}
	}

	/**
	 * Rebuilds storedStorages from catalog rows whose column params[1] is G or S and gives them to
	 * control params[0]. A combo or class control gets the whole list; any other control gets a
	 * copy of the first row. storedStorages is replaced only when the control exists, and it holds
	 * the catalog's own rows, not copies.
	 */
	private int loadStockStorages() {
		int code = 0;
		Catalog catalog = TradeView.currentAccount.catalog;
		if (catalog == null) {
			code = -1;
		}

		Vector<DataTable> items = catalog.items;
		if (items == null || items.size() == 0) {
			code = 0;
		}

		int ctrlId = NumberUtils.parseInt(params[0]);
		EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(ctrlId);

		if (ctrl != null) {
			String nam = params[1];

			storedStorages = new Vector<DataTable>();

			for (int i = 0; i < items.size(); i++) {
				DataTable dt = items.get(i);
				int idx = NumberUtils.parseInt(nam);
				if (dt.containsIndex(idx)
						&& ("G".equalsIgnoreCase(dt.getStringAt(idx)) || ("S".equalsIgnoreCase(dt.getStringAt(idx))))) {
					storedStorages.add(dt);
				}
			}

			if (storedStorages != null) {
				if (ctrl instanceof EmInputCombo || ctrl instanceof EmClassCtrl) {
					ctrl.setDataStorages(storedStorages);
				} else {
					if (storedStorages.size() > 0) {
						ctrl.setDataStorage(storedStorages.get(0).copy());
					}
				}
			}
		}

		return code;
	}
	
	
	//全价成交计算
	private void recalcTotal(){
		// Adds interest to price and writes the sum back into the price control, and the sum times
		// quantity into the amount label, both at three decimals. Example: price 99.5, interest
		// 1.25 and quantity 10 give "100.750" and "1007.500". A zero sum writes nothing.
		DecimalFormat df = new DecimalFormat("0.000");
		int priceId = NumberUtils.parseInt(params[0]);
		int interestId = NumberUtils.parseInt(params[1]);
		int quantityId = NumberUtils.parseInt(params[2]);
		int amountId = NumberUtils.parseInt(params[3]);
		
		EmBaseCtrl priceCtrl = TradeView.currentPage.findCtrlByNumId(priceId);
		EmBaseCtrl interestCtrl = TradeView.currentPage.findCtrlByNumId(interestId);
		EmBaseCtrl quantityCtrl = TradeView.currentPage.findCtrlByNumId(quantityId);
		EmInputLabel amountCtrl = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(amountId);
		
		if(priceCtrl == null || interestCtrl == null)
			return;
		
		String pValue = (String)priceCtrl.getDataAtom().value;
  		String iValue = (String)interestCtrl.getDataAtom().value;
  		String qValue = (String)quantityCtrl.getDataAtom().value;
  		
  		double priceNumber = 0d;
  		double interestNumber = 0d;
  		double quantityNumber = 0d;
  		
  		if(iValue != null && iValue.length() != 0)
  			interestNumber = NumberUtils.parseDouble(iValue);
  		else
  			interestNumber = 0d;
  		
  		if(pValue != null && pValue.length() != 0)
  			priceNumber = NumberUtils.parseDouble(pValue);
  		else
  			priceNumber = 0d;
  		
  		if(qValue != null && qValue.length() != 0)
  			quantityNumber = NumberUtils.parseDouble(qValue);
  		else
  			quantityNumber = 0d;
  		
  		double total = priceNumber + interestNumber;
  		if(total != 0d){
  			priceCtrl.applyVisibilityAttr(ThemeManager.textKey, df.format(total), null);
  			amountCtrl.applyVisibilityAttr(ThemeManager.textKey, df.format(total * quantityNumber), null);
  		}
	}
	
	/**
	 * Copies two fields of row index of storedStorages. The field named params[0] goes into label
	 * params[1], and the field named params[2] into the label whose id is also params[2]. Nothing
	 * happens while storedStorages is empty.
	 */
	private void showStorageLabels(int index){
		if(storedStorages != null && storedStorages.size() > 0){
			String name = storedStorages.get(index).getString(params[0]);
			String money = storedStorages.get(index).getString(params[2]);
			

			((EmInputLabel)TradeView.currentPage.findCtrlByNumId(
							NumberUtils.parseInt(params[1])))
					.applyVisibilityAttr(ThemeManager.textKey, name, null);
			((EmInputLabel)TradeView.currentPage.findCtrlByNumId(
							NumberUtils.parseInt(params[2])))
					.applyVisibilityAttr(ThemeManager.textKey, money, null);
		}
	}
	
	/**
	 * Subtracts principal from price, clamps at zero, and writes the result back into the price
	 * control and the result times quantity into the amount label. Example: 102.3 minus 100 with
	 * quantity 5 gives "2.300" and "11.500". A price below the principal gives "0.000" for both.
	 */
	private void recalcDifference(){
		DecimalFormat df = new DecimalFormat("0.000");
		int priceId = NumberUtils.parseInt(params[0]);
		int principalId = NumberUtils.parseInt(params[1]);
		int quantityId = NumberUtils.parseInt(params[2]);
		int amountId = NumberUtils.parseInt(params[3]);
		
		EmBaseCtrl priceCtrl = TradeView.currentPage.findCtrlByNumId(priceId);
		EmBaseCtrl principalCtrl = TradeView.currentPage.findCtrlByNumId(principalId);
		EmBaseCtrl quantityCtrl = TradeView.currentPage.findCtrlByNumId(quantityId);
		EmInputLabel amountCtrl = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(amountId);
		
		if(priceCtrl == null || principalCtrl == null)
			return;
		
		String pValue = (String)priceCtrl.getDataAtom().value;
  		String iValue = (String)principalCtrl.getDataAtom().value;
  		String qValue = (String)quantityCtrl.getDataAtom().value;
  		
  		double priceNumber = 0d;
  		double principalNumber = 0d;
  		double quantityNumber = 0d;
  		double result = 0d;
  		
  		if(iValue != null && iValue.length() != 0)
  			principalNumber = NumberUtils.parseDouble(iValue);
  		else
  			principalNumber = 0d;
  		
  		if(pValue != null && pValue.length() != 0)
  			priceNumber = NumberUtils.parseDouble(pValue);
  		else
  			priceNumber = 0d;
  		
  		if(qValue != null && qValue.length() != 0)
  			quantityNumber = NumberUtils.parseDouble(qValue);
  		else
  			quantityNumber = 0d;
  		
  		result = priceNumber - principalNumber;
  		if(result <= 0)
  			result = 0d;
  		priceCtrl.applyVisibilityAttr(ThemeManager.textKey, df.format(result), null);
  		amountCtrl.applyVisibilityAttr(ThemeManager.textKey, df.format(result * quantityNumber), null);
	}
	
	/**
	 * Writes "0" into the amount when price or quantity is zero. Otherwise it shows the price,
	 * floored at zero when negative, and that shown price times quantity. Example: price 12.5 and
	 * quantity 300 give "12.500" and "3750.000".
	 */
	private void recalcAmount(){
		DecimalFormat df = new DecimalFormat("0.000");
		int priceId = NumberUtils.parseInt(params[0]);
		int quantityId = NumberUtils.parseInt(params[1]);
		int amountId = NumberUtils.parseInt(params[2]);
		EmBaseCtrl priceCtrl = TradeView.currentPage.findCtrlByNumId(priceId);
		EmBaseCtrl quantityCtrl = TradeView.currentPage.findCtrlByNumId(quantityId);
		EmInputLabel amountCtrl = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(amountId);
		
		if(priceCtrl == null)
			return;

  		double priceNumber = 0.0;
  		double quantityNumber = 0.0;

		String pValue = (String)priceCtrl.getDataAtom().value;
  		String qValue = (String)quantityCtrl.getDataAtom().value;
  		
  		if(pValue != null && pValue.length() != 0)
  			priceNumber = NumberUtils.parseDouble(pValue);
  		else
  			priceNumber = 0.0;
  		
  		if(qValue != null && qValue.length() != 0)
  			quantityNumber = NumberUtils.parseDouble(qValue);
  		else
  			quantityNumber = 0.0;
  		
  		// 负价格按0显示，但是否为0仍按原值判断
  		double shownPrice = priceNumber;
  		if(priceNumber < 0)
  			shownPrice = 0.0;
  		
  		if(quantityNumber == 0.0 || priceNumber == 0.0){
  			amountCtrl.applyVisibilityAttr(ThemeManager.textKey, "0", null);
  		}else{
  			priceCtrl.applyVisibilityAttr(ThemeManager.textKey, df.format(shownPrice), null);
  			amountCtrl.applyVisibilityAttr(ThemeManager.textKey, df.format(shownPrice * quantityNumber), null);
  		}
	}

    public static String gotoPageDelayed = "gotoPagedelayed";
    public static String addMoneyAction = "addMoney";
    public static String saveResultDatasAction = "saveResultDatas";
    /**
     * handleSpecialCode sets the six agreement flags when it gets one argument and reads them to
     * find the first unsigned agreement; it never clears them.
     */
    public static boolean agreementOneSigned = false;
    public static String saveClickDatasAction = "saveClickDatas";
    public static boolean agreementTwoSigned = false;
    public static boolean agreementThreeSigned = false;
    public static boolean agreementFourSigned = false;
    public static boolean secondaryAgreementSigned = false;
    public static boolean primaryAgreementSigned = false;
    protected static ArrayList<Object> codeValues = new ArrayList();
    protected static ArrayList<Object> labelValues = new ArrayList();

    /**
     * On first use, collects the values under keys params[3], params[4] and params[5] from all
     * rows; later calls reuse them. It then writes into both target controls the params[5] value
     * of the last entry whose params[3] number is below the source edit's number. Example:
     * thresholds 0, 1000 and 5000 with texts A, B and C and input 3000 give B. Only a button-edit
     * source is handled.
     */
    private void applyMatchingValue(Vector<DataTable> rows) {
        int sourceId = NumberUtils.parseInt(params[0]);
        int codeCtrlId = NumberUtils.parseInt(params[1]);
        int labelCtrlId = NumberUtils.parseInt(params[2]);
        EmBaseCtrl sourceCtrl = TradeView.currentPage.findCtrlByNumId(sourceId);
        EmBaseCtrl codeCtrl = TradeView.currentPage.findCtrlByNumId(codeCtrlId);
        EmBaseCtrl labelCtrl = TradeView.currentPage.findCtrlByNumId(labelCtrlId);
        if (sourceCtrl instanceof EmInputButtonEdit) {
            EmInputButtonEdit sourceEdit = (EmInputButtonEdit) sourceCtrl;
            if (rows != null && compareValues.size() == 0) {
                Iterator<DataTable> it = rows.iterator();
                while (it.hasNext()) {
                    for (Map.Entry entry : it.next().getMap().entrySet()) {
                        if (((String) entry.getKey()).equals(params[3])) {
                            compareValues.add(entry.getValue());
                        }
                        if (((String) entry.getKey()).equals(params[4])) {
                            codeValues.add(entry.getValue());
                        }
                        if (((String) entry.getKey()).equals(params[5])) {
                            labelValues.add(entry.getValue());
                        }
                    }
                }
            }
            if (compareValues.size() != 0) {
                String labelText = "";
                for (int i = 0; i < compareValues.size(); i++) {
                    // When no threshold is below the input, both controls get an empty text.
                    if (NumberUtils.parseDouble(compareValues.get(i).toString()) < NumberUtils.parseDouble(sourceEdit.getStr())) {
                        labelText = labelValues.get(i).toString();
                    }
                }
                codeCtrl.applyVisibilityAttr(ThemeManager.textKey, labelText, null);
                labelCtrl.applyVisibilityAttr(ThemeManager.textKey, labelText, null);
            }
        }
    }

    /**
     * Replaces the shared progressDialog with a spinner that the back key can cancel but an
     * outside touch cannot. Cancelling runs an empty listener, and dismissLoadingDialogLegacy
     * closes the dialog.
     */
    private void showLoadingDialog() {
        progressDialog = new ProgressDialog(TradeView.instance.getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在请求数据，请稍后...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        progressDialog.show();
    }

    /**
     * Shortcut for showCtrlInContainer with one-shot and ignore-buttons both off, so the page
     * opens through onShowDialog.
     */
    public static void openCtrlPage(boolean modal, EmClassCtrl parentPage, EmBaseCtrl triggerCtrl, String pageName, boolean hideInputPad) {
        showCtrlInContainer(modal, parentPage, triggerCtrl, pageName, hideInputPad, false, false);
    }

    private void dismissLoadingDialogLegacy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Like openCtrlPage, but modeOneShot true opens the page through handleDialogShow instead.
     */
    public static void openCtrlPageWithMode(boolean modal, EmClassCtrl parentPage, EmBaseCtrl triggerCtrl, String pageName, boolean hideInputPad, boolean modeOneShot) {
        showCtrlInContainer(modal, parentPage, triggerCtrl, pageName, hideInputPad, modeOneShot, false);
    }

    /**
     * Returns -1 and shows a notice when no rows came back, and 0 when there is at least one row.
     * The notice only closes and does not touch the flow.
     */
    private int checkBondEligibility(Vector<DataTable> datas) {
        if (datas == null || datas.size() == 0) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(TradeView.instance.getContext());
            alertBuilder.setTitle("系统提示");
            alertBuilder.setMessage("此股票非标的证券，不能进行交易");
            alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertBuilder.create().show();
            return -1;
        }
        return 0;
    }

    /**
     * Shows the title bar unless params[0] is exactly "0".
     */
    private void refreshEnabledState() {
        boolean visible = !"0".equals(params[0]);
        TradeView.instance.setTitleVisible(visible);
    }

    /**
     * Builds the page named ctrlId from pageConfig and attaches it to parentCtrl at full width
     * with weight 1. It gives the page its action expression, style and shown state, then opens it
     * from triggerCtrl. An existing pop-up with the same id is removed first so the page is not
     * added twice, and an unknown name does nothing.
     */
    public static void showCtrlInContainer(boolean modal, EmClassCtrl parentCtrl, EmBaseCtrl triggerCtrl, String ctrlId, boolean hideInputPad, boolean modeOneShot, boolean modeIgnoreButtons) {
        ViewNode root = TradeView.pageConfig.findByName(ctrlId);
        if (root != null) {
            EmBaseCtrl existingCtrl = triggerCtrl.getPopOrDropCtrl();
            if (existingCtrl != null && existingCtrl.getCtrlId().equals(ctrlId)) {
                parentCtrl.removeSubCtrl(triggerCtrl.getPopOrDropCtrl());
            }
            EmBaseCtrl pageCtrl = TradeView.pageConfig.createControl(triggerCtrl.getContext(), root.getUrl());
            if (pageCtrl != null) {
                pageCtrl.setInitialObject(root);
                pageCtrl.setParentCtrlId(parentCtrl.getCtrlId());
                LinearLayout.LayoutParams llPr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llPr.weight = 1.0f;
                pageCtrl.setLayoutParams(llPr);
                parentCtrl.addSubCtrl(pageCtrl);
                // The action expression is the parent's attribute named after the page id.
                pageCtrl.setActionExp(parentCtrl.getCtrlInfo().getAttribute(ctrlId));
                pageCtrl.applyStyle();
                pageCtrl.onShown();
                // hideInputPad true skips triggerInit on the new page.
                if (!hideInputPad) {
                    pageCtrl.triggerInit();
                }
            }
            if (pageCtrl != null) {
                // When both mode flags are true, modeOneShot wins and handleDialogShow is used.
                if (modeOneShot) {
                    triggerCtrl.handleDialogShow(modal, hideInputPad, root.getHeight(), pageCtrl);
                } else if (modeIgnoreButtons) {
                    triggerCtrl.showCustomDialog(modal, hideInputPad, root.getHeight(), pageCtrl);
                } else {
                    triggerCtrl.onShowDialog(modal, hideInputPad, root.getHeight(), pageCtrl);
                }
            }
        }
    }

    /**
     * Reads the blob stored for url and decodes it as an item count, then for each item a pair
     * count followed by that many int id and string value pairs. Returns null for a null url or
     * when nothing is stored. A read error is printed and the items decoded before it are
     * returned, and the store is closed in every case.
     */
    private ArrayList<CustomInfoItem> loadCustomInfoList(String url) {
        if (url == null) {
            return null;
        }
        ArrayList<CustomInfoItem> results = null;
        CustomInfoStore infoStorage = new CustomInfoStore(TradeView.instance.getActivity(), "trade_info", "trade_custom_info");
        try {
            byte[] buf = infoStorage.load("trade_custom_info", url);
            if (buf != null) {
                ByteStreamReader m = new ByteStreamReader(url, buf);
                int itemCount = m.readInt();
                results = new ArrayList();
                int i = 0;
                while (i < itemCount) {
                    Vector<DataTable.KeyValue> list = new Vector();
                    int keyValueCount = m.readInt();
                    int j = 0;
                    while (j < keyValueCount) {
                        int m_id = m.readInt();
                        String m_value = m.readString();
                        list.add(new DataTable.KeyValue(m_id, m_value));
                        j++;
                    }
                    CustomInfoItem item = new CustomInfoItem();
                    item.entries = list;
                    results.add(item);
                    i++;
                }
                m.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            infoStorage.close();
        }
        return results;
    }

    /**
     * Splits values[0] on '*' into control ids and applies each one's conditional style with a
     * parent key. The key is the parent's id for one argument, the integer of values[1] for two,
     * and empty otherwise. Example: ["101*102", "5"] applies ids 101 and 102 with key "5".
     */
    private static void registerCtrlKeys(String[] values, EmClassCtrl parentCtrl) {
        String[] idArranges = null;
        if (values[0].indexOf("*") != -1) {
            String[] ids = values[0].split("\\*");
            if (ids.length > 0) {
                idArranges = new String[ids.length];
            }
            for (int i = 0; i < ids.length; i++) {
                idArranges[i] = ids[i];
            }
        } else {
            idArranges = new String[]{values[0]};
        }
        String parentKey = "";
        if (values.length == 1) {
            parentKey = parentCtrl.getCtrlId();
        } else if (values.length == 2) {
            parentKey = NumberUtils.parseInt(values[1]) + "";
        }
        if (idArranges != null) {
            for (int i2 = 0; i2 < idArranges.length; i2++) {
                ThemeManager.getInstance().applyConditionalStyle(idArranges[i2], parentKey);
            }
        }
    }

    /**
     * Steps the flow, then resumes optional when the text of control params[0] is shorter than ten
     * characters and required at ten or more. So "123456789" goes optional and "1234567890"
     * required. The control must exist and have text.
     */
    private void updateCtrlByLength(EmBaseCtrl caller) {
        int sourceId = NumberUtils.parseInt(params[0]);
        String text = TradeView.currentPage.findCtrlByNumId(sourceId).getAttrString(ThemeManager.textKey);
        FlowManager.getInstance().stepForward(caller);
        if (text.length() < 10) {
            FlowManager.getInstance().resumeOptional(caller);
        } else {
            FlowManager.getInstance().resumeRequired(caller);
        }
    }

    /**
     * Removes the account entries at the given positions, skipping positions out of range, then
     * saves the remaining list under caId and returns the save result. Null input or an empty list
     * returns false. The shared TradeView.accountList is changed in place, and removeAll drops
     * every entry equal to a chosen one.
     */
    private boolean removeIndexesAndMatch(String caId, int[] indexes) {
        if (caId == null || indexes == null) {
            return false;
        }
        TradeView mEmClassTradeView = TradeView.instance;
        ArrayList accountList = TradeView.accountList;
        if (accountList == null || accountList.size() == 0) {
            return false;
        }
        ArrayList deleteGroupList = new ArrayList<>();
        for (int index : indexes) {
            if (index >= 0 && index < accountList.size()) {
                deleteGroupList.add(accountList.get(index));
            }
        }
        accountList.removeAll(deleteGroupList);
        return TradeAppUtils.saveTradeInfoGroups(caId, accountList);
    }

    /**
     * With an empty argument, matches from 9:30 up to but not including 15:00 on the device clock,
     * so 14:59 matches while 9:29 and 15:00 do not. With an id argument, matches when that label
     * reads "1". Other argument counts never match. The flow is then stepped and resumes required
     * on a match, optional otherwise.
     */
    private void updateCtrlByTradingTime(EmBaseCtrl caller) {
        boolean match = false;
        if (params.length == 1) {
            Calendar whatTime;
            if ("".equals(params[0])) {
                // Matches from 9:30 until 15:00
                whatTime = Calendar.getInstance();
                int hour = whatTime.get(Calendar.HOUR_OF_DAY);
                int min = whatTime.get(Calendar.MINUTE);
                int weekday = whatTime.get(Calendar.DAY_OF_WEEK);
                if (hour == 9) {
                    if (min < 30) {
                        match = false;
                    } else {
                        match = true;
                    }
                } else if (hour < 10 || hour >= 15) {
                    match = false;
                } else {
                    match = true;
                }
            } else {
                int targetID = NumberUtils.parseInt(params[0]);
                EmInputLabel mInputLabel = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(targetID);
                if (mInputLabel != null && "1".equals(mInputLabel.getTextValue())) {
                    match = true;
                }
            }
        }
        FlowManager.getInstance().stepForward(caller);
        if (match) {
            FlowManager.getInstance().resumeRequired(caller);
        } else {
            FlowManager.getInstance().resumeOptional(caller);
        }
    }

    /**
     * With one argument and rows present, opens page params[0] from triggeredCtrl with the rows
     * and returns -1. Null rows instead close the dialog holding control params[0] and return 0,
     * as do other argument counts.
     */
    private int dispatchPageRequest(EmClassCtrl parentCtrl, EmBaseCtrl triggeredCtrl, Vector<DataTable> datas) {
        int state = 0;
        if (params.length == 1) {
            if (datas == null || datas.size() < 0) {
                dismissCtrlDialog(NumberUtils.parseInt(params[0]));
            } else {
                addChildControl(true, parentCtrl, triggeredCtrl, params[0], datas);
                state = -1;
            }
        }
        return state;
    }

    /**
     * Resolves $V{id} placeholders in params[0] against the first row and writes the text into
     * label params[1]. With no rows the label keeps its text. Example: "$V{8001}" with 8001 = 10
     * gives "10".
     */
    private void fillLabelFromVector(Vector<DataTable> datas) {
        String ggtHost = params[0];
        if (datas != null && datas.size() > 0) {
            ggtHost = resolveRowVariables(ggtHost, datas.get(0));
            EmInputLabel bandLabel = (EmInputLabel) TradeView.currentPage.findCtrlById(params[1]);
            bandLabel.applyVisibilityAttr(ThemeManager.textKey, ggtHost, null);
        }
    }

    // Replaces each $V{id} placeholder with the row's value for that id
    public static String resolveRowVariables(String inputvariable, DataTable row) {
        // Each placeholder found in the original text is replaced everywhere it occurs, so
        // "$V{1}-$V{2}" with 1 = a and 2 = b gives "a-b". An id the row lacks is replaced with
        // whatever getStringAt returns for it.
        Matcher matcher = Pattern.compile("\\$V\\{[^}]*\\}").matcher(inputvariable);
        while (matcher.find()) {
            String inputString = matcher.group();
            if (inputString != null) {
                int inputid = NumberUtils.parseInt(inputString.substring(inputString.indexOf("{") + 1, inputString.lastIndexOf("}")));
                inputvariable = inputvariable.replace(inputString, row.getStringAt(inputid));
            }
        }
        return inputvariable;
    }

    // Replaces each $V{id} placeholder with a line break and the text of the input control with that id
    public static String resolveInputVariables(String inputvariable, EmClassCtrl parent) {
        // Placeholders whose id is not an input control in parent stay in the text. Example:
        // "Code:$V{8105}" with input 8105 holding 600519 gives "Code:", a line break, then 600519.
        Matcher matcher = Pattern.compile("\\$V\\{[^}]*\\}").matcher(inputvariable);
        while (matcher.find()) {
            String inputString = matcher.group();
            if (inputString != null) {
                int inputid = NumberUtils.parseInt(inputString.substring(inputString.indexOf("{") + 1, inputString.lastIndexOf("}")));
                EmBaseCtrl inputCtrl = parent.findCtrlByNumId(inputid);
                if (inputCtrl instanceof EmInputCtrl) {
                    EmInputCtrl ctrl = (EmInputCtrl) inputCtrl;
                    inputvariable = inputvariable.replace(inputString, "\n" + ctrl.getTextValue());
                }
            }
        }
        return inputvariable;
    }

    /**
     * With eleven arguments, reads company, user and session text from three controls: edits when
     * params[0] is "9911", labels otherwise. It also reads seven host and key texts from labels
     * params[4] to params[10] and stores all of them in TradeView statics. The flow then resumes
     * required after 200 ms, and the call returns 1. With one argument it marks the agreement flag
     * for that id and returns 0.
     */
    private int handleSpecialCode(EmBaseCtrl ctrl) {
        if (params.length == 11) {
            if ("9911".equals(params[0])) {
                EmInputEdit eCompanyID = (EmInputEdit) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[1]));
                EmInputLabel userId = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[2]));
                EmInputEdit sessionKey = (EmInputEdit) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[3]));
                TradeView.lastCompanyId = eCompanyID.getTextValue();
                TradeView.lastUserId = userId.getTextValue();
                TradeView.sessionKeyHolder = sessionKey.getTextValue();
            } else {
                EmInputLabel eCompanyID1 = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[1]));
                EmInputLabel userId1 = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[2]));
                EmInputLabel sessionKey1 = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[3]));
                TradeView.lastCompanyId = eCompanyID1.getTextValue();
                TradeView.lastUserId = userId1.getTextValue();
                TradeView.sessionKeyHolder = sessionKey1.getTextValue();
            }
            EmInputLabel loginHost = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[4]));
            EmInputLabel tradeHost = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[5]));
            EmInputLabel quoteHost = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[6]));
            EmInputLabel downloadHost = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[7]));
            EmInputLabel statHost = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[8]));
            EmInputLabel pushHost = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[9]));
            EmInputLabel userKey = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[10]));
            TradeView.loginHost = loginHost.getTextValue();
            TradeView.tradeHost = tradeHost.getTextValue();
            TradeView.quoteHost = quoteHost.getTextValue();
            TradeView.downloadHost = downloadHost.getTextValue();
            TradeView.statHost = statHost.getTextValue();
            TradeView.pushHost = pushHost.getTextValue();
            TradeView.userKey = userKey.getTextValue();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FlowManager.getInstance().resumeRequired(ctrl);
                }
            }, 200);
        } else {
            if (params.length == 1) {
                if ("9519".equals(params[0])) {
                    agreementOneSigned = true;
                } else if ("9520".equals(params[0])) {
                    agreementTwoSigned = true;
                } else if ("9521".equals(params[0])) {
                    agreementThreeSigned = true;
                } else if ("9522".equals(params[0])) {
                    agreementFourSigned = true;
                } else if ("9505".equals(params[0])) {
                    secondaryAgreementSigned = true;
                } else if ("9504".equals(params[0])) {
                    primaryAgreementSigned = true;
                }
                return 0;
            }
            // Three arguments ending in "flag" check the primary and then the secondary agreement,
            // and four arguments check agreements one to four in order. The first unsigned
            // agreement's label text is shown in a notice without resuming. An empty text, or all
            // agreements signed, resumes the chain after 200 ms. Both forms return 1, and other
            // counts return 0.
            if (params.length == 3 && "flag".equals(params[2])) {
                EmInputLabel agreenmentLabel1;
                String agreenmentLabelStr1 = "";
                if (!primaryAgreementSigned) {
                    agreenmentLabel1 = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[1]));
                    agreenmentLabelStr1 = agreenmentLabel1.getTextValue();
                } else if (!secondaryAgreementSigned) {
                    agreenmentLabel1 = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[0]));
                    agreenmentLabelStr1 = agreenmentLabel1.getTextValue();
                }
                if (TextUtils.isEmpty(agreenmentLabelStr1)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FlowManager.getInstance().resumeChain(ctrl, new DataTable(), new Vector());
                        }
                    }, 200);
                } else {
                    final String brStr = agreenmentLabelStr1;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TradeView.loginErrorManager.showDialog("温馨提示", "您需要阅读并同意" + brStr + "才能开通天天盈业务", "确定")
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                }
                            });
                        }
                    }, 200);
                }
            } else {
                if (params.length != 4) {
                    return 0;
                }
                String agreenmentLabelStr = "";
                EmInputLabel agreenmentLabel;
                if (!agreementOneSigned) {
                    agreenmentLabel = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[0]));
                    agreenmentLabelStr = agreenmentLabel.getTextValue();
                } else if (!agreementTwoSigned) {
                    agreenmentLabel = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[1]));
                    agreenmentLabelStr = agreenmentLabel.getTextValue();
                } else if (!agreementThreeSigned) {
                    agreenmentLabel = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[2]));
                    agreenmentLabelStr = agreenmentLabel.getTextValue();
                } else if (!agreementFourSigned) {
                    agreenmentLabel = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[3]));
                    agreenmentLabelStr = agreenmentLabel.getTextValue();
                }
                if (TextUtils.isEmpty(agreenmentLabelStr)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FlowManager.getInstance().resumeChain(ctrl, new DataTable(), new Vector());
                        }
                    }, 200);
                } else {
                    final String arStr = agreenmentLabelStr;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TradeView.loginErrorManager.showDialog("温馨提示", "您需要阅读并同意" + arStr + "才能开通天天盈业务", "确定")
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                }
                            });
                        }
                    }, 200);
                }
            }
        }
        return 1;
    }

    /**
     * Steps the flow and resumes required only when label params[0] has text and label params[1]
     * is empty; any other case resumes optional.
     */
    private void updateCtrlByLabels(EmBaseCtrl caller) {
        EmInputLabel firstBand = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[0]));
        EmInputLabel secondBand = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[1]));
        FlowManager.getInstance().stepForward(caller);
        if (TextUtils.isEmpty(firstBand.getTextValue()) || !TextUtils.isEmpty(secondBand.getTextValue())) {
            FlowManager.getInstance().resumeOptional(caller);
        } else {
            FlowManager.getInstance().resumeRequired(caller);
        }
    }

    /**
     * Writes into edit params[0] the value saveCurrentCode stored in TradeView.themeMap under the
     * key in TradeView.bugReportUrl. When no value is stored, the edit shows the text "null".
     */
    private void fillEditFromSelected(EmBaseCtrl caller) {
        int preDateId = NumberUtils.parseInt(params[0]);
        EmInputEdit preDateCtrl = (EmInputEdit) TradeView.currentPage.findCtrlByNumId(preDateId);
        preDateCtrl.applyVisibilityAttr(ThemeManager.textKey, "" + TradeView.themeMap.get(TradeView.bugReportUrl), null);
    }

	

	public static String resignCheck = "resigncheck";
	public static String isZqKey="isZQ";
    // 数据队列
	public static  Vector<DataTable> cachedBuyRecords = new Vector<DataTable>();
    /**
     * 备用的数据队列，供 setDataStorages 使用
     */
	public static  Vector<DataTable> alternateDataStorages = new Vector<DataTable>();
    
	 
	 
	    
	    /**
	     * 复制文本值
	     * @param sourceId 源控件ID
	     * @param destId  目标控件ID
	     * @param key 属性名
	     */
	    public void copyTextValue(int sourceId,int destId,String key){
	    	// Copies attribute key of the source control into the text of the destination; if
	    	// either id is not on the page nothing changes.
	    	EmBaseCtrl sourceCtrl = TradeView.currentPage.findCtrlByNumId(sourceId);
	    	if(sourceCtrl!=null){
	    		EmBaseCtrl destCtrl = TradeView.currentPage.findCtrlByNumId(destId);
	    		if(destCtrl!=null){
	    			destCtrl.applyVisibilityAttr("text",sourceCtrl.getAttrString(key), null);
	    		}
	    	}
	    }
	    
	    /**
	     * 获取某行某列的值，并填入字段
	     */
	    public void fillSelectedRowFields(){
	    	try{
	    		// Writes an account value into column params[1] of every checked row of table
	    		// params[0]. As in copyMarketData, the column id also picks the value: 8845 and
	    		// 8104 get the email, 8226 the trimmed account id, and 8102 the first catalog
	    		// row's 8102. Other ids write nothing, and errors are printed and swallowed.
	    		int ctrlId = NumberUtils.toInt(params[0]);//控件ID
				EmBaseCtrl ctrl = TradeView.currentPage .findCtrlByNumId(ctrlId);
				if(ctrl!=null && (ctrl instanceof EmClassTable)){
					int [] selectPost = ((EmClassTable)ctrl).getCheckedPositions();
					Vector<DataTable> vector = ctrl.getDataStorages();
					if(vector!=null){	
						for (int i = 0; i < selectPost.length ; i++) {
							int fillId = NumberUtils.toInt(params[1]);
							if(fillId==8845){
								vector.get(selectPost[i]).putByIndex(fillId, TradeView.currentAccount.catalog.email);
							}else if(fillId==8226){
								vector.get(selectPost[i]).putByIndex(fillId, TradeView.currentAccount.getAccountId().trim());
							}else if(fillId == 8102){
								vector.get(selectPost[i]).putByIndex(fillId,TradeView.currentAccount.catalog.items.get(0).getStringAt(8102));
							} else if(fillId==8104){
								vector.get(selectPost[i]).putByIndex(fillId, TradeView.currentAccount.catalog.email);
							}
						}
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
	    }
	    
	    /**
	     * 设置行号
	     * @param viewId 行索引
	     * @param ctrl 复合控件
	     */
	    public void setRowIndexValue(int viewId,EmBaseCtrl ctrl){
	    	try{
	    		// The list the control shows decides the source row. Vector equality compares
	    		// element by element, so a list whose rows equal those of alternateDataStorages or
	    		// cachedBuyRecords counts as that list. Column 8808 of row viewId is formatted
	    		// into control params[0]; with a null ctrl the target gets formatNumber(0).
	    		int id = NumberUtils.toInt(params[0]);
	    		EmBaseCtrl tempCtrl = TradeView.currentPage.findCtrlByNumId(id);
	    		if(tempCtrl!=null && ctrl!=null){
	    			if(ctrl.getDataStorages().equals(alternateDataStorages)){
	    				tempCtrl.applyVisibilityAttr(ThemeManager.textKey,
	    						String.valueOf(NumberUtils.formatNumber(alternateDataStorages.get(viewId).getIntAt(8808))), null);
	    			}else if(ctrl.getDataStorages().equals(cachedBuyRecords)){
	    				tempCtrl.applyVisibilityAttr(ThemeManager.textKey,
	    						String.valueOf(NumberUtils.formatNumber(cachedBuyRecords.get(viewId).getIntAt(8808))), null);
	    			}
	    		}else if(tempCtrl!=null && ctrl == null){
	    			tempCtrl.applyVisibilityAttr(ThemeManager.textKey,
							NumberUtils.formatNumber(0), null);
	    		}
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	}
	    	
	    }
	    
	    /**
	     * 请求类型数据
	     * @param ctrl 控件
	     * @param clsId 类型数据ID
	     * @param dataStorages 数据
	     */
	    public void bindClassData(EmClassCtrl ctrl,int clsId,Vector<DataTable> dataStorages){
	    	// Stores clsId as the current index and sends it through sendSecureRequestSilent with
	    	// the given rows.
	    	classIndex = clsId;
	    	RequestHandler.getInstance().sendSecureRequestSilent(classIndex, ctrl, dataStorages);
	    }
	    
		 /**
		  * Joins the data values of the controls named in params[1], ids separated by '*', with
		  * single spaces and writes the result into control params[0]. Missing controls are
		  * skipped without adding a space. Example: "101*102" with values 600519 and A gives
		  * "600519 A". Errors are printed and swallowed.
		  */
		 public void joinCtrlValues(){
			try{
				String toCtrlStr = params[0];
				EmBaseCtrl toCtrl=  TradeView.currentPage.findCtrlById(toCtrlStr);//目标控件
				if(toCtrl==null){
					toCtrl= TradeView.currentPage.findCtrlById(toCtrlStr);
				}
				String valueStr = "";
				if(params[1].indexOf("*")!=-1){
					String[] paramStr = (params[1]).split("\\*") ;
					if(paramStr.length>0){
						StringBuffer buffer = new StringBuffer();
						for(int i=0; i<paramStr.length; i++){
							String tempStr = paramStr[i];
							EmBaseCtrl tempCtrl = TradeView.currentPage.findCtrlById(tempStr);
							if(tempCtrl != null){
								if(i == paramStr.length-1){
									buffer.append((String)tempCtrl.getDataAtom().value);
								}else{
									buffer.append((String)tempCtrl.getDataAtom().value +" ");
								}
								
							}
						}
						valueStr = buffer.toString();
					}
				}else{
					String tempStr = params[1];
					EmBaseCtrl tempCtrl = TradeView.currentPage.findCtrlById(tempStr);
					if(tempCtrl != null){
						valueStr = (String)tempCtrl.getDataAtom().value;
					}
				}                                                         
				if(toCtrl != null){
					toCtrl.applyVisibilityAttr(ThemeManager.textKey, valueStr, null);
				}           
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		/**
		 * 设置某行某列的数据到某一控件上
		 * @param viewId 控件id
		 * @param view 控件
		 * @param dataTable 数据
		 * @param dataStorages 当前数据
		 */
		public void applyRowValue(int viewId,EmBaseCtrl view,DataTable dataTable,Vector<DataTable> dataStorages,EmClassCtrl ctrl){
			// With one argument, passes the rows to the control named params[0] through
			// setCtrlData. With more arguments and exactly one row, writes into control params[0]
			// the first listed column whose number is non-zero, skipping zero columns. When the
			// last listed column is missing from the row, its text is written anyway. Example:
			// columns 8101 = 0 and 8102 = 12.5 write 12.5.
			if(params.length==1){
				setCtrlData(viewId, view, ((Integer)(NumberUtils.toInt(params[0]))).toString(), dataStorages);
			}else if(params.length>=2){
				EmBaseCtrl toCtrl=  ctrl.findCtrlByNumId(NumberUtils.toInt(params[0]));//目标控件
				if(toCtrl != null && dataStorages!=null && dataStorages.size()==1){
					DataTable dataTabl = dataStorages.get(0);
					for(int i=1;i<params.length;i++){
						int col = NumberUtils.toInt(params[i]);
						if(dataTabl.containsIndex(col)){
							if(dataTabl.getDouble(col)!=0d){
								String value = dataTabl.getStringAt(col);
								toCtrl.applyVisibilityAttr(ThemeManager.textKey, value, null);
								break;
							}
						}else{
							if(i==params.length-1){
								String value = dataTabl.getStringAt(col);
								toCtrl.applyVisibilityAttr(ThemeManager.textKey, value, null);
								break;
							}
						}
					}
				}
			}
		}
		
		/**
		 * 复合代码参数
		 * @param code 代码
		 */
		public void setSelectedCode(String code){
			selectedCode = code;
		}
		
		/**
		 * 设置延迟数据
		 * @param dataStorages 数据
		 */
		public void delayedFillValues(Vector<DataTable> dataStorages){
			// A new Handler bound to the calling thread's looper runs the fill after params[1]
			// milliseconds, so params[1] must be an integer. Each '*'-separated id in params[0]
			// that has both a control and a cached value gets that value as its text.
			Handler handler = new Handler();  
			handler.postDelayed(new Runnable(){  
				public void run() {  
					String[] keys = params[0].split("\\*") ;
					for(int i=0;i<keys.length;i++){
						EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(NumberUtils.toInt(keys[i]));
						if(ctrl!=null && cachedValues.get(NumberUtils.toInt(keys[i]))!=null){
							String txt = cachedValues.get(NumberUtils.toInt(keys[i])).toString();
							ctrl.applyVisibilityAttr(ThemeManager.textKey, txt, null);
						}
					}
				}  
				}, Integer.parseInt(params[1]));//延时毫秒
		}
		
		 /**
		  * Numeric-id variant of joinCtrlValues. For a single source that is a combo, its shown
		  * value followed by a down-arrow marker is written; other single sources write their data
		  * value.
		  */
		 public void joinCtrlText(){
			try{
				int toCtrlStr = NumberUtils.toInt(params[0]);
				EmBaseCtrl toCtrl=  TradeView.currentPage.findCtrlByNumId(toCtrlStr);//目标控件
				if(toCtrl==null){
					toCtrl= TradeView.currentPage.findCtrlByNumId(toCtrlStr);
				}
				String valueStr = "";
				if(params[1].indexOf("*")!=-1){
					String[] paramStr = (params[1]).split("\\*") ;
					if(paramStr.length>0){
						StringBuffer buffer = new StringBuffer();
						for(int i=0; i<paramStr.length; i++){
							int tempStr = NumberUtils.toInt(paramStr[i]);
							EmBaseCtrl tempCtrl = TradeView.currentPage.findCtrlByNumId(tempStr);
							if(tempCtrl != null){
								if(i == paramStr.length-1){
									buffer.append((String)tempCtrl.getDataAtom().value);
								}else{
									buffer.append((String)tempCtrl.getDataAtom().value +" ");
								}
								
							}
						}
						valueStr = buffer.toString();
					}
				}else{
					int tempStr = NumberUtils.toInt(params[1]);
					EmBaseCtrl tempCtrl = TradeView.currentPage.findCtrlByNumId(tempStr);
					if(tempCtrl != null){
						if(tempCtrl instanceof EmInputCombo){
							valueStr = ((EmInputCombo)tempCtrl).getShowValue()+"  ▼";
						}
						if(TextUtils.isEmpty(valueStr))
							valueStr = (String)tempCtrl.getDataAtom().value;
					}
				}
				if(toCtrl != null){
					toCtrl.applyVisibilityAttr(ThemeManager.textKey, valueStr, null);
				}   
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		 
		 /**
		  * 给dataStorages 设置行号
		  * @param viewId 控件id
		  * @param view 控件
		  * @param dataStorages 数据
		  */
		 public void setNumberedData(int viewId,EmBaseCtrl view,Vector<DataTable> dataStorages){
			 // Prefixes column 8508 of each row with its 1-based position, so "Fund" becomes
			 // "1.Fund". It then gives the rows to control viewId, looked up on the page first and
			 // inside view second. The rows are changed in place. Column 8505 must parse as an
			 // integer; a failure stops the loop and is ignored, leaving earlier rows prefixed and
			 // no rows set.
			 try{
				 if(dataStorages!=null && !dataStorages.isEmpty()){
					 int size = dataStorages.size();
					 int[] temps = new int[size];
					 Map<Integer,DataTable> maps = new HashMap<Integer,DataTable>();
					 for(int i=0;i<size;i++){
						DataTable tempTable = dataStorages.get(i);
						tempTable.putByIndex(8508, (i+1)+"."+tempTable.getStringAt(8508));
						temps[i]=Integer.parseInt(tempTable.getStringAt(8505));
						maps.put(i,tempTable );
					 }
					 Vector v = new Vector();
					 for(int i=0;i<dataStorages.size();i++){
						 v.add(maps.get(i));
					 }
					 EmBaseCtrl baseCtrl = TradeView.currentPage.findCtrlByNumId(viewId);
					 if(baseCtrl==null){
						 baseCtrl = view.findCtrlByNumId(viewId);
					 }
					 if(baseCtrl!=null && v.size()>0){
						 baseCtrl.setDataStorages(v);
					 }
				 }
			 }catch(Exception e){
				 
			 }
		 }
		 
		/**
		 * 显示弹窗
		 * @param isHiddenBtn 是否隐藏按钮
		 * @param classCtrl 参数控件
		 * @param ctrl 子控件
		 * @param extraInfo 额外信息
		 * @param dataStorages 数据
		 */
		public void showPopupData(boolean isHiddenBtn,EmClassCtrl classCtrl,EmBaseCtrl ctrl,String extraInfo,Vector<DataTable> dataStorages){
				// Reuses the control's pop-up when its id equals extraInfo; otherwise builds,
				// registers and attaches a new child page from pageConfig under classCtrl. A table
				// child is cleared, restyled and given the rows before it is shown, and other
				// children are shown as they are. An unknown name shows nothing.
				DebugLog.verbose("showPopupUnRequest", "25007   数据的长度 ====="+(dataStorages!=null?dataStorages.size():0));	
				ViewNode viewnode = TradeView.pageConfig.findByName(extraInfo);
				if(viewnode!=null ){
				EmBaseCtrl childCtrl = null;
				EmBaseCtrl dialogChild = ctrl.getPopOrDropCtrl();
				if(dialogChild != null && dialogChild.getCtrlId().equals(extraInfo)) {
				childCtrl = ctrl.getPopOrDropCtrl();
				}else {
			        childCtrl = TradeView.pageConfig.createControl(ctrl.getContext(), viewnode.getUrl());
					if(childCtrl!=null ){
					childCtrl.setInitialObject(viewnode);
						childCtrl.registerCtrl();
					childCtrl.setParentCtrlId(classCtrl.getCtrlId());
					// 表格宽度铺满屏幕
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					params.weight = 1;
					childCtrl.setLayoutParams(params);
					classCtrl.addSubCtrl(childCtrl);
					
					childCtrl.setActionExp(classCtrl.getCtrlInfo().getAttribute(extraInfo));
					childCtrl.applyStyle();
					childCtrl.onShown();
					}
				}
					if(childCtrl!=null){
						if(childCtrl instanceof EmClassTable ){
							EmClassTable listTable = (EmClassTable)childCtrl;
							listTable.clearDataStorages();
							childCtrl.applyStyle();
							childCtrl.onShown();
							listTable.setDataStorages(dataStorages);
							ctrl.onShowDialog(isHiddenBtn,false,viewnode.getHeight(), listTable);
						}else
							ctrl.onShowDialog(isHiddenBtn, false,viewnode.getHeight(), childCtrl);
					}
				}
		}
		
		/**
		 * Sets the title bar text from attribute key of the control; a missing control leaves the
		 * title unchanged.
		 */
		public void setTitleFromCtrl(int viewId,String key){
			EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(viewId);
			if(ctrl!=null)
				TradeView.instance.setTitleText(ctrl.getAttrString(key));
		}
		
		/**
		 * Writes the last six characters of control params[1]'s value into control params[0], so
		 * "A600519" becomes "600519". Six characters or fewer pass through unchanged. Errors are
		 * printed and swallowed.
		 */
		public void setLastSixDigits(){
			try{
				int viewId = NumberUtils.toInt(params[0]);
				EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(viewId);
				int viewId2 = NumberUtils.toInt(params[1]);
				EmBaseCtrl ctrl2 = TradeView.currentPage.findCtrlByNumId(viewId2);
				if(ctrl!=null && ctrl2!=null ){
					String value = (String)ctrl2.getDataAtom().value;
					if(value!=null && value.length()>6){
						value = value.substring(value.length()-6,value.length());
					}
					ctrl.applyVisibilityAttr(ThemeManager.textKey, value, null);
				}
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		
		/**
		 * The target is the control whose id string is key. With rows, a combo or class control
		 * gets all of them and any other input control only the first. Without rows, the target
		 * gets a copy of row position, negative counting as 0, from the table, combo or fragment
		 * table that triggered the action, if that control holds rows.
		 */
		public void setCtrlData(int position,EmBaseCtrl ctrl,String key,Vector<DataTable> dataStorages){
			EmBaseCtrl ctrl2 = TradeView.currentPage.findCtrlById(key);
			if(ctrl2!=null){
				if(dataStorages!=null && dataStorages.size()>0){
					if(ctrl2 instanceof EmInputCtrl){
						if(ctrl2 instanceof EmInputCombo){
							ctrl2.setDataStorages(dataStorages);
						}else{
							ctrl2.setDataStorage(dataStorages.get(0));
						}
					}else if(ctrl2 instanceof EmClassCtrl){
						ctrl2.setDataStorages(dataStorages);
					}
				}else{
					if(position<0){
						position=0;
					}
					if(ctrl instanceof EmClassTable){
						Vector<DataTable> vector = ((EmClassTable)ctrl).getDataStorages();
						if(vector!=null && vector.size()>0){	
							ctrl2.setDataStorage(vector.get(position).copy());
						}
					}else if(ctrl instanceof EmInputCombo){
						Vector<DataTable> vector = ((EmInputCombo)ctrl).getDataStorages();
						if(vector!=null && vector.size()>0){	
							ctrl2.setDataStorage(vector.get(position).copy());
						}
					}else if(ctrl instanceof EmClassFragmentTable){
						Vector<DataTable> vector = ((EmClassFragmentTable)ctrl).getDataStorages();
						if(vector!=null && vector.size()>0){	
							ctrl2.setDataStorage(vector.get(position).copy());
						}
					}
				}
			}
		}
	 
	 /****
	     * 获取某行的某列数据
	     * 
	     */
	    private void applyControlData(int position, EmBaseCtrl ctrl, DataTable userData, Vector<DataTable> dataStorages) {
	    	// With one argument, gives control params[0] copies of the catalog's G and S rows.
	    	// With four arguments, reads the market letter from label params[2] inside params[1];
	    	// S selects sz and G selects sh. It loads that market's options into combo params[3]
	    	// and turns each name and value into a row with columns 8112 and 8802 for control
	    	// params[0].
	    	if(params.length==1){
	    		Vector<DataTable> tempVector = TradeView.currentAccount.catalog.items;
	    		Vector<DataTable> dtVector= new Vector<DataTable>();
	    		if(tempVector!=null && !tempVector.isEmpty()){
	    			for(int i=0;i<tempVector.size();i++){
	    				if("G".equalsIgnoreCase(tempVector.get(i).getStringAt(8350)) || "S".equalsIgnoreCase(tempVector.get(i).getStringAt(8350))){
	    					dtVector.add(tempVector.get(i).copy());
	    				}
	    			}
	    		}
	    		setCtrlData(position, ctrl, params[0], dtVector);
			}else if(params.length==4){
	    		EmBaseCtrl classCtrl = TradeView.currentPage.findCtrlByNumId(NumberUtils.toInt(params[1]));
				EmInputLabel labelCtrl = (EmInputLabel) classCtrl
						.findCtrlByNumId(NumberUtils.toInt(params[2]));
				String marketType= labelCtrl.getTextValue();
				String searchType="";
				EmInputCombo comboCtrl = (EmInputCombo)classCtrl
						.findCtrlByNumId(NumberUtils.toInt(params[3]));
				try{
					if("S".equalsIgnoreCase(marketType)){
						searchType="sz";
					}else if("G".equalsIgnoreCase(marketType)){
						searchType="sh";
					}
					comboCtrl.loadMarketOptions(searchType);
					String values[] = comboCtrl.getValues();
					String tzlbItems[] = comboCtrl.getNames();
					if(tzlbItems!=null && tzlbItems.length>0){
						Vector<DataTable> vector = new Vector<DataTable>();
						for(int i=0;i<tzlbItems.length;i++){
							DataTable table = new DataTable();
							table.putByIndex(8112, tzlbItems[i]);
							table.putByIndex(8802, values[i]);
							vector.add(table);
						}
						setCtrlData(position, ctrl, params[0], vector);
					}
				}catch(Exception e){
					
				}
			}else if(params.length==5){
				// With five arguments, "sell" copies fields of the chosen table row into controls
				// 8354, 8174 and 8644, and "buy" only sets 8354 to "1"; errors in this part are
				// ignored. The rows then go to each control named by params[1] to params[4].
				try{
					if("sell".equalsIgnoreCase(params[0])){
						if(ctrl instanceof EmClassTable){
							DataTable table = ((EmClassTable)ctrl).getDataStorages().get(position);
							TradeView.currentPage.findCtrlByNumId(8354).applyVisibilityAttr("text", "1", null);
							TradeView.currentPage.findCtrlByNumId(8174).applyVisibilityAttr("text", table.getStringAt(8101), null);
							TradeView.currentPage.findCtrlByNumId(8644).applyVisibilityAttr("text", table.getStringAt(8646), null);
						}
					}else if("buy".equalsIgnoreCase(params[0])){
						if(ctrl instanceof EmClassTable){
							TradeView.currentPage.findCtrlByNumId(8354).applyVisibilityAttr("text", "1", null);
						}
					}
				}catch(Exception e){
					
				}
				for(int i=1;i<params.length;i++){
					setCtrlData(position, ctrl, params[i], dataStorages);
				}
			}
		}
	    
	    
	    /**
	     * Uses the request parameter 8174 as the key, empty when absent, and stores it in
	     * TradeView.bugReportUrl. It saves label params[0]'s text under that key in themeMap,
	     * where fillEditFromSelected reads it back. A non-numeric 8370 parameter throws before the
	     * save.
	     */
	    private void saveCurrentCode(EmBaseCtrl ctrl) {
			int code_id = NumberUtils.toInt(params[0]);
			EmInputLabel label = (EmInputLabel) TradeView.currentPage
					.findCtrlByNumId(code_id);
			if (label != null) {
				Vector<DataTable.KeyValue> vector = TradeView.currentAccount.requestParams;
				if (vector != null) {
					String code = "";
					for (DataTable.KeyValue kv : vector) {
						if (kv.key.equals("8370")) {
							// 市场类型须为数字
							Integer.valueOf((String) kv.value);
						}
						if (kv.key.equals("8174")) {// 代码查询参数
							code = (String) kv.value;
						}
					}
					TradeView.bugReportUrl = code;
					TradeView.themeMap.put(TradeView.bugReportUrl, label.getTextValue() + "");
				
				}
			}
		}
	    
	    //根据标签是否有值切换流程状态
	    private void updateInputState(EmBaseCtrl ctrl){
	    	int code_id = NumberUtils.toInt(params[0]);
			EmInputLabel label = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(
					code_id);
			FlowManager.getInstance().stepForward(ctrl);
			if (!TextUtils.isEmpty(label.getTextValue())) {
				FlowManager.getInstance().resumeRequired(ctrl);
			} else {
				FlowManager.getInstance().resumeOptional(ctrl);
			}
	    }
	    // 通过反射把对话框的 mShowing 标记为 false
	    private static void markDialogDismissed(DialogInterface dialog) {
			// Called right after the address dialog is shown; forceShowDialog sets the flag again
			// inside that dialog's click handlers.
			Field field;
			try {
				field = dialog.getClass().getSuperclass()
						.getDeclaredField("mShowing");
				field.setAccessible(true);
				// 将mShowing变量设为false，表示对话框已关闭
				field.set(dialog, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

// ActionHandler handles the trading actions; the static strings hold the action names.

    // --- Static action names (used as string constants) ---
    public static String checkTableSelect = "checkTableSelect";
    public static String riskAdjuge = "riskAdjuge";
    public static String checkSGNum = "checkSGNum";
    public static String selectCombobyName = "selectCombobyName";
    public static String accountClear = "account_clear";
    public static String isGlobal = "isGlobal";
    public static String staStatus = "staStatus";
    public static String clearExcept = "clearExcept";
    public static String cashStatus = "cashStatus";
    public static String isKCB = "isKCB";
    public static String isKCBorZCZ = "isKCBorZCZ";
    public static String reloadXml = "reloadXml";
    public static String onConfirmExtension = "onConfirm_Extension";
    public static String onConfirmAlertAction = "onConfirm_Alert";
    public static String onConfirmNewAction = "onConfirmNew";
    public static String setZXJC = "setZXJC";
    public static String notEquals = "notEquals";
    public static String getGGTType = "getGGTType";
    public static String onOk = "onOk";

    // --- Static cached data ---

    // --- Static fields ---

    private String selectedKey = null;

    // Selects radio button by market type value
    public void updateSelectionByValue(int ctrlNumId, String marketCode, byte targetType) {
        // Selects the first catalog row whose 8350 byte equals the type of the code's prefix
        // entry. When none matches, the entry's typeCode is overwritten with targetType and the
        // search runs again, so the entry keeps the new type afterwards. A null code, control,
        // catalog or entry, or no match at all, changes nothing.
        if (marketCode == null) return;
        EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(ctrlNumId);
        if (ctrl == null) return;
        Catalog pageData = TradeView.currentAccount.catalog;
        if (pageData == null) return;
        Vector<DataTable> dataTables = pageData.items;
        if (dataTables != null && dataTables.size() > 0) {
            PrefixEntry entry = PacketFactory.account.findEntry(marketCode);
            if (entry != null) {
                byte stockCode = entry.typeCode;
                for (int i = 0; i < dataTables.size(); i++) {
                    DataTable dataTable = dataTables.get(i);
                    if (dataTable.containsIndex(8350)) {
                        byte stock = dataTable.parseByteAt(8350);
                        if (stockCode == stock) {
                            ctrl.applyVisibilityAttr(ThemeManager.selectedIndexKey, String.valueOf(i), null);
                            return;
                        }
                    }
                }
                entry.typeCode = targetType;
                for (int i = 0; i < dataTables.size(); i++) {
                    DataTable dataTable = dataTables.get(i);
                    if (dataTable.containsIndex(8350)) {
                        byte stock = dataTable.parseByteAt(8350);
                        if (targetType == stock) {
                            ctrl.applyVisibilityAttr(ThemeManager.selectedIndexKey, String.valueOf(i), null);
                            return;
                        }
                    }
                }
            }
        }
    }

    // Checks if toolbar allows proceeding
    public boolean guardToolbarAction(String title, String pageId, String tag, EmBaseCtrl ctrl) {
        // Returns true only when the page's first toolbar needs a refresh. Otherwise, and when
        // there is no toolbar, it shows the exit confirmation with pageId and tag as the two
        // button texts and returns false.
        Vector<EmBaseCtrl> toolbars = TradeView.currentPage.getSubCtrlsByType("toolbar");
        if (toolbars.size() > 0) {
            EmClassToolbar toolbar = (EmClassToolbar) toolbars.get(0);
            if (!toolbar.needsRefresh()) {
                showConfirmDialog(title, pageId, tag, ctrl);
                return false;
            }
            return true;

        } else {
            showConfirmDialog(title, pageId, tag, ctrl);
            return false;
        }
    }

    // Copies attribute between control instances
    public void copyValueBetweenCtrls(int sourceCtrlId, String sourceAttrName, int targetCtrlId, String targetAttrName) {
        // The value flows from the target's targetAttrName into the source's sourceAttrName; both
        // controls must exist.
        EmBaseCtrl sourceCtrl = TradeView.currentPage.findCtrlByNumId(sourceCtrlId);
        EmBaseCtrl targetCtrl = TradeView.currentPage.findCtrlByNumId(targetCtrlId);
        if (sourceCtrl == null || targetCtrl == null) return;
        sourceCtrl.applyVisibilityAttr(sourceAttrName, targetCtrl.getAttrString(targetAttrName), null);
    }

    // Formats numeric value as percentage
    public int formatPercentFields() {
        // Multiplies each listed control's value by 100 and appends "%", so "0.125" becomes
        // "12.5%". A non-numeric value throws NumberFormatException. The method returns 0 whenever
        // it completes.
        for (int i = 0; i < params.length; i++) {
            EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(params[i]));
            if (ctrl != null) {
                DebugLog.verbose("EmMethod", "%%%%  " + ctrl.getDataAtom().value + "   " + Double.valueOf((String) ctrl.getDataAtom().value) + "    " + Double.valueOf((String) ctrl.getDataAtom().value) * 100);
                String perc = Double.valueOf((String) ctrl.getDataAtom().value) * 100 + "%";
                ctrl.applyVisibilityAttr(ThemeManager.textKey, perc, null);
            }
        }
        return 0;
    }

    // Sets attribute for multiple control instances at once
    public void copyValueToTwoCtrls(int dest1CtrlId, String dest1AttrName, int dest2CtrlId, String dest2AttrName, int sourceCtrlId, String sourceAttrName) {
        EmBaseCtrl dest1Ctrl = TradeView.currentPage.findCtrlByNumId(dest1CtrlId);
        EmBaseCtrl dest2Ctrl = TradeView.currentPage.findCtrlByNumId(dest2CtrlId);
        EmBaseCtrl sourceCtrl = TradeView.currentPage.findCtrlByNumId(sourceCtrlId);
        if (dest1Ctrl == null || dest2Ctrl == null || sourceCtrl == null) return;
        dest1Ctrl.applyVisibilityAttr(dest1AttrName, sourceCtrl.getAttrString(sourceAttrName), null);
        dest2Ctrl.applyVisibilityAttr(dest2AttrName, sourceCtrl.getAttrString(sourceAttrName), null);
    }

    // Fills combo box from selected item code
    public int fillComboFromSelection() {
        // Needs exactly two arguments, otherwise returns -1. It takes the first selected row of
        // combo params[0] and selects in combo params[1] the item matching that row's 8138 or 8351
        // column. No selected row changes nothing and returns 0.
        if (params.length == 2) {
            EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(params[0]));
            if (ctrl instanceof EmInputCombo) {
                Vector<DataTable> dataTables = ((EmInputCombo) ctrl).getDataStroageValue();
                DataTable dataTable = null;
                if (dataTables != null && !dataTables.isEmpty()) {
                    dataTable = dataTables.get(0);
                }

                if (dataTable != null) {
                    String glbz = dataTable.getStringAt(8138);
                    String zxjg = dataTable.getStringAt(8351);
                    EmBaseCtrl inpComboCtrl = TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(params[1]));
                    if (inpComboCtrl instanceof EmInputCombo)
                        ((EmInputCombo) inpComboCtrl).selectByNameOrValue(glbz, zxjg);
                }
            }
        } else {
            return -1;
        }

        return 0;
    }

    // Steps the flow for the control, then continues it by the value of the first parameter control
    public int dispatchByStatus(EmBaseCtrl ctrl) {
        // The flow is stepped before the lookup. Value "c" resumes required and anything else
        // optional. Control params[0] must exist and hold a String.
        FlowManager.getInstance().stepForward(ctrl);
        String subFlag = (String) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(params[0])).getDataAtom().value;
        if (subFlag.equals("c"))
            FlowManager.getInstance().resumeRequired(ctrl);
        else
            FlowManager.getInstance().resumeOptional(ctrl);
        return 0;
    }

    // Sends the joined last two arguments to the control
    public void clearExceptValue(int ctrlId, String value, String attrName, String oldAttr) {
        // The value argument becomes the attribute key, and attrName joined with oldAttr becomes
        // the attribute value, so ("text", "A", "B") sets text to "AB".
        setCtrlAttr(ctrlId, value, attrName + oldAttr);
    }

    // Tags the control with the market of the given code
    public void setMarketTag(int ctrlId, String market, boolean isJC) {
        EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(ctrlId);
        if (ctrl == null) return;
        // isJC tags "xj" whatever the market is. Otherwise an odd-type prefix entry tags "sz", and
        // any other code, unknown ones included, tags "sh". The attribute is applied again only
        // when the tag changes.
        if (isJC) {
            ctrl.applyVisibilityAttr(ThemeManager.dataIdKey, null, "xj");
            ctrl.setTag("xj");
            return;
        }
        if (market == null) return;
        PrefixEntry entry = PacketFactory.account.findEntry(market);
        Object oldTag = ctrl.getTag();
        String oldTagStr = null;
        if (oldTag != null) oldTagStr = oldTag.toString();
        if (entry != null && entry.isTypeOdd()) {
            if (!"sz".equals(oldTagStr)) {
                ctrl.applyVisibilityAttr(ThemeManager.dataIdKey, null, "sz");
                ctrl.setTag("sz");
            }
        } else {
            if (!"sh".equals(oldTagStr)) {
                ctrl.applyVisibilityAttr(ThemeManager.dataIdKey, null, "sh");
                ctrl.setTag("sh");
            }
        }
    }

    // Resets control
    public void resetControl(int ctrlId) {
        // Empties the control's rows; an unknown id does nothing.
        EmBaseCtrl ctrlTarget = TradeView.currentPage.findCtrlByNumId(ctrlId);
        if (ctrlTarget == null) return;
        ctrlTarget.clearDataStorages();
    }

    // Selects the combo item equal to the text of the input control
    public void selectComboByText(int comboCtrlId, int textInputCtrlId) {
        EmInputCombo combo = (EmInputCombo) TradeView.currentPage.findCtrlByNumId(comboCtrlId);
        EmBaseCtrl textInputCtrl = TradeView.currentPage.findCtrlByNumId(textInputCtrlId);

        if (combo == null || textInputCtrl == null) {
            return;
        }

        // Selects the first value equal to the text, ignoring case; no match or an error keeps the
        // current selection. The combo id must name a combo.
        String text = textInputCtrl.getAttrString("text");
        try {
            String[] fieldValues = combo.getValues();
            if (fieldValues != null && fieldValues.length > 0) {
                for (int i = 0; i < fieldValues.length; i++) {
                    if (fieldValues[i].equalsIgnoreCase(text)) {
                        combo.setSelection(i);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Error selecting item by text
        }
    }

    // Fills the control named by the first parameter from the given rows or from the source control
    public void fillControlFromData(int iRow, EmBaseCtrl srcCtrl, Vector<DataTable> dts) {
        try {
            // With two arguments and rows, the first row holding key params[1] supplies the text.
            // With three arguments, attribute params[1] is set from field params[2]. Without rows
            // that field comes from the source table's row or a source input; with rows, from the
            // first row holding it. Other forms read field params[1] of the source table's row,
            // and errors are printed and swallowed.
            String keyPos = params[0];
            boolean flag;
            EmBaseCtrl emBaseCtrl = TradeView.currentPage.findCtrlById(keyPos);
            if (emBaseCtrl != null && params.length == 2 && (dts != null && dts.size() != 0)) {
                flag = false;
                for (DataTable dt : dts) {
                    Map dataMap = dt.getMap();
                    for (Iterator iter = dataMap.entrySet().iterator(); iter.hasNext(); ) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        if (!((String) entry.getKey()).equals(params[1])) continue;
                        if (keyPos.equals("8880")) {
                            // Rate text: the value without its last four characters
                            String str2 = "1HK$=" + entry.getValue().toString().substring(0, entry.getValue().toString().length() - 4) + "\u00a5";
                            // Example: a value of "0.91230000" becomes "1HK$=0.9123¥".
                            emBaseCtrl.applyVisibilityAttr(ThemeManager.textKey, str2, null);
                        } else
                            emBaseCtrl.applyVisibilityAttr(ThemeManager.textKey, entry.getValue().toString(), null);
                        flag = true;
                        break;
                    }
                    if (flag == true) break;
                }
            } else if (params.length == 3 && emBaseCtrl != null) {
                if (dts == null || dts.size() == 0) {
                    if (iRow < 0) iRow = 0;
                    if (srcCtrl instanceof EmClassTable) {
                        Map dataMap = ((EmClassTable) srcCtrl).getDataStorages().get(iRow).getMap();
                        for (Iterator iter = dataMap.entrySet().iterator(); iter.hasNext(); ) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            if (((String) entry.getKey()).equals(params[2])) {
                                emBaseCtrl.applyVisibilityAttr(params[1], entry.getValue().toString(), null);
                            }
                        }
                    } else if (srcCtrl instanceof EmInputCtrl) {
                        EmBaseCtrl srCtrl = TradeView.currentPage.findCtrlById(params[2]);
                        if (srCtrl != null)
                            emBaseCtrl.applyVisibilityAttr(params[1], (String) srCtrl.getAttrObject(ThemeManager.textKey), null);
                    }
                } else {
                    flag = false;
                    for (DataTable dt : dts) {
                        Map dataMap = dt.getMap();
                        for (Iterator iter = dataMap.entrySet().iterator(); iter.hasNext(); ) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            if (!((String) entry.getKey()).equals(params[2])) continue;
                            if (keyPos.equals("8361")) {
                                DecimalFormat df = new DecimalFormat("#.000");
                                // Field 8361 is shown as a percentage with three decimals, so
                                // 0.0315 becomes "3.150%".
                                emBaseCtrl.applyVisibilityAttr(params[1], df.format(Double.parseDouble(entry.getValue().toString()) * 100) + "%", null);
                            } else {
                                emBaseCtrl.applyVisibilityAttr(params[1], entry.getValue().toString(), null);
                            }
                            flag = true;
                            break;
                        }
                        if (flag == true) break;
                    }
                }
            } else {
                if (iRow < 0) iRow = 0;
                if (srcCtrl instanceof EmClassTable) {
                    Map dataMap = ((EmClassTable) srcCtrl).getDataStorages().get(iRow).getMap();
                    for (Iterator iter = dataMap.entrySet().iterator(); iter.hasNext(); ) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        if (((String) entry.getKey()).equals(params[1])) {
                            if (keyPos.equals("8880")) {
                                String str2 = "1HK$=" + entry.getValue().toString().substring(0, entry.getValue().toString().length() - 4) + "\u00a5";
                                emBaseCtrl.applyVisibilityAttr(ThemeManager.textKey, str2, null);
                            } else
                                emBaseCtrl.applyVisibilityAttr(ThemeManager.textKey, entry.getValue().toString(), null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Selects the row whose market type matches the market of the code
    public void selectTableRowByValue(int ctrlNumId, String marketCode) {
        if (marketCode == null) return;
        EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(ctrlNumId);
        if (ctrl == null) return;
        Catalog pageData = TradeView.currentAccount.catalog;
        if (pageData == null) return;

        Vector<DataTable> dataTables = pageData.items;
        // For control 8632 only rows with 8177 equal to "0" are searched, so the selected index
        // counts within that filtered list. Otherwise the first catalog row whose 8350 byte equals
        // the code's prefix type is selected; no match changes nothing.
        if (ctrlNumId == 8632) {
            dataTables = filterByCondition("8177=0", dataTables);
        }

        if (dataTables != null && dataTables.size() > 0) {
            PrefixEntry entry = PacketFactory.account.findEntry(marketCode);
            if (entry != null) {
                byte stockCode = entry.typeCode;
                for (int i = 0; i < dataTables.size(); i++) {
                    DataTable dataTable = dataTables.get(i);
                    if (dataTable.containsIndex(8350)) {
                        byte stock = dataTable.parseByteAt(8350);
                        if (stockCode == stock) {
                            ctrl.applyVisibilityAttr(ThemeManager.selectedIndexKey, String.valueOf(i), null);
                            return;
                        }
                    }
                }
            }
        }
    }

    // Remembers the index and sends the request for it
    public void openPageWithData(EmClassCtrl ctrl, int index, Vector<DataTable> dataTables) {
        classIndex = index;
        RequestHandler.getInstance().sendRequestSilent(classIndex, ctrl, dataTables);
    }

    // Splits the rows by field 8350 into the two cached lists
    public void splitSelectedStocks(Vector<DataTable> initialDatas) {
        // Both lists are emptied first. Then a copy of each row with 8350 exactly "0" goes to
        // cachedBuyRecords and a copy of every other row to alternateDataStorages. setControlData,
        // setRowIndexValue and setValueFromList read these lists afterwards.
        cachedBuyRecords.clear();
        alternateDataStorages.clear();
        for (DataTable dataTable : initialDatas) {
            if (dataTable.getStringAt(8350).equals("0")) cachedBuyRecords.add(dataTable.copy());
            else alternateDataStorages.add(dataTable.copy());
        }
    }

    // Caches the values of the parameter fields under their ids
    public void cacheControlValues(int row, EmBaseCtrl ctrl, Vector<DataTable> dataTables) {
        // For a table control, each pass reads column params[0] of the given row, negative
        // counting as 0, so every argument id caches that same value. For other controls, each
        // argument's own control value is cached. Empty values are not stored, so an earlier value
        // under that id stays.
        for (int i = 0; i < params.length; i++) {
            String value = "";
            if (ctrl instanceof EmClassTable) {
                if (row < 0) row = 0;
                Vector ds = ((EmClassTable) ctrl).getDataStorages();
                if (ds != null && ds.size() > 0)
                    value = "" + ((DataTable) ds.get(row)).copy().getObjectAt(NumberUtils.parseId(params[0]));
            } else {
                EmBaseCtrl emBaseCtrl = TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(params[i]));
                if (emBaseCtrl != null) {
                    value = (String) emBaseCtrl.getDataAtom().value;
                }
            }
            if (!TextUtils.isEmpty(value)) cachedValues.put(NumberUtils.parseId(params[i]), value);
        }
    }

    // Selects table row skipping credit rows
    public void selectRowSkippingCredit(int ctrlNumId, String marketCode) {
        if (marketCode == null) return;
        EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(ctrlNumId);
        if (ctrl == null) return;
        Catalog pageData = TradeView.currentAccount.catalog;
        if (pageData == null) return;

        Vector<DataTable> dataTables = pageData.items;
        if (dataTables != null && dataTables.size() > 0) {
            PrefixEntry entry = PacketFactory.account.findEntry(marketCode);
            if (entry != null) {
                byte stockCode = entry.typeCode;
                // Counts catalog rows whose last-seen 8667 value is the credit text. creditName
                // carries over between rows, so a row without 8667 that follows a credit row also
                // counts.
                int credit = 0;
                String creditName = "";
                for (int i = 0; i < dataTables.size(); i++) {
                    DataTable dataTable = dataTables.get(i);
                    if (dataTable.containsIndex(8667))
                        creditName = "" + dataTable.getObjectAt(8667);
                    if ("信用".equals(creditName))
                        credit++;
                }
                // For control 8632, the first matching row at or past that count is selected at
                // its position minus the count, so count 2 and a match at position 3 select 1. For
                // 8101, the first match is selected only when it lies before the count; a later
                // first match selects nothing.
                for (int i = 0; i < dataTables.size(); i++) {
                    DataTable dataTable = dataTables.get(i);
                    if (ctrlNumId == 8632) {
                        if (dataTable.containsIndex(8350)) {
                            byte stock = dataTable.parseByteAt(8350);
                            if (stockCode == stock) {
                                if (i >= credit) {
                                    ctrl.applyVisibilityAttr(ThemeManager.selectedIndexKey, String.valueOf(i - credit), null);
                                    return;
                                }
                            }
                        }
                    } else if (ctrlNumId == 8101) {
                        if (dataTable.containsIndex(8350)) {
                            byte stock = dataTable.parseByteAt(8350);
                            if (stockCode == stock) {
                                if (i >= credit) return;
                                ctrl.applyVisibilityAttr(ThemeManager.selectedIndexKey, String.valueOf(i), null);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    // Converts input to uppercase
    public void toUpperCaseInput(EmInputCtrl ctrl) {
        String entrustPrc = (String) ctrl.getAttrObject(ThemeManager.textKey);
        // Writes only when upper-casing changes the text, so an empty or already upper-case value
        // leaves the control untouched. The text attribute must be set.
        if (entrustPrc.length() == 0) return;
        if (entrustPrc.equals(entrustPrc.toUpperCase())) return;
        ctrl.applyVisibilityAttr(ThemeManager.textKey, entrustPrc.toUpperCase(), null);
    }

    // Updates layout visibility based on condition
    public void updateLayoutVisibility(EmBaseCtrl ctrl) {
        // With three layouts: b and O hide all three, c shows the first two and hides the third,
        // and Z shows all; other values leave them as they are. The value read is the calling
        // control's own.
        if (params.length == 3) {
            LinearLayout ctrl1 = TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(params[0]));
            LinearLayout ctrl2 = TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(params[1]));
            LinearLayout ctrl3 = TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(params[2]));
            if (((String) (ctrl.getDataAtom().value)).equals("b")) {
                ctrl1.setVisibility(View.GONE);
                ctrl2.setVisibility(View.GONE);
                ctrl3.setVisibility(View.GONE);
            } else if (((String) (ctrl.getDataAtom().value)).equals("c")) {
                ctrl1.setVisibility(View.VISIBLE);
                ctrl2.setVisibility(View.VISIBLE);
                ctrl3.setVisibility(View.GONE);
            } else if (((String) (ctrl.getDataAtom().value)).equals("O")) {
                ctrl1.setVisibility(View.GONE);
                ctrl2.setVisibility(View.GONE);
                ctrl3.setVisibility(View.GONE);
            } else if (((String) (ctrl.getDataAtom().value)).equals("Z")) {
                ctrl1.setVisibility(View.VISIBLE);
                ctrl2.setVisibility(View.VISIBLE);
                ctrl3.setVisibility(View.VISIBLE);
            }
        }
    }

    // Stores the selected key
    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

  public static String authPasswordKey;

  public static String checkFunc;


  public static String emptyListKey = "isEmptyList";

  public static String isSingleLoginFunc;

  public static String onCheckNull;

  public static String riskAdjudgeKey;

  /**
   * Static initialisers run in text order. This block sets the names declared above without a
   * value, such as authPasswordKey, checkFunc and riskAdjudgeKey, and gives others the text they
   * already had. setAccountByNoLogin and getInvestment are declared after it without an
   * initialiser, so they keep the values set here.
   */
  static
  {
    idCheckKey = "idcheck";
    authPasswordKey = "isAuthenticationPassword";
    checkPwdKey = "checkPwd";
    docReadKey = "docRead";
    checkEntrustKey = "checkEntrust";
    dosdxLogicKey = "dosdxLogic";
    riskMatchKey = "riskMatch";
    checkTokenKey = "checkToken";
    riskSuperHighKey = "riskSuperHigh";
    riskAdjudgeKey = "riskAdjuge";
    isLevel2Key = "isLevel2";
    checkSGNumAction = "checkSGNum";
    clear = "clear";
    clearValue = "clearValue";
    clearDSGDatas = "clearDSGDatas";
    clearByPage = "clearByPage";
    closePageAction = "closePage";
    connectTestAction = "connectTest";
    call = "call";
    callHaveData = "call_havedata";
    callRequest = "call_request";
    changeBg = "changebg";
    changeAccountIndex = "changeAccountIndex";
    changeToPercent = "changeToPercent";
    changeUI = "changeUI";
    gotoSelectCompany = "gotoSelectCompany";
    changeLenAction = "changeLen";
    addItemValue = "addItemValue";
    addGGTStock = "addGGTStock";
    addNum = "addNum";
    setAccountByNoLogin = "setAccountByNoLogin";
    subtractNum = "subtractNum";
    addMoneyAction = "addMoney";
    divideMoneyKey = "divideMoney";
    setValueByCombo = "setValueByCombo";
    onOk = "onOk";
    onCheckNull = "onCheckNull";
    reloginKey = "relogin";
    checkFunc = "check";
    getStoragesKey = "getStorages";
    getCaKey = "getCa";
    getAttrAction = "getAttr";
    getAccountStorages = "getAccountStorages";
    reloginSingleKey = "reloginSingle";
    ggtSet = "ggtSet";
    isSingleLoginFunc = "isSingleLogin";
    getInvestment = "getInvestment";
    isZqKey = "isZQ";
    hideUnCancelDialogAction = "hideUnCancelDialog";
  }

  public static String setAccountByNoLogin;
  public static String getInvestment;
  /**
   * Argument list that sendRequest works from. Its length selects the record layout there, and the
   * callbacks read it again.
   */
  String[] actionParams = null;
  /**
   * Reset to 1 by sendRequest and passed on to dispatchQueryWithRange.
   */
  int queryMode = 1;

  /**
   * sendRequest clears this flag at its start.
   */
  boolean requestFlag = false;

  /**
   * 显示二级菜单对应的list item
   */
  public void showItemPicker(String title, final DataTable data, QueryNode subMenu) {
    // Lists the sub-menu's child names; no names means no dialog. Picking page 195 or 196 finds
    // the toolbar menu with page 1900 and its sub-item with the picked page id, then opens that
    // panel with data attached. Any other page id switches the toolbar page and hands data to that
    // page 500 ms later.
    final Vector children = subMenu.getChildren();
    String[] items = subMenu.getChildNames();
    if(items == null) {
      return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(TradeView.instance.getActivity(), R.style.CTrade_AlertDiaolog);
    builder.setTitle(title);

    builder.setItems(items, new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
        ViewNode node = (ViewNode)children.get(paramInt);
        int pageId = NumberUtils.parseId(node.getId());
        Vector<EmBaseCtrl> toolBars = TradeView.currentPage.getSubCtrlsByType("toolbar");
        if(pageId > 0 && toolBars != null && toolBars.size() > 0) {
          EmClassGridMenu toolbar = (EmClassGridMenu)toolBars.get(0);
          if(pageId == 195 || pageId == 196) {
            if(toolbar == null)
              return;
            int firstPageMenuIndex = 0;
            for(int i = 0; i < toolbar.menuItems.size(); i++) {
              // firstPageMenuIndex stays 0 when no menu item has page 1900, and
              // secondPageMenuIndex stays 0 when no sub-item matches.
              if(toolbar.menuItems.get(i).getPageId().equals("1900")) {
                firstPageMenuIndex = i;
                break;
              }
            }

            int secondPageMenuIndex = 0;
            MenuItem2 secondMenuItem = null;
            List<MenuItem2> itemLists = toolbar.menuItems;
            if(itemLists != null && itemLists.size() > firstPageMenuIndex) {
              List<List<MenuItem2>> subItemLists = toolbar.subMenus;
              if(subItemLists != null && subItemLists.size() > firstPageMenuIndex) {
                for(int i = 0; i < toolbar.subMenus.get(firstPageMenuIndex).size(); i++) {
                  // Sub-item page ids must parse as integers, and the first equal one wins.
                  if(Integer.valueOf(toolbar.subMenus.get(firstPageMenuIndex).get(i).getPageId()).intValue() == pageId) {
                    secondPageMenuIndex = i;
                    break;
                  }
                }
                if(toolbar.subMenus.get(firstPageMenuIndex).size() > secondPageMenuIndex)
                  secondMenuItem = toolbar.subMenus.get(firstPageMenuIndex).get(secondPageMenuIndex);
              }
            }
            QueryNode secondNode = null;
            if(secondMenuItem != null) {
              secondNode = ControlFactory.getInstance().findById(NumberUtils.parseId(secondMenuItem.getPageId()));
            }

            if(secondMenuItem == null || secondNode == null)
              return;
            if(toolbar.subMenus == null)
              return;
            if(data != null)
              toolbar.pendingData = data;
            // The list passed to openPanel is the entry of toolbar.subMenus at
            // secondPageMenuIndex.
            List<MenuItem2> arrayList = toolbar.subMenus.get(secondPageMenuIndex);
            toolbar.openPanel(secondMenuItem, secondNode, arrayList);
          } else {
            if (toolbar.applyVisibilityAttr(ThemeManager.pageIdKey, node.getId(), null)) {
              final EmClassCtrl finalToolBarItem = (EmClassCtrl)toolbar.findCtrlByNumId(pageId);
              // The page is looked up now and receives data only after 500 ms; a page that is not
              // found gets nothing.
              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  if(finalToolBarItem !=null)
                    finalToolBarItem.setDataStorage(data);
                }
              }, 500);
            }
          }
        }
      }
    });
    TradeView.instance.currentDialog = builder.create();
    TradeView.instance.currentDialog.show();
  }

  /**
   * Returns true when the page's first toolbar needs a refresh, after copying the toolbar's back
   * title, when non-empty, into control 96. No page, no toolbar, or no refresh need returns false.
   */
  public boolean applyBackTitle()
  {
    if (TradeView.currentPage != null)
    {
      Vector localVector = TradeView.currentPage.getSubCtrlsByType("toolbar");
      if (localVector.size() > 0)
      {
        EmClassGridMenu localEmClassGridMenu = (EmClassGridMenu)localVector.get(0);
        String str = localEmClassGridMenu.getBackTitle();
        if (!localEmClassGridMenu.needsRefresh())
          return false;
        if ((str != null) && (!TextUtils.isEmpty(str)))
          setCtrlAttr(96, "text", str);
        return true;
      }
    }
    return false;
  }

  /**
   * Cancels a search that has not finished, so only the newest LoadStockTask reaches onPostExecute
   * and resumes the flow with its results.
   */
  public void startLoadTask(String stock, EmBaseCtrl control)
  {
    if ((loadTask != null) && (loadTask.getStatus() != AsyncTask.Status.FINISHED))
      loadTask.cancel(true);
    this.loadTask = new LoadStockTask(stock, control);
    this.loadTask.execute(new Void[0]);
  }

  /**
   * Returns 0 only for an 8-entry parameter set whose statuses are neither "5" nor "1005", else 1.
   */
  public int sendRequest(final EmBaseCtrl ctrl)
  {
    // Both fields are reset at the start of each request.
    queryMode = 1;
    requestFlag = false;
    final QuoteRecord localRecord = new QuoteRecord();
    localRecord.setAmount(TradeView.currentAccount.getAccountId());
    // With eight arguments, label params[0] reading "1" fills price through volume from labels
    // params[0] to params[5] with status params[7]. Any other text sets only status params[6]. The
    // company, user and host fields come from TradeView statics.
    if (actionParams.length == 8)
    {
      localRecord.setMarketCap(TradeView.lastCompanyId);
      localRecord.setUpCount(TradeView.lastUserId);
      localRecord.setDownCount(TradeView.loginHost);
      localRecord.setExtra(TradeView.tradeHost);
      EmInputLabel localEmInputLabel8 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[0]));
      if ("1".equals(localEmInputLabel8.getTextValue()))
      {
        localRecord.setStatus(actionParams[7]);
        EmInputLabel localEmInputLabel3 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[1]));
        EmInputLabel localEmInputLabel4 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[2]));
        EmInputLabel localEmInputLabel5 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[3]));
        EmInputLabel localEmInputLabel6 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[4]));
        EmInputLabel localEmInputLabel7 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[5]));
        localRecord.setPrice(localEmInputLabel8.getTextValue());
        localRecord.setHigh(localEmInputLabel3.getTextValue());
        localRecord.setLow(localEmInputLabel4.getTextValue());
        localRecord.setOpen(localEmInputLabel5.getTextValue());
        localRecord.setClose(localEmInputLabel6.getTextValue());
        localRecord.setVolume(localEmInputLabel7.getTextValue());
      }
      else
      {
        localRecord.setStatus(actionParams[6]);
      }
    }
    else if (actionParams.length == 2)
    {
      // With two arguments, a stored quoteHost of "1" copies six more TradeView statics with
      // status params[1]; otherwise only status params[0] is set.
      localRecord.setMarketCap(TradeView.lastCompanyId);
      localRecord.setUpCount(TradeView.lastUserId);
      localRecord.setDownCount(TradeView.loginHost);
      localRecord.setExtra(TradeView.tradeHost);
      if ("1".equals(TradeView.quoteHost))
      {
        localRecord.setStatus(actionParams[1]);
        localRecord.setPrice(TradeView.quoteHost);
        localRecord.setHigh(TradeView.downloadHost);
        localRecord.setLow(TradeView.statHost);
        localRecord.setOpen(TradeView.pushHost);
        localRecord.setClose(TradeView.userKey);
        localRecord.setVolume(TradeView.cacheKey);
      }
      else
      {
        localRecord.setStatus(actionParams[0]);
      }
    }
    else
    {
      // Any other count expects twenty-one label ids. The last three labels map "0" to On, and
      // anything else to Off, for code, name and title.
      EmInputLabel localEmInputLabel1 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[0]));
      EmInputLabel localEmInputLabel2 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[1]));
      EmInputLabel localEmInputLabel3 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[2]));
      EmInputLabel localEmInputLabel4 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[3]));
      EmInputLabel localEmInputLabel5 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[4]));
      EmInputLabel localEmInputLabel6 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[5]));
      EmInputLabel localEmInputLabel7 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[6]));
      EmInputLabel localEmInputLabel8 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[7]));
      EmInputLabel localEmInputLabel9 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[8]));
      EmInputLabel localEmInputLabel10 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[9]));
      EmInputLabel localEmInputLabel11 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[10]));
      EmInputLabel localEmInputLabel12 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[11]));
      EmInputLabel localEmInputLabel13 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[12]));
      EmInputLabel localEmInputLabel14 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[13]));
      EmInputLabel localEmInputLabel15 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[14]));
      EmInputLabel localEmInputLabel16 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[15]));
      EmInputLabel localEmInputLabel17 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[16]));
      EmInputLabel localEmInputLabel18 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[17]));
      EmInputLabel localEmInputLabel19 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[18]));
      EmInputLabel localEmInputLabel20 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[19]));
      EmInputLabel localEmInputLabel21 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.parseId(actionParams[20]));
      localRecord.setMarketCap(localEmInputLabel2.getTextValue());
      localRecord.setUpCount(localEmInputLabel1.getTextValue());
      localRecord.setDownCount(localEmInputLabel3.getTextValue());
      localRecord.setExtra(localEmInputLabel4.getTextValue());
      localRecord.setRate(localEmInputLabel6.getTextValue());
      localRecord.setRatio(localEmInputLabel7.getTextValue());
      localRecord.setCeiling(localEmInputLabel8.getTextValue());
      localRecord.setFloor(localEmInputLabel9.getTextValue());
      localRecord.setPrevClose(localEmInputLabel10.getTextValue());
      localRecord.setChange(localEmInputLabel11.getTextValue());
      localRecord.setPrice(localEmInputLabel13.getTextValue());
      localRecord.setHigh(localEmInputLabel14.getTextValue());
      localRecord.setLow(localEmInputLabel15.getTextValue());
      localRecord.setOpen(localEmInputLabel16.getTextValue());
      localRecord.setClose(localEmInputLabel17.getTextValue());
      localRecord.setVolume(localEmInputLabel18.getTextValue());
      String str;
      if ("0".equals(localEmInputLabel21.getTextValue()))
        str = "On";
      else
        str = "Off";
      localRecord.setCode(str);
      if ("0".equals(localEmInputLabel20.getTextValue()))
        str = "On";
      else
        str = "Off";
      localRecord.setName(str);
      if ("0".equals(localEmInputLabel19.getTextValue()))
        str = "On";
      else
        str = "Off";
      localRecord.setTitle(str);
      // Label five picks the status together with label thirteen. "0" gives 7, or 1007 when label
      // thirteen is "1"; "1" gives 8, or 1008. Any other value leaves status and turnover unset.
      if ("0".equals(localEmInputLabel5.getTextValue()))
      {
        if ("1".equals(localEmInputLabel13.getTextValue()))
          localRecord.setStatus("1007");
        else
          localRecord.setStatus("7");
        localRecord.setTurnover(localEmInputLabel12.getTextValue());
      }
      else if ("1".equals(localEmInputLabel5.getTextValue()))
      {
        if ("1".equals(localEmInputLabel13.getTextValue()))
          localRecord.setStatus("1008");
        else
          localRecord.setStatus("8");
        localRecord.setTurnover(localEmInputLabel12.getTextValue());
      }
    }

    // onFlag closes the spinner and resumes the chain with an empty reply. With eight arguments
    // this happens only when params[6] is "5" or params[7] is "1005"; with any other count the
    // chain is resumed.
    DataListener listener = new DataListener()
    {
      @Override
      public void onFlag(boolean paramAnonymousBoolean)
      {
        if ((progressDialog != null) && (progressDialog.isShowing()))
          progressDialog.dismiss();
        if (actionParams.length == 8)
        {
          if (("5".equals(actionParams[6])) || ("1005".equals(actionParams[7])))
            FlowManager.getInstance().resumeChain(ctrl,new DataTable(), new Vector());
        }
        else if (actionParams.length == 2)
        {
          if (!"9911".equals(actionParams[0]));
          FlowManager.getInstance().resumeChain(ctrl,new DataTable(), new Vector());
        }
        else
        {
          FlowManager.getInstance().resumeChain(ctrl,new DataTable(),new Vector());
        }
      }

      @Override
      public void onMessage(String paramAnonymousString)
      {
        // onMessage closes the spinner and shows the message, or a network-error text when the
        // message is empty. It does not resume the flow.
        if ((progressDialog != null) && (progressDialog.isShowing()))
          progressDialog.dismiss();
        if (!TextUtils.isEmpty(paramAnonymousString))
        {
          TradeView.loginErrorManager.showDialog("系统提示", "" + paramAnonymousString, "确定").setOnDismissListener(new DialogInterface.OnDismissListener()
          {
            @Override
            public void onDismiss(DialogInterface paramAnonymous2DialogInterface)
            {
              if (actionParams.length == 8)
              {
                if (!"5".equals(actionParams[6]))
                  "1005".equals(actionParams[7]);
              }
              else if (actionParams.length == 2)
              {
                if (!"9911".equals(actionParams[0]));
              }
            }
          });
        }
        else
        {
          TradeView.loginErrorManager.showDialog("系统提示", "网络异常，请稍候再试！", "确定").setOnDismissListener(new DialogInterface.OnDismissListener()
          {
            @Override
            public void onDismiss(DialogInterface paramAnonymous2DialogInterface)
            {
            }
          });
        }
      }

      @Override
      public void onData(QuoteRecord quoterecord) {
      }

      @Override
      public void onItems(List<String> items) {
      }
    };
    // ContractPickerCallback wraps this handler, the record and the listener; the item listener
    // below passes this wrapper on as the data listener.
    dataListener = new ContractPickerCallback(this, localRecord, listener);
    ItemClickListener localItemClickListener = new ItemClickListener()
    {
      @Override
      public void onItemClick(QuoteRecord paramAnonymousRecord)
      {
        localRecord.setUnit(paramAnonymousRecord.getUnit());
        localRecord.setTime(paramAnonymousRecord.getTime());
        localRecord.setCount(paramAnonymousRecord.getCount());
        // The range passed on is the picked count capped at 3, so 2 stays 2 and 5 becomes 3.
        int i = localRecord.getCount();
        if (i <= 3)
        {
          TradeView localTradeView = TradeView.instance;
          DataListener localDataListener = dataListener;
          QuoteRecord localQuoteRecord = localRecord;
          localTradeView.dispatchQueryWithRange(localDataListener, localQuoteRecord, localTradeView.getContext(), queryMode, localRecord.getCount(), false);
        }
        else
        {
          TradeView.instance.dispatchQueryWithRange(dataListener, localRecord,TradeView.instance.getContext(), queryMode, 3, false);
        }
      }

      @Override
      public void onTextClick(String paramAnonymousString) {
        // onTextClick closes the spinner and shows the text, or a network-error text when it is
        // empty, without resuming the flow.
        if ((progressDialog != null) && (progressDialog.isShowing()))
          progressDialog.dismiss();
        if (!TextUtils.isEmpty(paramAnonymousString))
        {
          TradeView.loginErrorManager.showDialog("系统提示", "" + paramAnonymousString, "确定").setOnDismissListener(new DialogInterface.OnDismissListener()
          {
            @Override
            public void onDismiss(DialogInterface paramAnonymous2DialogInterface)
            {
              if (actionParams.length == 8)
              {
                if (!"5".equals(actionParams[6]))
                  "1005".equals(actionParams[7]);
              }
              else if (actionParams.length == 2)
              {
                "9911".equals(actionParams[0]);
              }
            }
          });
        }
        else
        {
          TradeView.loginErrorManager.showDialog("系统提示", "网络异常，请稍候再试！", "确定").setOnDismissListener(new DialogInterface.OnDismissListener()
          {
            @Override
            public void onDismiss(DialogInterface paramAnonymous2DialogInterface)
            {
            }
          });
        }
      }
    };
    // Style 0 is the spinner style. The dialog can be cancelled by the back key but not by an
    // outside touch.
    this.progressDialog = new ProgressDialog(TradeView.instance.getContext());
    this.progressDialog.setProgressStyle(0);
    this.progressDialog.setCancelable(true);
    this.progressDialog.setMessage("正在请求数据，请稍后...");
    this.progressDialog.setCanceledOnTouchOutside(false);
    this.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
    {
      @Override
      public void onCancel(DialogInterface paramAnonymousDialogInterface)
      {
      }
    });
    this.progressDialog.show();
    // The return value is fixed before dispatch, from the arguments alone, not from the reply.
    int result = 1;
    if ((actionParams.length == 8) && !"5".equals(actionParams[6]) && !"1005".equals(actionParams[7]))
      result = 0;
    // dispatchOrder runs only after the spinner is up; picking an item there leads to
    // dispatchQueryWithRange with the wrapped listener.
    TradeView.instance.dispatchOrder(localItemClickListener,localRecord);
    return result;
  }

    public static String saveAccountToken = "saveAccountToken";

    public static String trdLogin = "trdLogin"; //登录

    public static String gotoPage = "gotoPage";  // 加载到指定页面
    public static String request = "request";
    public static String requestNoProgress = "requestNoProgress";
    public static String gotoFragment = "gotoFragment";
    public static String requestLogin = "requestLogin";//登录

    /**
     * 显示地址测试对话框
     */
    public void showAddressDialog(String title, final EmInputCombo combo, EmClassCtrl classCtrl) {
        // Lists each host name of the combo with an empty time, shows the list with a Close
        // button, and starts a speed test of every host. The call returns at once while a test
        // runs or TradeView.isSubmitFlag is set, so a second dialog does not open over the first.
        // A null combo shows nothing.
        Log.w("EmMethod", "showNettestDlg");
        if (combo == null) {
            return;
        }

        // 多次唤起只显示一个，不可同时多个。
        if (dialogBusy || TradeView.isSubmitFlag) {
            return;
        }

        final String[] names = combo.getNames();
        ActionHandler.classCtrl = classCtrl;
        hosts = combo.getValues();
        AlertDialog.Builder builder = new AlertDialog.Builder(classCtrl.getContext(), R.style.CTrade_AlertDiaolog);
        builder.setTitle(title);
        // With no host names the list holds a single placeholder row.
        addressList = new ArrayList<>();
        if (names == null || names.length == 0) {
            Map<String, String> map = new HashMap<>();
            map.put("address", "没有可用站点");
            map.put("time", "");
            addressList.add(map);
        } else {
            for (int i = 0; i < names.length; i++) {
                Map<String, String> map = new HashMap<>();
                map.put("address", names[i]);
                map.put("time", "");
                addressList.add(map);
            }
        }

        listAdapter = new SimpleAdapter(classCtrl.getContext(), addressList, TradeLayoutIds.getNettestItem(TradeView.instance.getActivity()), new String[]{
                "address",
                "time"
        }, new int[]{
                TradeViewIds.getText1(TradeView.instance.getActivity()),
                TradeViewIds.getText2(TradeView.instance.getActivity()),
        });

        TradeView.instance.currentDialog = builder.setAdapter(listAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking a row clears dialogBusy, lets the dialog close, and selects the combo
                // item whose name equals the row's address. recordTime may have reordered the
                // rows, so the name is matched instead of the position. After hosts has been
                // cleared, a pick selects nothing.
                dialogBusy = false;
                forceShowDialog(dialog);
                if (hosts != null && combo != null) {
                    String cur = addressList.get(which).get("address");
                    for (int j = 0; j < names.length; ++j) {
                        if (names[j].equals(cur)) {
                            combo.setSelection(j);
                            break;
                        }
                    }
                }
                hosts = null;
            }
        }).setNeutralButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Close parses each row's time: "NNms" becomes NN and anything else 100000. After
                // sorting, the first row whose time equals the fastest real time is chosen.
                // Example: rows "120ms", a timeout and "45ms" give 45 and the third row, whose
                // address is then selected in the combo.
                String[] temname = new String[names.length];
                String tem = "";
                int[] times = new int[names.length];

                for (int l = 0; l < names.length; l++) {
                    Map<String, String> map = addressList.get(l);
                    if (map != null) {
                        tem = "" + map.get("time");
                    }
                    if (tem.contains("ms")) {
                        temname[l] = tem.substring(0, tem.length() - 2);
                    } else {
                        temname[l] = "100000";
                    }
                    times[l] = Integer.parseInt(temname[l]);
                }

                Arrays.sort(times);
                // 选出耗时最短的站点下标
                for (int n = 0; n < names.length; n++) {
                    if (times[n] < 100000) {
                        for (int j = 0; j < names.length; j++) {
                            if (times[n] == Integer.parseInt(temname[j])) {
                                tem = "" + j;
                                break;
                            }
                        }
                        break;
                    }
                }

                ConnectManager.getInstance();
                // 没有测速结果时不选择站点
                int num = times.length > 0 && times[0] < 100000 ? Integer.parseInt(tem) : -1;
                if (hosts != null && combo != null && num >= 0) {
                    String cur = addressList.get(num).get("address");
                    for (int j = 0; j < names.length; ++j) {
                        if (names[j].equals(cur) && times[0] < 100000) {
                            combo.setSelection(j);
                            break;

                        }
                    }
                }

                // Both buttons clear hosts, which ends recordTime's recording and any later
                // selection.
                hosts = null;
                forceShowDialog(dialog);
            }
        }).create();

        TradeView.instance.currentDialog.show();
        // Clears the dialog's mShowing flag right after show; both click handlers set it again
        // through forceShowDialog before they return.
        markDialogDismissed(TradeView.instance.currentDialog);

        if (hosts != null && hosts.length > 0) {
            count = 0;
            // dialogBusy lets recordTime record results. The timer clears it after one second,
            // whether or not every host has answered.
            dialogBusy = true;    // 设置message可用
            pingAllHosts();

            // 1 秒后重置标识
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialogBusy = false;
                }
            }, 1000);
        }
    }

    /**
     * Synchronized on this handler, so overlapping background searches through the same handler
     * run one at a time. All-digit keys, the empty key included, search by code and others by
     * pinyin, each returning at most 50 results. Errors return null, and the database is closed in
     * every case.
     */
    synchronized protected ArrayList<StockSearchResult> searchStocks(String key) {
        StockDbHelper db = null;
        ArrayList<StockSearchResult> list = null;
        try {
            db = new StockDbHelper(TradeView.instance.getContext());
            if (TextUtils.isDigitsOnly(key)){
                list = db.searchByCode(key, 50);
            }else {
                list = db.searchByPinyin(key, 50);
            }
        } catch (Exception ex) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return list;
    }

    /**
     * 显示二次确认对话框。
     */
    public void showConfirmDialog(String title, String positiveText, String negativeText, final EmBaseCtrl ctrl) {
        // Null texts fall back to default confirm, cancel and exit-question texts. Confirm clears
        // control 95, writes the home text into control 96 and logs out; the negative button
        // resumes the optional branch; cancelling the dialog removes ctrl's flow chain. The dialog
        // also becomes TradeView.instance.currentDialog.
        final String information;
        final String yesBtn = positiveText == null ? "确定" : positiveText;
        final String noBtn = negativeText == null ? "取消" : negativeText;
        information = title == null ? "您确认要退出在线交易？" : title;

        MessageDialog2 dialog = new MessageDialog2(TradeView.instance.getActivity());
        TradeView.instance.currentDialog=dialog;
        dialog.setTitleText(information);
        dialog.addPositiveButton(yesBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCtrlAttr(95, "text", " ");
                setCtrlAttr(96, "text", "交易首页");
                TradeView.instance.logout();
            }
        });

        dialog.addNegativeButton(noBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlowManager.getInstance().resumeOptional(ctrl);
            }
        });
        TradeView.instance.currentDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                FlowManager.getInstance().removeChain(ctrl);
            }
        });
        TradeView.instance.currentDialog.show();

    }

    /**
     * 刷新缓存值
     */
    public void refreshCachedValues(Vector<DataTable> tables) {

        // After 700 ms writes each listed control's cached value back into its text. Ids without a
        // control or a cache entry are skipped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < params.length; i++) {
                    EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(NumberUtils.toInt(params[i]));

                    if (ctrl == null)
                        continue;
                    if (cachedValues.get(NumberUtils.toInt(params[i])) == null)
                        continue;

                    String targetString = cachedValues.get(NumberUtils.toInt(params[i])).toString();

                    ctrl.applyVisibilityAttr(ThemeManager.textKey, targetString, null);
                }
            }
        }, 700);
    }

    /**
     * Tags control ctrlId by the market prefix of request through the three-argument setMarketTag
     * with isJC false.
     */
    public void sendRequest(int ctrlId, String request) {
        setMarketTag(ctrlId, request, false);
    }

    /**
     * Builds page viewId under ctrl in the same way as showCtrlInContainer, but without removing
     * an earlier pop-up of the same id. A table child is cleared, restyled and given the rows
     * before pageControl shows it, with hasControl as the first flag. An unknown name does
     * nothing.
     */
    public void addChildControl(boolean hasControl, final EmClassCtrl ctrl, final EmBaseCtrl pageControl, final String viewId, Vector<DataTable> tables) {
        final ViewNode info = TradeView.pageConfig.findByName(viewId);
        EmBaseCtrl childCtrl = null;
        if (null != info) {
            childCtrl = TradeView.pageConfig.createControl(pageControl.getContext(), info.getUrl());
            if (null != childCtrl) {
                childCtrl.setInitialObject(info);
                childCtrl.setParentCtrlId(ctrl.getCtrlId());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.weight = 1;
                childCtrl.setLayoutParams(lp);

                ctrl.addSubCtrl(childCtrl);
                childCtrl.setActionExp(ctrl.getCtrlInfo().getAttribute(viewId));
                childCtrl.applyStyle();
                childCtrl.onShown();
            }

            if (childCtrl != null) {
                if (childCtrl instanceof EmClassTable) {
                    EmClassTable table = (EmClassTable) childCtrl;

                    table.clearDataStorages();
                    childCtrl.applyStyle();
                    childCtrl.onShown();

                    table.setDataStorages(tables);
                    pageControl.onShowDialog(hasControl, false, info.getHeight(), table);

                } else {
                    pageControl.onShowDialog(hasControl, false, info.getHeight(), childCtrl);
                }
            }
        }
    }

    /**
     * With a toolbar, the toolbar's root-page state decides. Without one, only the seven listed
     * page ids count as home, and no current page also returns true.
     */
    public boolean isOnHomePage() {
        if (TradeView.currentPage != null) {
            Vector<EmBaseCtrl> toolbars = TradeView.currentPage.getSubCtrlsByType("toolbar");
            if (toolbars.size() > 0) {
                EmClassGridMenu emClassGridMenu = (EmClassGridMenu) toolbars.get(0);
                return emClassGridMenu.isRootPage();
            } else {
                if (!(
                        TradeView.currentPage.getCtrlId().equals("1000") ||
                                TradeView.currentPage.getCtrlId().equals("1100") ||
                                TradeView.currentPage.getCtrlId().equals("5000") ||
                                TradeView.currentPage.getCtrlId().equals("5100") ||
                                TradeView.currentPage.getCtrlId().equals("1200") ||
                                TradeView.currentPage.getCtrlId().equals("5200") ||
                                TradeView.currentPage.getCtrlId().equals("1303")
                        )) {

                    return false;

                }
            }

        }

        return true;
    }

    public int getCurrentIndex() {
        return classIndex;
    }

    /**
     * Runs this step of the flow for ctrl and tells StepChain how to go on: 0 next step at once,
     * 1 next step when a reply or the user resumes the flow, -1 back to the start. An action
     * whose work this class does not hold stops the flow.
     */
    public int execute(int saved, EmBaseCtrl ctrl, DataTable data, Vector<DataTable> datas) {
        // The owner is ctrl itself when it is a class control, else its parent. request sends
        // index params[0] with the owner's request rows and returns 1 to wait for the reply.
        EmClassCtrl owner = ctrl instanceof EmClassCtrl ? (EmClassCtrl) ctrl : ctrl.getParentCtrl();
        if (requestAction.equals(selectedCode)) {
            openPageWithData(owner, NumberUtils.toInt(params[0]), owner.getReqDataStorages());
            return 1;
        } else if (exitTradeKey.equals(selectedCode)) {
            // An empty first argument gives the default exit question.
            showConfirmDialog(params[0].length() == 0 ? null : params[0], null, null, ctrl);
            return 1;
        } else if (call.equals(selectedCode)) {
            // The remaining commands return their helper's code. bindParams gives 1 or -1;
            // checkContractOrder, formatPercentFields and pingAllHosts give 0;
            // fillComboFromSelection gives 0 or -1. connectTest needs hosts and the address list
            // from showAddressDialog.
            return bindParams(ctrl);
        } else if (contractStatus.equals(selectedCode)) {
            return checkContractOrder(ctrl);
        } else if (changeToPercent.equals(selectedCode)) {
            return formatPercentFields();
        } else if (comboSelectByItemKey.equals(selectedCode)) {
            return fillComboFromSelection();
        } else if (connectTestAction.equals(selectedCode)) {
            return pingAllHosts();
        }
        return -1;
    }

    public void setCtrlIds(String[] params) {
        this.params = params;
    }

    /**
     * 根据key为控件设置数据队列
     */
    public void setControlData(int targetId, String key) {

        // Only acts when both split lists hold rows. An odd-type prefix entry for key selects
        // alternateDataStorages; any other entry, or none, selects cachedBuyRecords.
        if (key == null) {
            return;
        }

        EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(targetId);
        if (ctrl == null)
            return;

        if (cachedBuyRecords.size() > 0
                && alternateDataStorages.size() > 0) {
            PrefixEntry prefixEntry = PacketFactory.account.findEntry(key);
            if (prefixEntry != null && prefixEntry.isTypeOdd()) {
                ctrl.setDataStorages(alternateDataStorages);
            } else {
                ctrl.setDataStorages(cachedBuyRecords);
            }
        }
    }

    // 动作关键字

    public static String requestNoAccount = "requestNoAccount";
    public static String setAccountByCurrent = "setAccountByCurrent";
    public static String hasPrevMethod = "hasPrev";

    /**
     * 导航栈中多于一个页面，且栈底页面不是 100 或 500
     */
    public boolean hasMultipleSessions() {
        if (TradeView.instance.navStack.size() > 1) {
            if (!TradeView.instance.navStack.get(0).equals("100") && !TradeView.instance.navStack.get(0).equals("500")) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 处理主控件解释每一条语句
     *
     * @param value 读取文本内容的控件
     */
    public int bindParams(EmBaseCtrl value) {

        EmClassCtrl classCtrl = null;
        int[] classtype = null;
        int ctrlNumId = -1;
        String[] keyArr = null;
        String[] valueArr = null;
        String callBackMethod = null;
        String parentCtrl = null;

        // Five, four or three arguments carry '*'-separated items. "k=v" gives key k and value v,
        // and a bare id takes the value, or else the default, of that input inside the class
        // control. Example: "8101=A*8102" with input 8102 holding 5 gives keys 8101 and 8102 and
        // values A and 5. The keys, parsed as ints, form classtype.
        if (params.length == 5) {
            parentCtrl = params[0];//父控件id
            String[] subParams = params[1].split("\\*");//传递参数key=value
            keyArr = new String[subParams.length];
            valueArr = new String[subParams.length];
            //主控件id
            int classCtrlId = NumberUtils.toInt(params[3]);
            classCtrl = (EmClassCtrl) TradeView.currentPage.findCtrlByNumId(classCtrlId);
            if (classCtrl == null) {
                return -1;
            }
            for (int i = 0; i < subParams.length; i++) {
                int index = subParams[i].indexOf("=");
                if (index != -1) {//解释key=value
                    String key = subParams[i].substring(0, index);
                    String value1 = subParams[i].substring(index + 1);
                    keyArr[i] = key;
                    valueArr[i] = value1;
                } else { //查找控件
                    EmBaseCtrl tmp = classCtrl.findCtrlByNumId(NumberUtils.toInt(subParams[i]));
                    if (tmp instanceof EmInputCtrl) {
                        String value1 = null;
                        if (((EmInputCtrl) tmp).getCtrlInfo().getValue() != null) {
                            value1 = ((EmInputCtrl) tmp).getCtrlInfo().getValue();
                        } else {
                            value1 = ((EmInputCtrl) tmp).getCtrlInfo().getDefaultValue();
                        }
                        keyArr[i] = subParams[i];
                        valueArr[i] = value1;
                    }
                }
            }
            if (keyArr.length > 0) {
                classtype = new int[keyArr.length];
                for (int j = 0; j < classtype.length; j++) {
                    classtype[j] = NumberUtils.toInt(keyArr[j]);
                }
            } else {
                classtype = null;
            }
            // Only the five-argument form carries a callback text, and its $V{id} placeholders are
            // resolved against the class control's inputs.
            callBackMethod = resolveInputVariables(params[2], classCtrl);
            ctrlNumId = NumberUtils.toInt(params[4]);
        } else if (params.length == 4) {
            parentCtrl = params[0];//父控件id
            String[] subParams = params[1].split("\\*");//传递参数key=value
            keyArr = new String[subParams.length];
            valueArr = new String[subParams.length];
            //主控件id
            int classCtrlId = NumberUtils.toInt(params[2]);
            classCtrl = (EmClassCtrl) TradeView.currentPage.findCtrlByNumId(classCtrlId);
            if (classCtrl == null) {
                return -1;
            }
            for (int i = 0; i < subParams.length; i++) {
                int index = subParams[i].indexOf("=");
                if (index != -1) {//解释key=value
                    String key = subParams[i].substring(0, index);
                    String value1 = subParams[i].substring(index + 1);
                    keyArr[i] = key;
                    valueArr[i] = value1;
                } else { //查找控件
                    EmBaseCtrl tmp = classCtrl.findCtrlByNumId(NumberUtils.toInt(subParams[i]));
                    if (tmp instanceof EmInputCtrl) {
                        String value1 = null;
                        if (((EmInputCtrl) tmp).getCtrlInfo().getValue() != null) {
                            value1 = ((EmInputCtrl) tmp).getCtrlInfo().getValue();
                        } else {
                            value1 = ((EmInputCtrl) tmp).getCtrlInfo().getDefaultValue();
                        }
                        keyArr[i] = subParams[i];
                        valueArr[i] = value1;
                    }
                }
            }
            if (keyArr.length > 0) {
                classtype = new int[keyArr.length];
                for (int j = 0; j < classtype.length; j++) {
                    classtype[j] = NumberUtils.toInt(keyArr[j]);
                }
            } else {
                classtype = null;
            }
            ctrlNumId = NumberUtils.toInt(params[3]);
        } else if (params.length == 3) {
            String[] subParams = params[0].split("\\*");//传递参数key=value
            keyArr = new String[subParams.length];
            valueArr = new String[subParams.length];
            //主控件id
            int classCtrlId = NumberUtils.toInt(params[1]);
            classCtrl = (EmClassCtrl) TradeView.currentPage.findCtrlByNumId(classCtrlId);
            if (classCtrl == null) {
                return -1;
            }
            for (int i = 0; i < subParams.length; i++) {
                int index = subParams[i].indexOf("=");
                if (index != -1) {//解释key=value
                    String key = subParams[i].substring(0, index);
                    String value1 = subParams[i].substring(index + 1);
                    keyArr[i] = key;
                    valueArr[i] = value1;
                } else { //查找控件
                    EmBaseCtrl tmp = classCtrl.findCtrlByNumId(NumberUtils.toInt(subParams[i]));
                    if (tmp instanceof EmInputCtrl) {
                        String value1 = null;
                        if (((EmInputCtrl) tmp).getCtrlInfo().getValue() != null) {
                            value1 = ((EmInputCtrl) tmp).getCtrlInfo().getValue();
                        } else {
                            value1 = ((EmInputCtrl) tmp).getCtrlInfo().getDefaultValue();
                        }
                        keyArr[i] = subParams[i];
                        valueArr[i] = value1;
                    }
                }
            }
            if (keyArr.length > 0) {
                classtype = new int[keyArr.length];
                for (int j = 0; j < classtype.length; j++) {
                    classtype[j] = NumberUtils.toInt(keyArr[j]);
                }
            } else {
                classtype = null;
            }
            ctrlNumId = NumberUtils.toInt(params[2]);
        } else if (params.length == 2) {
            //主控件id
            int classCtrlId = NumberUtils.toInt(params[0]);
            // Two arguments only name the class control and the target id, so classtype stays null
            // and onRetry is used.
            classCtrl = (EmClassCtrl) TradeView.currentPage.findCtrlByNumId(classCtrlId);
            ctrlNumId = NumberUtils.toInt(params[1]);
        }
        //不跳转到下一页面 自身执行代码 设置数据 将模拟请求数据给自身控件
        if (classCtrl != null && classCtrl.isReadOnly()) {
            DataTable dataTable = new DataTable();
            Vector<EmBaseCtrl> children = classCtrl.getSubCtrls();
            for (int i = 0; i < children.size(); i++) {
                EmBaseCtrl ctrl = children.get(i);
                if (ctrl instanceof EmInputCtrl) {
                    if (((EmInputCtrl) ctrl).getDataAtom() != null) {
                        dataTable.putItem(((EmInputCtrl) ctrl).getDataAtom());
                    }
                }
            }
            String callRspData = value.getAttrString(ThemeManager.textKey);
            classCtrl.setExtDataStorage(dataTable);
            if (classtype != null && classtype.length > 0) {
                classCtrl.onQueryResult(classtype, callRspData, ctrlNumId, valueArr, parentCtrl, callBackMethod);
            } else {
                classCtrl.onRetry(ctrlNumId);
            }
            classIndex = ctrlNumId;
            return 1;
        }
        return -1;
    }

    /**
     * 根据市场标识 S 或 G 设置控件的市场标签
     *
     * @param ctrlNumId 控件id
     * @param market    市场标识
     */
    public void setMarketTag(int ctrlNumId, String market) {
        if (market == null) {
            return;
        }
        EmBaseCtrl baseCtrl = TradeView.currentPage.findCtrlByNumId(ctrlNumId);
        if (baseCtrl == null) {
            return;
        }
        if ("S".equalsIgnoreCase(market)) {
            baseCtrl.applyVisibilityAttr(ThemeManager.dataIdKey, null, "sz");
            baseCtrl.setTag("sz");
        } else if ("G".equalsIgnoreCase(market)) {
            baseCtrl.applyVisibilityAttr(ThemeManager.dataIdKey, null, "sh");
            baseCtrl.setTag("sh");
        }
    }

    /**
     * 将查询结果绑定到三个控件，并检查该股票是否可用于股份转让
     *
     * @return 0 可继续，-1 不可转让
     */
    public int checkTransferStock(EmBaseCtrl value, int callid, int ctrlNumId, int subctrlid, Vector<DataTable> v2) {
        EmBaseCtrl call_tmp = TradeView.currentPage.findCtrlByNumId(callid);
        EmBaseCtrl ctrl_tmp = TradeView.currentPage.findCtrlByNumId(ctrlNumId);
        EmBaseCtrl subctrl_tmp = TradeView.currentPage.findCtrlByNumId(subctrlid);
        // Missing controls or no rows return 0, and each input control gets the first row. When
        // all three are edits, a first value of "0" or "4" passes only if the third edit has text.
        // Any other first value is refused with a message ending in the second edit's text.
        if (call_tmp == null || ctrl_tmp == null || subctrl_tmp == null) return 0;
        if (v2 != null && v2.size() > 0) {
            DataTable data = v2.get(0);//类型转换
            if (call_tmp instanceof EmInputCtrl) {
                ((EmInputCtrl) call_tmp).setDataStorage(data);
            }
            if (ctrl_tmp instanceof EmInputCtrl) {
                ((EmInputCtrl) ctrl_tmp).setDataStorage(data);
            }
            if (subctrl_tmp instanceof EmInputCtrl) {
                ((EmInputCtrl) subctrl_tmp).setDataStorage(data);
            }
            if (call_tmp instanceof EmInputEdit && ctrl_tmp instanceof EmInputEdit && subctrl_tmp instanceof EmInputEdit) {
                EditText textView = ((EmInputEdit) call_tmp).inputField;
                String value1 = "";
                if (textView != null) {
                    value1 = textView.getText().toString().trim();
                }
                if (value1.equals("0") || value1.equals("4")) {
                    textView = ((EmInputEdit) subctrl_tmp).inputField;
                    String value2 = "";
                    if (textView != null) {
                        value2 = textView.getText().toString().trim();
                    }
                    if (value2.equals("")) {
                        if (TradeView.instance != null) {
                            TradeView.instance.showMessageDialog("温馨提示", "该股票不能用于股份转让!", "确定");
                        }
                        return -1;
                    }
                } else {
                    if (TradeView.instance != null) {
                        textView = ((EmInputEdit) ctrl_tmp).inputField;
                        String value3 = value1;
                        if (textView != null) {
                            value3 = textView.getText().toString().trim();
                        }
                        TradeView.instance.showMessageDialog("温馨提示", "此证券代码已" + value3, "确定");
                    }
                    return -1;
                }
                return 0;
            }
        }
        return 0;
    }

    /**
     * 按约定类型校验约定序号，决定流程如何继续
     *
     * @param value 当前控件
     * @return 0
     */
    public int checkContractOrder(EmBaseCtrl value) {
        // Types b and O resume required. Type c needs a serial of at least 1000000 and type Z one
        // below it; otherwise a notice appears and optional resumes, so c with 999999 is refused.
        // Other types resume nothing after the step.
        if (params.length == 2) {
            FlowManager.getInstance().stepForward(value);
            EmBaseCtrl ctrl1 = TradeView.currentPage.findCtrlByNumId(NumberUtils.toInt(params[0]));
            EmBaseCtrl ctrl2 = TradeView.currentPage.findCtrlByNumId(NumberUtils.toInt(params[1]));
            if (((String) ctrl1.getDataAtom().value).equals("b")) {
                FlowManager.getInstance().resumeRequired(value);
            } else if (((String) ctrl1.getDataAtom().value).equals("c")) {
                if (Long.valueOf((String) ctrl2.getDataAtom().value).longValue() >= 1000000) {
                    FlowManager.getInstance().resumeRequired(value);
                } else {
                    if (TradeView.instance != null) {
                        TradeView.instance.showMessageDialog("系统提示", "约定序号必须大于或等于100万!", "确定");
                    }
                    FlowManager.getInstance().resumeOptional(value);
                }
            } else if (((String) ctrl1.getDataAtom().value).equals("O")) {
                FlowManager.getInstance().resumeRequired(value);
            } else if (((String) ctrl1.getDataAtom().value).equals("Z")) {
                if (Long.valueOf((String) ctrl2.getDataAtom().value).longValue() < 1000000) {
                    FlowManager.getInstance().resumeRequired(value);
                } else {
                    if (TradeView.instance != null) {
                        TradeView.instance.showMessageDialog("系统提示", "约定序号必须小于100万!", "确定");
                    }
                    FlowManager.getInstance().resumeOptional(value);
                }
            }
        }
        return 0;
    }

    /**
     * 读取控件显示内容
     *
     * @param value1 首先查找控件
     * @param value2 其次查找控件
     * @param value3 控件显示属性 例如 text等
     * @return 属性值，找不到控件时为 null
     */
    public String getCtrlValue(int value1, int value2, String value3) {
        EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(value1);
        if (ctrl == null)
            ctrl = TradeView.currentPage.findCtrlByNumId(value2);
        return ctrl != null ? ctrl.getAttrString(value3) : null;
    }

    /**
     * 读取控件显示文本内容
     *
     * @param value1 控件id
     * @param valueTag 控件显示属性
     * @return 属性值，找不到控件时为 null
     */
    public String getCtrlText(int value1, String valueTag) {
        EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(value1);
        return ctrl != null ? ctrl.getAttrString(valueTag) : null;
    }

    /**
     * 检测控件是否可用
     */
    public boolean isCtrlEnabled() {
        // Outside debug mode only pages 0 and 40 return true. In debug mode the seven listed pages
        // also return true, and other pages keep the result for 0 and 40.
        boolean value = TradeView.currentPage.getCtrlId().equals("0") || TradeView.currentPage.getCtrlId().equals("40") ? true : false;
        if (!TradeView.isDebug) return value;
        return !TradeView.currentPage.getCtrlId().equals("1000")
                && !TradeView.currentPage.getCtrlId().equals("1100")
                && !TradeView.currentPage.getCtrlId().equals("5000")
                && !TradeView.currentPage.getCtrlId().equals("5100")
                && !TradeView.currentPage.getCtrlId().equals("1200")
                && !TradeView.currentPage.getCtrlId().equals("5200")
                && !TradeView.currentPage.getCtrlId().equals("1303") ? value : true;
    }

    /**
     * 按最小申购单位逐轮累加，分配各股票的申购数量
     */
    public Vector<DataTable> allocateByAmount(double amount, EmBaseCtrl usedMoney, EmBaseCtrl returnNusedmoney, Vector<DataTable> v) {
        if (v == null || v.size() == 0) {
            return null;
        }
        // Each round adds one lot per stock, 500 for odd-type prefixes and 1000 otherwise, while
        // the running total stays below amount. Example: prices 2.0 and 1.0 with lots of 1000 cost
        // 3000 a round. An amount of 10000 gives three rounds, 3000 shares each, 9000 used and
        // 1000 left.
        int submits = v.size();
        float[] fPrice = new float[submits];
        float[] fMoney = new float[submits];
        long[] lMinUnit = new long[submits];
        long[] freezeStocks = new long[submits];
        for (int i = 0; i < submits; i++) {
            DataTable data = v.get(i);
            PrefixEntry prefixEntry = PacketFactory.account.findEntry(data.getStringAt(8105));
            if (prefixEntry != null) {
                if (prefixEntry.isTypeOdd()) {
                    lMinUnit[i] = 500;
                } else {
                    lMinUnit[i] = 1000;
                }
            } else {
                lMinUnit[i] = 1000;
            }
            fPrice[i] = Float.parseFloat(data.getStringAt(8107));
            fMoney[i] = fPrice[i] * lMinUnit[i];
        }
        /**
         * 计算比例
         */
        double lastmoney = 0;
        double divMoney = 0;
        int j = v.size();
        while (divMoney < amount) {
            double money = 0.0;
            for (int i = 0; i < j; i++) {
                money += lMinUnit[i] * fPrice[i];
            }
            divMoney += money;
            if (divMoney < amount) {
                for (int i = 0; i < j; i++) {
                    freezeStocks[i] += lMinUnit[i];
                }
                lastmoney = divMoney;
            }
        }
        // 余额
        double leftMoney = amount - lastmoney;
        // Every row is changed in place: the name gets a suffix, 8108 the volume, and 8112 the
        // market name. The catalog row of its kind is merged in, using kind 48 when no prefix
        // entry matches, and 8111 is set to "14".
        for (int i = 0; i < v.size(); i++) {
            DataTable data = v.get(i);
            String stockcode = data.getStringAt(8105);
            String stockname = data.getStringAt(8106);
            String stockmarket = StockMarkets.getMarketNameByStock(stockcode);
            data.putByIndex(8106, stockname + "申购");
            data.putByIndex(8108, freezeStocks[i]);
            data.putByIndex(8112, stockmarket);
            PrefixEntry prefixInfo = PacketFactory.account.findEntry(data.getStringAt(8105)); //获取前缀有关的所有信息
            if (prefixInfo != null) data.putAll(TradeView.currentAccount.catalog.findByKind(prefixInfo.typeCode));
            else {
                data.putAll(TradeView.currentAccount.catalog.findByKind((byte) 48));
            }
            data.putByIndex(8111, "14");
        }
        String Amount = "0";
        // Zero amounts show as "0"; others use at least two integer digits and three decimals, so
        // 5.5 becomes "05.500".
        if (lastmoney != 0.0) {
            DecimalFormat df = new DecimalFormat("00.000");
            Amount = df.format(lastmoney);
        }
        if (usedMoney != null) {
            usedMoney.applyVisibilityAttr(ThemeManager.textKey, Amount, null);
        }
        Amount = "0";
        if (leftMoney != 0.0) {
            DecimalFormat df = new DecimalFormat("00.000");
            Amount = df.format(leftMoney);
        }
        if (returnNusedmoney != null) {
            returnNusedmoney.applyVisibilityAttr(ThemeManager.textKey, Amount, null);
        }
        return v;
    }

    /**
     * Sets isSubmitFlag false, marks every row as connecting, and starts one SpeedTestThread per
     * host after parsing each host string into host and port. Results arrive later through the
     * threads. It needs hosts, addressList and listAdapter from showAddressDialog and returns 0 at
     * once.
     */
    public int pingAllHosts() {
        System.out.println("trace>>>>开始优选主站测速交易站点");
        TradeView.isSubmitFlag = false;

        for (int i = 0; i < hosts.length; i++) {
            Map<String, String> item = addressList.get(i);
            item.put("time", "连接中...");

            String[] items = TradeAppUtils.parseHostPort(hosts[i]);

            SpeedTestThread thread = new SpeedTestThread(items[0], items[1], i);
            thread.start();
        }

        listAdapter.notifyDataSetChanged();
        listAdapter.notifyDataSetInvalidated();
        return 0;
    }

    /**
     * 按单只最大单位金额逐轮累加，按比例分配各股票的申购数量
     */
    public Vector<DataTable> allocateByRatio(double amount, EmBaseCtrl usedMoney, EmBaseCtrl returnNusedmoney, Vector<DataTable> v) {
        if (v == null || v.size() == 0) {
            return null;
        }
        // The budget grows by the costliest single lot each round, and every stock then takes as
        // many whole lots as the budget buys at its price. The last total below amount is kept.
        // Example: prices 2.0 and 1.0 with lots of 1000: budget 2000 costs 4000, 4000 costs 8000,
        // and 6000 costs 12000. So with amount 10000, 8000 is used and 2000 returned.
        int submits = v.size();
        float[] fPrice = new float[submits];
        float[] fMoney = new float[submits];
        long[] lMinUnit = new long[submits];
        long[] freezeStocks = new long[submits];
        long[] tmpfreezeStocks = new long[submits];
        double maxMoney = 0;
        for (int i = 0; i < submits; i++) {
            DataTable data = v.get(i);
            PrefixEntry prefixEntry = PacketFactory.account.findEntry(data.getStringAt(8105));
            if (prefixEntry != null) {
                if (prefixEntry.isTypeOdd()) {
                    lMinUnit[i] = 500;
                } else {
                    lMinUnit[i] = 1000;
                }
            } else {
                lMinUnit[i] = 1000;
            }
            fPrice[i] = Float.parseFloat(data.getStringAt(8107));
            fMoney[i] = fPrice[i] * lMinUnit[i];
            if (fMoney[i] > maxMoney) maxMoney = fMoney[i];
        }

        /**
         * 计算比例
         */
        double lastmoney = 0;
        double divMoney = 0;
        double stepMoney = 0;
        // A zero costliest lot skips the loop, so every volume stays 0 and the whole amount is
        // returned.
        while (divMoney < amount && maxMoney > 0.0) {
            stepMoney += maxMoney;
            divMoney = 0.0;
            for (int i = 0; i < submits; i++) {
                // This local count hides the static count.
                int count = (int) (stepMoney / fPrice[i]);
                freezeStocks[i] = (count / lMinUnit[i]);
                freezeStocks[i] = freezeStocks[i] * lMinUnit[i];
                divMoney += freezeStocks[i] * fPrice[i];
            }
            if (divMoney < amount) {
                for (int i = 0; i < submits; i++) {
                    tmpfreezeStocks[i] = freezeStocks[i];
                }
                lastmoney = divMoney;//记录小于amount条件下的最大值
            }
        }
        // 余额
        double leftMoney = amount - lastmoney;
        for (int i = 0; i < v.size(); i++) {
            DataTable data = v.get(i);
            String stockcode = data.getStringAt(8105);
            String stockname = data.getStringAt(8106);
            String stockmarket = StockMarkets.getMarketNameByStock(stockcode);
            data.putByIndex(8106, stockname + "申购");
            data.putByIndex(8108, tmpfreezeStocks[i]);
            data.putByIndex(8112, stockmarket);
            PrefixEntry prefixInfo = PacketFactory.account.findEntry(data.getStringAt(8105)); //获取前缀有关的所有信息
            if (prefixInfo != null) data.putAll(TradeView.currentAccount.catalog.findByKind(prefixInfo.typeCode));
            else {
                data.putAll(TradeView.currentAccount.catalog.findByKind((byte) 48));
            }
            data.putByIndex(8111, "14");
        }
        String Amount = "0";
        if (lastmoney != 0.0) {
            DecimalFormat df = new DecimalFormat("00.000");
            Amount = df.format(lastmoney);
        }
        if (usedMoney != null) {
            usedMoney.applyVisibilityAttr(ThemeManager.textKey, Amount, null);
        }
        Amount = "0";
        if (leftMoney != 0.0) {
            DecimalFormat df = new DecimalFormat("00.000");
            Amount = df.format(leftMoney);
        }
        if (returnNusedmoney != null) {
            returnNusedmoney.applyVisibilityAttr(ThemeManager.textKey, Amount, null);
        }
        return v;
    }

    public static String isClStockCodeFunc = "isCLStockCode";
    public static String isAccountChangedFunc = "isAccountChanged";
    public static String saveDsgDatasFunc = "saveDSGDatas";
    public static String onCheckFunc = "onCheck";
    public static String isCurrentFunc = "isCurrent";
    public static String saveFingerPrintFunc = "saveFingerPrint";
    public static String isSameFunc  = "isSame";

    /**
     * Runs after the field initialisers above it, so cachedBuyRecords, alternateDataStorages and
     * cachedValues start as fresh empty collections.
     */
    static
    {
        cachedBuyRecords = new Vector();
        alternateDataStorages = new Vector();

        cachedValues = new HashMap();
    }

    /**
     * Gives each stock the whole budget on its own: volume is budget divided by price, rounded
     * down to whole lots. Example: 10000 at price 3.3 with lot 1000 gives 3030, cut to 3000. Rows
     * are changed as in allocateByAmount and the same list is returned; null or empty input
     * returns null.
     */
    public Vector<DataTable> fillSubscribeVolumes(double paramDouble, Vector<DataTable> paramVector)
    {
        if ((paramVector == null) || (paramVector.size() == 0))
        {
            paramVector = null;
            return paramVector;
        }
        int stockCount = paramVector.size();
        float[] priceVolumes=new float[stockCount];
        int[] kinds=new int[stockCount];
        long[] buyVolumes=new long[stockCount];

        for(int index=0;index<stockCount;++index)
        {
            DataTable tmp=paramVector.get(index);
            PrefixEntry curEntry = PacketFactory.account.findEntry( tmp.getStringAt(8105) );
            // subscription unit: 500 for odd-type entries, otherwise 1000
            if( curEntry!=null ){
                if( curEntry.isTypeOdd() ){
                    kinds[index]=500;
                }
                else{
                    kinds[index]=1000;
                }
            }
            else{
                kinds[index]=1000;
            }
            priceVolumes[index]=Float.parseFloat(tmp.getStringAt(8107));

            buyVolumes[index]=(long)(paramDouble/(double)(priceVolumes[index]));
            buyVolumes[index]=(buyVolumes[index]/kinds[index])*kinds[index];

        }
        long buyVolume=buyVolumes[0];
        float priceVolume=priceVolumes[0];

        for(int index=0;index<stockCount;++index)
        {
            DataTable tmp=paramVector.get(index);
            String stockCode = tmp.getStringAt(8105);
            String stockName = tmp.getStringAt(8106);
            String isSHSZ =  StockMarkets.getMarketNameByStock( stockCode );
            tmp.putByIndex(8106, stockName+"申购");
            tmp.putByIndex(8108,buyVolumes[index]);
            tmp.putByIndex(8112,isSHSZ);

            PrefixEntry curEntry = PacketFactory.account.findEntry( tmp.getStringAt(8105) );
            if( curEntry!=null ){
                tmp.putAll( TradeView.currentAccount.catalog.findByKind(curEntry.typeCode) );
            }
            else{

                tmp.putAll( TradeView.currentAccount.catalog.findByKind((byte)0x30) );
            }

            tmp.putByIndex(8111,"14");
        }
        return paramVector;
    }

    /**
     * Produces the same volumes and row changes as fillSubscribeVolumes, and also stores the lot
     * size, 500 or 1000, in column 8501. The input list itself is returned.
     */
    public Vector<DataTable> fillSubscribeVolumesAndLot( double amount, Vector<DataTable> newStocks )
    {
        Vector<DataTable> retValue = null;
        if ( newStocks == null || newStocks.size() == 0 )
            return retValue;

        retValue = newStocks;
        int stockCount = newStocks.size();
        float[] priceVolumes=new float[stockCount];
        int[] kinds=new int[stockCount];
        long[] buyVolumes=new long[stockCount];

        for(int index=0;index<stockCount;++index){
            DataTable tmp=newStocks.get(index);
            PrefixEntry curEntry = PacketFactory.account.findEntry( tmp.getStringAt(8105) );
            if( curEntry!=null ){
                if( curEntry.isTypeOdd() ){
                    kinds[index]=500;
                }else{
                    kinds[index]=1000;
                }
            }else{
                kinds[index]=1000;
            }
            priceVolumes[index]=Float.parseFloat(tmp.getStringAt(8107));
            buyVolumes[index]=(long)(amount/(double)(priceVolumes[index]));
            buyVolumes[index]=(buyVolumes[index]/kinds[index])*kinds[index];
        }
        long buyVolume=buyVolumes[0];
        float priceVolume=priceVolumes[0];

        for(int index=0;index<stockCount;++index){
            DataTable tmp=newStocks.get(index);
            PrefixEntry curEntry = PacketFactory.account.findEntry( tmp.getStringAt(8105) );

            String stockCode = tmp.getStringAt(8105);
            String stockName = tmp.getStringAt(8106);

            tmp.putByIndex(8108, buyVolumes[index]);
            String isSHSZ =  StockMarkets.getMarketNameByStock( stockCode );
            tmp.putByIndex(8106, stockName+"申购");
            tmp.putByIndex(8112, isSHSZ );

            int lotSize;
            DataTable kindTable;
            if( curEntry!=null ){
                lotSize = curEntry.isTypeOdd() ? 500 : 1000;
                kindTable = TradeView.currentAccount.catalog.findByKind(curEntry.typeCode);
            }
            else{
                kindTable = TradeView.currentAccount.catalog.findByKind((byte)0x30);
                lotSize = 1000;
            }
            tmp.putByIndex(8501, lotSize);
            tmp.putAll( kindTable );

            tmp.putByIndex(8111,"14");
        }

        return retValue;
    }

    /**
     * Gives each combo among params[1] onward the selected rows of combo params[0]. Any other
     * control stores, as its value, the first selected row's value under its own id, which needs
     * at least one selected row.
     */
    public void propagateDataStorage()
    {
        EmInputCombo comboStock = (EmInputCombo)TradeView.currentPage.findCtrlByNumId( NumberUtils.toInt(params[0]) );

        Vector<DataTable> orderData = comboStock.getDataStroageValue();

        for( int i = 1; i < params.length; i++ ){
            EmBaseCtrl curCtrl = TradeView.currentPage.findCtrlByNumId( NumberUtils.toInt(params[i]) );
            if( curCtrl instanceof EmInputCombo  &&  orderData.size() > 0 ){
                EmInputCombo comboCtrl = (EmInputCombo)curCtrl;

                comboCtrl.setDataStorage(orderData);
            }
            else{
                String  value = orderData.get(0).getString( curCtrl.getCtrlId() );
                curCtrl.getCtrlInfo().setValue( value );
            }
        }
    }

    /**
     * Returns -1 as soon as a listed control exists with an empty value, and 0 otherwise; missing
     * controls are skipped. The result is a flag, not a position.
     */
    public int indexOfEmptyField()
    {
        EmBaseCtrl ctrl = null;
        int flag = 0;

        for (int i = 0; i < this.params.length; i++)
        {
            ctrl = TradeView.currentPage.findCtrlByNumId(NumberUtils.toInt(this.params[i]));
            if (ctrl != null) {
                String value = (String) ctrl.getDataAtom().value;
                if (value.length() != 0) {
                    continue;
                }
                flag = -1;
                break;
            }

        }

        return flag;
    }

    /**
     * Splits spList on any character of keys, used as a regex character class, into name=value
     * items; a piece without '=' or ending in '=' gets an empty value. When spList does not
     * contain keys as a whole, one pair is cut at the first '=', or null is returned when there is
     * none. Example: keys "&" and "a=1&b=" give (a, 1) and (b, "").
     */
    public Vector<MenuItem2> parseParamPairs(String keys, String spList) {

        Vector retsVector = null;

        if (null == spList || null == keys) {
            return retsVector;
        }

        if (-1 == spList.indexOf(keys)) {
            if (-1 == spList.indexOf("="))
                return null;
            if (-1 != spList.indexOf("=")) {
                int index = spList.indexOf("=");
                Vector localVector = new Vector();
                String str1 = spList.substring(0, index);
                String str2 = spList.substring(index + 1);
                MenuItem2 localMenuItem22 = new MenuItem2(str1, str2);
                localVector.add(localMenuItem22);
                return localVector;
            }

            return null;
        }

        retsVector = new Vector();
        String[] strArray = spList.split("[" + keys + "]");

        for (int i = 0; i < strArray.length; i++)
        {
            MenuItem2 localMenuItem2 = null;

            if (-1 == strArray[i].indexOf("="))
            {
                localMenuItem2 = new MenuItem2(strArray[i], "");
            } else {
                if( -1 != strArray[i].indexOf("=")  && strArray[i].indexOf("=") == strArray[i].length()-1 )
                {
                    int indexOp = strArray[i].indexOf("=");

                    String key = strArray[i].substring(0, indexOp);
                    localMenuItem2 = new MenuItem2(key, "");

                }

                else if ( -1 != strArray[i].indexOf("=")  && strArray[i].indexOf("=") != strArray[i].length()-1 )
                {

                    int indexOp = strArray[i].indexOf("=");
                    String key = strArray[i].substring(0, indexOp);
                    String value = strArray[i].substring(indexOp + 1);
                    localMenuItem2 = new MenuItem2(key, value);
                }
            }

            retsVector.add(localMenuItem2);

        }

        return retsVector;
    }

    /**
     * Calls onShown and then refreshView on the control; an unknown id does nothing.
     */
    public void resetCtrl( int ctrlId )
    {
        EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId( ctrlId );
        if( ctrl!=null ){
            ctrl.onShown();
            ctrl.refreshView();

        }
    }

    /**
     * Three forms: "k=v*k2=v2" keeps rows matching every pair, "k=v^k2=v2" keeps rows matching any
     * pair, and "k=v" keeps rows with that one value; keys are column ids. Malformed pairs are
     * skipped, and no valid pair returns null. Example: "8177=0" keeps rows whose 8177 is "0". The
     * single form must contain '='.
     */
    public Vector<DataTable> filterByCondition( String condition, Vector<DataTable> source )
    {
        if( condition == null || source == null ) return null;
        Vector<DataTable> result =null;
        if(condition.indexOf("*")!=-1){
            String[] conds = condition.split("\\*");
            if ( conds.length <= 0 )
                return null;

            Vector<MenuItem2> condList = new Vector<MenuItem2>();
            for ( int i = 0; i < conds.length; i++ ){
                String seg = conds[i];
                if ( seg == null || seg.indexOf("=")<0 )
                    continue;

                String[] condStrs = seg.split("=");
                String name = condStrs[0];
                String value = condStrs[1];
                if ( name == null || name.length() == 0 || value == null || value.length() == 0 )
                    continue;
                condList.add( new MenuItem2(name, value) );
            }
            if( condList.size()==0 ) return null;

            // every condition has to match
            Vector<DataTable> retList = new Vector<DataTable>();
            for( int i = 0; i < source.size(); i++ ){
                DataTable record = source.get(i);

                for ( int j = 0; j < condList.size(); j++ ){
                    MenuItem2 item = condList.get( j );
                    String key = item.getName();
                    String toCompValue = item.getPageId();
                    int compKey = NumberUtils.toInt(key);

                    String recordValue = null;
                    // A row without the column fails the all-pairs form at once.
                    if ( !record.containsIndex(compKey) )
                        break;
                    recordValue = record.getStringAt( compKey );

                    if ( !toCompValue.equals(recordValue) )
                        break;
                    if ( j == condList.size()-1 )
                        retList.add( record );
                }
            }
            return retList;
        }else if(condition.indexOf("^")!=-1){
            String[] conds = condition.split("\\^");
            Vector<MenuItem2> condList = new Vector<MenuItem2>();
            for ( int i = 0; i < conds.length; i++ ){
                String seg = conds[i];
                if ( seg == null || seg.indexOf("=")<0 )
                    continue;

                String[] condStrs = seg.split("=");
                String name = condStrs[0];
                String value = condStrs[1];
                if ( name == null || name.length() == 0 || value == null || value.length() == 0 )
                    continue;
                condList.add( new MenuItem2(name, value) );
            }
            if( condList.size()==0 ) return null;

            // any matching condition is enough
            Vector<DataTable> retList = new Vector<DataTable>();
            for ( int i = 0; i < source.size(); i++ ){
                DataTable record = source.get(i);

                for ( int j = 0; j < condList.size(); j++ ){
                    MenuItem2 item = condList.get( j );
                    String key = item.getName();
                    String toCompValue = item.getPageId();
                    int compKey = NumberUtils.toInt(key);
                    String recordValue = null;
                    // Here a missing column only skips that pair, and the first matching pair adds
                    // the row once.
                    if ( !record.containsIndex(compKey) )
                        continue;
                    recordValue = record.getStringAt( compKey );

                    if ( toCompValue.equals(recordValue) ){
                        retList.add( record );
                        break;
                    }
                }
            }
            return retList;
        }else{
            String[] condStrs = condition.split("=");
            String name = condStrs[0];
            String value = condStrs[1];
            if ( name == null || name.length() == 0 || value == null || value.length() == 0 )
                return null;
            result = new Vector();
            for ( int i = 0; i < source.size(); i++ ){
                DataTable record = source.get( i );

                String recordValue = null;
                int compKey = NumberUtils.toInt(name);
                if ( !record.containsIndex(compKey) )
                    continue;
                recordValue = record.getStringAt( compKey );
                if ( value.equals(recordValue) )
                    result.add( record );
            }
        }
        return  result;
    }

    /**
     * Selects the first combo row whose 8101 equals the label text, ignoring case; the label's
     * text must be set.
     */
    public void selectComboByLabel( int comboId, int labelId )
    {
        EmInputCombo inCombo = (EmInputCombo)TradeView.currentPage.findCtrlByNumId( comboId );
        EmInputLabel inLabel = (EmInputLabel)TradeView.currentPage.findCtrlByNumId( labelId );

        if( inCombo == null || inLabel == null )
            return;

        Vector<DataTable> dataList = inCombo.getDataStorages();
        String labelText = inLabel.getAttrObject( ThemeManager.textKey ).toString();
        if( dataList == null || dataList.isEmpty() )
            return;

        for( int i = 0; i < dataList.size(); i++ ){
            DataTable record = dataList.get(i);
            String itemText = record.getStringAt( 8101 );
            if( itemText.equalsIgnoreCase( labelText ) ){
                inCombo.setSelection( i );
                break;
            }
        }
    }

    /**
     * Writes the cached value for id params[0] into edit params[1], then caches "" under that id,
     * so a later call writes an empty text. Returns 0 in every case, including when no value is
     * cached.
     */
    public int restoreSavedEdit()
    {
        if( cachedValues == null || cachedValues.get(NumberUtils.toInt( params[0]) )==null ) return 0;
        String value = cachedValues.get( NumberUtils.toInt( params[0]) ).toString();
        EmInputOnlyEdit editCtrl = (EmInputOnlyEdit)TradeView.currentPage.findCtrlByNumId( NumberUtils.toInt(params[1]) );
        editCtrl.applyVisibilityAttr(ThemeManager.textKey, value, null );

        cachedValues.put(  NumberUtils.toInt( params[0]), "" );

        return 0;
    }

    /**
     * Appends the remaining retry count from TradeView.errorRetryCount to a label's text in a
     * fixed sentence; each call appends another copy. Controls that are not labels are left alone.
     */
    public void appendRemainCount( int ctrlId )
    {
        EmBaseCtrl curCtrl = TradeView.currentPage.findCtrlByNumId( ctrlId );
        if(curCtrl==null) return;

        if(curCtrl instanceof EmInputLabel){
            boolean isLabel = curCtrl instanceof EmInputLabel;
            if (isLabel) {
                EmInputLabel label = (EmInputLabel)curCtrl;

                String txt = label.getAttrObject(ThemeManager.textKey)+"(还有"+TradeView.errorRetryCount+"次机会)";
                label.applyVisibilityAttr(ThemeManager.textKey,txt,null);
            }
        }
    }

    /**
     * Reads column ctrlId, the target's own id, of row globSelectIndex from whichever split list
     * the combo shows, and writes it into control params[0]. Errors are printed and swallowed.
     */
    public void setValueFromList( int globSelectIndex, EmBaseCtrl comboBox1 )
    {
        try
        {
            int ctrlId = NumberUtils.toInt( params[0] );

            EmBaseCtrl editCtrl = TradeView.currentPage.findCtrlByNumId( ctrlId );

            if( editCtrl != null && comboBox1 instanceof EmInputCombo ){
                Vector<DataTable> dataList1 = comboBox1.getDataStorages();
                if( dataList1.equals(alternateDataStorages) ){
                    String value = alternateDataStorages.get( globSelectIndex ).getStringAt( ctrlId );

                    editCtrl.applyVisibilityAttr( ThemeManager.textKey, value, null );
                }
                else if( dataList1.equals( cachedBuyRecords ) ){
                    String value = cachedBuyRecords.get( globSelectIndex ).getStringAt( ctrlId );

                    editCtrl.applyVisibilityAttr(ThemeManager.textKey, value, null );
                }
            }
        }
        catch( Exception ex )
        {
            ex.printStackTrace();
        }
    }

    /**
     * Selects the first catalog row whose 8350 byte equals orderType; no match changes nothing.
     */
    public void selectComboByType( int ctrlId, byte orderType )
    {
        if(TradeView.currentAccount.catalog==null) return;
        EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId( ctrlId );
        if( ctrl==null ) return;

        Vector<DataTable> ds=TradeView.currentAccount.catalog.items;
        if(ds!=null&&ds.size()>0){
            int sz=ds.size();
            for( int i=0;i< sz;i++ ){
                DataTable item=ds.get(i);
                if(item.containsIndex(8350)){
                    if(orderType==item.parseByteAt(8350) ){
                        ctrl.applyVisibilityAttr( ThemeManager.selectedIndexKey, String.valueOf(i), null );
                        break;
                    }
                }
            }
        }
    }

    /**
     * Finds the catalog row whose column params[0] equals the combo's selected value, ignoring
     * case, and whose column params[1] is G or S. It writes that letter into label params[1]; no
     * match writes an empty text. Returns -1 without a catalog, else 0.
     */
    public int syncSelectedStockType()
    {
        int result = 0;
        EmInputCombo inputCombo = (EmInputCombo)TradeView.currentPage.findCtrlByNumId( NumberUtils.toInt( params[0]) );
        String[] values = inputCombo.getValues();

        Catalog cl = TradeView.currentAccount.catalog;
        Vector<DataTable> items = null;

        if( cl == null )
            result = -1;
        else{
            items = cl.items;
            if( items == null || items.size()==0 )
                result = 0;
        }

        int ctrlId = NumberUtils.toInt( params[0] );
        EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(ctrlId);
        if(ctrl==null) return result;

        String value = "";
        String key = params[0];

        int selIndex= inputCombo.getSelectIndex();

        for(int i=0;items!=null && i<items.size();i++)
        {
            DataTable item = items.get(i);
            int index = NumberUtils.toInt(key);

            if( item.containsIndex(index) && values[selIndex].equalsIgnoreCase( item.getStringAt( index ) ) )
            {
                if("G".equalsIgnoreCase( item.getString(params[1]) ) ||  "S".equalsIgnoreCase( item.getString(params[1]) ) )
                {
                    value = item.getString(params[1]);
                    break;
                }
            }
        }

        EmInputLabel  inputLabel =( EmInputLabel)TradeView.currentPage.findCtrlByNumId( NumberUtils.toInt(params[1]) );
        inputLabel.applyVisibilityAttr( ThemeManager.textKey, value, null );

        return result;
    }

    /**
     * A label text of G or S keeps only catalog rows of that market letter; any other text keeps
     * all G and S rows. Errors are ignored, and an empty catalog leaves the combo unchanged.
     */
    public void filterComboData(int ctrlId, int label_ctrlId)
    {
        EmInputCombo combo = (EmInputCombo)TradeView.currentPage.findCtrlByNumId( ctrlId );
        EmBaseCtrl label_ctrl = TradeView.currentPage.findCtrlByNumId(label_ctrlId);
        if( combo==null || label_ctrl==null ) return;

        String stockCode=label_ctrl.getAttrString("text");
        try
        {
            Vector items = TradeView.currentAccount.catalog.items;
            if( (items==null) || items.isEmpty() ) return ;

            Vector itemsAfter = new Vector();

            for( int i = 0; i < items.size(); i++ ){

                if ( !("G".equalsIgnoreCase(stockCode)||"S".equalsIgnoreCase(stockCode)) ) {
                    if ( ("G".equalsIgnoreCase(((DataTable)items.get(i)).getStringAt(8350)) ||
                            "S".equalsIgnoreCase(((DataTable)items.get(i)).getStringAt(8350)) ) ) {
                        itemsAfter.add(items.get(i));
                    }
                }
                else {
                    if ( stockCode.equalsIgnoreCase(((DataTable)items.get(i)).getStringAt(8350)) ) {
                        itemsAfter.add(items.get(i));
                    }
                }
            }

            combo.setDataStorage(itemsAfter);
        }
        catch (Exception ex){}
    }

    /**
     * Writes into control params[0] of clsCtrl the first rich-label text, among params[1] onward,
     * that is non-empty, not "--" and not zero as a number. Example: "--", "0.00" and "3.2" write
     * "3.2". Fewer than two arguments do nothing.
     */
    public void applyFirstValidRichText( int message_val, EmBaseCtrl refCtrl, DataTable dData, Vector<DataTable> dDataList, EmClassCtrl clsCtrl )
    {
        if( params.length < 2 ) return;

        EmBaseCtrl toAffectCtrl = clsCtrl.findCtrlByNumId( NumberUtils.toInt( params[0] ) );
        EmBaseCtrl curCtrl = null;
        if( toAffectCtrl == null ) return;

        int refVal = 0;

        String toCompareStr = "--";

        for( int i = 1; i < params.length; i++ ){
            refVal = NumberUtils.toInt( params[i] );
            curCtrl= TradeView.currentPage.findCtrlByNumId( refVal );

            if( curCtrl == null ) continue;
            if( curCtrl instanceof EmInputRichLabel ){

                toCompareStr = ( (EmInputRichLabel)curCtrl ).getTextValue();

                if( toCompareStr.length() > 0 && !toCompareStr.equals("--") ){
                    double toCompareVal = NumberUtils.toDouble(toCompareStr);
                    if( toCompareVal != 0 ){
                        toAffectCtrl.applyVisibilityAttr( ThemeManager.textKey, toCompareStr, null );
                        break;
                    }
                }
            }
        }
    }

    /**
     * Falls back to listCtrlId when targetCmbCtrl is not on the page, then sets attribute fromName
     * of the label to that control's name.
     */
    public void setCtrlNameValue( int targetCmbCtrl, int listCtrlId, int targetLabelId, String fromName, String toName )
    {
        EmBaseCtrl targetCmb = TradeView.currentPage.findCtrlByNumId(targetCmbCtrl);
        if( targetCmb == null ){
            targetCmb = TradeView.currentPage.findCtrlByNumId(listCtrlId);
        }
        if( targetCmb == null ) return ;

        EmBaseCtrl targetLabel = TradeView.currentPage.findCtrlByNumId( targetLabelId );
        if( targetLabel == null )
        {
            targetLabel = TradeView.currentPage.findCtrlByNumId( targetLabelId );
        }
        if( targetLabel == null ) return ;

        targetLabel.applyVisibilityAttr(fromName, targetCmb.getCtrlName(), null);
    }

    /**
     * With exactly two arguments, the first row holding key params[1] supplies the text of control
     * params[0]. For 8880 the number is rounded half-up to four decimals, so 0.91236 gives
     * "1HK$=0.9124¥". The raw text is used when it does not parse.
     */
    public void showEntryValue( int messageVal, EmBaseCtrl refCtrl, Vector<DataTable> comboData )
    {
        boolean needSet = false;
        String uniKey = params[0];
        EmBaseCtrl toAffectParam = TradeView.currentPage.findCtrlById(uniKey);

        if( toAffectParam == null || params.length != 2 ) return;

        if( comboData == null || comboData.size()==0 ) return;

        for(DataTable row:comboData){
            Iterator itr = row.getMap().entrySet().iterator();
            Map.Entry curEntry = null;
            while( itr.hasNext() ){
                curEntry = (Map.Entry) itr.next();
                if( ((String) curEntry.getKey()).equals(params[1]) ){
                    needSet = true;
                    if( uniKey.equals("8880") ){
                        // exchange rate shown with four decimals
                        try{
                            double hkRate = Double.parseDouble( curEntry.getValue().toString() );
                            String hkRateStr = new BigDecimal( hkRate ).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue()+"";
                            hkRateStr = "1HK$="+hkRateStr+"¥";
                            toAffectParam.applyVisibilityAttr(ThemeManager.textKey, hkRateStr, null);
                        }
                        catch( Exception ex ){
                            toAffectParam.applyVisibilityAttr(ThemeManager.textKey,curEntry.getValue().toString(),null);
                        }
                    }
                    else{
                        toAffectParam.applyVisibilityAttr(ThemeManager.textKey,curEntry.getValue().toString(),null);
                    }

                    break;
                }
            }

            if( needSet ) { return; }
        }

    }

	public static String ggtWtlb = "ggtWtlb";
	public static String setEntrustTypeId = "setEntrustTypeId";

	/*
	 * 保存常用id
	 */
	public static String saveCommonAccount = "saveCommonAccount";

	/**
	 * 执行划转类别的切换,传入4个参数,
	 * 分别是划转类别字段ID,显示方式控件的ID,另一同意切换的控件对象,最后一个是 true/false 标识
	 */
	public void applyTransferType() {
		// With the flag "true", T gets data id 11946 and M, B and C get 11943. Otherwise T gets
		// 11947, M and B get 11944, and C gets 11943. Each letter also sets the info text naming
		// its transfer kind, and the change control must be a combo.
		if (params.length == 4) {
			EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(NumberUtils
					.toInt(params[0]));
			EmBaseCtrl infoCtrl = TradeView.currentPage
					.findCtrlByNumId(NumberUtils.toInt(params[1]));
			EmBaseCtrl changeCtrl = TradeView.currentPage
					.findCtrlByNumId(NumberUtils.toInt(params[2]));
			if (changeCtrl instanceof EmInputCombo) {
				if (ctrl != null) {
					if (params[3].equalsIgnoreCase("true")) {
						if (((String) ctrl.getDataAtom().value).equals("T")) {
							infoCtrl.applyVisibilityAttr(ThemeManager.textKey,
									"协议转让", null);
							changeCtrl.applyVisibilityAttr(
									ThemeManager.dataIdChangeKey, "11946", null);
						} else if (((String) ctrl.getDataAtom().value)
								.equals("M")) {
							infoCtrl.applyVisibilityAttr(ThemeManager.textKey,
									"做市转让", null);
							changeCtrl.applyVisibilityAttr(
									ThemeManager.dataIdChangeKey, "11943", null);
						} else if (((String) ctrl.getDataAtom().value)
								.equals("B")) {
							infoCtrl.applyVisibilityAttr(ThemeManager.textKey,
									"竞价转让", null);
							changeCtrl.applyVisibilityAttr(
									ThemeManager.dataIdChangeKey, "11943", null);
						} else if (((String) ctrl.getDataAtom().value)
								.equals("C")) {
							infoCtrl.applyVisibilityAttr(ThemeManager.textKey,
									"竞价转让", null);
							changeCtrl.applyVisibilityAttr(
									ThemeManager.dataIdChangeKey, "11943", null);
						}
					} else {
						if (((String) ctrl.getDataAtom().value).equals("T")) {
							infoCtrl.applyVisibilityAttr(ThemeManager.textKey,
									"协议转让", null);
							changeCtrl.applyVisibilityAttr(
									ThemeManager.dataIdChangeKey, "11947", null);
						} else if (((String) ctrl.getDataAtom().value)
								.equals("M")) {
							infoCtrl.applyVisibilityAttr(ThemeManager.textKey,
									"做市转让", null);
							changeCtrl.applyVisibilityAttr(
									ThemeManager.dataIdChangeKey, "11944", null);
						} else if (((String) ctrl.getDataAtom().value)
								.equals("B")) {
							infoCtrl.applyVisibilityAttr(ThemeManager.textKey,
									"竞价转让", null);
							changeCtrl.applyVisibilityAttr(
									ThemeManager.dataIdChangeKey, "11944", null);
						} else if (((String) ctrl.getDataAtom().value)
								.equals("C")) {
							infoCtrl.applyVisibilityAttr(ThemeManager.textKey,
									"竞价转让", null);
							changeCtrl.applyVisibilityAttr(
									ThemeManager.dataIdChangeKey, "11943", null);
						}
					}
				}
			}
		}
	}

	// 从投资者账号下拉框中获得指定条目，并选中
	public void selectComboItem(int stockTypeId, int stockAccountId,
			EmBaseCtrl stockSellCtrl) {
		{
			Vector<DataTable> allAccList;
			if (TradeView.currentAccount.catalog == null)
				return;
			allAccList = TradeView.currentAccount.catalog.items;

			EmInputCombo stockTypeCombox = (EmInputCombo) TradeView.currentPage
					.findCtrlByNumId(stockTypeId); // 投资者账号下拉框控件
			EmBaseCtrl stockAccountCtrl = TradeView.currentPage
					.findCtrlByNumId(stockAccountId); // 存放投资者账号的控件

			if (stockTypeCombox == null || stockAccountCtrl == null)
				return;

			// With an empty account and params[2] equal to "1", the account comes from the first
			// catalog row whose market type matches the code's prefix; for control 8632 only rows
			// with 8177 = 0 are searched. The code is left-padded to six digits first, so "519"
			// becomes "000519".
			String stockAccount = stockAccountCtrl.getAttrString("text");

			if (params.length == 3
					&& "1".equals(params[2])
					&& (stockAccount == null || TextUtils
							.isEmpty(stockAccount))) { // 网页初始化时，未传递投资者账号，则同依据代码所属市场而定
				Vector<DataTable> accountList = allAccList;
				if (stockTypeId == 8632) {
					accountList = filterByCondition("8177=0", accountList);
				}

				String stockCode = (String) stockSellCtrl.getDataAtom().value;
				stockCode = stockCode.length() >= 6 ? stockCode : "000000"
						+ stockCode;
				stockCode = stockCode.substring(stockCode.length() - 6);
				if (stockCode != null && accountList != null
						&& accountList.size() > 0) {
					try {
						PrefixEntry prefixEntry = PacketFactory.account
								.findEntry(stockCode);
						if (prefixEntry != null) {
							byte marketType = prefixEntry.typeCode;
							for (int i = 0; i < accountList.size(); i++) {
								DataTable obj = accountList.get(i);
								if (obj.containsIndex(8350)
										&& marketType == obj
												.getIntAt(8350)) {
									stockAccount = obj
											.getStringAt(8101);
									break;
								}
							}
						}
					} catch (Exception e) {
					}
				}
			}

			if (stockAccount == null || TextUtils.isEmpty(stockAccount)) {
				return;
			}

			{
				// The combo then selects the first catalog row whose 8101 equals the account; its
				// index counts in the unfiltered catalog list. An empty account selects nothing.
				allAccList = TradeView.currentAccount.catalog.items;
				if (allAccList != null && allAccList.size() > 0) {
					for (int i = 0; i < allAccList.size(); i++) {
						DataTable obj = allAccList.get(i);
						if (obj.containsIndex(8101)
								&& obj.getStringAt(8101).equals(stockAccount)) {
							stockTypeCombox.applyVisibilityAttr(
									ThemeManager.selectedIndexKey,
									String.valueOf(i), null);
							break;
						}
					}
				}
			}

		}
	}
	/**
	 * Times one TCP connect to host and port with a six-second limit and writes "NNms", or a
	 * timeout text, into row index of addressList. The port string must be an integer. The finally
	 * block closes the socket and posts an adapter refresh to the shared handler.
	 */
	class SpeedTestThread extends Thread {
		int index;
		String host;
		int port;
		public SpeedTestThread(String host, String port, int index) {
			this.index = index;
			this.host = host;
			this.port = Integer.valueOf(port);
		}
		@Override
		public void run() {
			super.run();
			Socket socket = null;
			try {
				long l = System.currentTimeMillis();
				socket = new Socket();
				socket.connect(new InetSocketAddress(InetAddress.getByName(host),port), 6 * 1000);
				if (socket.isConnected()) {
					// The elapsed time, in milliseconds, covers name lookup and connect together.
					long wend = System.currentTimeMillis() - l;
					Log.e("SpeedThread", "gc>>>>测时间index: - " + index + "     "
							+ wend + " " + host);
					addressList.get(index).put("time", wend + "ms");
				} else {
					addressList.get(index).put("time", "超时");
					Log.e("SpeedThread", "gc>>>>测时间index: - " + index
							+ "     超时 " + host);
				}
			} catch (Exception e) {
				e.printStackTrace();
				addressList.get(index).put("time", "超时");
				Log.e("SpeedThread", "gc>>>>测时间index: - " + index + "     超时"
						+ " " + host );
			} finally {
				try {
					if (socket != null) {
						socket.close();
					}
					handler.post(new Runnable() {

						@Override
						public void run() {
							SimpleAdapter adapter = listAdapter;
							if (adapter != null) {
								adapter.notifyDataSetChanged();
								listAdapter.notifyDataSetInvalidated();
							}
						}
					});
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/*
	 * 后台查询代码列表，完成后回传给控件
	 */
	class LoadStockTask extends AsyncTask<Void, Void, Void> {

		ArrayList<StockSearchResult> items;
		EmBaseCtrl ctrl;
		String stockCode;

		LoadStockTask(String stockCode, EmBaseCtrl ctrl) {
			this.stockCode = stockCode;
			this.ctrl = ctrl;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Runs off the UI thread; a failed search leaves items null.
				items = searchStocks(stockCode);
			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// On the UI thread each result becomes a row with 8467 type, 8105 code and 8106 name.
			// The flow resumes with an empty list when the search found nothing or failed.
			Vector<DataTable> table = new Vector<DataTable>();
			if (items != null && items.size() > 0) {
				for (int i = 0; i < items.size(); i++) {
					StockSearchResult item = items.get(i);
					DataTable row = new DataTable();
					row.putByIndex(8467, item.type);
					String _code=String.valueOf(item.code);
					// 7位代码去掉首位
					if (_code.length()==7) _code=_code.substring(1);
					String code = _code;
					row.putByIndex(8105,code);
					row.putByIndex(8106, item.name);
					table.add(row);
				}
			}
			FlowManager.getInstance().resumeRequiredWith(this.ctrl, null,
					table);
			super.onPostExecute(result);
		}
	}
}
