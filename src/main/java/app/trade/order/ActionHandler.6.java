package app.trade.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import app.config.xml.ThemeManager;
import app.network.manager.PacketFactory;
import app.network.manager.RequestHandler;
import app.data.pages.Catalog;
import app.data.pages.DataTable;
import app.debug.DebugLog;
import app.web.TradeView;
import com.galvizo.trade.common.PrefixEntry;
import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.ui.EmClassCtrl;
import com.galvizo.trade.ui.EmClassTable;
import com.galvizo.trade.ui.EmClassToolbar;
import com.galvizo.trade.ui.EmInputCombo;
import com.galvizo.trade.ui.EmInputCtrl;
import com.galvizo.trade.utils.NumberUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

// ActionHandler handles the trading actions; the static strings hold the action names.
public class ActionHandler {

    // --- Static action names (used as string constants) ---
    public static String checkTableSelect = "checkTableSelect";
    public static String riskAdjuge = "riskAdjuge";
    public static String checkSGNum = "checkSGNum";
    public static String selectCombobyName = "selectCombobyName";
    public static String accountClear = "account_clear";
    public static String isGlobal = "isGlobal";
    public static String clear = "clear";
    public static String staStatus = "staStatus";
    public static String clearExcept = "clearExcept";
    public static String clearValue = "clearValue";
    public static String cashStatus = "cashStatus";
    public static String isKCB = "isKCB";
    public static String isKCBorZCZ = "isKCBorZCZ";
    public static String loadAction = "load";
    public static String closePageAction = "closePage";
    public static String reloadXml = "reloadXml";
    public static String onConfirmExtension = "onConfirm_Extension";
    public static String onConfirmAlertAction = "onConfirm_Alert";
    public static String getAfficheAction = "get_affiche";
    public static String onConfirmNewAction = "onConfirmNew";
    public static String getAccountStorages = "getAccountStorages";
    public static String setZXJC = "setZXJC";
    public static String notEquals = "notEquals";
    public static String getGGTType = "getGGTType";
    public static String setGGTEntrustType = "setGGTEntrustType";
    public static String addGGTStock = "addGGTStock";
    public static String setValueByCombo = "setValueByCombo";
    public static String showAlertByInput = "showAlertByInput";
    public static String onOk = "onOk";
    public static String setItem = "setItem";
    public static String setTransferUI = "setTransferUI";

    // --- Static cached data ---
    public static Vector<DataTable> cachedBuyRecords = new Vector<>();
    public static Vector<DataTable> alternateDataStorages = new Vector<>();

    // --- Static fields ---
    protected static EmClassCtrl classCtrl = null;
    /**
     * This is shared by all instances and keyed by the numeric control id. It is never cleared
     * here.
     */
    private static Map<Integer, Object> cachedValues = new HashMap<>();

    /**
     * The params are set from outside before the methods that read them run. Those methods index
     * into params without a null check.
     */
    String[] params = null;
    private int classIndex = -1;
    private String selectedKey = null;

