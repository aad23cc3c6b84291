package app.trade.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import cn.galvizo.trade2.R;

import app.config.xml.ThemeManager;
import app.attributes.ViewNode;
import app.network.manager.ConnectManager;
import app.network.manager.PacketFactory;
import app.data.pages.DataTable;
import stock.db.StockDbHelper;
import app.web.TradeView;
import com.galvizo.trade.common.PrefixEntry;
import com.galvizo.trade.common.TradeLayoutIds;
import com.galvizo.trade.common.TradeViewIds;
import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.ui.EmClassCtrl;
import com.galvizo.trade.ui.EmClassGridMenu;
import com.galvizo.trade.ui.EmClassTable;
import com.galvizo.trade.ui.EmInputCombo;
import com.galvizo.trade.utils.NumberUtils;
import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import com.galvizo.trade.widgets.MessageDialog2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ActionHandler {

    public static String saveAccountToken = "saveAccountToken";
    public static String clear = "clear"; // 清理指定控件的值
    public static String contractStatus = "contractStatus";  //获取后台交易状态

    public static String clearValue = "clearValue"; //清空某个控件的值


    public static String isKCBCDR = "isKCBCDR"; // 科创板存托凭证委托
    public static String loadUrl = "loadUrl";

    public static String call = "call";
    public static String callHaveData = "call_havedata";
    public static String callRequest = "call_request";
    public static String getInvestment = "getInvestment";
    public static String trdLogin = "trdLogin"; //登录
    public static String getGGTType = "getGGTType"; //获取内容沪股通或深股通
    public static String changeBg = "changebg"; // 变更控件背景色

    public static String gotoPage = "gotoPage";  // 加载到指定页面
    public static String request = "request";
    public static String setGGTEntrustType = "setGGTEntrustType";  // 设置沪股通或深股通
    public static String changeAccountIndex = "changeAccountIndex";
    public static String gotoPageDelayed = "gotoPagedelayed";  //延时加载到指定页面
    public static String changeToPercent = "changeToPercent";
    public static String requestNoProgress = "requestNoProgress";
    public static String changeUI = "changeUI"; // 变更界面的样式控件的visibility等
    public static String gotoSelectCompany = "gotoSelectCompany";
    public static String addItemValue = "addItemValue";
    public static String addGGTStock = "addGGTStock";
    public static String currentDate = "currentDate";
    public static String gotoFragment = "gotoFragment";
    public static String requestLogin = "requestLogin";//登录
    public static String addNum = "addNum";  // 加
    public static String subtractNum = "subtractNum"; // 减
    public static String subtractMoney = "subtractMoney";
    public static String unsave = "unsave";
    public static String setValueByCombo = "setValueByCombo";
    public static String showAlertByInput = "showAlertByInput";  // 在原界面的基础上增加弹出框内容
    public static String canGoBack = "canGoBack";
    public static String onOk = "onOk";  // 点击确定按钮后的处理
    public static String onCheckNull = "onCheckNull"; //判断输入项是否有空值
    public static String resignCheck = "resigncheck";
    public static String isZqKey = "isZQ";

    // 数据队列
    static public Vector<DataTable> cachedBuyRecords = new Vector<DataTable>();

    /**
     * 备用的数据队列，供 setDataStorages 使用
     */
    static public Vector<DataTable> alternateDataStorages = new Vector<DataTable>();

    /**
     * 地址列表对应的SimpleAdapter
     */
    protected static SimpleAdapter listAdapter = null;

    /**
     * 地址列表数据
     */
    protected static List<Map<String, String>> addressList = null;

    /**
     * 完成地址测试数
     */
    protected static int count = 0;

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

    public static Handler handler = new Handler();
    private static Map<Integer, Object> cachedValues = new HashMap<>();

    /**
     * 显示地址测试对话框
     */
    public void showAddressDialog(String title, final EmInputCombo combo, EmClassCtrl classCtrl) {
        Log.w("EmMethod", "showNettestDlg");
        if (combo == null) {
            return;
        }

        // 多次唤起只显示一个，不可同时多个。
        if (dialogBusy || TradeView.isSubmitFlag) {
            return;
        }

        final String[] names = combo.getNames();
        // These statics are shared with the ping callbacks and are overwritten by each call, so at
        // any moment only the latest dialog's hosts and control are tracked.
        ActionHandler.classCtrl = classCtrl;
        hosts = combo.getValues();
        AlertDialog.Builder builder = new AlertDialog.Builder(classCtrl.getContext(), R.style.CTrade_AlertDiaolog);
        builder.setTitle(title);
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
                // Clearing the flag on selection lets the dialog be reopened at once instead of
                // waiting out the one-second reset below.
                dialogBusy = false;
                forceShowDialog(dialog);
                if (hosts != null && combo != null) {
                    // Selection is matched by display name rather than by position, so duplicate
                    // names resolve to the first matching index.
                    String cur = addressList.get(which).get("address");
                    for (int j = 0; j < names.length; ++j) {
                        if (names[j].equals(cur)) {
                            combo.setSelection(j);
                            break;
                        }
                    }
                }
                // Setting hosts to null marks the round as finished, after either a pick or a
                // close.
                hosts = null;
            }
        }).setNeutralButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Assumes addressList has one entry per name. When names is empty, the list holds
                // the placeholder row while this loop runs zero times, and times[0] is guarded by
                // times.length.
                String[] temname = new String[names.length];
                String tem = "";
                int[] times = new int[names.length];

                for (int l = 0; l < names.length; l++) {
                    Map<String, String> map = addressList.get(l);
                    if (map != null) {
                        tem = "" + map.get("time");
                    }
                    if (tem.contains("ms")) {
                        // Strips the trailing two characters "ms", so "35ms" becomes "35" and
                        // parses to 35.
                        temname[l] = tem.substring(0, tem.length() - 2);
                    } else {
                        temname[l] = "100000";
                    }
                    // Entries without an "ms" suffix (untested or failed) become 100000, which is
                    // treated as "no result"; a timing text that ends in "ms" but is not a plain
                    // integer makes parseInt throw here.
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

                hosts = null;
                forceShowDialog(dialog);
            }
        }).create();

        TradeView.instance.currentDialog.show();
        markDialogDismissed(TradeView.instance.currentDialog);

        // Speed testing starts only when the combo has host values; count is reset so pingAllHosts
        // counts completions from zero for this round.
        if (hosts != null && hosts.length > 0) {
            count = 0;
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
     * Synchronized so that concurrent searches do not open helpers at the same time. All-digit
     * keys search by code, others by pinyin, each capped at 50 results. On any exception the
     * result is null, and it may also be null if the helper returns nothing; the helper is always
     * closed.
     */
    synchronized protected ArrayList<StockInfo> searchStocks(String key) {
        StockDbHelper db = null;
        ArrayList<StockInfo> list = null;
        try {
            db = new StockDbHelper(TradeView.instance.getContext());
            // TextUtils.isDigitsOnly returns true for an empty key, so "" takes the code-search
            // path.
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
        final String information;
        final String yesBtn = positiveText == null ? "确定" : positiveText;
        final String noBtn = negativeText == null ? "取消" : negativeText;
        // With no title given, the dialog asks whether to quit online trading.
        information = title == null ? "您确认要退出在线交易？" : title;

        MessageDialog2 dialog = new MessageDialog2(TradeView.instance.getActivity());
        TradeView.instance.currentDialog=dialog;
        dialog.setTitleText(information);
        dialog.addPositiveButton(yesBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the controls with ids 95 and 96 to the home state before leaving the
                // trade pages.
                sendToControl(95, "text", " ");
                sendToControl(96, "text", "交易首页");
                TradeView.instance.returnToHome();
            }
        });

        dialog.addNegativeButton(noBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlowManager.getInstance().resumeOptional(ctrl);
            }
        });
        // Cancelling (back key or outside tap) drops the pending flow chain, while the negative
        // button resumes it instead.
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

        // Runs 700 ms later so the controls named in params exist on the current page. It relies
        // on setCtrlIds having been called first, because a null params throws when this runs;
        // controls that are absent or have no cached value are skipped.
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

    public void sendRequest(int ctrlId, String request) {
        setMarketTag(ctrlId, request, false);
    }

    String[] params = null;

    public void addChildControl(boolean hasControl, final EmClassCtrl ctrl, final EmBaseCtrl pageControl, final String viewId, Vector<DataTable> tables) {
        final ViewNode info = TradeView.pageConfig.findViewNode(viewId);
        EmBaseCtrl childCtrl = null;
        if (null != info) {
            childCtrl = TradeView.pageConfig.createCtrl(pageControl.getContext(), info.getUrl());
            if (null != childCtrl) {
                childCtrl.setInitialObject(info);
                childCtrl.setParentCtrlId(ctrl.getCtrlId());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.weight = 1;
                childCtrl.setLayoutParams(lp);

                ctrl.addSubCtrl(childCtrl);
                // The child receives the action expression that the parent configured for this
                // viewId, and it is attached before styling so that applyStyle and onShown see the
                // parent.
                childCtrl.setActionExp(ctrl.getCtrlInfo().getActionExp(viewId));
                childCtrl.applyStyle();
                childCtrl.onShown();
            }

            if (childCtrl != null) {
                if (childCtrl instanceof EmClassTable) {
                    EmClassTable table = (EmClassTable) childCtrl;

                    // Tables are cleared and shown again before the new data is set, so rows from
                    // an earlier dialog do not remain.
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


    public boolean isOnHomePage() {
        if (TradeView.currentPage != null) {
            // When the page has a toolbar, its first entry decides the answer. Otherwise only the
            // listed page ids count as home. When there is no current page, the method returns
            // true.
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


    /**
     * Stays -1 here, since nothing shown ever assigns it.
     */
    private int classIndex = -1;

    public int getCurrentIndex() {
        return classIndex;
    }


    public void setCtrlIds(String[] params) {
        this.params = params;
    }

    /**
     * 根据key为控件设置数据队列
     */
    public void setControlData(int targetId, String key) {

        if (key == null) {
            return;
        }

        EmBaseCtrl ctrl = TradeView.currentPage.findCtrlByNumId(targetId);
        if (ctrl == null)
            return;

        // Data is set only when both queues are non-empty. An entry of the odd type gets the
        // alternate queue, and every other key, including unknown ones, gets the buy records.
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
}
