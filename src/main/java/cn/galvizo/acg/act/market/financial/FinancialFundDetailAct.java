/*
 * Hosts a browsable sequence of fund detail pages on one screen. The static start methods turn
 * their inputs (one goods, a filtered Goods list or FundItemSimple lists) into FinancialListGoods,
 * write them as a JSON string array under the "list" extra, and pass the start position as a
 * string "index" extra. initView parses those extras back. selectIndex then shows a new
 * FinancialFundDetailPage for the chosen entry and puts its code and abbreviation in the title.
 * The title's prev and next icons step through the list with wrap-around, and lastLineType holds a
 * chart-tab choice that the page reads and writes.
 */
package cn.galvizo.acg.act.market.financial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.account.api.FundHelper;
import app.dialog.DialogHelper;

import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityFinancialFundDetailBinding;
import cn.galvizo.emstock.databinding.ViewFinancialFundTitleBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.PageRecord;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class FinancialFundDetailAct extends BindingActivityImpl {
    private ActivityFinancialFundDetailBinding binding;
    private ViewFinancialFundTitleBinding titleBinding;
    private FinancialListGoods currentGoods;
    private List<FinancialListGoods> goodsList;
    private int currentIndex;
    private long lastClickTime;

    /**
     * Static, so it outlives each FinancialFundDetailPage instance that selectIndex replaces; the
     * page restores its chart tab from it and stores the selected tab back.
     */
    public static int lastLineType = 0;

    private FinancialListGoods goodsAt(int index) {
        return goodsList.get(index);
    }

    private void readGoodsFromIntent() {
        // Replaced first so later code always sees a non-null list, even with no intent or a parse
        // failure; entries parsed before an exception stay in the list.
        goodsList = new ArrayList();
        if (getIntent() == null) {
            return;
        }
        try {
            if (getIntent().hasExtra("list")) {
                JSONArray jsonArray = JSON.parseArray(getIntent().getStringExtra("list"));
                if (Util.isNotEmpty(jsonArray)) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Each element is the string that startWithList produced with
                        // item.toJSON(), rebuilt through FinancialListGoods' string constructor.
                        FinancialListGoods temp = new FinancialListGoods(jsonArray.getString(i));
                        goodsList.add(temp);
                    }
                }
            }
            if (getIntent().hasExtra("index")) {
                // The index travels as a string because startWithList writes it with "" + index; a
                // non-numeric value throws, is caught below and leaves currentIndex at 0.
                currentIndex = Integer.valueOf(getIntent().getStringExtra("index"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPrevClick(View view) {
        selectIndex(currentIndex - 1);
    }

    private void onNextClick(View view) {
        selectIndex(currentIndex + 1);
    }

    private void showGoods(FinancialListGoods goods) {
        if (goods == null) {
            return;
        }
        currentGoods = goods;
        // A new page record is built on every selection, and showPage swaps it into container_old,
        // so the detail page is rebuilt from its "k_goods" argument each time.
        PageRecord page = new PageRecord(null, FinancialFundDetailPage.class);
        page.applyVisibility(false);
        page.setFlags(1);
        Bundle args = new Bundle();
        args.putParcelable("k_goods", currentGoods);
        page.setArguments(args);
        showPage(R.id.container_old, page, false);
        updateTitle(goods);
    }

    private void selectIndex(int index) {
        // ignore switches within 300 ms of the previous one
        if (Math.abs(System.currentTimeMillis() - lastClickTime) < 300) {
            return;
        }
        // The timestamp is recorded even when the list turns out empty; because initView also
        // calls this method, a prev/next tap within 300 ms of opening is dropped, and Math.abs
        // keeps a clock set backwards from blocking taps.
        lastClickTime = System.currentTimeMillis();
        if (goodsList == null || goodsList.size() <= 0) {
            return;
        }
        // Out-of-range indexes wrap instead of failing: with 3 goods, -1 becomes 2 and 3 becomes
        // 0, so an out-of-range intent index also lands on 0 or the last item.
        if (index < 0) {
            currentIndex = goodsList.size() - 1;
        } else if (index >= goodsList.size()) {
            currentIndex = 0;
        } else {
            currentIndex = index;
        }
        FinancialListGoods goods = goodsAt(currentIndex);
        showGoods(goods);
    }

    public static void start(Context context, FinancialListGoods goods) {
        List<FinancialListGoods> result = new ArrayList<>();
        result.add(goods);
        // -9999 is the sentinel that startWithList reads as "leave the intent flags untouched".
        startWithList(context, result, 0, -9999);
    }

    public static void startWithList(Context context, List<FinancialListGoods> goods, int index, int flags) {
        // An empty or null list starts nothing, so the activity is only launched with at least one
        // goods.
        if (Util.isEmpty(goods)) {
            return;
        }
        Intent intent = new Intent(context, FinancialFundDetailAct.class);
        if (flags != -9999) {
            intent.setFlags(flags);
        }
        JSONArray array = new JSONArray();
        for (FinancialListGoods item : goods) {
            array.add(item.toJSON());
        }
        intent.putExtra("list", array.toJSONString());
        intent.putExtra("index", "" + index);
        context.startActivity(intent);
    }

    public static void startWithGoods(Context context, List<Goods> all, Goods current, int currentIndex) {
        FundListItem currentItem = new FundListItem(current);

        // Only goods that FundHelper recognises as funds enter the list; the current one is later
        // located by fundId, so a current goods missing from the list falls back to index 0.
        List<FundListItem> result = new ArrayList<>();
        for (Goods goods : all) {
            if (FundHelper.isFundGoods(goods)) {
                result.add(new FundListItem(goods));
            }
        }

        startByFundWithFlags(context, result, currentItem, currentIndex);
    }

    public static void startWithItems(Context context, List<? extends FundItemSimple> items, int index) {
        startWithItemsAndFlags(context, items, index, -9999);
    }

    public static void start(Context context, List<? extends FundItemSimple> items, int index) {
        startWithItems(context, items, index);
    }

    public static void start(Context context, List<? extends FundItemSimple> items, FundItemSimple current) {
        // indexOf uses equals, and a missing item gives -1, which Math.max raises to the first
        // position.
        startWithItems(context, items, Math.max(0, items.indexOf(current)));
    }

    public static void startWithItemsAndFlags(Context context, List<? extends FundItemSimple> items, int index, int flags) {
        List<FinancialListGoods> goods = new ArrayList<>();
        for (FundItemSimple item : items) {
            goods.add(new FinancialListGoods(item));
        }

        startWithList(context, goods, index, flags);
    }

    public static void startByFund(Context context, List<? extends FundItemSimple> funds,
                                   FundItemSimple current) {
        // The first non-null item whose fundId matches current's wins; no match keeps index 0.
        int index = 0;
        for (int i = 0; i < funds.size(); i++) {
            FundItemSimple item = funds.get(i);
            if (item != null && item.fundId == current.fundId) {
                index = i;
                break;
            }
        }
        startWithItems(context, funds, index);
    }

    public static void startByFundWithFlags(Context context, List<? extends FundItemSimple> funds,
                                            FundItemSimple current, int flags) {
        int index = 0;
        for (int i = 0; i < funds.size(); i++) {
            FundItemSimple item = funds.get(i);
            if (item != null && item.fundId == current.fundId) {
                index = i;
                break;
            }
        }
        startWithItemsAndFlags(context, funds, index, flags);
    }

    private void updateTitle(FinancialListGoods stock) {
        if (stock == null) {
            return;
        }
        titleBinding.setTitle(stock.fundCode);
        titleBinding.setValue(stock.fundAbbr);
    }

    private void bindTitleClicks() {
        // prevIcon steps backward and icon steps forward, both through selectIndex's wrap-around
        // and debounce.
        titleBinding.prevIcon.setOnClickListener(v -> onPrevClick(v));
        titleBinding.icon.setOnClickListener(v -> onNextClick(v));
    }

    @Override
    public void initView() {
        super.initView();
        binding = (ActivityFinancialFundDetailBinding) bindContentView(R.layout.activity_financial_fund_detail);
        // The title view is inflated detached from any parent, because onConfigTitleBar later
        // mounts its root as the centre item of the title bar.
        titleBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_financial_fund_title, null, false);
        // Runs after titleBinding exists, since selectIndex ends in updateTitle, which writes into
        // titleBinding.
        readGoodsFromIntent();
        setTitleBarId(R.id.titlebar);
        if (Util.isEmpty(goodsList)) {
            DialogHelper.showToast("参数错误");
            finish();
        }
        initViews();

        bindTitleClicks();
        // Shows the page for the intent's index and also seeds lastClickTime for the 300 ms
        // debounce.
        selectIndex(currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public List<FinancialListGoods> getGoodsList() {
        return goodsList;
    }

    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {
        View icon = LayoutInflater.from(this).inflate(R.layout.view_titlebar_back, null);
        BarItem back = new ViewItem(0, icon);
        back.setTag(TitleBar.Region2.LEFT);
        menu.add(back);

        BarItem center = new ViewItem(1, titleBinding.getRoot());
        center.setTag(TitleBar.Region2.CENTER);
        menu.add(center);

        // The highlighted look is set only when there is more than one goods, the case where prev
        // and next lead somewhere else.
        if (goodsList != null && goodsList.size() > 1) {
            titleBinding.setHighlighted(true);
        } else {
            titleBinding.setHighlighted(false);
        }
        if (Util.isNotEmpty(goodsList)) {
            updateTitle(goodsList.get(currentIndex));
        } else {
            updateTitle(null);
        }
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem menuItem) {
        // Resource id 0 is the back item added in onConfigTitleBar, so only that item closes the
        // screen.
        if (menuItem.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared so the next opening of this screen starts the chart on its first tab.
        lastLineType = 0;
        super.onDestroy();
    }

    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

}