    // Selects radio button by market type value
    public void updateSelectionByValue(int ctrlNumId, String marketCode, byte targetType) {
        if (marketCode == null) return;
        EmBaseCtrl ctrl = TradeView.CtrlManager.findCtrlByNumId(ctrlNumId);
        if (ctrl == null) return;
        Catalog pageData = TradeView.TradeState.catalog;
        if (pageData == null) return;
        Vector<DataTable> dataTables = pageData.items;
        if (dataTables != null && dataTables.size() > 0) {
            PrefixEntry entry = PacketFactory.MarketLookup.findEntry(marketCode);
            if (entry != null) {
                byte stockCode = entry.typeCode;
                // The position in catalog.items becomes the selected index, so the combo items
                // must be in the same order as that list.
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
                // When no row matches the code's own type, the entry returned by the lookup has
                // its type code overwritten with targetType, and the rows are searched again for
                // that type. The change stays on the entry object.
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
        Vector<EmBaseCtrl> toolbars = TradeView.CtrlManager.getSubCtrlsByType("toolbar");
        // Only the first toolbar is consulted. The method returns true only when that toolbar
        // needs a refresh. In every other case, including when there is no toolbar, the confirm
        // dialog is shown and the method returns false.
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
        EmBaseCtrl sourceCtrl = TradeView.CtrlManager.findCtrlByNumId(sourceCtrlId);
        EmBaseCtrl targetCtrl = TradeView.CtrlManager.findCtrlByNumId(targetCtrlId);
        if (sourceCtrl == null || targetCtrl == null) return;
        // The value flows from target to source, despite the parameter names: sourceCtrl receives
        // targetCtrl's attribute.
        sourceCtrl.applyVisibilityAttr(sourceAttrName, targetCtrl.getAttrString(targetAttrName), null);
    }

    // Formats numeric value as percentage
    public int formatPercentFields() {
        for (int i = 0; i < params.length; i++) {
            EmBaseCtrl ctrl = TradeView.CtrlManager.findCtrlByNumId(NumberUtils.parseId(params[i]));
            if (ctrl != null) {
                DebugLog.verbose("EmMethod", "%%%%  " + ctrl.getDataAtom().value + "   " + Double.valueOf((String) ctrl.getDataAtom().value) + "    " + Double.valueOf((String) ctrl.getDataAtom().value) * 100);
                // This is a plain double concatenation, so "0.25" shows as "25.0%". The value must
                // be a numeric String or the conversion throws.
                String perc = Double.valueOf((String) ctrl.getDataAtom().value) * 100 + "%";
                ctrl.applyVisibilityAttr(ThemeManager.textKey, perc, null);
            }
        }
        return 0;
    }

    // Sets attribute for multiple control instances at once
    public void copyValueToTwoCtrls(int dest1CtrlId, String dest1AttrName, int dest2CtrlId, String dest2AttrName, int sourceCtrlId, String sourceAttrName) {
        EmBaseCtrl dest1Ctrl = TradeView.CtrlManager.findCtrlByNumId(dest1CtrlId);
        EmBaseCtrl dest2Ctrl = TradeView.CtrlManager.findCtrlByNumId(dest2CtrlId);
        EmBaseCtrl sourceCtrl = TradeView.CtrlManager.findCtrlByNumId(sourceCtrlId);
        // Nothing is written unless all three controls exist.
        if (dest1Ctrl == null || dest2Ctrl == null || sourceCtrl == null) return;
        dest1Ctrl.applyVisibilityAttr(dest1AttrName, sourceCtrl.getAttrString(sourceAttrName), null);
        dest2Ctrl.applyVisibilityAttr(dest2AttrName, sourceCtrl.getAttrString(sourceAttrName), null);
    }

    // Fills combo box from selected item code
    public int fillComboFromSelection() {
        // This needs exactly two params, a source combo and a target combo, and any other count
        // returns -1. Only the first stored row of the source is used.
        if (params.length == 2) {
            EmBaseCtrl ctrl = TradeView.CtrlManager.findCtrlByNumId(NumberUtils.parseId(params[0]));
            if (ctrl instanceof EmInputCombo) {
                Vector<DataTable> dataTables = ((EmInputCombo) ctrl).getDataStroageValue();
                DataTable dataTable = null;
                if (dataTables != null && !dataTables.isEmpty()) {
                    dataTable = dataTables.get(0);
                }

                if (dataTable != null) {
                    String glbz = dataTable.getStringAt(8138);
                    String zxjg = dataTable.getStringAt(8351);
                    EmBaseCtrl inpComboCtrl = TradeView.CtrlManager.findCtrlByNumId(NumberUtils.parseId(params[1]));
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
        FlowManager.getInstance().stepForward(ctrl);
        // params[0] must name an existing control whose value is a non-null String, or this
        // throws. This runs after stepForward, so the step has already happened by then.
        String subFlag = (String) TradeView.CtrlManager.findCtrlByNumId(NumberUtils.parseId(params[0])).getDataAtom().value;
        // Only the exact value "c" resumes the required branch. Any other value, including an
        // empty one, takes the optional branch.
        if (subFlag.equals("c"))
            FlowManager.getInstance().resumeRequired(ctrl);
        else
            FlowManager.getInstance().resumeOptional(ctrl);
        return 0;
    }

    // Sends the joined last two arguments to the control
    public void clearExceptValue(int ctrlId, String value, String attrName, String oldAttr) {
        // The attribute name is the plain concatenation of the two strings, for example "text" +
        // "Old" gives "textOld".
        sendToControl(ctrlId, value, attrName + oldAttr);
    }

    // Tags the control with the market of the given code
    public void setMarketTag(int ctrlId, String market, boolean isJC) {
        EmBaseCtrl ctrl = TradeView.CtrlManager.findCtrlByNumId(ctrlId);
        if (ctrl == null) return;
        if (isJC) {
            // The isJC flag takes precedence over the market. The tag becomes "xj" even when
            // market is null.
            ctrl.applyVisibilityAttr(ThemeManager.dataIdKey, null, "xj");
            ctrl.setTag("xj");
            return;
        }
        if (market == null) return;
        PrefixEntry entry = PacketFactory.MarketLookup.findEntry(market);
        Object oldTag = ctrl.getTag();
        String oldTagStr = null;
        if (oldTag != null) oldTagStr = oldTag.toString();
        // Only odd market types get "sz". An unknown code, where entry is null, falls back to
        // "sh".
        if (entry != null && entry.isTypeOdd()) {
            // The attribute is reapplied only when the tag actually changes.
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
        EmBaseCtrl ctrlTarget = TradeView.CtrlManager.findCtrlByNumId(ctrlId);
        if (ctrlTarget == null) return;
        ctrlTarget.clearDataStorages();
    }

    // Selects the combo item equal to the text of the input control
    public void selectComboByText(int comboCtrlId, int textInputCtrlId) {
        // The cast happens before the null check, so the id must name an EmInputCombo or this
        // throws outside the try.
        EmInputCombo combo = (EmInputCombo) TradeView.CtrlManager.findCtrlByNumId(comboCtrlId);
        EmBaseCtrl textInputCtrl = TradeView.CtrlManager.findCtrlByNumId(textInputCtrlId);

        if (combo == null || textInputCtrl == null) {
            return;
        }

        String text = textInputCtrl.getAttrString("text");
        try {
            String[] fieldValues = combo.getValues();
            if (fieldValues != null && fieldValues.length > 0) {
                for (int i = 0; i < fieldValues.length; i++) {
                    // The match ignores case and the first match wins. A null text never matches.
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
            String keyPos = params[0];
            boolean flag;
            EmBaseCtrl emBaseCtrl = TradeView.CtrlManager.findCtrlById(keyPos);
            // This is the two-parameter mode. The first row holding key params[1] fills the text,
            // and the search stops there.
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
                            emBaseCtrl.applyVisibilityAttr(ThemeManager.textKey, str2, null);
                        } else
                            emBaseCtrl.applyVisibilityAttr(ThemeManager.textKey, entry.getValue().toString(), null);
                        flag = true;
                        break;
                    }
                    // This leaves the outer loop once the inner loop has found the key.
                    if (flag == true) break;
                }
            } else if (params.length == 3 && emBaseCtrl != null) {
                // With no rows passed in, the value comes from the source control instead: a table
                // row, clamped to 0, or the text of another input.
                if (dts == null || dts.size() == 0) {
                    if (iRow < 0) iRow = 0;
                    if (srcCtrl instanceof EmClassTable) {
                        Map dataMap = ((DataTable) ((EmClassTable) srcCtrl).getDataStorages().get(iRow)).getMap();
                        for (Iterator iter = dataMap.entrySet().iterator(); iter.hasNext(); ) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            if (((String) entry.getKey()).equals(params[2])) {
                                emBaseCtrl.applyVisibilityAttr(params[1], entry.getValue().toString(), null);
                            }
                        }
                    } else if (srcCtrl instanceof EmInputCtrl) {
                        EmBaseCtrl srCtrl = TradeView.CtrlManager.findCtrlById(params[2]);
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
                                // The "#.000" pattern drops the leading zero below one. Example:
                                // 0.005 becomes ".500%", and 0.05 becomes "5.000%".
                                DecimalFormat df = new DecimalFormat("#.000");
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
                // Every other case reads from the table row, clamped to 0, and writes its text
                // without stopping at the first match.
                if (iRow < 0) iRow = 0;
                if (srcCtrl instanceof EmClassTable) {
                    Map dataMap = ((DataTable) ((EmClassTable) srcCtrl).getDataStorages().get(iRow)).getMap();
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
        EmBaseCtrl ctrl = TradeView.CtrlManager.findCtrlByNumId(ctrlNumId);
        if (ctrl == null) return;
        Catalog pageData = TradeView.TradeState.catalog;
        if (pageData == null) return;

        Vector<DataTable> dataTables = pageData.items;
        // For control 8632, only the rows with 8177=0 are searched, so the selected index refers
        // to the filtered list, not to catalog.items.
        if (ctrlNumId == 8632) {
            dataTables = filterByCondition("8177=0", dataTables);
        }

        if (dataTables != null && dataTables.size() > 0) {
            PrefixEntry entry = PacketFactory.MarketLookup.findEntry(marketCode);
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
        // The index is kept in classIndex before the request is sent, so later handlers can read
        // which entry was opened.
        classIndex = index;
        RequestHandler.getInstance().sendRequestSilent(classIndex, ctrl, dataTables);
    }

    // Splits the rows by field 8350 into the two cached lists
    public void splitSelectedStocks(Vector<DataTable> initialDatas) {
        // Both lists are cleared first, so an empty input leaves both of them empty.
        cachedBuyRecords.clear();
        alternateDataStorages.clear();
        for (DataTable dataTable : initialDatas) {
            // Rows whose field 8350 is "0" go to cachedBuyRecords and all others go to
            // alternateDataStorages. Both lists are static, so this replaces their content for
            // every instance.
            if (dataTable.getStringAt(8350).equals("0")) cachedBuyRecords.add(dataTable.copy());
            else alternateDataStorages.add(dataTable.copy());
        }
    }

    // Caches the values of the parameter fields under their ids
    public void cacheControlValues(int row, EmBaseCtrl ctrl, Vector<DataTable> dataTables) {
        for (int i = 0; i < params.length; i++) {
            String value = "";
            if (ctrl instanceof EmClassTable) {
                // A negative row means there is no selection, and it is read as the first row.
                if (row < 0) row = 0;
                Vector ds = ((EmClassTable) ctrl).getDataStorages();
                if (ds != null && ds.size() > 0)
                    value = "" + ((DataTable) ds.get(row)).copy().getObjectAt(NumberUtils.parseId(params[0]));
            } else {
                EmBaseCtrl emBaseCtrl = TradeView.CtrlManager.findCtrlByNumId(NumberUtils.parseId(params[i]));
                if (emBaseCtrl != null) {
                    value = (String) emBaseCtrl.getDataAtom().value;
                }
            }
            // Empty values are not stored, so an earlier cached value for that id stays in place.
            if (!TextUtils.isEmpty(value)) cachedValues.put(NumberUtils.parseId(params[i]), value);
        }
    }

    // Selects table row skipping credit rows
    public void selectRowSkippingCredit(int ctrlNumId, String marketCode) {
        if (marketCode == null) return;
        EmBaseCtrl ctrl = TradeView.CtrlManager.findCtrlByNumId(ctrlNumId);
        if (ctrl == null) return;
        Catalog pageData = TradeView.TradeState.catalog;
        if (pageData == null) return;

        Vector<DataTable> dataTables = pageData.items;
        if (dataTables != null && dataTables.size() > 0) {
            PrefixEntry entry = PacketFactory.MarketLookup.findEntry(marketCode);
            if (entry != null) {
                byte stockCode = entry.typeCode;
                int credit = 0;
                String creditName = "";
                for (int i = 0; i < dataTables.size(); i++) {
                    DataTable dataTable = dataTables.get(i);
                    // creditName keeps the last value read, so a row without field 8667 is counted
                    // as credit if an earlier row was "信用".
                    if (dataTable.containsIndex(8667))
                        creditName = "" + dataTable.getObjectAt(8667);
                    if ("信用".equals(creditName))
                        credit++;
                }
                for (int i = 0; i < dataTables.size(); i++) {
                    DataTable dataTable = dataTables.get(i);
                    if (ctrlNumId == 8632) {
                        if (dataTable.containsIndex(8350)) {
                            byte stock = dataTable.parseByteAt(8350);
                            if (stockCode == stock) {
                                // For control 8632 the selected index is shifted down by the
                                // number of credit rows. A matching row that sits before that
                                // count is never selected. Example: with 2 credit rows, a match at
                                // row 5 selects index 3.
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
                                // For control 8101 only a match that lies before the credit count
                                // is selected. A match at or after it returns without changing the
                                // selection.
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
        // The text attribute must be non-null here. An empty text is left as it is.
        if (entrustPrc.length() == 0) return;
        // Text that is already upper case is not written back, which avoids a redundant update.
        if (entrustPrc.equals(entrustPrc.toUpperCase())) return;
        ctrl.applyVisibilityAttr(ThemeManager.textKey, entrustPrc.toUpperCase(), null);
    }

    // Updates layout visibility based on condition
    public void updateLayoutVisibility(EmBaseCtrl ctrl) {
        if (params.length == 3) {
            LinearLayout ctrl1 = TradeView.CtrlManager.findCtrlByNumId(NumberUtils.parseId(params[0]));
            LinearLayout ctrl2 = TradeView.CtrlManager.findCtrlByNumId(NumberUtils.parseId(params[1]));
            LinearLayout ctrl3 = TradeView.CtrlManager.findCtrlByNumId(NumberUtils.parseId(params[2]));
            // params must hold exactly three layout ids. Values other than b, c, O and Z leave the
            // visibility unchanged.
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
}
