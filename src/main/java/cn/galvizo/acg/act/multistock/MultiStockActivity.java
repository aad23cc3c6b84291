/*
 * Shows a set of goods side by side on two pages, an intraday page (分时) and a K-line page,
 * switched either by the two-button segment in the title bar or by swiping the page switcher. The
 * goods come from one of two sources: an option group id, which also shows a horizontal list of
 * groups, or a RequestOption that StockListViewModel loads, with any board goods placed first.
 * initView creates the view model, the segment control and both pages before any goods arrive, and
 * onConfigTitleBar needs segmentBinding to be inflated already. currentTab links the segment, the
 * pager, scroll linking and the tab saved on destroy, and MultiStockCache holds the per-goods data
 * and column settings that the pages share.
 */
package cn.galvizo.acg.act.multistock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.option.hold.HoldPosition;
import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.act.multistock.adapters.MultiStockGroupAdapter;
import cn.galvizo.acg.act.multistock.callback.PositionScroller;
import cn.galvizo.acg.act.multistock.frags.MultiFsFrag;
import cn.galvizo.acg.act.multistock.frags.MultiKFrag;
import cn.galvizo.acg.act.multistock.frags.Refreshable;
import cn.galvizo.acg.act.multistock.list.StockListViewModel;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityMultistockBinding;
import cn.galvizo.emstock.databinding.SegmentTwoBinding;
import cn.galvizo.emstock.databinding.ViewRefreshBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.page.Page;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 同列
 */
public class MultiStockActivity extends BindingActivityImpl implements PageProvider {
    private ActivityMultistockBinding binding;
    /**
     * 关联Segment控件
     */
    private SegmentTwoBinding segmentBinding;
    private RadioButton[] segmentButtons;//实现页面顶部切换的按钮组
    private MultiKFrag kFrag;//K线
    private MultiFsFrag fsFrag;//分时
    private StockListViewModel stockData;//数据集

    /**
     * 关联的view刷新
     */
    private ViewRefreshBinding refreshBinding;

    //标题相关控件
    private ImageView columnRedPoint;//列表参数设置红点
    private ImageView columnImage;//列表参数设置图标

    //当前页面Tab索引
    private int currentTab;

    private static long lastStartTime;//上次启动时间，用于防止多次点击
    /**
     * Ids of the shown goods for which DataUtils.isHK is true, rebuilt by updateHkVisibility;
     * clearPageData passes them to MultiStockCache.clearCaches, so a refresh drops cached data
     * only for these goods.
     */
    private List<Integer> hkGoodsIds = new ArrayList<>();

    /**
     * Adds four title items whose resource ids 0 to 3 match the cases in onMenuItemSelected: 0 is
     * back, 1 is the segment, 2 is refresh and 3 is the column toggle.
     */
    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        //左侧
        View leftView = LayoutInflater.from(this).inflate(R.layout.view_multi_stock_title_left, null);
        ViewItem leftItem = new ViewItem(0, leftView);
        leftItem.setTag(TitleBar.Region2.LEFT);
        menu.add(leftItem);

