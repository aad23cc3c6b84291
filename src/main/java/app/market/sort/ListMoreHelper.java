package app.market.sort;

import cn.galvizo.emstock.R;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import app.dialog.ButtonClickListener;
import app.dialog.DialogHelper;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.ListMoreArgument;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.helper.PairHolder;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;

import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nano.SortedListRequest.SortedList_Request;

public class ListMoreHelper {

    /**
     * The order matters: names are referred to by index, and buildExchangeArguments builds one
     * argument per name in this order.
     */
    public static final String exchangeNames[] = {"沪深", "上证", "深证", "创业", "科创", "沪股通", "深股通", "可转债", "ETF基金"};

    public static final String sortNames[] = {"涨幅榜", "涨速榜", "净流榜", "换手榜", "金额榜", "振幅榜", "BS点"};

    private static ListMoreArgument defaultArgument;

    public static final Map<String, Integer> exchangeCodes = new LinkedHashMap<>();


    //排序map
    public static final Map<String, Integer> sortCodes;

    //构造交易所code
    static {
        // Several names share one exchange code; createArgument tells them apart by the category
        // bits.
        exchangeCodes.put(exchangeNames[0], 1);
        exchangeCodes.put(exchangeNames[1], 1);
        exchangeCodes.put(exchangeNames[2], 1);
        exchangeCodes.put(exchangeNames[3], 115);
        exchangeCodes.put(exchangeNames[4], 151);
        exchangeCodes.put(exchangeNames[5], 115);
        exchangeCodes.put(exchangeNames[6], 115);
        exchangeCodes.put(exchangeNames[7], 122);
        exchangeCodes.put(exchangeNames[8], 105);
    }


    public static class ListTab {
        public int code;
        public boolean selected;
        public String label;

        public ListTab(int code, boolean selected, String label) {
            this.code = code;
            this.selected = selected;
            this.label = label;
        }
    }

    public static final List<ListTab> sortItems;

    //构造排序字段和code的map
    static {
        // A LinkedHashMap keeps insertion order, so getSortNameByCode returns the first name that
        // matches.
        sortCodes = new LinkedHashMap<>();
        sortCodes.put(sortNames[0], 85);
        sortCodes.put(sortNames[1], 89);
        sortCodes.put(sortNames[2], 95);
        sortCodes.put(sortNames[3], 90);
        sortCodes.put(sortNames[4], 8);
        sortCodes.put(sortNames[5], 98);
        sortCodes.put(sortNames[6], 70);

        // The codes here must stay in step with sortCodes.
        sortItems = new ArrayList<>();
        sortItems.add(new ListTab(85, false, sortNames[0]));
        sortItems.add(new ListTab(89, false, sortNames[1]));
        sortItems.add(new ListTab(95, false, sortNames[2]));
        sortItems.add(new ListTab(90, false, sortNames[3]));
        sortItems.add(new ListTab(8, false, sortNames[4]));
        sortItems.add(new ListTab(98, false, sortNames[5]));
        sortItems.add(new ListTab(70, false, sortNames[6]));
    }

    /**
     * 按默认参数的排序为每个交易所构造参数
     */
    public static List<ListMoreArgument> buildExchangeArguments() {
        List<ListMoreArgument> list = new ArrayList<>(exchangeNames.length);
        ListMoreArgument defaultArg = getDefaultArgument();
        for (String name : exchangeNames) {
            // Each exchange reuses the default sort together with its keyword and version, so
            // changing the default changes every tab.
            RequestOption.RequestSort sort = defaultArg.requestOption.sort;
            ListMoreArgument argument = createArgument(name, null, sort.sortField, sort.ascending);
            RequestOption option = argument.requestOption;
            RequestOption defaultOption = defaultArg.requestOption;
            option.keyword = defaultOption.keyword;
            option.version = defaultOption.version;
            list.add(argument);
        }
        return list;
    }

