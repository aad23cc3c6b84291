/*
 * Hosts a multi-period chart screen for one goods out of a list, with title-bar arrows that step
 * through the list. start and openAct pass goods ids as string extras, and initView reads them
 * back into the view model before building the page for the selected goods. Switching goods
 * restarts auto refresh and replaces the page. Each refresh tick reloads quote fields for the
 * selected goods. The right title item toggles the stored column count, and leaving the screen
 * drops the shared MultiPeriodCache caches.
 */
package cn.galvizo.acg.act.quote.multiperiod;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.quote.multiperiod.page.MultiPeriodPage;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.ActMultiPeriodHomeBinding;
import cn.galvizo.emstock.databinding.ViewHomeTitlebarImgBinding;
import cn.galvizo.emstock.databinding.ViewMultiPeriodHomeTitleBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.PageRecord;

import cn.galvizo.emstock.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiPeriodHomeAct extends BindingActivityImpl {
    private ActMultiPeriodHomeBinding binding;
    private ViewMultiPeriodHomeTitleBinding titleBinding;
    private MultiPeriodViewModel viewModel;
    private String tag = "MultiPeriodHomeAct";
    private MultiPeriodPage currentPage;
    private ImageView columnSizeIcon;

    /**
     * Auto refresh is stopped and started again so it carries on for the new goods. A new page is
     * built because each page is created for one goods.
     */
    private void switchGoods(Goods goods) {
        viewModel.selectedGoods.set(goods);
        stopAutoRefresh();
        startDefaultAutoRefresh();
        replacePage();
    }

    /**
     * Reads either "goodsid" for one goods, or "goodsids" with "index" for a list; with neither,
     * nothing is loaded. Any exception is printed and swallowed, leaving whatever was loaded
     * before it.
     */
    private void loadGoodsFromIntent() {
        if (getIntent() == null) {
            return;
        }

        if (getIntent().hasExtra("goodsid")) {
            // 单个标的传值
            try {
                int goodsId = Integer.valueOf(getIntent().getStringExtra("goodsid"));
                viewModel.selectedGoods.set(DbHelperHolder.getInstance().getHelper().getGoodsById(goodsId));
                viewModel.goodsList.add(viewModel.selectedGoods.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getIntent().hasExtra("goodsids")) {
            // 多标的页面传值
            try {
                String s = getIntent().getStringExtra("goodsids");
                // For example, "11,22,33" with index "1" selects goods 22. Ids with no goods are
                // skipped, but i still counts raw positions, so if the goods at index is missing
                // the selection falls back to the first loaded goods.
                int index = Util.parseInt(getIntent().getStringExtra("index"), 0);
                String[] strings = s.split(",");
                for (int i = 0; i < strings.length; i++) {
                    Goods goods = DbHelperHolder.getInstance()
                            .getHelper()
                            .getGoodsById(Util.parseInt(strings[i], 0));
                    if (goods != null) {
                        if (i == index) {
                            viewModel.selectedGoods.set(goods);
                        }
                        viewModel.goodsList.add(goods);
                    }
                }
                if (viewModel.selectedGoods.get() == null) {
                    viewModel.selectedGoods.set(viewModel.goodsList.get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setupPage() {
        replacePage();
    }

    /**
     * Steps back with wrap-around: in a list of three, index 0 goes to 2. Nothing happens if the
     * selected goods is not in the list.
     */
    private void showPrevGoods(View view) {
        int index = viewModel.indexOfSelected();
        if (index == -1) return;
        index--;
        if (index < 0) index = viewModel.goodsList.size() - 1;
        switchGoods(viewModel.goodsList.get(index));
    }

    /**
     * Steps forward with wrap-around: index 2 of three goes to 0.
     */
    private void showNextGoods(View view) {
        int index = viewModel.indexOfSelected();
        if (index == -1) return;
        index++;
        if (index > viewModel.goodsList.size() - 1) index = 0;
        switchGoods(viewModel.goodsList.get(index));
    }

    /**
     * currentPage is kept so that a column-count change can call resetAdapter on the page now
     * shown.
     */
    private void replacePage() {
        currentPage = MultiPeriodPage.newInstance(viewModel.selectedGoods.get());
        PageRecord pageRecord = new PageRecord(null, currentPage);
        pageRecord.applyVisibility(false);
        pageRecord.setArguments(MultiPeriodPage.buildArguments(viewModel.selectedGoods.get()));
        showPage(R.id.container, pageRecord, false);
    }

    /**
     * Ids are joined with commas, and index is sent as a string because loadGoodsFromIntent reads
     * both with getStringExtra.
     */
    public static void start(Context context, List<Goods> goods, int index) {
        Intent intent = new Intent(context, MultiPeriodHomeAct.class);
        StringBuilder goodsId = new StringBuilder();
        for (int i = 0; i < goods.size(); i++) {
            goodsId.append(goods.get(i).getGoodsId());
            if (i != goods.size() - 1) {
                goodsId.append(",");
            }
        }
        intent.putExtra("goodsids", goodsId.toString());
        intent.putExtra("index", "" + index);
        context.startActivity(intent);
    }

    /**
     * The funds open as their goods.
     */
    public static void openAct(Context context, List<FundItemSimple> funds, int index) {
        List<Goods> goods = new ArrayList<>();
        for (FundItemSimple fund : funds) {
            goods.add(fund.toGoods());
        }
        start(context, goods, index);
    }

    private void bindClickListeners() {
        Util.singleClick(titleBinding.leftIcon, this::showPrevGoods);
        Util.singleClick(titleBinding.rightIcon, this::showNextGoods);
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // Each tick refreshes the selected goods's fields through the view model.
        viewModel.loadGoodsInfo();
    }

    @Override
    public void initView() {
        super.initView();
        binding = (ActMultiPeriodHomeBinding) bindContentView(R.layout.act_multi_period_home);
        titleBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.view_multi_period_home_title,
                null, false);
        viewModel = new MultiPeriodViewModel();
        setTitleBarId(2131298551);

        // The view model must exist before goods are loaded into it, and goods must be loaded
        // before setupPage builds the page from the selected goods.
        loadGoodsFromIntent();
        setupPage();
        bindClickListeners();
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu barMenu) {
        // The ids given to the three ViewItems (0, 1, 2) are what onMenuItemSelected compares with
        // getResourceId: 0 finishes the screen and 2 toggles the columns.
        View view = LayoutInflater.from(this).inflate(2131494173, null);
        BarItem leftItem = new ViewItem(0, view);
        leftItem.setTag(TitleBar.Region2.LEFT);
        barMenu.add(leftItem);

        BarItem centerItem = new ViewItem(1, titleBinding.getRoot());
        centerItem.setTag(TitleBar.Region2.CENTER);
        barMenu.add(centerItem);

        ViewHomeTitlebarImgBinding binding = ViewHomeTitlebarImgBinding.inflate(LayoutInflater.from(this));
        columnSizeIcon = binding.imageView;
        // Shows the stored column count at the time the bar is built; onMenuItemSelected updates
        // it on each toggle.
        columnSizeIcon.setImageResource(MultiPeriodCache.getColumnSize() == 1
                ? 2131232233
                : 2131232232);
        columnSizeIcon.setPadding(0,
                Util.px(2131166543),
                Util.px(2131166766),
                Util.px(2131166543));
        // key 传递菜单id
        BarItem rightItem = new ViewItem(2, binding.getRoot());
        rightItem.setTag(TitleBar.Region2.RIGHT);
        barMenu.add(rightItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem barItem) {
        // Item 1, the centre title, has no action here.
        if (barItem.getResourceId() == 0) {
            finish();
        } else if (barItem.getResourceId() == 2) {
            // Toggles 1 to 2 and 2 to 1; any other stored value becomes 1. The icon is then read
            // back from storage, and the current page rebuilds its adapter.
            MultiPeriodCache.setColumnSize(
                    MultiPeriodCache.getColumnSize() == 1 ? 2 : 1
            );
            columnSizeIcon.setImageResource(MultiPeriodCache.getColumnSize() == 1
                    ? 2131232233
                    : 2131232232);
            currentPage.resetAdapter();
        }
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setMultiPeriod(viewModel);
        titleBinding.setMultiPeriod(viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the static caches so the next opening starts fresh. resetKLineCache also returns
        // the zoom to its column-based default.
        MultiPeriodCache.clearIndicatorCache();
        MultiPeriodCache.resetKLineCache();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts auto refresh only when it is not already running, so returning to the screen
        // resumes it without a second start.
        if (!autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(viewModel);
    }
}
