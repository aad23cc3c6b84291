/*
 * Shows the news from one API path inside a NewsChildPage. onPageCreate reads the arguments
 * written by GeneralNewsArgsBuilder, passes cache settings to GeneralNewsModel, and binds the
 * RecyclerView to the model's adapter with a pull-to-refresh header. Load results come back
 * through onPageResult, which refreshes the adapter and sets the refresh and load-more state. When
 * an ad key is present, onPageResume shows an ad banner as the adapter header and rebuilds it on
 * each AdUpdatedEvent until the page pauses.
 */
package cn.galvizo.acg.act.info.general;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.info.news.BaseNewsViewModel;
import cn.galvizo.acg.act.info.news.NewsChildPage;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.rxbus.AdUpdatedEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.InfoPtrLayout;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.HeaderInfoAdBinding;
import cn.galvizo.emstock.databinding.PageGeneralNewsBinding;

import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表子页面
 */
public class GeneralNewsPage extends NewsChildPage<GeneralNewsModel> {

    /**
     * Creates a page with caching on.
     */
    public static GeneralNewsPage newInstance(String api, String pageId) {
        return newInstanceWithOptions(api, pageId, true);
    }

    /**
     * Pull-to-refresh is always on here, and load-more keeps the builder's default of true.
     */
    public static GeneralNewsPage newInstanceWithOptions(String api, String pageId, boolean needCache) {
        GeneralNewsPage page = new GeneralNewsPage();
        page.setArguments(new GeneralNewsArgsBuilder().setApiPath(api).setPageId(pageId)
                .setNeedCache(needCache).setEnablePtr(true).toBundle());
        return page;
    }

    /**
     * These keys are shared by the builder's toBundle and by onPageCreate; the two must use the
     * same strings.
     */
    public static String KEY_NEED_CACHE = "needCache";
    public static String KEY_API_PATH = "apiPath";
    public static String KEY_ENABLE_PTR = "enablePtr";
    public static String KEY_LOAD_MORE = "loadMore";
    public static String KEY_AD_KEY = "ad_key";
    /**
     * 额外的数据，通过bundle传入
     */
    public static String KEY_EXTRA_DATA = "extra_data";

    /**
     * Every flag defaults to true, and toBundle writes all of them, so a page built from it never
     * falls back to its own field defaults.
     */
    public static class GeneralNewsArgsBuilder extends ArgsBuilder {

        private String apiPath;
        //开启缓存
        private boolean needCache = true;
        //开启下拉刷新
        private boolean enablePtr = true;
        //开启加载更多
        private boolean loadMore = true;

        private String adKey;

        private Bundle extraData;

        public GeneralNewsArgsBuilder setApiPath(String apiPath) {
            this.apiPath = apiPath;
            return this;
        }

        @Override
        public GeneralNewsArgsBuilder setPageId(String pageId) {
            return (GeneralNewsArgsBuilder) super.setPageId(pageId);
        }

        public GeneralNewsArgsBuilder setNeedCache(boolean needCache) {
            this.needCache = needCache;
            return this;
        }

        public GeneralNewsArgsBuilder setEnablePtr(boolean enablePtr) {
            this.enablePtr = enablePtr;
            return this;
        }

        public GeneralNewsArgsBuilder setLoadMore(boolean loadMore) {
            this.loadMore = loadMore;
            return this;
        }

        public GeneralNewsArgsBuilder setExtraData(Bundle extraData) {
            this.extraData = extraData;
            return this;
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = super.toBundle();

            bundle.putString(GeneralNewsPage.KEY_API_PATH, apiPath);
            bundle.putBoolean(GeneralNewsPage.KEY_NEED_CACHE, needCache);
            bundle.putBoolean(KEY_ENABLE_PTR, enablePtr);
            bundle.putBoolean(KEY_LOAD_MORE, loadMore);
            bundle.putString(KEY_AD_KEY, adKey);

            // A null extra bundle is stored as an empty Bundle, so readers of KEY_EXTRA_DATA get a
            // Bundle, never null, from this builder.
            bundle.putBundle(KEY_EXTRA_DATA, extraData == null ? new Bundle() : extraData);

            return bundle;
        }
    }

