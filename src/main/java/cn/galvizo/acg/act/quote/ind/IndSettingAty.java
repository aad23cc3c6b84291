/*
 * Builds the indicator settings screen as a flat list of IndicatorOption rows, each tagged with a
 * group index from 0 to 6. The rows are shown through IndSettingAdapter in an expandable list
 * whose group titles come from buildGroupNames. buildIndItems refills the shared indList on every
 * resume and when the reset footer is tapped, after which the adapter is handed the list again and
 * refreshed. goBack stores UserSetting.checkedIndList, and the same list feeds the page-stay
 * record. getUploadData turns indicator titles into source keys.
 */
package cn.galvizo.acg.act.quote.ind;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;

import app.dialog.DialogHelper;

import cn.galvizo.acg.data.QuoteRightFlag;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityIndexSettingBinding;
import cn.galvizo.emstock.databinding.FooterIndSettingBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 指标配置页面
 */
public class IndSettingAty extends BindingActivityImpl {

    private ActivityIndexSettingBinding binding;

    private IndSettingAdapter adapter;

    /**
     * Intent extra key and value read in buildIndItems. When the launching intent carries
     * FROM_KSTORY_VALUE under this key, the sub-chart count row is left out.
     */
    public static String FROM_EXTRA_KEY = "KEY_FROM";
    public static String FROM_KSTORY_VALUE = "VALUE_FROM_KSTORY";

