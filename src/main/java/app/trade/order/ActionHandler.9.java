package app.trade.order;

import android.widget.EditText;
import android.widget.SimpleAdapter;
import app.config.xml.ThemeManager;
import app.network.manager.PacketFactory;
import app.data.pages.DataTable;
import app.web.TradeView;
import com.galvizo.trade.common.PrefixEntry;
import com.galvizo.trade.common.StockMarkets;
import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.ui.EmClassCtrl;
import com.galvizo.trade.ui.EmInputCtrl;
import com.galvizo.trade.ui.EmInputEdit;
import com.galvizo.trade.utils.NumberUtils;
import com.galvizo.trade.utils.TradeAppUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ActionHandler {
    // 动作关键字
    public static String call = "call";
    public static String equals = "equals";
    public static String lessThanAction = "lessThan";

    public static String ggtSetTypeMethod = "ggtSetType";
    public static String addItemValue = "addItemValue";
    public static String addGGTStock = "addGGTStock";
    public static String requestNoAccount = "requestNoAccount";
    public static String reset = "reset";
    public static String setAccountByCurrent = "setAccountByCurrent";
    public static String subtractNum = "subtractNum";
    public static String hasPrevMethod = "hasPrev";
    public static String isZeroMethod = "isZero";
    public static String isNullMethod = "isNull";
    public static String saveMethod = "save";
    public static String subtractMoney = "subtractMoney";
    public static String isNeedSDXMethod = "isNeedSDX";
    public static String unsave = "unsave";
    public static String divideMoneyKey = "divideMoney";
    public static String setValueByCombo = "setValueByCombo";
    public static String showAlertByInput = "showAlertByInput";
    public static String canGoBack = "canGoBack";
    /**
     * These static fields are shared by every instance. The adapter, address list and hosts must
     * be set before pingAllHosts runs.
     */
    protected static SimpleAdapter listAdapter = null;
    protected static List<Map<String, String>> addressList = null;
    protected static int count = 0;
    protected static String[] hosts = null;
    protected static ArrayList<Object> cache = new ArrayList<>();
    /**
     * Set by the caller before bindParams or checkContractOrder, which branch on its length.
     */
    String[] params = null;
    //保存最近一次解释出的请求编号
    private int classIndex = -1;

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

        // Each params layout ends with the main control id and then the target control id. With 5
        // fields: parent id, key=value list, callback, main control id, target id. With 4: the
        // same without the callback. With 3: also without the parent id. With 2: only the main
        // control id and the target id.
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
            // Entries are separated by '*'. "k=v" stores k and v as given. A bare entry is a
            // control id whose value is its primary value, or its default value when the primary
            // value is null. If that id does not resolve to an EmInputCtrl, the slot keeps null in
            // both arrays.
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
                        if (((EmInputCtrl) tmp).getCtrlInfo().getPrimaryValue() != null) {
                            value1 = ((EmInputCtrl) tmp).getCtrlInfo().getPrimaryValue();
                        } else {
                            value1 = ((EmInputCtrl) tmp).getCtrlInfo().getDefaultValue();
                        }
                        keyArr[i] = subParams[i];
                        valueArr[i] = value1;
                    }
                }
            }
            // split always returns at least one element, so in the 3- to 5-field forms classtype
            // is built here. It stays null only in the 2-field form.
            if (keyArr.length > 0) {
                classtype = new int[keyArr.length];
                for (int j = 0; j < classtype.length; j++) {
                    // Keys are turned into numeric types. A key from "k=v" must therefore be
                    // numeric as well for its type to be meaningful.
                    classtype[j] = NumberUtils.toInt(keyArr[j]);
                }
            } else {
                classtype = null;
            }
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
                        if (((EmInputCtrl) tmp).getCtrlInfo().getPrimaryValue() != null) {
                            value1 = ((EmInputCtrl) tmp).getCtrlInfo().getPrimaryValue();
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
                        if (((EmInputCtrl) tmp).getCtrlInfo().getPrimaryValue() != null) {
                            value1 = ((EmInputCtrl) tmp).getCtrlInfo().getPrimaryValue();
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
            classCtrl = (EmClassCtrl) TradeView.currentPage.findCtrlByNumId(classCtrlId);
            ctrlNumId = NumberUtils.toInt(params[1]);
        }
        //不跳转到下一页面 自身执行代码 设置数据 将模拟请求数据给自身控件
        if (classCtrl != null && classCtrl.isReadOnly()) {
            // Only input children that already hold a data atom go into the table; other children
            // are skipped.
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
            // The text of the calling control is passed as the simulated response data.
            String callRspData = value.getAttrString(ThemeManager.textKey);
            classCtrl.setExtDataStorage(dataTable);
            // With no parameter types, which is the 2-field form, the main control retries with
            // the target id instead of running a query.
            if (classtype != null && classtype.length > 0) {
                classCtrl.onQueryResult(classtype, callRspData, ctrlNumId, valueArr, parentCtrl, callBackMethod);
            } else {
                classCtrl.onRetry(ctrlNumId);
            }
            // Remembers the target id only when a query or retry was actually dispatched.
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
        EmBaseCtrl baseCtrl = (EmBaseCtrl) TradeView.currentPage.findCtrlByNumId(ctrlNumId);
        if (baseCtrl == null) {
            return;
        }
        // The match is case-insensitive: "S" maps to sz and "G" to sh. Any other value leaves the
        // control unchanged.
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
        EmBaseCtrl call_tmp = (EmBaseCtrl) TradeView.currentPage.findCtrlByNumId(callid);
        EmBaseCtrl ctrl_tmp = (EmBaseCtrl) TradeView.currentPage.findCtrlByNumId(ctrlNumId);
        EmBaseCtrl subctrl_tmp = (EmBaseCtrl) TradeView.currentPage.findCtrlByNumId(subctrlid);
        if (call_tmp == null || ctrl_tmp == null || subctrl_tmp == null) return 0;
        if (v2 != null && v2.size() > 0) {
            DataTable data = (DataTable) v2.get(0);//类型转换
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
                // An empty status is neither "0" nor "4", so it takes the rejection branch.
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
        if (params.length == 2) {
            // Steps forward before any check, so every type, including unknown ones, advances
            // once.
            FlowManager.getInstance().stepForward(value);
            EmBaseCtrl ctrl1 = (EmBaseCtrl) TradeView.currentPage.findCtrlByNumId(NumberUtils.toInt(params[0]));
            EmBaseCtrl ctrl2 = (EmBaseCtrl) TradeView.currentPage.findCtrlByNumId(NumberUtils.toInt(params[1]));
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
        EmBaseCtrl ctrl = (EmBaseCtrl) TradeView.currentPage.findCtrlByNumId(value1);
        if (ctrl == null)
            ctrl = (EmBaseCtrl) TradeView.currentPage.findCtrlByNumId(value2);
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
        EmBaseCtrl ctrl = (EmBaseCtrl) TradeView.currentPage.findCtrlByNumId(value1);
        return ctrl != null ? ctrl.getAttrString(valueTag) : null;
    }

    /**
     * 检测控件是否可用
     */
    public boolean isCtrlEnabled() {
        // Outside debug mode, only pages "0" and "40" are enabled. In debug mode, the listed pages
        // keep that rule and every other page is enabled.
        boolean value = TradeView.currentPage.getCtrlId().equals("0") || TradeView.currentPage.getCtrlId().equals("40") ? true : false;
        if (!TradeView.isDebugMode) return value;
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
        int submits = v.size();
        float[] fPrice = new float[submits];
        float[] fMoney = new float[submits];
        long[] lMinUnit = new long[submits];
        long[] freezeStocks = new long[submits];
        for (int i = 0; i < submits; i++) {
            DataTable data = v.get(i);
            // The minimum unit is 500 for an odd-type prefix and 1000 otherwise, including when
            // the code has no known prefix.
            PrefixEntry prefixEntry = PacketFactory.account.findPrefix(data.getStringAt(8105));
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
            // A round that reaches or passes the amount is counted in divMoney but not applied to
            // the shares, so the loop exits on it.
            if (divMoney < amount) {
                for (int i = 0; i < j; i++) {
                    freezeStocks[i] += lMinUnit[i];
                }
                lastmoney = divMoney;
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
            data.putByIndex(8108, freezeStocks[i]);
            data.putByIndex(8112, stockmarket);
            PrefixEntry prefixInfo = PacketFactory.account.findPrefix(data.getStringAt(8105)); //获取前缀有关的所有信息
            // Prefix fields come from the account's prefix table. Codes without a prefix use the
            // table entry for type byte 48.
            if (prefixInfo != null) data.putAll(TradeView.currentAccount.prefixTable.lookup(prefixInfo.typeCode));
            else {
                data.putAll(TradeView.currentAccount.prefixTable.lookup((byte) 48));
            }
            data.putByIndex(8111, "14");
        }
        String Amount = "0";
        if (lastmoney != 0.0) {
            // "00.000" keeps three decimals and at least two integer digits. For example, 60000
            // becomes "60000.000" and 5.5 becomes "05.500". Zero is shown as "0".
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
     * hosts and addressList are index-aligned, so addressList needs at least hosts.length entries.
     * Each host is tested on its own thread. The list is refreshed at once and therefore shows
     * "连接中..." until the threads report back.
     */
    public int pingAllHosts() {
        System.out.println("trace>>>>开始优选主站测速交易站点");
        // Clears the submit flag before testing starts.
        TradeView.isSubmitFlag = false;

        for (int i = 0; i < hosts.length; i++) {
            Map<String, String> item = (Map<String, String>) addressList.get(i);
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
        int submits = v.size();
        float[] fPrice = new float[submits];
        float[] fMoney = new float[submits];
        long[] lMinUnit = new long[submits];
        long[] freezeStocks = new long[submits];
        long[] tmpfreezeStocks = new long[submits];
        double maxMoney = 0;
        for (int i = 0; i < submits; i++) {
            DataTable data = v.get(i);
            PrefixEntry prefixEntry = PacketFactory.account.findPrefix(data.getStringAt(8105));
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
        // The maxMoney > 0 test ends the loop when every unit cost is zero or negative, because
        // the step would never grow.
        while (divMoney < amount && maxMoney > 0.0) {
            stepMoney += maxMoney;
            divMoney = 0.0;
            for (int i = 0; i < submits; i++) {
                // Truncation happens twice: first to whole shares, then down to a multiple of the
                // minimum unit.
                int count = (int) (stepMoney / fPrice[i]);
                freezeStocks[i] = (count / lMinUnit[i]);
                freezeStocks[i] = freezeStocks[i] * lMinUnit[i];
                divMoney += freezeStocks[i] * fPrice[i];
            }
            // A total equal to the amount is not kept. Only allocations strictly below it are
            // recorded, so an exact fit falls back to the previous round.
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
            // The kept allocation is written from tmpfreezeStocks, not from freezeStocks, because
            // freezeStocks holds the round that went over the amount.
            data.putByIndex(8108, tmpfreezeStocks[i]);
            data.putByIndex(8112, stockmarket);
            PrefixEntry prefixInfo = PacketFactory.account.findPrefix(data.getStringAt(8105)); //获取前缀有关的所有信息
            if (prefixInfo != null) data.putAll(TradeView.currentAccount.prefixTable.lookup(prefixInfo.typeCode));
            else {
                data.putAll(TradeView.currentAccount.prefixTable.lookup((byte) 48));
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
}