    /**
     * Defaults used only when the arguments lack a key; needCache is false here although the
     * builder defaults to true.
     */
    private String apiPath;
    private boolean needCache;
    private boolean enablePtr = true;
    private boolean loadMore = true;
    private String adKey;

    protected PageGeneralNewsBinding binding;
    private RecyclerViewDivider divider;
    private HeaderInfoAdBinding adBinding;

    /**
     * Also passes the path to the view model when it exists; onInitViews passes it again in case
     * it did not exist yet.
     */
    protected void setApiPath(String apiPath) {
        this.apiPath = apiPath;
        if (viewModel != null) viewModel.setCacheName(apiPath);
    }

    protected void setNeedCache(boolean needCache) {
        this.needCache = needCache;
        if (viewModel != null) viewModel.setNeedCache(needCache);
    }


    @Override
    public void onPageCreate() {
        super.onPageCreate();
        binding = (PageGeneralNewsBinding)
                inflateBinding(R.layout.page_general_news);

        binding.recyclerView.setTag(toString());

        if (getArguments() != null) {
            // Each current field value is the fallback, so a missing key leaves that field as it
            // was.
            setApiPath(getArguments().getString(KEY_API_PATH, apiPath));
            setNeedCache(getArguments().getBoolean(KEY_NEED_CACHE, needCache));
            enablePtr = getArguments().getBoolean(KEY_ENABLE_PTR, enablePtr);
            loadMore = getArguments().getBoolean(KEY_LOAD_MORE, loadMore);
            adKey = getArguments().getString(KEY_AD_KEY, adKey);
        }


        // Needs viewModel.adapter to exist already, because setupRecyclerView binds it straight
        // away.
        setupRecyclerView();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    private void setupRecyclerView() {
        viewModel.adapter.bindToRecyclerView(getRecyclerView());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        divider = createDivider();
        binding.recyclerView.addItemDecoration(divider);

        // The refresh header shows the model's last update time, falling back to the header's own
        // value when there is no model.
        binding.ptrLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()){
            @Override
            public String getLastUpdateTime() {
                if (viewModel != null) {
                    return viewModel.getLastUpdateTime();
                }
                return super.getLastUpdateTime();
            }
        });