        //中间
        ViewItem centerItem = new ViewItem(1, segmentBinding.getRoot());
        centerItem.setTag(TitleBar.Region2.CENTER);
        menu.add(centerItem);
        // refreshBinding is created here and not in initView, so it stays null until the title bar
        // is configured; the refresh case checks for that.
        refreshBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_refresh, null, false);

        //右侧
        refreshBinding.refreshView.setPadding(0, 0, Util.px(R.dimen.x18), 0);
        ViewItem rightItem = new ViewItem(2, refreshBinding.getRoot());
        rightItem.setTag(TitleBar.Region2.RIGHT);
        menu.add(rightItem);

        View rightView = LayoutInflater.from(this).inflate(R.layout.view_multi_stock_column_setting_icon, null);
        columnRedPoint = rightView.findViewById(R.id.view_column_setting_redpoint);
        // The red point stays visible until the stored flag becomes true, which happens on the
        // first column toggle.
        columnRedPoint.setVisibility(Util.getDBHelper().getBoolean("key_multistocks_colum_point", false) ? View.GONE : View.VISIBLE);
        columnImage = rightView.findViewById(R.id.image_column_setting);
        columnImage.setPadding(0, Util.px(R.dimen.x18), Util.px(R.dimen.x22), Util.px(R.dimen.x18));
        columnImage.setImageResource(MultiStockCache.getColumnSize() == 1 ? R.drawable.ic_colsizing : R.drawable.ic_fullnize);
        ViewItem rightItem2 = new ViewItem(3, rightView);
        rightItem2.setTag(TitleBar.Region2.RIGHT);
        menu.add(rightItem2);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem bi) {
        int resourceId = bi.getResourceId();
        switch (resourceId) {
            case 0://返回
                finish();
                break;
            case 2:
                //刷新
                if (refreshBinding != null) {
                    ListMoreHelper.rotateView(refreshBinding.refreshView);
                    clearPageData();
                }
                break;
            case 3:
                //放大或缩小
                int columnSize = MultiStockCache.getColumnSize();
                columnSize = columnSize == 1 ? 2 : 1;
                // getColumnSize still returns the old size here because saveColumnSize runs
                // afterwards, which keeps the scale in proportion. For example, going from 2
                // columns at 0.75 to 1 column gives 0.75 * 2 / 1 = 1.5, and setColumnScale clamps
                // the result to 0.5 to 3.0.
                MultiStockCache.setColumnScale(MultiStockCache.getColumnScale() * MultiStockCache.getColumnSize() / columnSize);
                MultiStockCache.saveColumnSize(columnSize);
                //重载滚动
                fsFrag.resetLayoutManager();
                kFrag.initAdapter();
                //切换图标
                columnImage.setImageResource(MultiStockCache.getColumnSize() == 1 ? R.drawable.ic_colsizing : R.drawable.ic_fullnize);
                if (columnRedPoint.getVisibility() == View.VISIBLE) {
                    Util.getDBHelper().putBoolean("key_multistocks_colum_point", true);
                    columnRedPoint.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding = (ActivityMultistockBinding) bindContentView(R.layout.activity_multistock);

        // The intent extras, which may be null, decide whether the model works from a group id or
        // from a request option.
        stockData = new StockListViewModel(getIntent() == null ? null : getIntent().getExtras());

        setTitleBarId(R.id.titlebar);

        // The horizontal group list is set up only when a group id was passed; in request mode it
        // stays unbound.
        if (stockData.groupId != null) {
            initRecyclerView();
        }
        initSegmentControl();

        initViewPager();

        // In request mode the pages start with no ids and receive their goods only when this load
        // reports a result.
        if (stockData.requestOption != null) {
            stockData.loadList(new SimpleObserver<List<Goods>>() {
                @Override
                public void onNext(@NotNull List<Goods> list) {
                    /**
                     * 若有板块商品，放在列表首位
                     */
                    List<Goods> goods = new ArrayList<Goods>();
                    if (stockData.boardGoods != null) {
                        goods.add(stockData.boardGoods);
                    }
                    goods.addAll(list);
                    // The HK check runs on the combined list, so board goods also count toward
                    // showing the refresh button.
                    updateHkVisibility(goods);
                    fsFrag.updateGoods(goods);
                    kFrag.setGoodsList(goods);
                }
            });
        }
    }

    private void initSegmentControl() {
        segmentBinding = DataBindingUtil.inflate(
                getLayoutInflater(),
                R.layout.segment_two,
                null,
                false);
        segmentBinding.firstRadio.setText("分时同列");
        segmentBinding.secondRadio.setText("K线同列");
        segmentButtons = new RadioButton[]{
                segmentBinding.firstRadio,
                segmentBinding.secondRadio
        };
        segmentButtons[0].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.x28));
        /**
         * 切换页面
         */
        segmentBinding.segmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking a radio button moves the pager. The pager's onPageSelected checks the
                // radio for the same index, so the two stay in step without looping further.
                if (checkedId == R.id.first_radio) {
                    setCurrentPage(0);
                } else if (checkedId == R.id.second_radio) {
                    setCurrentPage(1);
                }
            }
        });
    }

    /**
     * 设置当前页
     *
     * @param index
     */
    private void setCurrentPage(int index) {
        binding.pageSwitcher.setCurrentItem(index);
        // currentTab is read by onPageScrolled2 to find the other page and is saved in onDestroy.
        currentTab = index;
    }

    /**
     * 判断groupId是否为-2
     */
    public static boolean isAllOption(Long groupId) {
        boolean isAll = false;
        // -2 is the same value that getGroupGoodsIds maps to fund holdings instead of an option
        // group.
        if (groupId != null && groupId == -2) {
            isAll = true;
        }
        return isAll;
    }

    /**
     * 判断groupId是否>=0
     */
    public static boolean isValidGroupId(Long groupId) {
        boolean ret = false;
        // Null and negative ids give false, so -2 (all holdings) is not counted as a valid group
        // id.
        if (groupId != null && groupId >= 0) {
            ret = true;
        }
        return ret;
    }

    @Override
    public void receiveData(Intent intent) {
        super.receiveData(intent);

        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        // start and startWithRequest store the tab as a string, so it is parsed here with 0 passed
        // as the fallback. onResume applies the result through releasePage.
        if (bundle.containsKey("tab")) {
            currentTab = Util.parseInt(bundle.getString("tab"), 0);
        }
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Asks each page that implements Refreshable to reload. It then drops cached intraday and
     * K-line data, but only for the HK goods in the current list.
     */
    public void clearPageData() {
        // 自选同列清理数据
        Page page = getPage(0);
        if (page instanceof Refreshable) {
            ((Refreshable) page).refresh();
        }

        page = getPage(1);
        if (page instanceof Refreshable) {
            ((Refreshable) page).refresh();
        }

        // 组的数据清理
        MultiStockCache.clearCaches(hkGoodsIds);
    }

    /**
     * 页面联动
     */
    public void onPageScrolled2(BindingPageImpl page, int offsetIdx, float offsetValue) {
        // Picks the page that is not current (tab 0 gives page 1, and any other tab gives page 0);
        // this page mirrors the scroll position of the one the user moves.
        int idx = currentTab == 0 ? 1 : 0;
        Page pager = getPage(idx);
        if (!(pager instanceof PositionScroller)) {
            return;
        }

        // If the scroll was reported by the target page itself, it is not applied back to that
        // page.
        if (page == pager) {
            return;
        }

        ((PositionScroller) pager).scrollToOffset(offsetIdx, offsetValue);
    }

    @Override
    protected void onInitViews() {
        binding.setModel(stockData);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Logger.log("multistock Activity onResume");

        if (stockData.groupId != null) {
            // In group mode the HK check uses every option goods item rather than only the goods
            // in the selected group.
            updateHkVisibility(OptionGoodsManager.getInstance().getAllGoods());
        }

        // Re-checks the radio for currentTab, so a tab received from the intent or restored
        // earlier is shown again when the activity resumes.
        releasePage(currentTab);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //记录当前页tab
        Util.getDBHelper().putInt("key_enter_tab_index_multistock", currentTab);
   }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);

        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    private String getPageId() {
        return PageId.getInstance().Optional_MultiStocks;
    }

    public static void start(Context context, int index, long groupId) {
        //防抖，防止多次点击
        long now = System.currentTimeMillis();
        // Debounce shared by both start methods through the static field: a second call 999 ms
        // after the first is ignored, and one at 1000 ms goes through. abs also blocks the call if
        // the clock moved back by less than a second.
        if (Math.abs(now - lastStartTime) < 1000) {
            return;
        }
        lastStartTime = now;

        Bundle bundle = new Bundle();
        bundle.putString("tab", index + "");

        bundle.putLong("option_group_id", groupId);//传递groupid

        Intent intent = new Intent(context, MultiStockActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startWithRequest(EMActivity activity, String name, RequestOption option, SortDisplayOption sortOption, boolean isHK, int index, int addBkId) {
        //防抖，防止多次点击
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastStartTime) < 1000) {
            return;
        }
        lastStartTime = now;

        Bundle bundle = new Bundle();
        // Unlike start, no group id is put here, so the activity runs in request mode with board
        // options and the HK flag.
        bundle.putString("tab", index + "");
        bundle.putParcelable("key_request_option", option);
        bundle.putString("key_title_name", name);
        bundle.putParcelable("key_sortdisplay_option", sortOption);
        bundle.putBoolean("keyIsHK", isHK);
        bundle.putInt("key_add_bkid", addBkId);

        Intent intent = new Intent(activity, MultiStockActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private void initViewPager() {
        binding.pageSwitcher.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //ignore
            }

            @Override
            public void onPageSelected(int position) {
                //切换当前的ui
                int id = position == 1 ? R.id.second_radio : R.id.first_radio;
                segmentBinding.segmentGroup.check(id);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //ignore
            }
        });
        binding.pageSwitcher.setSwitchable(true);
        // In request mode the id list stays empty and the pages are filled later by updateGoods
        // and setGoodsList.
        ArrayList<Integer> goodsIds = new ArrayList<>();
        if (stockData.groupId != null) {
            goodsIds.addAll(getGroupGoodsIds(stockData.groupId));
        }

        fsFrag = MultiFsFrag.newInstance(goodsIds);
        /**
         * 主题一直监听
         */
        binding.pageSwitcher.addPage(fsFrag.setObserveTheme(true), "分时");
        // Both pages receive the raw group id, which may be null in request mode.
        fsFrag.setStockType(stockData.groupId);

        kFrag = MultiKFrag.newInstance(goodsIds);
        /**
         * 主题一直监听
         */
        binding.pageSwitcher.addPage(kFrag.setObserveTheme(true), "k线");
        kFrag.setGoodsIds(stockData.groupId);
        applyInitializer(binding.pageSwitcher);
    }

    @Override
    public Page getPage(int pos) {
        return binding.pageSwitcher.getPageAt(pos);
    }

    @Override
    public void releasePage(int pos) {
        // Checking the radio starts the switch through the segment listener; any pos other than 0
        // or 1 leaves the radio unchanged but is still stored in currentTab.
        switch (pos) {
            case 0:
                segmentBinding.segmentGroup.check(R.id.first_radio);
                break;
            case 1:
                segmentBinding.segmentGroup.check(R.id.second_radio);
                break;
        }
        currentTab = pos;
    }

    @NotNull
    public static ArrayList<Integer> getGroupGoodsIds(long groupId) {
        ArrayList<Integer> goods = new ArrayList<>();

        // -2 selects the goods of the fund holdings; any other id is looked up as an option group.
        if (groupId == -2L) {
            for (HoldPosition hold : HoldRepository.getInstance().getFundHolds()) {
                goods.add(hold.getGoods().getGoodsId());
            }
        } else {
            goods.addAll(OptionGoodsManager.getInstance().getGroupGoodsIds(groupId));
        }

        return goods;
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Registers stockData so that it follows this activity's lifecycle.
        return Arrays.asList(new BaseViewModel[]{stockData});
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stockData.groupAdapter.bindToRecyclerView(binding.recyclerView);
        stockData.groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            onGroupItemClick(adapter, view, position);
        });
    }

    private void onGroupItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears the old group's page data and HK caches before hkGoodsIds changes, because this
        // method does not rebuild that list.
        clearPageData();

        //select
        for (int i = 0; i < stockData.groupAdapter.getData().size(); i++) {
            ObservableBoolean selected = stockData.groupAdapter.getData().get(i).selected;
            selected.set(i == position);
        }

        MultiStockGroupAdapter.GroupItem groupItem = stockData.groupAdapter.getData().get(position);

        // The goodsId field of the group item holds the group id that both pages and
        // getGroupGoodsIds expect.
        fsFrag.setStockType(groupItem.goodsId);
        kFrag.setGoodsIds(groupItem.goodsId);

        ArrayList<Integer> goodsIds = getGroupGoodsIds(groupItem.goodsId);
        // Goods are read from the local database by id, so the pages get full Goods objects
        // without a network load.
        ArrayList<Goods> goodsList = DbHelperHolder.getInstance().getHelper().queryGoodsByIds(goodsIds);
        fsFrag.updateGoods(goodsList);
        kFrag.setGoodsList(goodsList);

        //analysis
        AnalysisUtil.addEventRecord(EventId.getInstance().Optional_MultiStocks_ChangeOptionGroup, getPageId(), AnalysisUtil.getJsonString("groupId", groupItem.goodsId));
    }

    private void updateHkVisibility(List<Goods> goods) {
        hkGoodsIds.clear();

        for (Goods good : goods) {
            if (DataUtils.isHK(good.getGoodsId())) {
                hkGoodsIds.add(good.getGoodsId());
            }
        }

        // The title text and the refresh button appear only when at least one HK goods is in the
        // list; for example, a list of only non-HK goods hides both.
        binding.titleTextView.setVisibility(hkGoodsIds.size() > 0 ? View.VISIBLE : View.GONE);
        refreshBinding.getRoot().setVisibility(hkGoodsIds.size() > 0 ? View.VISIBLE : View.GONE);
    }

}
