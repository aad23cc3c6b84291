/*
 * Hosts three sub-pages in a tabbed pager: chosen stocks, strategy home and custom. It also builds
 * a title bar with search, a debug-only launcher and a radar icon shown only to master users.
 * onPageCreate must run first: it inflates the binding, creates the repository, builds and adds
 * the pages, styles the indicator and only then wires page callbacks, since that step walks the
 * pager. On each resume, tab badges are refreshed. The chosen tab shows how many fetched stocks
 * exceed the chosen page's latest count. The custom tab shows a tip icon until a stored flag
 * records that the custom page was shown.
 */
package cn.galvizo.acg.act.value;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.globalsearch.GlobalSearchAct;
import cn.galvizo.acg.act.strategyradar.StrategyRadarHomeAct;
import cn.galvizo.acg.act.value.chosen.StrategyChosenPage;
import cn.galvizo.acg.act.value.custom.StrategyCustomPage;
import cn.galvizo.acg.act.value.strategy.StrategyHomePage;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.codetest.FundPkLauncher;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageStrategyGroupBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.ImageItem;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StrategyGroupPage extends BindingPageImpl implements PageProvider {

    /**
     * Set in onPageCreate and null before it, which is why selectTab and releasePage check it.
     */
    private PageStrategyGroupBinding binding;
    private StrategyChosenRepository repository;
    /**
     * Fixed slots filled by setupPages: 0 chosen, 1 strategy home, 2 custom. getPage serves them
     * by this index.
     */
    private Page[] pages = new Page[3];
    /**
     * Created only in canConfigureBar. It stays null until the bar is built, so the resume and
     * refresh-event handlers check it before changing visibility.
     */
    private View tabRightView;

    private boolean isMasterUser() {
        return UserManager.getInstance().isMaster();
    }

    private void selectTab(int index) {
        if (binding != null) {
            binding.indicator.setCurrentTab(index);
        }
    }

    /**
     * Despite the name, this removes the badge by setting a null drawable. The chosen page
     * triggers it through its pending action.
     */
    private void highlightTab(int index) {
        binding.indicator.setBadge(index, null);
    }

    /**
     * Writes the flag that onPageResume checks, so the custom tab's tip badge is not added again
     * on later resumes. It then clears the current badge.
     */
    private void highlightCustomTab(int index) {
        Util.getDBHelper().putBoolean("key_shown_strategy_custom_sel_icon_tips", true);
        binding.indicator.setBadge(index, null);
    }

    public static StrategyGroupPage newInstance() {
        Bundle args = new Bundle();
        StrategyGroupPage f = new StrategyGroupPage();
        f.setArguments(args);
        return f;
    }

    private void initIndicator() {
        binding.indicator.setIndicatorTransitionAnimation(true);
        binding.indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        binding.indicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(2131166405));
        binding.indicator.setTextSize(ResUtil.getRDimensionPixelSize(2131167635));
        binding.indicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(2131167636));
        binding.indicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(2131166437));

        applyIndicatorTheme();
    }

    /**
     * Indices come from pager positions, not the pages array. Each lambda captures its own copy of
     * i, because the loop variable itself is not effectively final.
     */
    private void bindPageCallbacks() {
        for (int i = 0; i < binding.pager.getPageCount(); i++) {
            Page page = binding.pager.getPageAt(i);
            if (page instanceof StrategyChosenPage) {
                int index = i;
                ((StrategyChosenPage) page).setPendingAction(() -> {
                    highlightTab(index);
                });
            }
            if (page instanceof StrategyCustomPage) {
                int index = i;
                ((StrategyCustomPage) page).setOnShownCallback(() -> {
                    highlightCustomTab(index);
                });
            }
        }
    }

    /**
     * Returns -1 when no chosen page is in the pager, and callers pass the result straight to
     * setBadge.
     */
    private int findChosenIndex() {
        for (int i = 0; i < binding.pager.getPageCount(); i++) {
            if (binding.pager.getPageAt(i) instanceof StrategyChosenPage) {
                return i;
            }
        }
        return -1;
    }

    private int findCustomIndex() {
        for (int i = 0; i < binding.pager.getPageCount(); i++) {
            if (binding.pager.getPageAt(i) instanceof StrategyCustomPage) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns 0 when there is no chosen page. The badge then counts the whole fetched list.
     */
    private int getChosenLatestCount() {
        for (int i = 0; i < binding.pager.getPageCount(); i++) {
            Page page = binding.pager.getPageAt(i);
            if (page instanceof StrategyChosenPage) {
                return ((StrategyChosenPage) page).getLatestCount();
            }
        }
        return 0;
    }

    private String getPageId() {
        return PageId.getInstance().Tactics_Home;
    }


    /**
     * The order of addPage calls sets the tab order, which matches the pages array. The indicator
     * is attached after all three are added so it builds every tab.
     */
    private void initPages() {
        binding.pager.addPage(pages[0], "\u7cbe\u9009");
        binding.pager.addPage(pages[1], "\u7b56\u7565");
        binding.pager.addPage(pages[2], "\u81ea\u5b9a\u4e49");
        binding.pager.setSwitchable(true);
        registerPageSwitcher(binding.pager);
        binding.indicator.setViewPager(binding.pager);
    }

    private void applyIndicatorTheme() {
        binding.indicator.setIndicatorColor(ThemeUtil.getTheme().colorAccent);
        binding.indicator.setTextColorSelected(ThemeUtil.getTheme().colorAccent);
        binding.indicator.setTextColor(ThemeUtil.getTheme().colorText);
        binding.indicator.setUnderlineColor(ThemeUtil.getTheme().colorDivider);
        binding.indicator.setDividerColor(ResUtil.getRColor(2131100043));
    }

    /**
     * Pages must exist before initPages adds them. Current item 1 opens the strategy home tab
     * first.
     */
    private void setupPages() {
        pages[0] = StrategyChosenPage.newInstance().setObserveTheme(true).setBarEnabled(false);
        pages[1] = StrategyHomePage.newInstance().setObserveTheme(true).setBarEnabled(false);
        pages[2] = StrategyCustomPage.newInstance();

        initPages();
        initIndicator();

        binding.pager.setCurrentItem(1);
    }


    /**
     * Returns null for an out-of-range index. releasePage uses this to decide whether to defer tab
     * selection.
     */
    @Override
    public Page getPage(int index) {
        if (index >= 0 && index < pages.length) {
            return pages[index];
        }
        return null;
    }

    /**
     * Item ids given here (0 debug, 2 search, 3 radar icon) are the cases handled in
     * onBarMenuSelected. The title item with id 1 has no action.
     */
    @Override
    public boolean canConfigureBar(Bar bar, BarMenu menu) {
        if (Util.isDebug()) {
            BarItem leftItem = new ImageItem(0, 2131232579);
            leftItem.setTag(TitleBar.Region2.LEFT);
            menu.add(leftItem);
        }

        // 标题文字
        BarItem centerBarItem = new TextItem(1, "\u7b56\u7565\u9009\u80a1");
        centerBarItem.setTag(TitleBar.Region2.CENTER);
        menu.add(centerBarItem);

        // 右上角搜索图标
        View barbuttonview = LayoutInflater.from(getContext()).inflate(2131494192, null);
        ImageView search = barbuttonview.findViewById(R.id.view_titlebar_rightbutton_img1);
        search.setPadding(ResUtil.getRDimensionPixelSize(2131166543), 0, ResUtil.getRDimensionPixelSize(2131166655), 0);
        search.setImageResource(2131231833);
        ViewItem viewItem = new ViewItem(2, barbuttonview);
        viewItem.setTag(TitleBar.Region2.RIGHT);
        menu.add(viewItem);

        //tab旁边的图标
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), 2131494220, null, false);
        tabRightView = dataBinding.getRoot();
        BarItem tabBarItem = new ViewItem(3, tabRightView);
        tabBarItem.setTag(TitleBar.Region2.RIGHT);
        menu.add(tabBarItem);
        // Visibility depends on master status. It is set again on resume and on each RefreshEvent2
        // because that status can change while the page lives.
        tabRightView.setVisibility(isMasterUser() ? View.VISIBLE : View.GONE);
        return true;
    }

    //回调的接口
    @Override
    public void onBarMenuSelected(BarItem item) {
        super.onBarMenuSelected(item);
        // Cases match the item ids assigned in canConfigureBar.
        switch (item.getResourceId()) {
            case 0:
                if (Util.isDebug()) {
                    FundPkLauncher.startFundPk(getHostActivity());
                }
                break;
            case 2:
                GlobalSearchAct.start(getHostActivity());
                break;
            case 3: {
                // Master status is checked again at click time instead of relying on the icon's
                // current visibility.
                if (isMasterUser()) {
                    // 点击择股雷达小icon身份校验
                    StrategyRadarHomeAct.start(getHostActivity(), 0);
                }
                break;
            }

        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Stay time is recorded under the Tactics_Home page id.
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(repository);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The repository is the only lifecycle helper, so it shares this page's lifecycle.
        return Arrays.asList(repository);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // Indicator colors are read from the current theme on each call, so they follow a theme
        // switch.
        applyIndicatorTheme();
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        // Everything below uses binding, so it has to be inflated first.
        binding = (PageStrategyGroupBinding) inflateBinding(R.layout.page_strategy_group);
        repository = new StrategyChosenRepository();

        setTitleBarId(R.id.bar);
        setObserveTheme(true);

        setupPages();

        bindPageCallbacks();

        // bindUntilEvent disposes this subscription when the fragment reaches DESTROY.
        RxBus.getDefault().toObservable(RefreshEvent2.class).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new ActionObserver<RefreshEvent2>() {
            @Override
            public void handleValue(RefreshEvent2 data) {
                if (tabRightView != null) {
                    tabRightView.setVisibility(isMasterUser() ? View.VISIBLE : View.GONE);
                }
            }
        });

    }

    @Override
    public void releasePage(int position) {
        // If the binding or the page is not ready yet, one retry is scheduled 100 ms later on the
        // main thread. That retry checks only that binding is non-null.
        if (binding != null && getPage(position) != null) {
            selectTab(position);
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                selectTab(position);
            }, 100, TimeUnit.MILLISECONDS);
        }
    }


    @Override
    public void onPageResume() {
        super.onPageResume();
        if (tabRightView != null) {
            tabRightView.setVisibility(isMasterUser() ? View.VISIBLE : View.GONE);
        }
        // Portrait orientation is requested on every resume.
        getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Without the permission, the chosen tab's badge is cleared and nothing is fetched.
        if (!AccessManager.getInstance().hasPermission("celvejingxuan")) {
            binding.indicator.setBadge(findChosenIndex(), null);
        }else {
            // No fetch is made while the chosen tab is showing. onNext checks again because the
            // user may switch to that tab before the response arrives.
            if(!(binding.pager.getCurrentPage() instanceof StrategyChosenPage)){
                repository.fetchChosenStocks(new SimpleObserver<StrategyChosenStockModel>(){
                    @Override
                    public void onNext(StrategyChosenStockModel data) {

                        if(binding.pager.getCurrentPage() instanceof StrategyChosenPage){
                            return;
                        }

                        if (data != null && data.chosenStock != null && Util.isNotEmpty(data.chosenStock.stockList)) {
                            // Example: 12 fetched stocks with a latest count of 9 gives a badge of
                            // 3. A latest count of 15 gives max(0, -3) = 0, so no badge is set.
                            int count = Math.max(0, data.chosenStock.stockList.size() - getChosenLatestCount());
                            if (count > 0) {
                                int index = findChosenIndex();
                                // Width and height use the same dimension, so the drawable's
                                // bounds are square.
                                TextCircleDrawable drawable = new TextCircleDrawable("" + count, ResUtil.getRDimensionPixelSize(2131166732), ResUtil.getRDimensionPixelSize(2131166732));
                                drawable.setTextSize(ResUtil.getRDimensionPixelSize(2131167632));
                                binding.indicator.setBadge(index, drawable);
                                // The badge is moved right and up by the same amount.
                                binding.indicator.setBadgeOffset(index, ResUtil.getRDimensionPixelSize(2131166987), -ResUtil.getRDimensionPixelSize(2131166987));
                                binding.indicator.invalidate();
                            }
                        }

                    }
                });
            }
        }

        // The tip icon stays until highlightCustomTab stores the flag, which happens when the
        // custom page reports it was shown.
        if(!Util.getDBHelper().getBoolean("key_shown_strategy_custom_sel_icon_tips", false)){
            int index = findCustomIndex();
            binding.indicator.setBadge(index, ResUtil.getRDrawable(2131232027));
            binding.indicator.setBadgeOffset(index, ResUtil.getRDimensionPixelSize(2131166987), -ResUtil.getRDimensionPixelSize(2131166987));
            binding.indicator.invalidate();
        }

    }
}
