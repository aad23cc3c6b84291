package app.trade.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.QueryNode;
import app.attributes.ViewNode;
import app.trade.core.data.MenuItem2;
import app.data.pages.DataTable;
import app.data.pages.QuoteRecord;
import app.web.DataListener;
import app.web.ItemClickListener;
import app.web.TradeView;
import cn.galvizo.trade2.R$style;
import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.ui.EmClassCtrl;
import com.galvizo.trade.ui.EmClassGridMenu;
import com.galvizo.trade.ui.EmInputLabel;
import com.galvizo.trade.utils.NumberUtils;

import java.util.List;
import java.util.Vector;

/**
 * Routes configured trade actions: the static strings are the action keys matched against page
 * configuration, and the instance methods run dialogs, stock loading and the multi-field order
 * request for the current page.
 */
public class ActionHandler
{
  public static String authPasswordKey;

  public static String call;

  public static String callHaveData;

  public static String callRequest;

  public static String changeAccountIndex;

  public static String changeBg;

  public static String changeLenAction;

  public static String changeToPercent;

  public static String changeUI;

  public static String checkEntrustKey;

  public static String checkFunc;

  public static String checkPwdKey;

  public static String checkSGNumAction;

  public static String checkTokenKey;

  protected static EmClassCtrl classCtrl = null;

  public static String clear;

  public static String clearByPage;

  public static String clearDSGDatas;

  public static String clearValue;

  public static String closePageAction;

  public static String connectTestAction;

  public static String divideMoneyKey;

  public static String docReadKey;

  public static String dosdxLogicKey;

  /**
   * Some keys are initialised at the declaration and the rest in the static block; the values are
   * identical either way.
   */
  public static String emptyCheckKey = "emptyCheck";

  public static String emptyListKey = "isEmptyList";

  public static String gotoSelectCompany;

  public static String ggtSet;
  public static String addGGTStock;

  public static String idCheckKey;

  public static String isLevel2Key;

  public static String isSingleLoginFunc;

  public static String isZqKey;

  public static String needCheckKey = "needCheck";

  public static String onCheckNull;

  public static String onOk;

  public static String reloginKey;

  public static String riskAdjudgeKey;

  public static String riskMatchKey;

  public static String riskSuperHighKey;

  public static String setValueByCombo;

  /**
   * Keys are assigned in the static block, so their values are set before any instance or static
   * method can read them; the fields stay public and non-final, so other code can still change
   * them.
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

  public static String addMoneyAction;
  public static String addNum;
  public static String addItemValue;
  public static String getAccountStorages;
  public static String getStoragesKey;
  public static String getAttrAction;
  public static String setAccountByNoLogin;
  public static String subtractNum;
  public static String getCaKey;
  public static String getInvestment;
  public static String hideUnCancelDialogAction;
  public static String reloginSingleKey;
  /**
   * Set by the caller before sendRequest; its length decides the request layout, and a null array
   * fails at the first length check.
   */
  String[] actionParams = null;
  private LoadStockTask loadTask;
  int queryMode = 1;

  ProgressDialog progressDialog;
  DataListener dataListener;
  boolean requestFlag = false;