    private static SortedList_Request.ClassTypeList.ClassType[] buildClassTypes(int[] exchangeCodes, long[] classes) {
        // A null array or a length mismatch gives null instead of a partial array.
        if (exchangeCodes == null || classes == null || exchangeCodes.length != classes.length) {
            return null;
        }
        SortedList_Request.ClassTypeList.ClassType[] classTypes = new SortedList_Request.ClassTypeList.ClassType[classes.length];

        for (int i = 0; i < exchangeCodes.length; i++) {
            SortedList_Request.ClassTypeList.ClassType classType = new SortedList_Request.ClassTypeList.ClassType();
            classType.setExchange(exchangeCodes[i]);
            classType.setCategory(classes[i]);
            classTypes[i] = classType;
        }

        return classTypes;
    }

    public static SortedList_Request.ClassTypeList.ClassType[] buildSingleClassType(int exchange, long classes) {
        return buildClassTypes(new int[]{exchange}, new long[]{classes});
    }

    public static SortedList_Request.ClassTypeList.ClassType[] getDefaultClassTypes() {
        // The default 沪深 scope is exchange 0 with category 2 plus exchange 1 with category 3074.
        return buildClassTypes(new int[]{0, 1}, new long[]{2L, 3074L});
    }

    public static ListMoreArgument getDefaultArgument() {
        // Built lazily once, then reused until setDefaultArgument replaces it.
        if (defaultArgument == null) {
            defaultArgument = createArgument("沪深", sortNames[0], sortCodes.get(sortNames[0]), false);
        }
        return defaultArgument;
    }

    //创建封装的复杂的提交数据
    public static byte[] buildRequestBody(int exchangeCode, long category) {
        SortedList_Request.ClassTypeList req = new SortedList_Request.ClassTypeList();
        req.exchangeCategory = buildSingleClassType(exchangeCode, category);
        return MessageNano.toByteArray(req);
    }

    /**
     * 根据排序字段返回参数
     */
    public static PairHolder<String, Integer> getSortParam(String name) {
        if (sortNames[1].equals(name)) { //涨速榜
            return new PairHolder<>("89", 2);
        } else if (sortNames[2].equals(name)) { //净流榜
            return new PairHolder<>("95", 2);
        } else if (sortNames[3].equals(name)) { //换手榜
            return new PairHolder<>("90", 2);
        } else if (sortNames[4].equals(name)) { //金额榜
            return new PairHolder<>("8", 2);
        } else if (sortNames[5].equals(name)) { //振幅榜
            return new PairHolder<>("98", 2);
        } else if (sortNames[6].equals(name)) { //BS点
            return new PairHolder<>("70", 2);
        } else if (sortNames[0].equals(name)) { //涨幅榜
            // 涨幅榜, and any name not matched above, uses keyword "85_1"; every branch uses version
            // 2.
            return new PairHolder<>("85_1", 2);
        }
        return new PairHolder<>("85_1", 2);
    }

