/*
 * Hosts a swipeable card pager: onPageCreate inflates the binding and creates the view model that
 * owns the card adapter, setupPager wires the pager, transformer, page counter and click handling,
 * and onInitData loads summaries for all cards. Swiping to a model or news card requests a fresh
 * summary for that card alone and hands the result back to the view model. Each resume re-checks
 * the available ad and rebuilds the pager when the ad card must be added, swapped or removed. Card
 * clicks open routes or the list screen and record analytics events.
 */
package cn.galvizo.acg.act.haogu;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.data.config.HaoguConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageBullsBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 好股页面首页
 */
public class HaoguHomePage extends BindingPageImpl {
    private HaoguHomePage2 viewModel;
    private PageBullsBinding binding;

    @Override
    protected void onInitViews() {
        setupPager();
    }

    /**
     * Three cases: no ad available while an ad card is shown removes it; an ad available that is
     * not yet a card replaces any ad card with it; an ad already shown leaves the cards as they
     * are. Only the first ad returned is used.
     */
    private void refreshAdCards() {
        List<AdvertisementsInfo> items = AdManager.getAds("hgkpgg");
        if (Util.isEmpty(items) && viewModel.cardAdapter.hasAdItem()) {
            viewModel.removeAdvertisements();
            // Setting the adapter again makes the pager discard and rebuild its pages for the
            // changed card list.
            binding.viewPager.setAdapter(viewModel.cardAdapter);
        } else if (Util.isNotEmpty(items)) {
            AdvertisementsInfo info = items.get(0);
            int index = viewModel.cardAdapter.indexOfAd(info);
            if (index == -1) {
                viewModel.removeAdvertisements();
                viewModel.addAdvertisement(info);
                binding.viewPager.setAdapter(viewModel.cardAdapter);
            }
        }

        // The card count may have changed, so the counter is rewritten; e.g. three cards plus a
        // new ad, viewed on the first page, reads 1/4.
        binding.tvTitle.setText(formatPageIndicator(binding.viewPager.getCurrentItem()));
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helpers = new ArrayList<>(1);
        helpers.add(viewModel);
        return helpers;
    }

    @Override
    protected void onInitData() {
        // The view model built its cards in its constructor; the page's data step loads every
        // card's summary (onPageSelected loads only cards swiped to, never the first one).
        viewModel.loadMultiCardsFromCacheAll();
        viewModel.saveConfig();
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // invalidateAll makes every live card binding re-evaluate its expressions so they pick up
        // the new theme.
        viewModel.cardAdapter.refreshAll();
    }

    @Override
    protected void onPageStay(long stayInMills) {
        super.onPageStay(stayInMills);
        // Records the stay time under this page's analytics id.
        AnalysisUtil.addPageRecord(stayInMills, getPageId(), null);
    }

    @Override
    public boolean canConfigureBar(Bar bar, BarMenu menu) {
        // The left item is an inflated view built with id 0, the id onBarMenuSelected treats as a
        // close request.
        View leftButton = LayoutInflater.from(getContext()).inflate(2131494173, null);
        BarItem item = new ViewItem(0, leftButton);
        item.setTag(TitleBar.Region2.LEFT);
        menu.add(item);

        item = new TextItem(1, ResUtil.getRString(R.string.haogu));
        item.setTag(TitleBar.Region2.CENTER);
        menu.add(item);

        return true;
    }

    @Override
    public void onBarMenuSelected(BarItem item) {
        super.onBarMenuSelected(item);
        // 0 is the id given to the left view item in canConfigureBar.
        if (item.getResourceId() == 0) {
            closePage();
        }
    }

    /**
     * Needs binding and viewModel, which onPageCreate assigns, and must set the adapter before
     * formatPageIndicator reads its count.
     */
    private void setupPager() {
        binding.viewPager.setAdapter(viewModel.cardAdapter);
        // Keeps up to three pages on each side alive, so their views stay in the adapter's key map
        // and theme refreshes reach them.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setPageMargin(ResUtil.dip2px(14.4f));
        binding.viewPager.setPageTransformer(false, new HaoguHomeCardTransformer());
        binding.tvTitle.setText(formatPageIndicator(binding.viewPager.getCurrentItem()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tvTitle.setText(formatPageIndicator(position));

                // Only model and news cards request data on selection; ad cards load nothing. Only
                // onNext forwards a result to the view model; errors and completion do nothing.
                HaoguHomeCardAdapter.CardItem model = viewModel.cardAdapter.getItem(position);
                if (model.type == HaoguHomeCardAdapter.CardItem.TYPE_MODEL) {
                    viewModel.requestCardSummary(new String[]{model.haogu.id}, new Observer<ApiResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ApiResult apiResult) {
                            viewModel.onCardSummaryResult(apiResult);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                } else if (model.type == HaoguHomeCardAdapter.CardItem.TYPE_NEWS) {
                    viewModel.requestUpdateSummary(model.haogu.id, new Observer<ApiResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ApiResult apiResult) {
                            viewModel.onUpdateSummaryResult(apiResult);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewModel.cardAdapter.setListener(new HaoguHomeCardAdapter.CardListener() {
            @Override
            public void onModelClick(HaoguConfig.Haogu haogu, HaoguInfo.HaoguDetail item) {
                // haogu.type becomes a String through concatenation, and the last argument is
                // passed empty.
                HaoguListAct.start(getPageActivity(), haogu.id, haogu.name, haogu.type + "", "");
                AnalysisUtil.addEventRecord(EventId.getInstance().Haogu_OpenModel, getPageId(),
                        AnalysisUtil.getJsonString("modelId", haogu.id,
                                "name", haogu.name));
            }

            @Override
            public void onNewsClick(HaoguConfig.Haogu haogu, String url) {
                AppRouter.openRoute(getActivity(), url, getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().Haogu_OpenNews, getPageId(),
                        AnalysisUtil.getJsonString("modelId", haogu.id,
                                "url", url));
            }

            @Override
            public void onModelUrlClick(HaoguConfig.Haogu haogu, HaoguInfo.StrategySummary strategy) {
                if (Util.isEmpty(strategy)) return;

                // The strategy's subtitle is used as the route and its title as the logged name.
                AppRouter.openRoute(getActivity(), strategy.subtitle, getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().Haogu_OpenModelUrl, getPageId(),
                        AnalysisUtil.getJsonString("url", strategy.subtitle,
                                "name", strategy.title));
            }

            @Override
            public void onAdClick(AdvertisementsInfo ads) {
                AppRouter.openRoute(getActivity(), ads.linkUrl, getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().Haogu_OpenAd, getPageId(),
                        AnalysisUtil.getJsonString("id", ads.id,
                                "url", ads.linkUrl));
            }
        });
    }

    /**
     * end is zero-based, so position 2 of 5 cards reads 3/5; the count comes from the pager's
     * adapter, which must already be set.
     */
    private String formatPageIndicator(int end) {
        return (end + 1) + "/" + binding.viewPager.getAdapter().getCount();
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();

        setBgColor(-2);
        // Binding and viewModel are assigned here; setupPager and refreshAdCards dereference both.
        binding = (PageBullsBinding) inflateBinding(R.layout.page_bulls);
        viewModel = new HaoguHomePage2();
        setTitleBarId(R.id.main_title_red);
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
    }

    private String getPageId() {
        return PageId.getInstance().Haogu_Home;
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Re-checks ads on every resume so an ad that appeared, changed or disappeared while the
        // page was away is reflected in the pager.
        refreshAdCards();
    }
}