        // Only turns pull-down off; otherwise the layout keeps its own setting.
        if (!enablePtr) {
            binding.ptrLayout.setPullDownEnable(false);
        }
    }

    @Override
    protected InfoPtrLayout getPtrLayout() {
        return binding.ptrLayout;
    }

    @Override
    protected View getHeaderView() {
        return binding.headerView;
    }

    @Override
    protected void onInitViews() {
        // Passes the settings again here, since setApiPath and setNeedCache skip the model while
        // it is still null.
        viewModel.setCacheName(apiPath);
        viewModel.setNeedCache(needCache);
        viewModel.adapter.setEmptyView(emptyView);

        binding.setViewModel(viewModel);

        bindPtrViews();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        if(adBinding != null){
            adBinding.banner.stopAutoPlay();
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        if(Util.isNotEmpty(adKey)) {
            showAds(adKey);
            // bindUntilEvent(PAUSE) ends the subscription at pause, so each resume adds exactly
            // one ad listener.
            RxBus.getDefault().toObservable(AdUpdatedEvent.class)
                    .compose(bindUntilEvent(FragmentEvent.PAUSE))
                    .subscribe(new ActionObserver<AdUpdatedEvent>() {
                        @Override
                        public void handleValue(AdUpdatedEvent value) {
                            showAds(adKey);
                        }
                    });
        }

        // Restarts the banner that onPagePause stopped.
        if(adBinding != null){
            adBinding.banner.startAutoPlay();
        }
    }

    /**
     * Creates the banner header the first time ads are present and reuses it afterwards; when the
     * list becomes empty, it stops the banner and removes the header. Only ads with an image URL
     * are kept, in the same order as their URLs, so a banner position indexes the filtered list.
     * Example: [A without image, B, C] shows B and C, and position 0 opens B.
     */
    private void showAds(String adKey) {
        List<AdvertisementsInfo> ads = AdManager.getAds(adKey);
        if(Util.isNotEmpty(ads)){
            if(adBinding == null){
                adBinding = DataBindingUtil.inflate(LayoutInflater.from(getPageContext()), R.layout.header_info_ad, null, false);
                adBinding.banner.setBannerStyle(1);
                adBinding.banner.setIndicatorGravity(7);
                adBinding.banner.setDelayTime(3000);
                viewModel.adapter.addHeaderView(adBinding.getRoot());
                RecyclerViewDivider.markNoDivider(adBinding.getRoot());
                // Scrolls to the top so the new header is in view.
                binding.recyclerView.scrollToPosition(0);
            }

            //添加新的
            List<String> imageUrls = new ArrayList<>();
            List<AdvertisementsInfo> advertisementsInfos = new ArrayList<>();
            for(AdvertisementsInfo advertisementsInfo : ads){
                if(Util.isNotEmpty(advertisementsInfo.imageUrl)){
                    imageUrls.add(advertisementsInfo.imageUrl);
                    advertisementsInfos.add(advertisementsInfo);
                }
            }
            adBinding.banner.update(imageUrls);
            // The listener is replaced on every update so it uses the latest filtered list.
            adBinding.banner.setOnBannerClickListener(position -> {
                onAdClicked(advertisementsInfos,position);
            });
        }else if(adBinding != null){
            adBinding.banner.stopAutoPlay();
            viewModel.adapter.removeHeaderView(adBinding.getRoot());
            adBinding = null;
        }
    }

    @Override
    protected void onPageResult(BaseNewsViewModel.NewsLoadResult result) {
        viewModel.refreshAdapter();
        // The list scrolls to the top only when both flush flags are set and there are items to
        // show.
        if (result.isDetailFlush() && result.isFlush2() &&
                Util.isNotEmpty(viewModel.getItems())) {
            binding.recyclerView.scrollToPosition(0);
        }
        updateLoadMoreState(viewModel.getAdapter(), result);
        // Pages built with setLoadMore(false) never load a further page.
        if (!loadMore) viewModel.getAdapter().setEnableLoadMore(false);
        // The refresh indicator is closed here only when isFlush2 is false.
        if (!result.isFlush2()) {
            binding.ptrLayout.finishRefresh(0);
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The only lifecycle helper is this page's own view model.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    protected GeneralNewsModel createViewModel() {
        return new GeneralNewsModel();
    }

    private void bindPtrViews() {
        bindPtrListener(binding.ptrLayout);
        bindAdapterListener(viewModel.adapter);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // Swaps in a freshly created divider; before setupRecyclerView has made the first one,
        // nothing is done.
        if (divider != null) {
            binding.recyclerView.removeItemDecoration(divider);
            divider = createDivider();
            binding.recyclerView.addItemDecoration(divider);
        }

    }

    /**
     * Opens the ad's link, then records a click event with the ad's id and URL. position must
     * index the filtered list built in showAds.
     */
    private void onAdClicked(List<AdvertisementsInfo> advertisementsInfos,int position) {
        AppRouter.openRoute(getPageContext(),advertisementsInfos.get(position).linkUrl,getPageId());
        //统计
        AnalysisUtil.addEventRecord(EventId.getInstance().ClickInfoAd,getPageId(), AnalysisUtil.getJsonString("id", advertisementsInfos.get(position).id
                ,"url",advertisementsInfos.get(position).linkUrl));
    }
}
