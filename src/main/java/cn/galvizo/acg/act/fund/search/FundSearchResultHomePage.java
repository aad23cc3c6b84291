/*
 * Holds the search result tabs and sends each query's result to all of them. By default it builds
 * four FundSearchResultPage tabs (all, fund, company, manager), with page types 0 to 3 at tab
 * indexes 0 to 3, a switchable pager and a themed indicator. It also listens on RxBus for
 * FundPkViewModel messages that jump to a tab. In single-tab mode it shows one fund tab whose taps
 * return the fund to the caller, with switching turned off and no indicator. FundSearchAct calls
 * search after each debounced text change and releasePage(0) when the query is cleared.
 */
package cn.galvizo.acg.act.fund.search;

import cn.galvizo.emstock.R;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.data.protocol.webapi.fund.FundSearchResponse;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.helper.bus.FundPkViewModel;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.PageFundSearchResultBinding;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class FundSearchResultHomePage extends BindingPageImpl implements PageProvider {
    private PageFundSearchResultBinding binding;
    private FundSearchViewModel viewModel;
    /**
     * Both flags are filled from the arguments in onPageCreate before setupTabs reads them.
     */
    private boolean isOnlyShowFundTab = false;
    private boolean isHideOptionBtn = false;

    /**
     * 按当前主题设置tab指示器的颜色
     */
    private void applyTheme2() {
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().accentColor);
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().accentColor);
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().textColor);
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(2131100043));
    }

    private void setupTabs() {
        // Switching is turned off when only one tab exists.
        binding.pager.setSwitchable(!isOnlyShowFundTab);

        if(isOnlyShowFundTab) {
            // The true makes this tab return a tapped fund to the caller. isHideOptionBtn is
            // passed only here, so the four-tab layout always shows the option icon.
            binding.pager.addPage(FundSearchResultPage.newInstanceWithOptions(1, true, isHideOptionBtn).setChildPageFlag(true), "基金");
        } else {
            // Tab index equals page type, which the RxBus handler below relies on when it maps a
            // message type to a tab.
            binding.pager.addPage(FundSearchResultPage.newInstance(0).setChildPageFlag(true), "全部");
            binding.pager.addPage(FundSearchResultPage.newInstance(1).setChildPageFlag(true), "基金");
            binding.pager.addPage(FundSearchResultPage.newInstance(2).setChildPageFlag(true), "基金公司");
            binding.pager.addPage(FundSearchResultPage.newInstance(3).setChildPageFlag(true), "基金经理");
        }
        registerPager(binding.pager);

        if(isOnlyShowFundTab) {
            // With the indicator hidden, setupIndicator and the theme colours are skipped.
            binding.tabIndicator.setVisibility(View.GONE);
        } else {
            binding.tabIndicator.setViewPager(binding.pager);
            setupIndicator();

            binding.pager.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // Posted by FundSearchResultPage when a section header's divide_line is tapped. Types
            // 1, 2 and 3 select the fund, company and manager tabs; other values are ignored. The
            // subscription ends when the fragment is destroyed.
            RxBus.getInstance().toObservable(FundPkViewModel.class)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new ActionObserver<FundPkViewModel>() {
                        @Override
                        public void handleValue(FundPkViewModel msg) {
                            if (msg.type == 1) {
                                binding.pager.setCurrentItem(1);
                            } else if (msg.type == 2) {
                                binding.pager.setCurrentItem(2);
                            } else if (msg.type == 3) {
                                binding.pager.setCurrentItem(3);
                            }
                        }
                    });
        }
    }

    /**
     * These keys are read back in onPageCreate and must match there.
     */
    public static FundSearchResultHomePage newInstance(boolean isOnlyShowFundTab, boolean isHideOptionBtn) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_only_show_fund_tab", isOnlyShowFundTab);
        bundle.putBoolean("key_is_hide_option_btn", isHideOptionBtn);
        FundSearchResultHomePage fragment = new FundSearchResultHomePage();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupIndicator() {
        binding.tabIndicator.setIndicatorTransitionAnimation(true);
        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        binding.tabIndicator.setIndicatorHeight(
                ResUtil.getRDimensionPixelSize(2131166405));
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(2131167635));
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(2131167635));
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(2131166437));

        // Colours from the current theme are applied after the sizes are set.
        applyTheme2();
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> models = new ArrayList<>();
        models.add(viewModel);
        return models;
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        binding = (PageFundSearchResultBinding) inflateBinding(R.layout.page_fund_search_result);
        viewModel = new FundSearchViewModel();
        // Read before setupTabs, which branches on them to build the tabs.
        isOnlyShowFundTab = getArguments().getBoolean("key_is_only_show_fund_tab", false);
        isHideOptionBtn = getArguments().getBoolean("key_is_hide_option_btn", false);
        setupTabs();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
    }

    /**
     * An empty keyword skips the request and clears every tab by passing a null result. Otherwise
     * tabs update only when the response has code 0 and a SearchResult payload; other responses
     * leave earlier results on screen. Example: typing "abc" sends one request, and deleting all
     * the text clears every tab without a request.
     */
    public void search(String keyword) {
        if (Util.isEmpty(keyword)) {
            for (int i = 0; i < binding.pager.getPageCount(); i++) {
                // The cast holds because setupTabs adds only FundSearchResultPage instances.
                FundSearchResultPage page = (FundSearchResultPage) binding.pager.getPageAt(i);
                page.applySearchResult(null, keyword);
            }
        } else {
            viewModel.searchFunds(keyword, new SimpleObserver<ApiResult>() {
                @Override
                public void onNext(ApiResult apiResult) {
                    if (apiResult.code == 0) {
                        if (apiResult.data instanceof FundSearchResponse.SearchResult) {
                            FundSearchResponse.SearchResult result = (FundSearchResponse.SearchResult) apiResult.data;
                            for (int i = 0; i < binding.pager.getPageCount(); i++) {
                                FundSearchResultPage page = (FundSearchResultPage) binding.pager.getPageAt(i);
                                page.applySearchResult(result, keyword);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public Page getPage(int position) {
        // Positions follow the order in which setupTabs added the pages.
        return binding.pager.getPageAt(position);
    }

    @Override
    public void releasePage(int position) {
        // Only selects the tab at that position; tab contents change only through search.
        binding.pager.setCurrentItem(position);
    }
}