    /**
     * Each info URL fills the {id} placeholder of IND_SETTING_INFO with a fixed number. For
     * example, cpxUrl uses "1" and ambushActiveUrl uses "23".
     */
    private final String cpxUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "1");
    private final String obvUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "2");
    private final String asiUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "3");
    private final String fslUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "4");
    private final String fundGameUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "6");
    private final String chipUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "7");
    private final String superFundUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "8");
    private final String bigHolderFundUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "9");
    private final String smallHolderFundUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "10");
    private final String trendTopBottomUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "11");
    private final String marginTradingUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "12");
    private final String zljcUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "13");
    private final String dragonActiveUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "14");
    private final String deepDropUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "15");
    private final String strongRangeUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "16");
    private final String buySellSpectrumUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "17");
    private final String northFundNetUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "18");
    private final String northFundHoldRatioUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "19");


    // 空地址填充
    private final String blankUrl = "";

    private final String volumeKingUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "21");
    private final String goldPullbackUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "22");
    private final String ambushActiveUrl = RequestUrl.IND_SETTING_INFO.replace("{id}", "23");

    /**
     * Single list instance shared with the adapter. buildIndItems clears and refills it in place,
     * and this same object is passed to the adapter again after each rebuild.
     */
    private List<IndicatorOption> indList = new ArrayList<>();

    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public void initView() {

        // buildIndItems must run before setupListView, because the adapter is created from indList
        // and the group names as they are at that moment.
        super.initView();
        binding = bindContentView(R.layout.activity_index_setting);
        setTitleBarId(R.id.titlebar);
        buildIndItems();
        setupListView();
    }

    /**
     * Returns seven titles whose array index equals the group number passed first to each
     * IndicatorOption. Titles 1 and 3 each have three states: logged out gives a log-in prompt,
     * logged in without core or fund access gives an expired or share prompt, and logged in with
     * access gives the plain title. onResume recomputes them.
     */
    private String[] buildGroupNames() {
        return new String[]{
                "基本设置",
                UserManager.getInstance().isLoggedIn() ? (AccessManager.getInstance().hasCoreAccess() ? "星河专家经典指标" : "星河操盘手专家经典指标，体验期已过，可订购使用") : "星河操盘手专家经典指标，登录后可免费体验",
                "星河操盘手特色指标",
                UserManager.getInstance().isLoggedIn() ? (AccessManager.getInstance().hasFundAccess() ? "星河操盘手独家L2指标" : "以下是和深度L2配合使用的星河操盘手独家L2指标，分享越多，使用期越长") : "以下是和深度L2配合使用的星河操盘手独家L2指标，登录后可免费使用，分享越多，使用期越长",
                "北上资金指标",
                "基本参数",
                "常用",
        };
    }

    private void buildIndItems() {
        // Clearing first keeps rows from piling up across the repeated calls from onResume and the
        // reset footer.
        indList.clear();
        // 基本设置
        indList.add(new IndicatorOption(0, true, UserSetting.forwardRighStatus == 1, QuoteRightFlag.RIGHT_FLAGS[0], QuoteRightFlag.RIGHT_FLAGS[1], "除复权", "", "", true));
        // getStringExtra may return null. Calling equals on the constant keeps that case working,
        // and the row is then included.
        if (!FROM_KSTORY_VALUE.equals(getIntent().getStringExtra(FROM_EXTRA_KEY))) {
            indList.add(new IndicatorOption(0, true, UserSetting.subIndChartStatus == 1, "2个", "1个", "副图指标个数", "", "", true));
        }
        // 专家经典指标
        indList.add(new IndicatorOption(1, IndicatorConfig.checkIndAvailable("CPX"), UserSetting.CPXButtonIsShow, "CPX", "操盘线", cpxUrl, IndicatorConfig.checkIndAvailable("CPX")));
        indList.add(new IndicatorOption(1, IndicatorConfig.checkIndAvailable("按部就班"), false, "按部就班", "", blankUrl, IndicatorConfig.checkIndAvailable("按部就班")));
        indList.add(new IndicatorOption(1, IndicatorConfig.checkIndAvailable("龙腾活跃 "), false, "龙腾活跃 ", "", dragonActiveUrl, IndicatorConfig.checkIndAvailable("龙腾活跃 ")));
        indList.add(new IndicatorOption(1, IndicatorConfig.checkIndAvailable("龙腾四海"), false, "龙腾四海", "", blankUrl, IndicatorConfig.checkIndAvailable("龙腾四海")));
        indList.add(new IndicatorOption(1, IndicatorConfig.checkIndAvailable("趋势顶底"), false, "趋势顶底", "", trendTopBottomUrl, IndicatorConfig.checkIndAvailable("趋势顶底")));
        indList.add(new IndicatorOption(1, IndicatorConfig.checkIndAvailable("深跌"), false, "深跌", "", deepDropUrl, IndicatorConfig.checkIndAvailable("深跌")));
        indList.add(new IndicatorOption(1, IndicatorConfig.checkIndAvailable("强势区间"), false, "强势区间", "", strongRangeUrl, IndicatorConfig.checkIndAvailable("强势区间")));

        // 特色指标
        indList.add(new IndicatorOption(2, IndicatorConfig.checkIndAvailable("买卖频谱"), false, "买卖频谱", "", buySellSpectrumUrl, IndicatorConfig.checkIndAvailable("买卖频谱")));
        indList.add(new IndicatorOption(2, IndicatorConfig.checkIndAvailable("量王叠现"), false, "量王叠现", "", volumeKingUrl, IndicatorConfig.checkIndAvailable("量王叠现")));
        indList.add(new IndicatorOption(2, IndicatorConfig.checkIndAvailable("黄金回踩"), false, "黄金回踩", "", goldPullbackUrl, IndicatorConfig.checkIndAvailable("黄金回踩")));
        indList.add(new IndicatorOption(2, IndicatorConfig.checkIndAvailable("伏击活跃股"), false, "伏击活跃股", "", ambushActiveUrl, IndicatorConfig.checkIndAvailable("伏击活跃股")));


        // 独家L2指标
        indList.add(new IndicatorOption(3, IndicatorConfig.checkIndAvailable("资金博弈"), false, "资金博弈", "", fundGameUrl, IndicatorConfig.checkIndAvailable("资金博弈")));
        indList.add(new IndicatorOption(3, IndicatorConfig.checkIndAvailable("大单比率"), false, "大单比率", "", blankUrl, IndicatorConfig.checkIndAvailable("大单比率")));
        indList.add(new IndicatorOption(3, IndicatorConfig.checkIndAvailable("资金流变"), false, "资金流变", "", blankUrl, IndicatorConfig.checkIndAvailable("资金流变")));
        indList.add(new IndicatorOption(3, IndicatorConfig.checkIndAvailable("筹码聚散"), false, "筹码聚散", "", chipUrl, IndicatorConfig.checkIndAvailable("筹码聚散")));
        indList.add(new IndicatorOption(3, IndicatorConfig.checkIndAvailable("超级资金"), false, "超级资金", "", superFundUrl, IndicatorConfig.checkIndAvailable("超级资金")));
        indList.add(new IndicatorOption(3, IndicatorConfig.checkIndAvailable("大户资金"), false, "大户资金", "", bigHolderFundUrl, IndicatorConfig.checkIndAvailable("大户资金")));
        indList.add(new IndicatorOption(3, IndicatorConfig.checkIndAvailable("散户资金"), false, "散户资金", "", smallHolderFundUrl, IndicatorConfig.checkIndAvailable("散户资金")));

        // 北上资金指标
        indList.add(new IndicatorOption(4, IndicatorConfig.checkIndAvailable("北上资金买卖净额"), false, "北上资金买卖净额", "", northFundNetUrl, IndicatorConfig.checkIndAvailable("北上资金买卖净额")).setSelected(true));
        indList.add(new IndicatorOption(4, IndicatorConfig.checkIndAvailable("北上资金持股占比"), false, "北上资金持股占比", "", northFundHoldRatioUrl, IndicatorConfig.checkIndAvailable("北上资金持股占比")).setSelected(true));
        indList.add(new IndicatorOption(4, IndicatorConfig.checkIndAvailable("沪深港通买卖净额"), false, "沪深港通买卖净额", "", blankUrl, IndicatorConfig.checkIndAvailable("沪深港通买卖净额")).setSelected(true));

        // 基本参数
        indList.add(new IndicatorOption(5, false, true, "MA", "K线均线", "", true));
        indList.add(new IndicatorOption(5, false, true, "成交量", "成交量均线（VOL）", "", true));
        indList.add(new IndicatorOption(5, false, true, "MACD", "", "", true));

        // 常用
        indList.add(new IndicatorOption(6, true, false, "KDJ", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "KD", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "ZLJC", "", zljcUrl, true));
        indList.add(new IndicatorOption(6, true, false, "成交额", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "BIAS", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "EMA", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "RSI", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "WR", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "VR", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "DMI", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "DMA", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "TRIX", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "BRAR", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "CR", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "OBV", "", obvUrl, true));
        indList.add(new IndicatorOption(6, true, false, "ASI", "", asiUrl, true));
        indList.add(new IndicatorOption(6, true, false, "EMV", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "CCI", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "ROC", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "MTM", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "PSY", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "SAR", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "BOLL", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "FSL", "", fslUrl, true));
        indList.add(new IndicatorOption(6, true, false, "SLOWKD", "", "", true));
        indList.add(new IndicatorOption(6, true, false, "融资融券", "", marginTradingUrl, true));

        // 同步已选指标列表中的状态
        for (IndicatorOption item : indList) {
            // This loop only turns rows on. A row whose title is in checkedIndList is enabled even
            // if the constructor left it off, and rows already enabled stay enabled. For example,
            // if checkedIndList holds "KDJ", the KDJ row ends up enabled. Titles must match the
            // list entries character for character.
            if (!item.enabled && UserSetting.checkedIndList.indexOf(item.title) >= 0 ) {
                item.enabled = true;
            }
        }
    }

    private void setupListView() {
        // Null removes the default expand/collapse arrow.
        binding.expandableListView.setGroupIndicator(null);

        adapter = new IndSettingAdapter(this, indList, buildGroupNames());
        binding.expandableListView.setAdapter(adapter);

        // Every group is expanded once here. The click listener below then consumes group clicks,
        // so no group can be collapsed.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.expandableListView.expandGroup(i);
        }
        binding.expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // 分组不可折叠
                return true;
            }
        });

        FooterIndSettingBinding footerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.footer_ind_setting, null, false);
        // The order matters. UserSetting is reset first so that buildIndItems reads the default
        // values, and then the adapter is given the rebuilt list and refreshed. Group titles are
        // kept as they are.
        footerBinding.text.setOnClickListener(view -> {
            UserSetting.resetIndSetting();
            buildIndItems();
            adapter.setData(indList);
            adapter.notifyDataSetChanged();
            DialogHelper.showToast("已恢复成默认设置");
        });
        binding.expandableListView.addFooterView(footerBinding.getRoot());
    }

    @Override
    public void goBack() {
        // Saves the checked list before the base class closes the screen.
        UserSetting.saveCheckedIndList();
        super.goBack();
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View backView = LayoutInflater.from(this)
                .inflate(R.layout.button_back_normal, null);
        // The back item uses Menu.NONE as its id and the title uses 1, which is how
        // onMenuItemSelected recognises a back tap.
        BarItem backItem = new ViewItem(Menu.NONE, backView);
        backItem.setTag(TitleBar.Region2.LEFT);
        menu.add(backItem);

        //设置Title
        BarItem item = new TextItem(1, ResUtil.getRString(R.string.barText_index_setting));
        item.setTag(TitleBar.Region2.CENTER);
        menu.add(item);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        // Only the back item is handled; a tap on the title item with id 1 falls through.
        if (item.getResourceId() == Menu.NONE) {
            onBackPressed();
            return;
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Records the time spent together with checkedIndList, serialised to JSON under the key
        // "inds".
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Goods_IndSetting,
                AnalysisUtil.getJsonString("inds", JSON.toJSONString(UserSetting.checkedIndList))
        );
    }

    @Override
    public List<String> getUploadData() {
        List<String> list = new ArrayList<>();
        // An empty indList yields an empty list. Group 0 rows and expandable rows are skipped. For
        // the rest, the title is mapped through lookupMapping, and a key is built only when the
        // mapping is non-empty, so titles without a mapping add nothing.
        if (Util.isNotEmpty(indList)) {
            for (IndicatorOption indicatorOption : indList) {
                if (indicatorOption.position == 0 || indicatorOption.expandable) {
                    continue;
                }

                String name;
                if (Util.isNotEmpty(name = IndicatorConfig.lookupMapping(indicatorOption.title))) {
                    list.add(AdSourceTracker.buildSourceKey(false, "ggzbsz", name));
                }
            }
        }

        return list;
    }



    @Override
    protected void onResume() {
        // Rebuilding on each resume picks up UserSetting changes and login or access changes in
        // the group titles. This needs adapter, which is created in setupListView, to already
        // exist.
        super.onResume();
        buildIndItems();
        adapter.setGroupNames(buildGroupNames());
        adapter.setData(indList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

}
