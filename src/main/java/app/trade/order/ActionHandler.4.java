package app.trade.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.ui.EmClassCtrl;
import com.galvizo.trade.ui.EmInputButtonEdit;
import com.galvizo.trade.ui.EmInputCtrl;
import com.galvizo.trade.ui.EmInputEdit;
import com.galvizo.trade.ui.EmInputLabel;
import com.galvizo.trade.utils.NumberUtils;
import com.galvizo.trade.utils.TradeAppUtils;

import app.config.xml.ThemeManager;
import app.attributes.ViewNode;
import app.data.pages.DataTable;
import app.web.ByteStreamReader;
import app.web.CustomInfoItem;
import app.web.CustomInfoStore;
import app.web.TradeView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActionHandler {
    static ProgressDialog progressDialog;
    public static String confirmAction = "onConfirm";
    public static String ggtSet = "ggtSet";
    public static String equals = "equals";
    public static String setGGTEntrustType = "setGGTEntrustType";
    public static String gotoPageDelayed = "gotoPagedelayed";
    public static String requestClAction = "requestCL";
    public static String changeToPercent = "changeToPercent";
    public static String gotoPageExtensionAction = "gotoPage_Extension";
    public static String updatePurchaseNumAction = "updatePurchaseNum";
    public static String changeUI = "changeUI";
    public static String changeLenAction = "changeLen";
    public static String gotoSelectCompany = "gotoSelectCompany";
    public static String requestByEditAction = "requestByEdit";
    public static String gotoActivityAction = "gotoActivity";
    public static String requestDelayAction = "requestDelay";
    public static String addItemValue = "addItemValue";
    public static String addGGTStock = "addGGTStock";
    public static String hasTA = "hasTA";
    public static String parameteRequestAction = "parameteRequest";
    public static String hasNextAction = "hasNext";
    public static String setSelectedValueAction = "setSelectedValue";
    public static String resetExceptAction = "resetExcept";
    public static String saveErrorAction = "saveError";
    public static String addMoneyAction = "addMoney";
    public static String subtractMoney = "subtractMoney";
    public static String saveParamAction = "saveParam";
    public static String setValueByCombo = "setValueByCombo";
    public static String showAlertByInput = "showAlertByInput";
    public static String saveResultDatasAction = "saveResultDatas";
    public static boolean agreementOneSigned = false;
    public static String saveClickDatasAction = "saveClickDatas";
    public static boolean agreementTwoSigned = false;
    public static boolean agreementThreeSigned = false;
    public static boolean agreementFourSigned = false;
    public static boolean secondaryAgreementSigned = false;
    public static boolean primaryAgreementSigned = false;
    protected static SimpleAdapter listAdapter = null;
    public static Handler handler = new Handler();
    protected static ArrayList<Object> compareValues = new ArrayList();
    protected static ArrayList<Object> codeValues = new ArrayList();
    protected static ArrayList<Object> labelValues = new ArrayList();
    String[] params = null;

    private void applyMatchingValue(Vector<DataTable> rows) {
        int sourceId = NumberUtils.parseInt(params[0]);
        int codeCtrlId = NumberUtils.parseInt(params[1]);
        int labelCtrlId = NumberUtils.parseInt(params[2]);
        EmBaseCtrl sourceCtrl = TradeView.currentPage.findCtrlByNumId(sourceId);
        EmBaseCtrl codeCtrl = TradeView.currentPage.findCtrlByNumId(codeCtrlId);
        EmBaseCtrl labelCtrl = TradeView.currentPage.findCtrlByNumId(labelCtrlId);
        if (sourceCtrl instanceof EmInputButtonEdit) {
            EmInputButtonEdit sourceEdit = (EmInputButtonEdit) sourceCtrl;
            // The three lists are static and filled only while compareValues is empty, so the
            // first non-empty result is cached across calls and later rows are ignored.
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
            // Picks the label of the last row whose compare value is strictly below the source
            // number; with compare values 10, 20, 30 and input 25 the label of the 20 row wins. If
            // none is lower, both controls are set to an empty string.
            if (compareValues.size() != 0) {
                String labelText = "";
                // labelValues is indexed in step with compareValues, so each row is expected to
                // carry both the params[3] and the params[5] key; a row missing one shifts the
                // pairing.
                for (int i = 0; i < compareValues.size(); i++) {
                    if (NumberUtils.parseDouble(compareValues.get(i).toString()) < NumberUtils.parseDouble(sourceEdit.getStr())) {
                        labelText = labelValues.get(i).toString();
                    }
                }
                // The code control receives the label text as well, not a value from codeValues.
                codeCtrl.setProperty(ThemeManager.textKey, labelText, null);
                labelCtrl.setProperty(ThemeManager.textKey, labelText, null);
            }
        }
    }

    private void showLoadingDialog() {
        progressDialog = new ProgressDialog(TradeView.instance.getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The spinner can be dismissed with the back key but not by a touch outside it; the cancel
        // listener does nothing, so cancelling only hides the dialog.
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

    public static void openCtrlPage(boolean modal, EmClassCtrl parentPage, EmBaseCtrl triggerCtrl, String pageName, boolean hideInputPad) {
        showCtrlInContainer(modal, parentPage, triggerCtrl, pageName, hideInputPad, false, false);
    }

    /**
     * progressDialog is static, so this closes whichever dialog was shown last from any instance.
     */
    private void dismissLoadingDialogLegacy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void openCtrlPageWithMode(boolean modal, EmClassCtrl parentPage, EmBaseCtrl triggerCtrl, String pageName, boolean hideInputPad, boolean modeOneShot) {
        showCtrlInContainer(modal, parentPage, triggerCtrl, pageName, hideInputPad, modeOneShot, false);
    }

    /**
     * Returns -1 and shows an alert when there are no rows, which callers treat as stopping the
     * step; any row at all counts as eligible and returns 0.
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

    private void refreshEnabledState() {
        // Any value other than the exact string "0" makes the content visible, including an empty
        // string.
        boolean visible = !"0".equals(params[0]);
        TradeView.instance.setContentVisible(visible);
    }

    /**
     * Builds the page named ctrlId from the page configuration and shows it from triggerCtrl.
     * Nothing happens if the node is not found.
     */
    public static void showCtrlInContainer(boolean modal, EmClassCtrl parentCtrl, EmBaseCtrl triggerCtrl, String ctrlId, boolean hideInputPad, boolean modeOneShot, boolean modeIgnoreButtons) {
        ViewNode root = TradeView.pageConfig.findNode(ctrlId);
        if (root != null) {
            EmBaseCtrl existingCtrl = triggerCtrl.getPopOrDropCtrl();
            // An earlier popup with the same id is removed first so the page is never added to the
            // parent twice.
            if (existingCtrl != null && existingCtrl.getCtrlId().equals(ctrlId)) {
                parentCtrl.removeSubCtrl(triggerCtrl.getPopOrDropCtrl());
            }
            EmBaseCtrl pageCtrl = TradeView.pageConfig.createControl(triggerCtrl.getContext(), root.getUrl());
            if (pageCtrl != null) {
                pageCtrl.setInitialObject(root);
                pageCtrl.setParentCtrlId(parentCtrl.getCtrlId());
                // Fills the width and wraps the height; weight 1 lets it take the remaining space
                // in a vertical layout.
                LinearLayout.LayoutParams llPr = new LinearLayout.LayoutParams(-1, -2);
                llPr.weight = 1.0f;
                pageCtrl.setLayoutParams(llPr);
                parentCtrl.addSubCtrl(pageCtrl);
                // The action expression comes from the parent's attribute keyed by the page id,
                // and is set only after the control is attached.
                pageCtrl.setActionExp(parentCtrl.getCtrlInfo().getAttribute(ctrlId));
                pageCtrl.applyStyle();
                pageCtrl.onShown();
                // onPostShow is skipped when the input pad is hidden.
                if (!hideInputPad) {
                    pageCtrl.onPostShow();
                }
            }
            if (pageCtrl != null) {
                // modeOneShot takes precedence over modeIgnoreButtons when both are true.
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
     * Reads a cached list stored under the url key. The layout is an item count, then for each
     * item a pair count followed by that many int id and string value pairs. Returns null for a
     * null url, for a missing entry, or when reading fails, since the list is only kept if parsing
     * finishes.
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
            // The store is closed on every path, including when reading throws.
            infoStorage.close();
        }
        return results;
    }

    /**
     * values[0] holds one control id or several joined by "*", such as "12*15". The parent key is
     * the parent's id when only one value is given, the parsed values[1] when two are given, and
     * empty otherwise.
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
     * Texts shorter than ten characters make the next step optional; longer ones make it required.
     */
    private void updateCtrlByLength(EmBaseCtrl caller) {
        int sourceId = NumberUtils.parseInt(params[0]);
        // Throws if the control is missing or has no text.
        String text = TradeView.currentPage.findCtrlByNumId(sourceId).getAttrString(ThemeManager.textKey);
        FlowManager.getInstance().stepForward(caller);
        if (text.length() < 10) {
            FlowManager.getInstance().resumeOptional(caller);
        } else {
            FlowManager.getInstance().resumeRequired(caller);
        }
    }

    /**
     * Removes the accounts at the given positions and saves the rest under caId. Indexes out of
     * range are skipped. Removal is by object, so duplicates of a chosen entry are removed too.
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

    private void updateCtrlByTradingTime(EmBaseCtrl caller) {
        boolean match = false;
        if (params.length == 1) {
            Calendar whatTime;
            if ("".equals(params[0])) {
                // Matches from 9:30 until 15:00
                whatTime = Calendar.getInstance();
                // Calendar fields 11, 12 and 7 are HOUR_OF_DAY, MINUTE and DAY_OF_WEEK. The
                // weekday is read but never used, so weekends match as well.
                int hour = whatTime.get(11);
                int min = whatTime.get(12);
                int weekday = whatTime.get(7);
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
                // With a control id instead, the step is required only when that label's text is
                // exactly "1".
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

    private int dispatchPageRequest(EmClassCtrl parentCtrl, EmBaseCtrl triggeredCtrl, Vector<DataTable> datas) {
        int state = 0;
        if (params.length == 1) {
            // size() is never negative, so only a null row list closes the dialog. An empty list
            // still opens the child page.
            if (datas == null || datas.size() < 0) {
                dismissCtrlDialog(NumberUtils.parseInt(params[0]));
            } else {
                addChildControl(true, parentCtrl, triggeredCtrl, params[0], datas);
                // -1 signals that the flow pauses while the child page is shown.
                state = -1;
            }
        }
        return state;
    }

    private void fillLabelFromVector(Vector<DataTable> datas) {
        String ggtHost = params[0];
        if (datas != null && datas.size() > 0) {
            // Only the first row fills the template; nothing is written when there are no rows.
            ggtHost = resolveRowVariables(ggtHost, (DataTable) datas.get(0));
            EmInputLabel bandLabel = (EmInputLabel) TradeView.currentPage.findCtrlById(params[1]);
            bandLabel.setProperty(ThemeManager.textKey, ggtHost, null);
        }
    }

    // Replaces each $V{id} placeholder with the row's value for that id
    public static String resolveRowVariables(String inputvariable, DataTable row) {
        // The id between the braces is parsed as a number, so "$V{3}" becomes the row's string at
        // index 3. Every occurrence of the same placeholder is replaced in one pass.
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
        // Each value is prefixed with "\n". Placeholders whose id is not an input control stay in
        // the text.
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

    private int handleSpecialCode(EmBaseCtrl ctrl) {
        // Eleven params carry login data. With "9911" first, ids 1 and 3 are edit fields;
        // otherwise all three are labels. Ids 4 to 10 are host and key labels. Any missing control
        // throws a cast or null error.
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
            // The required flow resumes after 200 ms instead of at once. The method then returns 1
            // so the caller does not continue by itself.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FlowManager.getInstance().resumeRequired(ctrl);
                }
            }, 200);
        } else {
            // A single code only marks the matching agreement flag as signed and returns 0.
            // Unknown codes change nothing.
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
            // The flag form checks the primary agreement (label params[1]) before the secondary
            // one (label params[0]). The four-id form checks agreements one to four in order. Only
            // the first unsigned agreement is named.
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
                // An empty name, which includes the case where everything is signed, resumes the
                // chain with an empty row. Otherwise only an alert is shown and the flow stays
                // paused.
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
                            TradeView.loginErrorManager.showAlert("温馨提示", "您需要阅读并同意" + brStr + "才能开通天天盈业务", "确定")
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                }
                            });
                        }
                    }, 200);
                }
            } else {
                // Any other param count returns 0 without doing anything.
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
                            TradeView.loginErrorManager.showAlert("温馨提示", "您需要阅读并同意" + arStr + "才能开通天天盈业务", "确定")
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

    private void updateCtrlByLabels(EmBaseCtrl caller) {
        EmInputLabel firstBand = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[0]));
        EmInputLabel secondBand = (EmInputLabel) TradeView.currentPage.findCtrlByNumId(NumberUtils.parseInt(params[1]));
        FlowManager.getInstance().stepForward(caller);
        // The step is required only when the first label has text and the second is empty.
        if (TextUtils.isEmpty(firstBand.getTextValue()) || !TextUtils.isEmpty(secondBand.getTextValue())) {
            FlowManager.getInstance().resumeOptional(caller);
        } else {
            FlowManager.getInstance().resumeRequired(caller);
        }
    }

    private void fillEditFromSelected(EmBaseCtrl caller) {
        int preDateId = NumberUtils.parseInt(params[0]);
        EmInputEdit preDateCtrl = (EmInputEdit) TradeView.currentPage.findCtrlByNumId(preDateId);
        // Concatenating with "" turns a missing map entry into the text "null".
        preDateCtrl.setProperty(ThemeManager.textKey, "" + ((String) TradeView.themeMap.get(TradeView.bugReportUrl)), null);
    }

}
