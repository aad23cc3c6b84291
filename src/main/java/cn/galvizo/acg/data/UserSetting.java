/*
 * Holds the quote screens' chart-indicator and display settings as public static fields, mirrored
 * in the key-value store returned by Util.getDBHelper(). init() must run before the fields are
 * read. It migrates stored indicator names, loads the switches, the checked indicator list, the
 * current indicators and the per-indicator parameters. The order matters because checkIndSetting
 * reads subIndChartStatus and checkedIndList from the earlier steps. Each save method updates the
 * static field and the store together, and several also record an analytics event. The checked
 * list is also pushed to the server under KEY_KLINE_IND.
 */
package cn.galvizo.acg.data;

import android.text.TextUtils;

import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.ApiResult;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class UserSetting {
    public static final String KEY_SHOW_GUIDE = "keyShowGuide";// 弹出引导
    public static final String KEY_MINUTE_IND_HINT = "keyMinuteIndHint";// 分时副图指标提示
    public static final String KEY_HK_QUOTE_HINT = "keyHkQuoteHint";// 行情港股列表第一项弹出提示
    public static final String KEY_HK_AH_HINT = "keyHkAhHint";// 港股AH股列表第一项弹出提示
    public static final String KEY_HK_HGT_SGT_HINT = "keyHkHgtSgtHint";// 港股沪港通深港通列表第一项弹出提示
    public static final String KEY_HK_LIST_HINT = "keyHkListHint";// 港股模拟操作列表第一项弹出提示
    public static final String KEY_SIMULATE_ALLOTMENT_HINT = "keySimulateAllotmentHintToday";
    /**
     * 学习系统开启提示
     */
    public static final String KEY_LEARN_SYSTEM_HINT = "keyLearnSystemHint";
    /**
     * Key of the checked indicator list, stored as a JSON array string. initCheckedIndList and
     * verUpdateCheck read it; saveCheckedIndList and resetIndSetting write it.
     */
    private static final String KEY_CHECKED_IND_LIST_NEW = "keyCheckedIndList2";
    private static final String KEY_CPX_BUTTON_IS_SHOW = "keyCpxButtonIsShow";
    /**
     * Used as a complete key: checkIndSetting reads it and saveCurIndByType writes it with type 1,
     * and neither appends anything to it.
     */
    private static final String KEY_CUR_KLINE_IND = "keyCurInd_";
    private static final String KEY_CUR_KLINE_IND_KSTORY = "keyCurIndStory_";
    private static final String KEY_CUR_KLINE_IND_SUB = "keyCurIndSub_";
    private static final String KEY_IS_KLINE_OPERATE_EXPAND = "isKlineOperateExpand";
    private static final String KEY_CPX_STATUS = "keyCpxStatus";
    private static final String KEY_TKQK_STATUS = "keyTkqkStatus";
    private static final String KEY_MNCC_STATUS = "keyMnccStatus";
    private static final String KEY_SHOW_USERPAINT_STATUS = "keyshowuserpaintstatus";
    private static final String KEY_ZGZD_STATUS = "keyZgzdStatus";
    private static final String KEY_FORWARDRIGHT_STATUS = "keyforwardrightstatus";
    private static final String SUB_INDCHART_STATUS = "sub_indchart_status";
    //公告
    private static final String KEY_MINUTE_ANNOUNCEMENT = "_announcement";
    private static final String KEY_MINUTE_TRANSACTION = "_transaction";
    private static final String KEY_MINUTE_JHJJ_STATUS = "key_minute_jhjj_status";
    private static final String KEY_MINUTE_ZJLINE_STATUS = "key_minute_zjline_status";
    private static final String KEY_MINUTE_TRADECOST_STATUS = "key_minute_tradecost_status";
    /**
     * K线分析tag，后接用户标识
     */
    public static final String KEY_KANALYSIS_IND_SETTING = "key_kanalysis_ind_setting_";
    /**
     * K线选中指标(与服务端同步)
     */
    public static final String KEY_KLINE_IND = "key_kline_ind";
    //CPX按钮是否显示
    public static boolean CPXButtonIsShow = true;
    /**
     * 日志收集开关,开启--true ；关闭--false
     */
    public static final String KEY_LOG_COLLECT = "keyLogCollect";
    /**
     * 日志收集开关(本地查看所用)
     */
    public static final String KEY_LOG_COLLECT_LOCAL = "keyLogCollectLocal";

    /**
     * The int switches below use 1 for open and -1 for closed rather than a boolean, and checks
     * such as isShowBS and checkIndSetting compare against these constants.
     */
    public static final int STATUS_OPEN = 1;
    public static final int STATUS_CLOSE = -1;

    /** CPX默认状态 */
    public static final int CPX_STATUS_DEFAULT = STATUS_OPEN;
    /** 持仓买卖点默认状态 */
    public static final int MNCC_STATUS_DEFAULT = STATUS_OPEN;
    /** 是否显示用户画线默认状态 */
    public static final int SHOWUSERPAINT_STATUS_DEFAULT = STATUS_CLOSE;
    /** 跳空缺口默认状态 */
    public static final int TKQK_STATUS_DEFAULT = STATUS_CLOSE;
    /** 最高最低默认状态 */
    public static final int ZGZD_STATUS_DEFAULT = STATUS_OPEN;
    /** 除复权默认状态 */
    public static final int FORWARDRIGHT_STATUS_DEFAULT = STATUS_OPEN;
    /**
     * 副图指标显示个数默认状态
     */
    public static final int SUB_INDCHART_STATUS_DEFAULT = STATUS_OPEN;
    /**
     * The minute-chart switches follow the same 1/-1 convention; initSwitch reloads them with the
     * same defaults as these initialisers.
     */
    public static int minute_switch_jhjj = -1;//集合竞价开关
    public static int minute_switch_zjLine = 1;//主力净流入开关
    public static int minute_switch_simulateTrade = 1;//模拟操作开关

    /**
     * In-memory copies of the stored switches. They hold the declared defaults until initSwitch
     * overwrites them from the store.
     */
    public static int cpxStatus = CPX_STATUS_DEFAULT;
    public static int mnccStatus = MNCC_STATUS_DEFAULT;
    public static int showPaintLine = SHOWUSERPAINT_STATUS_DEFAULT;
    public static int tkqkStatus = TKQK_STATUS_DEFAULT;
    public static int zgzdStatus = ZGZD_STATUS_DEFAULT;
    public static int forwardRighStatus = FORWARDRIGHT_STATUS_DEFAULT;
    public static int subIndChartStatus = SUB_INDCHART_STATUS_DEFAULT;
    public static boolean isKlineOperateExpand = false;
    /**
     * Indicators the user has checked, in order. The list object is never replaced, only cleared
     * and refilled, so any reference held elsewhere sees each reload.
     */
    public static List<String> checkedIndList = new ArrayList<>();
    /**
     * Current main-chart, sub-chart and KStory indicator names. They are empty until
     * checkIndSetting fills them.
     */
    public static String curKlineInd = "";
    public static String curKlineIndSub = "";
    public static String curKlineIndKStory = "";
    public static String curMinuteInd = "";
    /**
     * Maps an indicator name to its parameter values. initIndMap fills it, and saveIndValue and
     * resetIndSetting keep it in step with the store.
     */
    public static Map<String, int[]> indMap = new HashMap<>();

    private static String VOL_OLD_NAME = "VOL";
    private static String LTHY_OLD_NAME = "龙腾活跃";

    /**
     * When true, checkIndSetting treats the sub chart as shown whatever subIndChartStatus says.
     */
    public static boolean isLandQuotePage = false;

    public static void init() {
        // Runs first so that renamed indicator names are already in the store when
        // initCheckedIndList reads it.
        verUpdateCheck();
        initSwitch();
        initCheckedIndList();
        // Must follow initSwitch and initCheckedIndList, because its fallbacks depend on
        // subIndChartStatus and on membership in checkedIndList.
        checkIndSetting();
        checkKAnalysisIndSetting();
        initIndMap();
        initOthers();
    }

    private static void initSwitch() {
        // Each default passed here equals the field's declared default, so an empty store leaves
        // every switch at its initial value.
        cpxStatus = Util.getDBHelper().getInt(KEY_CPX_STATUS, CPX_STATUS_DEFAULT);
        mnccStatus = Util.getDBHelper().getInt(KEY_MNCC_STATUS, MNCC_STATUS_DEFAULT);
        showPaintLine = Util.getDBHelper().getInt(KEY_SHOW_USERPAINT_STATUS, SHOWUSERPAINT_STATUS_DEFAULT);
        zgzdStatus = Util.getDBHelper().getInt(KEY_ZGZD_STATUS, ZGZD_STATUS_DEFAULT);
        tkqkStatus = Util.getDBHelper().getInt(KEY_TKQK_STATUS, TKQK_STATUS_DEFAULT);
        forwardRighStatus = Util.getDBHelper().getInt(KEY_FORWARDRIGHT_STATUS, FORWARDRIGHT_STATUS_DEFAULT);
        subIndChartStatus = Util.getDBHelper().getInt(SUB_INDCHART_STATUS, SUB_INDCHART_STATUS_DEFAULT);
        isKlineOperateExpand = Util.getDBHelper().getBoolean(KEY_IS_KLINE_OPERATE_EXPAND, false);
        CPXButtonIsShow = Util.getDBHelper().getBoolean(KEY_CPX_BUTTON_IS_SHOW, true);
        minute_switch_jhjj = Util.getDBHelper().getInt(KEY_MINUTE_JHJJ_STATUS, -1);
        minute_switch_zjLine = Util.getDBHelper().getInt(KEY_MINUTE_ZJLINE_STATUS, 1);
        minute_switch_simulateTrade = Util.getDBHelper().getInt(KEY_MINUTE_TRADECOST_STATUS, 1);
    }


    private static void initCheckedIndList() {
        // Cleared first so that repeated calls through updateInds replace the list rather than
        // append to it.
        checkedIndList.clear();

        // Defaults are used only when the key is absent or its value is an empty string. A stored
        // "[]" is non-empty, so it yields an empty list instead of the defaults.
        if (Util.getDBHelper().contains(KEY_CHECKED_IND_LIST_NEW) && !TextUtils.isEmpty(Util.getDBHelper().getString(KEY_CHECKED_IND_LIST_NEW, ""))) {
            // 获取本地存储的数据
            String checkedIndListStr = Util.getDBHelper().getString(KEY_CHECKED_IND_LIST_NEW, "");
            // If the stored text is not a valid JSON array, the constructor throws before any
            // element is added. The list then stays empty and the defaults are not applied.
            try {
                JSONArray jsonArray = new JSONArray(checkedIndListStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // toString turns every element into its text form, so non-string JSON values
                    // are kept as strings.
                    checkedIndList.add(jsonArray.get(i).toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // 设置默认显示的指标
            Collections.addAll(checkedIndList, getDefaultInd());
        }
    }


    private static void initIndMap() {
        indMap.clear();
        for (IndicatorConfig config : IndicatorConfig.allConfigs) {
            // Parameters are stored under the indicator name itself as the key, with the config's
            // own paramValues as the fallback when nothing is stored.
            int[] paramValues = Util.getDBHelper().getIntArray(config.indName, config.paramValues);
            indMap.put(config.indName, paramValues);
        }
    }

    private static void initOthers() {
        // Each DataModule global is passed as its own fallback, so an unset key leaves that global
        // unchanged.
        DataModule.G_MOBLIEREFRESHTIMEINTERVAL = Util.getDBHelper().getInt("key_moblierefreshtimeinterval", DataModule.G_MOBLIEREFRESHTIMEINTERVAL);
        DataModule.G_WIFIREFRESHTIMEINTERVAL = Util.getDBHelper().getInt("key_wifirefreshtimeinterval", DataModule.G_WIFIREFRESHTIMEINTERVAL);
        DataModule.G_KEEP_SCREEN_ON = Util.getDBHelper().getBoolean("key_keep_screen_on", DataModule.G_KEEP_SCREEN_ON);
        DataModule.G_SHOW_PUBLISH_BTN.set(Util.getDBHelper().getBoolean("key_hide_publish_btn", DataModule.G_SHOW_PUBLISH_BTN.get()));
        DataModule.G_TAB_BAR_MODE_IS_DYNAMIC.set(Util.getDBHelper().getBoolean("g_key_tab_bar_mode_is_dynamic", DataModule.G_TAB_BAR_MODE_IS_DYNAMIC.get()));
    }

    /**
     * 更新指标
     */
    public static void updateInds() {

        // Reloads only the checked list and the current indicators. Switches, tags and parameters
        // are not re-read here.
        initCheckedIndList();

        checkIndSetting();
    }

    /**
     * 检查指标数据，如果获取的不可用或者没有则设置为默认值
     */
    public static void checkIndSetting() {
        //主图指标
        curKlineInd = Util.getDBHelper().getString(KEY_CUR_KLINE_IND, "");
        // The stored main indicator is replaced when it is empty, unavailable according to
        // IndicatorConfig, or not in checkedIndList. For example, with subIndChartStatus -1,
        // isLandQuotePage false and a stored "KDJ" that is unchecked, the result is "成交量".
        if (Util.isEmpty(curKlineInd) || !IndicatorConfig.checkIndAvailable(curKlineInd)
                || checkedIndList.indexOf(curKlineInd) < 0) {
            //默认MACD，副图关闭且非横屏时为成交量
            if (subIndChartStatus == SUB_INDCHART_STATUS_DEFAULT || isLandQuotePage) {
                curKlineInd = "MACD";
            } else {
                curKlineInd = "成交量";
            }
        }

        //副图指标
        curKlineIndSub = Util.getDBHelper().getString(KEY_CUR_KLINE_IND_SUB, "");
        // The sub indicator is replaced only when the sub chart is shown. Otherwise it keeps the
        // stored value, which may be an empty string.
        if (Util.isEmpty(curKlineIndSub) || !IndicatorConfig.checkIndAvailable(curKlineIndSub)
                || checkedIndList.indexOf(curKlineIndSub) < 0) {
            //副图开启或横屏时默认成交量
            if (subIndChartStatus == SUB_INDCHART_STATUS_DEFAULT || isLandQuotePage) {
                curKlineIndSub = "成交量";
            }
        }

        // The KStory indicator falls back to "成交量" whatever the sub-chart state is.
        curKlineIndKStory = Util.getDBHelper().getString(KEY_CUR_KLINE_IND_KSTORY, "");
        if (Util.isEmpty(curKlineIndKStory) || !IndicatorConfig.checkIndAvailable(curKlineIndKStory)
                || checkedIndList.indexOf(curKlineIndKStory) < 0) {
            //成交量
            curKlineIndKStory = "成交量";
        }
        //主副指标不能相同(只在副图开启或横屏时处理)
        if ((subIndChartStatus == SUB_INDCHART_STATUS_DEFAULT || isLandQuotePage) && curKlineInd.equals(curKlineIndSub)) {
            if ("成交量".equals(curKlineInd)) {
                curKlineInd = "MACD";
            } else {
                curKlineIndSub = "成交量";
            }
        }
    }

    /** K线游戏指标栏所存的键 */
    public static final String KEY_KGAME_IND_LIST = "key_kgame_ind_list";

    /**
     * K线游戏指标栏的指标名称；未保存时为成交量、MACD、KDJ、RSI
     */
    public static List<String> getKGameIndList() {
        // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList that callers
        // can add to or remove from.
        String[] inds = Util.getDBHelper().getStringArray(KEY_KGAME_IND_LIST, new String[] { "成交量", "MACD", "KDJ", "RSI" });
        return new ArrayList<>(Arrays.asList(inds));
    }

    /** K线游戏所选指标所存的键 */
    public static final String KEY_KGAME_CHOOSE_IND = "key_kgame_choose_ind";

    /**
     * K线游戏所选的指标；未保存时为指标栏的第一个
     */
    public static String getKGameChooseInd() {
        // The fallback is computed on every call, even when a choice is stored, and get(0) needs
        // the bar list to have at least one entry.
        return Util.getDBHelper().getString(KEY_KGAME_CHOOSE_IND, getKGameIndList().get(0));
    }

    public static void setKGameChooseInd(String ind) {
        Util.getDBHelper().putString(KEY_KGAME_CHOOSE_IND, ind);
    }

    /**
     * K线分析中tag 数据获取
     *
     * @return
     */
    public static List<String> checkKAnalysisIndSetting() {
        List<String> indList = new ArrayList<>();

        // The key ends with the current user id, so each user has separate tags.
        String[] inds = Util.getDBHelper().getStringArray(KEY_KANALYSIS_IND_SETTING + UserManager.getInstance().getUserId(), null);
        // Keeps at most 6 stored entries, skipping entries that are blank after trimming; kept
        // entries are added untrimmed. For example, 8 stored entries with one blank give the first
        // 6 non-blank ones.
        if (!Util.isEmpty(inds)) {
            for (String ind : inds) {
                // 最多6个
                if (indList.size() >= 6) {
                    break;
                }
                if (Util.isNotEmpty(ind.trim())) {
                    indList.add(ind);
                }
            }
        } else {

            // 没有保存的tag时，把主图和副图指标放进去
            if (Util.isEmpty(curKlineInd) || Util.isEmpty(curKlineIndSub)) {
                // Fills the current indicators if either is still empty. The sub indicator can
                // remain empty when the sub chart is hidden, and the result then has a single tag.
                // This fallback list is not saved.
                checkIndSetting();
            }
            if (Util.isNotEmpty(curKlineInd)) {
                indList.add(UserSetting.curKlineInd);
            }
            if (Util.isNotEmpty(curKlineIndSub)) {
                indList.add(UserSetting.curKlineIndSub);
            }
        }
        return indList;
    }

    public static void saveIndValue(String indName, int[] paramValues) {
        // Updates memory and the store together, so initIndMap later reloads the same values.
        indMap.put(indName, paramValues);
        Util.getDBHelper().putIntArray(indName, paramValues);
    }

    /**
     * "CPX" is never saved as a current indicator. Type 1 saves the KStory indicator when isKstory
     * is true and the main indicator otherwise; type 2 saves the sub indicator; any other type
     * does nothing.
     */
    public static void saveCurIndByType(int type, String indName, boolean isKstory) {
        if ("CPX".equals(indName)) {
            return;
        }
        if (1 == type) {
            if (isKstory) {
                curKlineIndKStory = indName;
                Util.getDBHelper().putString(KEY_CUR_KLINE_IND_KSTORY, indName);
            } else {
                curKlineInd = indName;
                Util.getDBHelper().putString(KEY_CUR_KLINE_IND, indName);
            }

        } else if (2 == type) {
            curKlineIndSub = indName;
            Util.getDBHelper().putString(KEY_CUR_KLINE_IND_SUB, indName);
        }
    }

    public static void saveKAnalysisInds(List<String> indList) {
        // A null list is ignored, so the stored tags are left as they were. Otherwise the tags are
        // stored under the per-user key that checkKAnalysisIndSetting reads.
        if (indList != null) {
            Util.getDBHelper().putStringArray(KEY_KANALYSIS_IND_SETTING + UserManager.getInstance().getUserId(), CollectionUtils.stringList2AryFilterEmpty(indList));
        }
    }

    private static void addAppendEventRecord(String name, int status) {
        // Records the toggle's name and its new 1/-1 status as a JSON payload on the
        // indicator-settings page event.
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwitchKLineAppend, PageId.getInstance().Goods_IndSetting,
                AnalysisUtil.getJsonString("name", name, "status", status));
    }

    /**
     * flag is stored as given; callers pass STATUS_OPEN or STATUS_CLOSE so that isShowBS compares
     * correctly.
     */
    public static void saveCPX(int flag) {
        cpxStatus = flag;
        Util.getDBHelper().putInt(KEY_CPX_STATUS, cpxStatus);
        // 添加事件统计
        addAppendEventRecord("CPX", cpxStatus);
    }

    public static void saveCPXButton(boolean isShow) {
        // CPXButtonIsShow decides whether "CPX" heads the list that setCheckedIndListToServer
        // sends; changing it here does not resend that list.
        CPXButtonIsShow = isShow;
        Util.getDBHelper().putBoolean(KEY_CPX_BUTTON_IS_SHOW, CPXButtonIsShow);
    }

    public static void saveMNCC(int flag) {
        mnccStatus = flag;
        Util.getDBHelper().putInt(KEY_MNCC_STATUS, mnccStatus);
        // 添加事件统计
        addAppendEventRecord("持仓买/卖点", mnccStatus);
    }

    public static void saveShowUserPaint(int flag) {
        showPaintLine = flag;
        Util.getDBHelper().putInt(KEY_SHOW_USERPAINT_STATUS, showPaintLine);
        // 添加事件统计
        addAppendEventRecord("显示画线", showPaintLine);
    }


    /**
     * 保存最高最低状态
     *
     * @param flag
     */
    public static void saveZGZD(int flag) {
        zgzdStatus = flag;
        Util.getDBHelper().putInt(KEY_ZGZD_STATUS, zgzdStatus);
        // 添加事件统计
        addAppendEventRecord("最高最低", zgzdStatus);
    }

    /**
     * 保存跳空缺口状态
     *
     * @param flag
     */
    public static void saveTKQK(int flag) {
        tkqkStatus = flag;
        Util.getDBHelper().putInt(KEY_TKQK_STATUS, tkqkStatus);
        // 添加事件统计
        addAppendEventRecord("跳空缺口", tkqkStatus);

    }

    /**
     * 保存除复权状态
     *
     * @param flag
     */
    public static void saveForwardRight(int flag) {
        forwardRighStatus = flag;
        Util.getDBHelper().putInt(KEY_FORWARDRIGHT_STATUS, forwardRighStatus);
        // 添加事件统计
        addAppendEventRecord("除复权", forwardRighStatus);
    }


    /**
     * 保存副图指标个数状态
     *
     * @param flag
     */
    public static void saveSubIndCount(int flag) {
        subIndChartStatus = flag;
        Util.getDBHelper().putInt(SUB_INDCHART_STATUS, subIndChartStatus);
        // 添加事件统计
        addAppendEventRecord("副图指标个数", subIndChartStatus);
    }

    /**
     * 切换并保存K线操作栏是否展开
     */
    public static void saveIsKlineOperateExpand() {
        // Flips rather than sets the value, so two calls in a row restore the original state.
        isKlineOperateExpand = !isKlineOperateExpand;
        Util.getDBHelper().putBoolean(KEY_IS_KLINE_OPERATE_EXPAND, isKlineOperateExpand);
    }

    public static void resetIndSetting() {
        // 重置选中指标
        checkedIndList.clear();
        Collections.addAll(checkedIndList, getDefaultInd());
        // Written with fastjson as a JSON array string, which the org.json parser in
        // initCheckedIndList can read back.
        Util.getDBHelper().putString(KEY_CHECKED_IND_LIST_NEW, JSON.toJSONString(checkedIndList));

        // 重置主副图当前指标
        saveCurIndByType(1, "", false);
        saveCurIndByType(1, "", true);
        saveCurIndByType(2, "", false);

        // 重置K线分析Tag
        Util.getDBHelper().remove(KEY_KANALYSIS_IND_SETTING + UserManager.getInstance().getUserId());

        // 重置开关状态
        cpxStatus = CPX_STATUS_DEFAULT;
        Util.getDBHelper().putInt(KEY_CPX_STATUS, cpxStatus);
        mnccStatus = MNCC_STATUS_DEFAULT;
        Util.getDBHelper().putInt(KEY_MNCC_STATUS, mnccStatus);
        showPaintLine = SHOWUSERPAINT_STATUS_DEFAULT;
        Util.getDBHelper().putInt(KEY_SHOW_USERPAINT_STATUS, showPaintLine);
        zgzdStatus = ZGZD_STATUS_DEFAULT;
        Util.getDBHelper().putInt(KEY_ZGZD_STATUS, zgzdStatus);
        tkqkStatus = TKQK_STATUS_DEFAULT;
        Util.getDBHelper().putInt(KEY_TKQK_STATUS, tkqkStatus);

        // 重置CPX按钮显示状态
        CPXButtonIsShow = true;
        Util.getDBHelper().putBoolean(KEY_CPX_BUTTON_IS_SHOW, CPXButtonIsShow);


        // 重置指标参数
        indMap.clear();
        // Refills both indMap and the store with each config's default parameters through
        // saveIndValue.
        for (IndicatorConfig config : IndicatorConfig.allConfigs) {
            saveIndValue(config.indName, config.paramValues);
        }
        // 添加事件统计
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ResetIndSetting, PageId.getInstance().Goods_IndSetting, null);
    }


    public static void saveCheckedIndList() {
        // Persists the list first, then sends it to the server, where "CPX" is prepended when the
        // button is shown.
        Util.getDBHelper().putString(KEY_CHECKED_IND_LIST_NEW, JSON.toJSONString(checkedIndList));
        setCheckedIndListToServer();
    }

    public static void saveMinuteJHJJ(int minuteJHJJ) {
        minute_switch_jhjj = minuteJHJJ;
        Util.getDBHelper().putInt(KEY_MINUTE_JHJJ_STATUS, minute_switch_jhjj);
    }

    public static void saveMinuteZJLine(int status) {
        minute_switch_zjLine = status;
        Util.getDBHelper().putInt(KEY_MINUTE_ZJLINE_STATUS, minute_switch_zjLine);
    }

    public static void saveMinuteTradeCost(int status) {
        minute_switch_simulateTrade = status;
        Util.getDBHelper().putInt(KEY_MINUTE_TRADECOST_STATUS, minute_switch_simulateTrade);
    }

    //获取默认指标
    private static String[] getDefaultInd() {
        // Starts with every summary indicator and adds each available hot indicator. For example,
        // 2 summary names and 3 hot names with 1 available give 3 entries.
        List<String> defaultInds = new ArrayList<>();
        defaultInds.addAll(Arrays.asList(IndicatorConfig.summaryIndNames));

        for (String ind : IndicatorConfig.hotIndNames) {
            if (IndicatorConfig.checkIndAvailable(ind)) {
                defaultInds.add(ind);
            }
        }
        // If at least one hot indicator was added, that list is the result. Otherwise the kdjNames
        // are appended to the summary names.
        if (defaultInds.size() > IndicatorConfig.summaryIndNames.length) {
            return defaultInds.toArray(new String[defaultInds.size()]);
        }
        defaultInds.addAll(Arrays.asList(IndicatorConfig.kdjNames));
        return defaultInds.toArray(new String[defaultInds.size()]);
    }

    /**
     * 把选中指标同步到服务端
     */
    public static void setCheckedIndListToServer() {
        List<String> inds = new ArrayList<>();
        //CPX单独存储，有开关
        if (CPXButtonIsShow) {
            // "CPX" goes first in the server copy, but it is not part of checkedIndList.
            inds.add("CPX");
        }
        inds.addAll(UserSetting.checkedIndList);
        // The current time in milliseconds is passed as the first argument. After a successful
        // save, the setting is fetched again and the result is discarded by NoopObserver.
        LoginManager.setSettingString("" + System.currentTimeMillis(), KEY_KLINE_IND, JSON.toJSONString(inds)).subscribe(new SimpleObserver<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                LoginManager.getSettingString("" + System.currentTimeMillis(), KEY_KLINE_IND).subscribe(new NoopObserver());
            }
        });
    }

    /**
     * 声明是否显示
     *
     * @param codeId
     * @param content
     * @return
     */
    public static boolean getAnnouncement(int codeId, String content) {
        // Returns true only when the non-empty content equals the text stored for this code id.
        // For example, with "A" stored for code 1, a query with "A" gives true and a query with
        // "B" gives false; empty content always gives false.
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        String announce = Util.getDBHelper().getString(codeId + KEY_MINUTE_ANNOUNCEMENT, "");
        return announce.equals(content) ? true : false;
    }

    public static void setAnnouncement(int codeId, String content) {
        // Empty content is not stored, so a previously recorded text is kept.
        if (!TextUtils.isEmpty(content)) {
            Util.getDBHelper().putString(codeId + KEY_MINUTE_ANNOUNCEMENT, content);
        }
    }

    /**
     * 声明是否显示
     *
     * @param codeId
     * @param content
     * @return
     */
    public static boolean getTransaction(int codeId, String content) {
        // Works like getAnnouncement, but uses the "_transaction" per-code key.
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        String announce = Util.getDBHelper().getString(codeId + KEY_MINUTE_TRANSACTION, "");
        return announce.equals(content) ? true : false;
    }

    public static void setTransaction(int codeId, String content) {
        if (!TextUtils.isEmpty(content)) {
            Util.getDBHelper().putString(codeId + KEY_MINUTE_TRANSACTION, content);
        }
    }

    public static boolean isShowBS() {
        // All three must hold: the button is shown, the CPX switch is open, and IndicatorConfig
        // reports "CPX" as available.
        return CPXButtonIsShow && cpxStatus == STATUS_OPEN && IndicatorConfig.checkIndAvailable("CPX");
    }

    /**
     * Renames "VOL" to "成交量" and "龙腾活跃" to "龙腾活跃 " (with a trailing space, the same spelling that
     * getAllIndList uses). The renaming applies to the checked list and to the current user's
     * tags, and each is written back only when something changed.
     */
    private static void verUpdateCheck() {
        //把本地存储中的旧指标名替换为新名称
        if (Util.getDBHelper().contains(KEY_CHECKED_IND_LIST_NEW) && !TextUtils.isEmpty(Util.getDBHelper().getString(KEY_CHECKED_IND_LIST_NEW, ""))) {
            // 获取本地存储的数据
            String checkedIndListStr = Util.getDBHelper().getString(KEY_CHECKED_IND_LIST_NEW, "");
            try {
                JSONArray jsonArray = new JSONArray(checkedIndListStr);
                boolean isNeedUpdate = false;
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (VOL_OLD_NAME.equals(jsonArray.getString(i))) {
                        jsonArray.put(i, "成交量");
                        isNeedUpdate = true;
                    }
                    // This check reads the element again after a possible first replacement; a
                    // value just renamed to "成交量" cannot match this name.
                    if (LTHY_OLD_NAME.equals(jsonArray.getString(i))) {
                        jsonArray.put(i, "龙腾活跃 ");
                        isNeedUpdate = true;
                    }
                }
                if (isNeedUpdate) {
                    //更新指标
                    Util.getDBHelper().putString(KEY_CHECKED_IND_LIST_NEW, jsonArray.toString());
                }
            } catch (JSONException e) {
                // On a parse failure the stored list is left untouched, and initCheckedIndList
                // then meets the same text.
                e.printStackTrace();
            }
        }

        // Only the tags of the user logged in when init runs are migrated, because the key
        // includes that user id.
        String tagTmp = KEY_KANALYSIS_IND_SETTING + UserManager.getInstance().getUserId();
        if (Util.getDBHelper().contains(tagTmp) && Util.isNotEmpty(Util.getDBHelper().getStringArray(tagTmp, null))) {
            String[] inds = Util.getDBHelper().getStringArray(tagTmp, null);
            boolean isNeedUpdate = false;
            // The loop edits the array in place; if anything changed, the whole array is stored
            // again under the same key.
            for (int i = 0; i < inds.length; i++) {
                if (VOL_OLD_NAME.equals(inds[i])) {
                    inds[i] = "成交量";
                    isNeedUpdate = true;
                }
                if (LTHY_OLD_NAME.equals(inds[i])) {
                    inds[i] = "龙腾活跃 ";
                    isNeedUpdate = true;
                }
            }
            if (isNeedUpdate) {
                //更新指标
                Util.getDBHelper().putStringArray(tagTmp, inds);
            }
        }

    }

    /**
     * 添加一个指定的指标
     *
     * @param ind      指标名称
     * @param labels   指标列表
     * @param isAllInd 为true时只添加有权限的指标
     */
    private static void addIndToList(String ind, List<String> labels, boolean isAllInd) {
        // The parameter name reads the opposite way: when isAllInd is false every name is added,
        // and when it is true only names that checkIndAvailable accepts are added.
        if (!isAllInd || IndicatorConfig.checkIndAvailable(ind)) {
            labels.add(ind);
        }
    }

    /**
     * 返回指标列表,isAllInd为true时只返回有权限的指标,为false时返回所有指标
     *
     * @return
     */
    public static List<String> getAllIndList(boolean isAllInd) {
        // Builds a new list each call, in this fixed order, with 48 names when isAllInd is false;
        // "龙腾活跃 " keeps its trailing space so that it matches the renamed stored entries.
        ArrayList<String> labels = new ArrayList<>();
        addIndToList("成交量", labels, isAllInd);
        addIndToList("MACD", labels, isAllInd);
        addIndToList("按部就班", labels, isAllInd);
        addIndToList("龙腾活跃 ", labels, isAllInd);
        addIndToList("龙腾四海", labels, isAllInd);
        addIndToList("趋势顶底", labels, isAllInd);
        addIndToList("深跌", labels, isAllInd);
        addIndToList("强势区间", labels, isAllInd);
        addIndToList("买卖频谱", labels, isAllInd);
        addIndToList("量王叠现", labels, isAllInd);
        addIndToList("黄金回踩", labels, isAllInd);
        addIndToList("伏击活跃股", labels, isAllInd);
        addIndToList("资金博弈", labels, isAllInd);
        addIndToList("大单比率", labels, isAllInd);
        addIndToList("资金流变", labels, isAllInd);
        addIndToList("筹码聚散", labels, isAllInd);
        addIndToList("超级资金", labels, isAllInd);
        addIndToList("大户资金", labels, isAllInd);
        addIndToList("散户资金", labels, isAllInd);
        addIndToList("北上资金买卖净额", labels, isAllInd);
        addIndToList("北上资金持股占比", labels, isAllInd);
        addIndToList("沪深港通买卖净额", labels, isAllInd);
        addIndToList("KDJ", labels, isAllInd);
        addIndToList("KD", labels, isAllInd);
        addIndToList("ZLJC", labels, isAllInd);
        addIndToList("成交额", labels, isAllInd);
        addIndToList("BIAS", labels, isAllInd);
        addIndToList("EMA", labels, isAllInd);
        addIndToList("RSI", labels, isAllInd);
        addIndToList("WR", labels, isAllInd);
        addIndToList("VR", labels, isAllInd);
        addIndToList("DMI", labels, isAllInd);
        addIndToList("DMA", labels, isAllInd);
        addIndToList("TRIX", labels, isAllInd);
        addIndToList("BRAR", labels, isAllInd);
        addIndToList("CR", labels, isAllInd);
        addIndToList("OBV", labels, isAllInd);
        addIndToList("ASI", labels, isAllInd);
        addIndToList("EMV", labels, isAllInd);
        addIndToList("CCI", labels, isAllInd);
        addIndToList("ROC", labels, isAllInd);
        addIndToList("MTM", labels, isAllInd);
        addIndToList("PSY", labels, isAllInd);
        addIndToList("SAR", labels, isAllInd);
        addIndToList("BOLL", labels, isAllInd);
        addIndToList("FSL", labels, isAllInd);
        addIndToList("SLOWKD", labels, isAllInd);
        addIndToList("融资融券", labels, isAllInd);
        return labels;
    }


}