  /**
   * 显示二级菜单对应的list item
   */
  public void showItemPicker(String title, final DataTable data, QueryNode subMenu) {
    final Vector children = subMenu.getChildren();
    String[] items = subMenu.getChildNames();
    if(items == null) {
      return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(TradeView.instance.getActivity(), R$style.CTrade_AlertDiaolog);
    builder.setTitle(title);

    builder.setItems(items, new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
        ViewNode node = (ViewNode)children.get(paramInt);
        int pageId = NumberUtils.b(node.getId());
        Vector<EmBaseCtrl> toolBars = TradeView.currentPage.getSubCtrlsByType("toolbar");
        // Only acts when the chosen child has a positive numeric id and the current page has a
        // toolbar; the first toolbar control is always the one used.
        if(pageId > 0 && toolBars != null && toolBars.size() > 0) {
          EmClassGridMenu toolbar = (EmClassGridMenu)toolBars.get(0);
          // Page ids 195 and 196 open through the toolbar's second-level menu instead of the
          // toolbar's own visibility switch.
          if(pageId == 195 || pageId == 196) {
            if(toolbar == null)
              return;
            // When no top-level item has id "1900" the index stays 0, so the first top-level menu
            // is searched instead.
            int firstPageMenuIndex = 0;
            for(int i = 0; i < toolbar.menuItems.size(); i++) {
              if(toolbar.menuItems.get(i).getId().equals("1900")) {
                firstPageMenuIndex = i;
                break;
              }
            }

            int secondPageMenuIndex = 0;
            MenuItem2 secondMenuItem = null;
            List<MenuItem2> itemLists = toolbar.menuItems;
            if(itemLists != null && itemLists.size() > firstPageMenuIndex) {
              List<List<MenuItem2>> subItemLists = toolbar.subMenuItems;
              if(subItemLists != null && subItemLists.size() > firstPageMenuIndex) {
                for(int i = 0; i < toolbar.subMenuItems.get(firstPageMenuIndex).size(); i++) {
                  // Each sub-item id is parsed as an integer; a non-numeric id throws here. With
                  // no match the index stays 0 and the first sub-item is opened.
                  if(Integer.valueOf(toolbar.subMenuItems.get(firstPageMenuIndex).get(i).getId()).intValue() == pageId) {
                    secondPageMenuIndex = i;
                    break;
                  }
                }
                if(toolbar.subMenuItems.get(firstPageMenuIndex).size() > secondPageMenuIndex)
                  secondMenuItem = toolbar.subMenuItems.get(firstPageMenuIndex).get(secondPageMenuIndex);
              }
            }
            QueryNode secondNode = null;
            if(secondMenuItem != null) {
              secondNode = ControlFactory.getInstance().findById(NumberUtils.b(secondMenuItem.getId()));
            }

            if(secondMenuItem == null || secondNode == null)
              return;
            if(toolbar.subMenuItems == null)
              return;
            // Data is left on the toolbar for the opened page to pick up; a null table keeps
            // whatever was pending before.
            if(data != null)
              toolbar.pendingData = data;
            List<MenuItem2> arrayList = toolbar.subMenuItems.get(secondPageMenuIndex);
            toolbar.openMenuPage(secondMenuItem, secondNode, arrayList);
          } else {
            // The data is handed over 500 ms later so the page made visible by the attribute
            // change has time to be set up first.
            if (toolbar.applyVisibilityAttr(ThemeManager.pageIdKey, node.getId(), null)) {
              final EmClassCtrl finalToolBarItem = (EmClassCtrl)toolbar.findCtrlByNumId(pageId);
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
    // The dialog is stored on TradeView so other code can reach and dismiss the one currently
    // shown.
    TradeView.instance.currentDialog = builder.create();
    TradeView.instance.currentDialog.show();
  }

  /**
   * Returns true when the toolbar needs refreshing, and in that case writes the back title, if
   * non-empty, into the text of control 96; returns false with no page, no toolbar or no refresh
   * needed.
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
          sendToControl(96, "text", str);
        return true;
      }
    }
    return false;
  }

  /**
   * At most one stock load runs at a time: an unfinished earlier task is cancelled with
   * interruption before the new one starts.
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
    // Both fields are reset on every call because the handler instance is reused; queryMode is
    // later passed to every range query started from the item-click callback.
    queryMode = 1;
    requestFlag = false;
    final QuoteRecord localRecord = new QuoteRecord();
    localRecord.setAmount(TradeView.currentAccount.profile.getAccountNo());
    // actionParams length selects the layout: 8 entries mean field ids plus two status codes, 2
    // entries mean two status codes with values taken from TradeView, and any other length must
    // hold at least 21 field ids or the lookups below throw.
    if (actionParams.length == 8)
    {
      localRecord.setMarketCap(TradeView.lastCompanyId);
      localRecord.setUpCount(TradeView.lastUserId);
      localRecord.setDownCount(TradeView.loginHost);
      localRecord.setExtra(TradeView.tradeHost);
      EmInputLabel localEmInputLabel8 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[0]));
      // The first field's text "1" picks status actionParams[7] and copies six field values; any
      // other text, including null, sends only status actionParams[6].
      if ("1".equals(localEmInputLabel8.getTextValue()))
      {
        localRecord.setStatus(actionParams[7]);
        EmInputLabel localEmInputLabel3 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[1]));
        EmInputLabel localEmInputLabel4 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[2]));
        EmInputLabel localEmInputLabel5 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[3]));
        EmInputLabel localEmInputLabel6 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[4]));
        EmInputLabel localEmInputLabel7 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[5]));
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
      localRecord.setMarketCap(TradeView.lastCompanyId);
      localRecord.setUpCount(TradeView.lastUserId);
      localRecord.setDownCount(TradeView.loginHost);
      localRecord.setExtra(TradeView.tradeHost);
      // The comparison runs against the quoteHost text itself, so "1" is also what ends up in the
      // price slot below.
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
      // Field ids are read by position: index 0 and index 1 are stored crosswise as up count and
      // market cap, index 4 only decides the status, and indexes 18 to 20 become On/Off flags.
      EmInputLabel localEmInputLabel1 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[0]));
      EmInputLabel localEmInputLabel2 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[1]));
      EmInputLabel localEmInputLabel3 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[2]));
      EmInputLabel localEmInputLabel4 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[3]));
      EmInputLabel localEmInputLabel5 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[4]));
      EmInputLabel localEmInputLabel6 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[5]));
      EmInputLabel localEmInputLabel7 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[6]));
      EmInputLabel localEmInputLabel8 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[7]));
      EmInputLabel localEmInputLabel9 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[8]));
      EmInputLabel localEmInputLabel10 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[9]));
      EmInputLabel localEmInputLabel11 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[10]));
      EmInputLabel localEmInputLabel12 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[11]));
      EmInputLabel localEmInputLabel13 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[12]));
      EmInputLabel localEmInputLabel14 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[13]));
      EmInputLabel localEmInputLabel15 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[14]));
      EmInputLabel localEmInputLabel16 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[15]));
      EmInputLabel localEmInputLabel17 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[16]));
      EmInputLabel localEmInputLabel18 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[17]));
      EmInputLabel localEmInputLabel19 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[18]));
      EmInputLabel localEmInputLabel20 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[19]));
      EmInputLabel localEmInputLabel21 = (EmInputLabel)TradeView.currentPage.findCtrlByNumId(NumberUtils.b(actionParams[20]));
      localRecord.setMarketCap(localEmInputLabel2.getTextValue());
      localRecord.setUpCount(localEmInputLabel1.getTextValue());
      localRecord.setDownCount(localEmInputLabel3.getTextValue());
      localRecord.setExtra(localEmInputLabel4.getTextValue());
      localRecord.setRate(localEmInputLabel6.getTextValue());
      localRecord.setAverage(localEmInputLabel7.getTextValue());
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
      // A field text of exactly "0" maps to "On"; any other text, empty or null maps to "Off".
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
      // Index 4 set to "0" gives status "7", or "1007" when field index 12 reads "1"; "1" gives
      // "8" or "1008"; any other value leaves status and turnover unset.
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

    DataListener listener = new DataListener()
    {
      @Override
      public void onFlag(boolean paramAnonymousBoolean)
      {
        if ((progressDialog != null) && (progressDialog.isShowing()))
          progressDialog.dismiss();
        // Completion resumes the flow chain with an empty table and vector; for the 8-entry layout
        // it resumes only when status code "5" or "1005" was configured.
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
        // An empty message falls back to a generic network error alert, so the user always sees an
        // alert after a message callback.
        if ((progressDialog != null) && (progressDialog.isShowing()))
          progressDialog.dismiss();
        if (!TextUtils.isEmpty(paramAnonymousString))
        {
          TradeView.loginErrorManager.showAlert("系统提示", "" + paramAnonymousString, "确定").setOnDismissListener(new DialogInterface.OnDismissListener()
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
          TradeView.loginErrorManager.showAlert("系统提示", "网络异常，请稍候再试！", "确定").setOnDismissListener(new DialogInterface.OnDismissListener()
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
    // The picker callback wraps the listener above and the record built so far, so results reach
    // onFlag/onMessage only through it; it is stored in the field because the item-click callback
    // reads dataListener rather than a local.
    dataListener = new ContractPickerCallback(this, localRecord, listener);
    ItemClickListener localItemClickListener = new ItemClickListener()
    {
      @Override
      public void onItemClick(QuoteRecord paramAnonymousRecord)
      {
        // Unit, time and count come from the picked record, so they must be copied before the
        // count is read and the query is dispatched.
        localRecord.setUnit(paramAnonymousRecord.getUnit());
        localRecord.setTime(paramAnonymousRecord.getTime());
        localRecord.setCount(paramAnonymousRecord.getCount());
        int i = localRecord.getCount();
        // The requested range is capped at 3: a count of 5 queries 3 entries, a count of 2 queries
        // 2; counts of zero or below are passed through unchanged.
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
        if ((progressDialog != null) && (progressDialog.isShowing()))
          progressDialog.dismiss();
        if (!TextUtils.isEmpty(paramAnonymousString))
        {
          TradeView.loginErrorManager.showAlert("系统提示", "" + paramAnonymousString, "确定").setOnDismissListener(new DialogInterface.OnDismissListener()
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
          TradeView.loginErrorManager.showAlert("系统提示", "网络异常，请稍候再试！", "确定").setOnDismissListener(new DialogInterface.OnDismissListener()
          {
            @Override
            public void onDismiss(DialogInterface paramAnonymous2DialogInterface)
            {
            }
          });
        }
      }
    };
    // A new progress dialog is created on every call and replaces the field; every callback
    // dismisses whichever one the field holds when it runs.
    this.progressDialog = new ProgressDialog(TradeView.instance.getContext());
    this.progressDialog.setProgressStyle(0);
    this.progressDialog.setCancelable(true);
    this.progressDialog.setMessage("正在请求数据，请稍后...");
    // Back may cancel the dialog but a touch outside may not; cancelling only hides it and does
    // not stop the pending request.
    this.progressDialog.setCanceledOnTouchOutside(false);
    this.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
    {
      @Override
      public void onCancel(DialogInterface paramAnonymousDialogInterface)
      {
      }
    });
    // The dialog is shown before dispatch so it is already present if a callback arrives quickly.
    this.progressDialog.show();
    int result = 1;
    // The return value is fixed here, before dispatch, from actionParams alone: 0 only for an
    // 8-entry set whose index 6 is not "5" and index 7 is not "1005", otherwise 1; the eventual
    // server reply never changes it.
    if ((actionParams.length == 8) && !"5".equals(actionParams[6]) && !"1005".equals(actionParams[7]))
      result = 0;
    TradeView.instance.dispatchOrder(localItemClickListener,localRecord);
    return result;
  }
}