    /**
     * 根据排序code返回排序字段名称
     */
    public static String getSortNameByCode(int code) {
        Iterator<Map.Entry<String, Integer>> iterator = sortCodes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> next = iterator.next();
            if (next.getValue().equals(code)) {
                return next.getKey();
            }
        }
        return "";
    }


    public static boolean isBsPoint(String sortName) {
        return sortNames[6].equals(sortName);
    }

    /**
     * 判断当前是否是净流榜
     */
    public static boolean isNetFlowRank(String sortName) {
        return sortNames[2].equals(sortName);
    }

    /**
     * 创建复杂参数
     */
    public static ListMoreArgument createArgument(String name, String typeName, int requestType, boolean b) {
        RequestOption.RequestSort requestSort = new RequestOption.RequestSort();
        requestSort.ascending = b;
        requestSort.sortField = requestType;

        SortedList_Request.ClassTypeList req = new SortedList_Request.ClassTypeList();
        // Names that are not matched keep the default 沪深 categories, but exchangeCodes.get then
        // returns null.
        req.exchangeCategory = getDefaultClassTypes();
        if ("沪深".equals(name)) {
            req.exchangeCategory = getDefaultClassTypes();
        } else if ("上证".equals(name)) {
            req.exchangeCategory = buildSingleClassType(0, 2L);
        } else if ("深证".equals(name)) {
            req.exchangeCategory = buildSingleClassType(1, 3074L);
        } else if ("创业".equals(name)) {
            req.exchangeCategory = buildSingleClassType(1, 2048L);
        } else if ("科创".equals(name)) {
            // 64 * 1024 * 1024 is int arithmetic giving 67108864, which fits in an int before it
            // is widened to long.
            req.exchangeCategory = buildSingleClassType(0, 64 * 1024 * 1024);//tech科技创新
        } else if ("沪股通".equals(name)) {
            req.exchangeCategory = buildSingleClassType(0, 262144L);
        } else if ("深股通".equals(name)) {
            // The cast to long comes before the final multiply, so the value is 134217728.
            req.exchangeCategory = buildSingleClassType(1, (long) (1024 * 128) * 1024);
        } else if ("可转债".equals(name)) {
            req.exchangeCategory = buildClassTypes(new int[]{0, 1}, new long[]{16777216L, 8589934592L});
        } else if ("ETF基金".equals(name)) {
            req.exchangeCategory = buildClassTypes(new int[]{0, 1}, new long[]{32768L, 65536L});

        }
        byte[] req1 = MessageNano.toByteArray(req);
        RequestOption requestOption = new RequestOption(exchangeCodes.get(name), 1, req1, 0, null, requestSort);

        if (Util.isNotEmpty(typeName)) {
            PairHolder<String, Integer> sortCode = getSortParam(typeName);
            requestOption.keyword = sortCode.first;
            requestOption.version = sortCode.second;
        }

        // Display order 2 means descending and 1 means ascending.
        return new ListMoreArgument(name, requestOption, new SortDisplayOption(requestSort.sortField, !requestSort.ascending ? 2 : 1, 3));
    }

    public static void moveFieldToIndex(List<FieldModel> stockField, int idType, int index) {
        // Only a negative index is rejected; an index larger than the list after removal would
        // throw.
        if (index < 0) {
            return;
        }
        int i = -1;
        // With no break, the last matching field wins.
        for (int j = 0; j < stockField.size(); j++) {
            FieldModel item = stockField.get(j);
            if (item.getParam() == idType) {
                i = j;
            }
        }
        //将此排序字段移到 index 位置
        if (i != -1 && i != index) {
            FieldModel remove = stockField.remove(i);
            if (remove != null) {
                stockField.add(index, remove);
            }
        }
    }

    public static void rotateView(View view) {
        if (view != null) {
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(500);
            view.startAnimation(rotateAnimation);
        }
    }

    public static void showOnceTip(Activity activity, String key) {
        // The tip is shown at most once per key: the flag is saved before the dialog appears, so
        // closing it without confirming still stops it from showing again.
        boolean f = Util.getDBHelper().getBoolean(key, false);// 读取配置
        if (!f) {
            Util.getDBHelper().putBoolean(key, true);// 记录
            DialogHelper.showDialogWithGravity(activity, ResUtil.getRString(R.string.warm_tip), ResUtil.getRString(R.string.hk_tip_content),
                    Gravity.LEFT, ResUtil.getRString(R.string.hk_tip_btn_text), new ButtonClickListener() {
                        @Override
                        public void onClickConfirmBtn() {
                            Util.getDBHelper().putBoolean(key, true);// 记录
                        }

                        @Override
                        public void onClickCancelBtn() {
                        }
                    }, true);
        }
    }

    public static void setDefaultArgument(String typeName, String sortName, int value, boolean b) {
        defaultArgument = ListMoreHelper.createArgument(typeName, sortName, value, b);
    }
}
