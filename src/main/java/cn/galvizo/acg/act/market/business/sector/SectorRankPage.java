/*
 * Hosts a sector ranking screen with four tabs, each a PageShell rooted at a SectorCategoryPage
 * built from a category code and a shared rank field taken from the arguments. Tab clicks switch
 * the shown child page and record selectedTab, which both the landscape-rotation handler and the
 * title bar's multi-stock item read to act on the current tab. The title bar shows the current
 * sort name, and choosing another from the popup updates that title and broadcasts the new field
 * code on RxBus. Orientation events are watched only between onPageResume and onPagePause, and a
 * landscape turn opens LandRankAct for the current tab's category.
 */
package cn.galvizo.acg.act.market.business.sector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.market.business.sector.category.SectorCategoryPage;
import cn.galvizo.acg.act.market.business.sector.category.SectorCategoryViewModel;
import cn.galvizo.acg.act.market.business.sector.stock.SectorStockPage;
import cn.galvizo.acg.act.market.business.sector.stock.SectorStockViewModel;
import cn.galvizo.acg.act.market.land.LandRankAct;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.multistock.MultiStockActivity;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.rxbus.FieldSelectedEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.uibase.PageShell;
import cn.galvizo.acg.util.OrientationReset;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.PopupListMenu;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageSectorRankBinding;
import cn.galvizo.emstock.databinding.ViewRankListTopTitleBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.page.PageRecord;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SectorRankPage extends BindingPageImpl {

    private PageSectorRankBinding binding;

    /**
     * Index into pages of the tab on screen; stays 0 unless a tab click or the keyPosition
     * argument changes it.
     */
    private int selectedTab;

    /**
     * One shell per tab, in the same order as the titles set in initTabPages.
     */
    private Page[] pages = new Page[4];

    private OrientationReset orientationReset;

    /**
     * Kept from canConfigureBar so the sort title and arrow can be updated later; null until the
     * bar has been configured.
     */
    private ViewRankListTopTitleBinding topTitleBinding;

    /**
     * Sort name shown in the center of the title bar; it starts as the first entry of
     * ListMoreHelper.sortNames and is replaced from the rankField argument or a popup choice.
     */
    private String selectedKey;

    public SectorRankPage() {
        selectedKey = ListMoreHelper.sortNames[0];
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void initView() {
        // The binding must exist before initTabPages, which loads child pages into it and styles
        // binding.tabIndicator.
        binding = (PageSectorRankBinding) this.inflateBinding(R.layout.page_sector_rank);

        orientationReset = new OrientationReset(getPageContext());

        // Subscribes now, but angles only arrive once onPageResume starts orientationReset.
        subscribeOrientationChanges();

        setTitleBarId(R.id.title_bar);

        initTabPages();
    }

    private void subscribeOrientationChanges() {
        // debounce runs its timer off the main thread, so the second observeOn brings the filtered
        // angle back to the main thread before the activity is started.
        orientationReset.getRegister()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(50, TimeUnit.MILLISECONDS)
                .filter(this::isLandscapeEvent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        long category = 7;
                        // Same tab-to-category codes that initTabPages uses for pages; an
                        // out-of-range tab falls back to the first tab's code.
                        switch (selectedTab) {
                            case 0:
                                category = 7;
                                break;
                            case 1:
                                category = 2;
                                break;
                            case 2:
                                category = 1;
                                break;
                            case 3:
                                category = 4;
                                break;
                        }
                        LandRankAct.startByCategory(getPageContext(), category, false);
                    }
                });
    }


    private void setupIndicatorStyle() {
        binding.tabIndicator.setIndicatorTransitionAnimation(true);

        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.NXH_BORDER_L2));
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.NXT_HEAD_10));
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.NXT_HEAD_10));
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.NXH_BORDER_L3));
        applyIndicatorColors();
    }

    private void applyIndicatorColors() {
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().highlightColor);
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().highlightColor);
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().textColor);
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.color_divider));
    }

    private void initTabPages() {
        // Used for every tab when there are no arguments or the rankField key is missing.
        int rankField = 85;

        if (getArguments() != null) {
            rankField = getArguments().getInt("rankField", 85);
            selectedKey = ListMoreHelper.getSortNameByCode(rankField);
        }
        pages[0] = createCategoryPage(7, rankField);
        pages[1] = createCategoryPage(2, rankField);
        pages[2] = createCategoryPage(1, rankField);
        pages[3] = createCategoryPage(4, rankField);

        String[] titles = new String[4];
        titles[0] = ResUtil.getRString(R.string.label_hot_plate);
        titles[1] = SectorViewModel.sectorTypeNames[0];
        titles[2] = SectorViewModel.sectorTypeNames[1];
        titles[3] = SectorViewModel.sectorTypeNames[2];

        // Starts with pages[0] shown; the keyPosition block below may switch to another tab.
        loadChildPages(R.id.fragment_content, pages, 0);
        binding.tabIndicator.setTabTitles(titles);
        binding.tabIndicator.setOnTabClickListener(new TabPageIndicator.OnTabClickListener() {
            @Override
            public boolean onTabClick(TabPageIndicator tabs, int titleId, int position) {
                // Out-of-range positions are ignored, but the click is still reported as handled.
                if (0 <= position && position < pages.length) {
                    selectedTab = position;
                    Page page = pages[position];
                    showChildPage(page);
                }
                return true;
            }
        });


        setupIndicatorStyle();

        if (getArguments() != null) {
            // A missing keyPosition reads as 0 and an out-of-range value is clamped to 0, so a
            // valid tab is chosen whenever arguments exist.
            int position = getArguments().getInt("keyPosition");
            if (position < 0 || position >= pages.length) {
                position = 0;
            }
            selectedTab = position;
            Page page = pages[position];
            showChildPage(page);
            // Moves the indicator highlight to the same tab as the child page just shown.
            binding.tabIndicator.setCurrentTab(selectedTab);
        }
    }

    private Page createCategoryPage(long category, int rankField) {
        PageShell shell = new PageShell();
        PageRecord root = new PageRecord(null, SectorCategoryPage.class);

        Bundle bundle = new Bundle();
        // Each tab's SectorCategoryPage receives its category code and the shared rank field under
        // the keys category and rank_field.
        bundle.putLong("category", category);
        bundle.putInt("rank_field", rankField);
        root.setArguments(bundle);
        shell.setRootPage(root);
        return shell;
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    private boolean isLandscapeEvent(Integer angle) throws Exception {
        // Integer division turns the angle into quarter turns, and odd quarters count as
        // landscape: 90/90 = 1 and 270/90 = 3 pass, while 0 and 180/90 = 2 do not. Requiring
        // resumed drops angles that arrive after a pause.
        return resumed && ((angle / 90) % 2 == 1);
    }

    @Override
    public void onPagePause() {
        // Stopped before the superclass pause and started after the superclass resume, so rotation
        // events are only produced while the page is resumed.
        orientationReset.stop();
        super.onPagePause();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        orientationReset.start();
    }

    @Override
    public boolean canConfigureBar(Bar bar, BarMenu menu) {
        // Four items with ids 0 to 3: back on the left, the sort title in the center, then the
        // multi-stock menu and search on the right; onBarMenuSelected switches on these same
        // numbers.
        ViewItem item = null;

        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_rank_title, null);
        item = new ViewItem(0, v);
        item.setTag(TitleBar.Region2.LEFT);
        menu.add(item);

        // Inflated with the page context and kept in a field so the title and arrow can be changed
        // when a sort is picked or the popup closes.
        topTitleBinding = ViewRankListTopTitleBinding.inflate(LayoutInflater.from(getPageContext()));
        topTitleBinding.setTitle(selectedKey);
        item = new ViewItem(1, topTitleBinding.getRoot());
        item.setTag(TitleBar.Region2.CENTER);
        menu.add(item);

        v = LayoutInflater.from(getPageContext()).inflate(R.layout.title_bar_right_menu_comm, null);
        item = new ViewItem(2, v);
        item.setTag(TitleBar.Region2.RIGHT);
        menu.add(item);

        v = LayoutInflater.from(getPageContext()).inflate(R.layout.title_bar_right_menu_search, null);
        item = new ViewItem(3, v);
        item.setTag(TitleBar.Region2.RIGHT);
        menu.add(item);

        return true;
    }

    @Override
    public void onBarMenuSelected(BarItem item) {
        super.onBarMenuSelected(item);

        switch (item.getResourceId()) {
            case 0:
                closePage();
                break;
            case 1:
                showCategoryPopup();
                break;
            case 2: {
                // Reads the fragments that share a manager with the first fragment of the current
                // tab's shell. One SectorCategoryPage means the category list is showing, while
                // two fragments with a SectorStockPage second mean a sector's stock list has been
                // opened on top.
                List<Fragment> fragments = pages[selectedTab].getPageFragmentManager().getFragments().get(0)
                        .getFragmentManager().getFragments();
                // An empty or missing fragment list gives size 0, and nothing is opened.
                int size = Util.lengthEx(fragments);
                if (size > 0) {
                    if (size == 1 && fragments.get(0) instanceof SectorCategoryPage) {
                        SectorCategoryPage categoryPage = (SectorCategoryPage) fragments.get(0);
                        if (categoryPage.getLifecycleHelpers().size() > 0
                                && categoryPage.getLifecycleHelpers().get(0) instanceof SectorCategoryViewModel) {
                            SectorCategoryViewModel vm1 = (SectorCategoryViewModel) categoryPage.getLifecycleHelpers().get(0);

                            // The multi-stock screen opens with a request built from the category
                            // page's first lifecycle helper, its view model.
                            RequestOption option = vm1.buildOption();
                            MultiStockActivity.startWithRequest(getPageContext(), "", option, null, false, 0, 0);
                        }
                    } else if (size == 2 && fragments.get(1) instanceof SectorStockPage) {
                        SectorStockPage stockPage = (SectorStockPage) fragments.get(1);
                        if (stockPage.getLifecycleHelpers().size() > 0
                                && stockPage.getLifecycleHelpers().get(0) instanceof SectorStockViewModel) {
                            SectorStockViewModel vm1 = (SectorStockViewModel) stockPage.getLifecycleHelpers().get(0);
                            RequestOption option = vm1.buildRequestOption();
                            // The stock case also passes the goods id held by the view model,
                            // where the category case passes 0.
                            MultiStockActivity.startWithRequest(getPageContext(), "", option, null, false, 0, vm1.goodsReceive.getGoodsId());
                        }
                    }
                }
                break;
            }
            case 3:
                SearchAct.startSearch(PageId.getInstance().Main_StockQuotes, getPageContext());
                break;
            default:
                break;

        }
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // Reapplies only the theme-dependent colors; the sizes and mode set in setupIndicatorStyle
        // stay as they are.
        applyIndicatorColors();
    }

    private void showCategoryPopup() {
        PopupListMenu menu = new PopupListMenu(getPageContext());
        menu.setItemHeight(ResUtil.getRDimensionPixelSize(R.dimen.NXH_REALTIME_INFO_ROW))
                .setItemWidth(ResUtil.getRDimensionPixelSize(R.dimen.NXW_MENU))
                .setBackgroundAltRes(ThemeUtil.getTheme().popupBackgroundRes)
                .setItemPadding(ResUtil.getRDimensionPixelSize(R.dimen.NXT_HEAD_12))
                .setShowAbove(false)
                .setTextColor(ThemeUtil.getTheme().textColor)
                .setSelectedTextColor(ThemeUtil.getTheme().selectedTextColor);

        // list
        int selected = -1;
        String key;
        List<PopupListMenu.ListItem> items = new ArrayList<>();
        for (int i = 0; i < ListMoreHelper.sortNames.length; i++) {
            key = ListMoreHelper.sortNames[i];

            // 买卖点，只有有高级权限的用户才能看到买卖点排序
            if (!ListMoreHelper.isBsPoint(key) || AccessManager.getInstance().hasCpxAccess()) {
                // Each item carries its index in sortNames as id, the sort name as label and its
                // code as tag, which onPopupItemSelected reads as the rank field.
                items.add(new PopupListMenu.ListItem(i, key, ListMoreHelper.sortCodes.get(key)));
                // selected stays -1 when selectedKey is not among the listed names, for example a
                // hidden buy/sell point sort.
                if (key.equals(selectedKey)) {
                    selected = i;
                }
            }
        }
        menu.setSelectedIndex(selected);
        menu.setItems(items);

        // click callback
        menu.setOnItemClickListener((v, item, index) -> {
            onPopupItemSelected(v, item, index);
        });

        menu.setOnDismissListener(() -> {
            // Closing the popup returns the title arrow to its unrotated position.
            resetArrowRotation();
        });

        int xOffset = ResUtil.getRDimensionPixelSize(R.dimen.NXW_REALTIME_INFO_ROW);
        menu.showAt(binding.titleBar, xOffset, 0, 0, ResUtil.getRDimensionPixelSize(R.dimen.NXW_ICON), 0);
    }

    private void onPopupItemSelected(View v, PopupListMenu.ListItem item, int position) {
        String key = item.label;
        selectedKey = key;
        topTitleBinding.setTitle(selectedKey);

        Object value = item.tag;
        // A null tag, which occurs when sortCodes has no entry for the name, changes only the
        // title; otherwise the code is broadcast as a FieldSelectedEvent.
        if (value != null) {
            int rankField = (Integer) value;
            RxBus.getInstance().post(new FieldSelectedEvent(rankField));
        }
    }

    private void resetArrowRotation() {
        topTitleBinding.arrow.setRotation(0);
    }
}
