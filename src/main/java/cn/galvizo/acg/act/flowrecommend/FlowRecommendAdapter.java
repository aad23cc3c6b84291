/*
 * Binds a mixed recommendation feed into a list, where each FlowRecommendItem carries an item type
 * and a content object whose class depends on that type. The constructor maps each type to a
 * layout. convert then chooses one binding path: header rows first, then Kankan content by its
 * runtime class, then the item type. Each path casts the content, feeds it to the generated
 * binding or a shared binder, and attaches click handlers. The handlers open a route or screen and
 * record an analytics event under the page id from getPageId. Lecturer follow toggles and ad
 * removal change the list from getData in place and notify the adapter.
 */
package cn.galvizo.acg.act.flowrecommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.general.GeneralNewsAct;
import cn.galvizo.acg.act.info.news.NewsAdapter;
import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.act.info.news.roll.RollAdapter;
import cn.galvizo.acg.act.info.news.roll.RollNewsItem;
import cn.galvizo.acg.act.kankan.KankanContentListAdapter;
import cn.galvizo.acg.act.kankan.KankanHelper;
import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.value.chosen.StrategyChosenAdapter;
import cn.galvizo.acg.act.value.chosen.StrategyChosenPage;
import cn.galvizo.acg.act.value.detail.StrategyDetailHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.AskDongmi;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.FeedItem;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.Stock3Min;
import cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockItem;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding;
import cn.galvizo.emstock.databinding.ItemFlowRecommend3minBinding;
import cn.galvizo.emstock.databinding.ItemFlowRecommendAdLargeBinding;
import cn.galvizo.emstock.databinding.ItemFlowRecommendAdSmallBinding;
import cn.galvizo.emstock.databinding.ItemFlowRecommendAskDongmiBinding;
import cn.galvizo.emstock.databinding.ItemFlowRecommendHknorthBinding;
import cn.galvizo.emstock.databinding.ItemFlowRecommendHotstockBinding;
import cn.galvizo.emstock.databinding.ItemFlowRecommendLhbJigouBinding;
import cn.galvizo.emstock.databinding.ItemFlowRecommendLhbYouziBinding;
import cn.galvizo.emstock.databinding.ItemFlowRecommendVideoBinding;
import cn.galvizo.emstock.databinding.ItemFlowRecommendWxybBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import com.chad.library.adapter.base.BaseViewHolder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter whose rows come from data-binding layouts; the value each item returns from
 * getItemType selects the layout registered in the constructor.
 */
public class FlowRecommendAdapter extends BaseDatabindingMultiItemQuickAdapter<FlowRecommendItem, BaseViewHolder> {

    /**
     * Every item type the feed can produce must be registered here, or the base adapter has no
     * layout to inflate for it. Types 9999 and 100 map to raw resource ids instead of R constants.
     * convert has no type branch for them, so they are bound only through the header or Kankan
     * paths. Types 190001 to 190006 are likewise not matched by number; convert sends them through
     * the KankanItemEntity instanceof check.
     */
    public FlowRecommendAdapter(List<FlowRecommendItem> list) {
        super(list);
        addItemType(9999, 2131493472);
        addItemType(100, 2131493471);
        addItemType(100001, R.layout.item_info_news_flow_recommend);
        addItemType(100002, R.layout.item_option_news);
        addItemType(110001, R.layout.item_info_roll);
        addItemType(100003, R.layout.item_flow_recommend_hotstock);
        addItemType(120001, R.layout.item_flow_recommend_wxyb);
        addItemType(130001, R.layout.item_strategy_chosen_card);
        addItemType(190001, R.layout.item_kankan_content_normal);
        addItemType(190002, R.layout.item_kankan_content_link);
        addItemType(190003, R.layout.item_kankan_content_forward_normal);
        addItemType(190004, R.layout.item_kankan_content_forward_link);
        addItemType(190005, R.layout.item_kankan_content_video);
        addItemType(190006, R.layout.item_kankan_content_forward_video);
        addItemType(170001, R.layout.item_flow_recommend_ad_large);
        addItemType(170002, R.layout.item_flow_recommend_ad_small);
        addItemType(180001, R.layout.item_flow_recommend_3min);
        addItemType(200001, R.layout.item_flow_recommend_ask_dongmi);
        addItemType(140001, R.layout.item_flow_recommend_video);
        addItemType(160001, R.layout.item_flow_recommend_lhb_youzi);
        addItemType(160002, R.layout.item_flow_recommend_lhb_jigou);
        addItemType(150001, R.layout.item_flow_recommend_hknorth);
    }

    /**
     * Every route opened and every event recorded by this adapter uses this single page id, so all
     * feed analytics share one page.
     */
    private String getPageId() {
        return PageId.getInstance().Info_Recommend;
    }

    /**
     * Records a type 0 header event and then opens the header link. The subtitle becomes an empty
     * string when empty, and the goods id is sent as 0 when the header has no goods. The cast of
     * context to EMActivity requires the list to be hosted in an EMActivity; any other host fails
     * with ClassCastException.
     */
    private void onHeaderLinkClick(FlowRecommendItem item, Context context, View v) {
        AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickHeaderItem, getPageId(), AnalysisUtil.getJsonString(
                "type", 0,
                "name", item.routeHeader.title,
                "subName", Util.isEmpty(item.routeHeader.subTitle) ? "" : item.routeHeader.subTitle,
                "goodsIds", item.routeHeader.goods != null ? item.routeHeader.goods.getGoodsId() : 0,
                "url", item.routeHeader.link));
        AppRouter.openRoute((EMActivity) context, item.routeHeader.link, getPageId());
    }

    /**
     * Does nothing unless the header has goods with a positive id, so a header with goods id 0
     * ignores the tap. Otherwise it records a type 1 event and opens the quote screen with the
     * goods' simple form, using the binding root's context.
     */
    private void onHeaderGoodsClick(FlowRecommendItem item, ViewDataBinding binding, View view) {
        if (item.routeHeader.goods != null && item.routeHeader.goods.getGoodsId() > 0) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickHeaderItem, getPageId(), AnalysisUtil.getJsonString(
                    "type", 1,
                    "name", item.routeHeader.title,
                    "subName", Util.isEmpty(item.routeHeader.subTitle) ? "" : item.routeHeader.subTitle,
                    "goodsIds", item.routeHeader.goods != null ? item.routeHeader.goods.getGoodsId() : 0,
                    "url", item.routeHeader.link));
            QuoteHomeAct.launchWithGoods(binding.getRoot().getContext(), item.routeHeader.goods.createSimple());
        }

    }

    /**
     * The new state is computed once from the tapped card's publisher and then written to every
     * Kankan card with the same publisher id, so separate cards by one lecturer stay in agreement.
     * Example: the tapped card's publisher id is 7 with isAttention false. attention becomes true,
     * every card whose publisher id is 7 is set to true, cards for other lecturers are untouched,
     * and attentLecturer receives 7 and 1.
     */
    private void onAttentionClick(KankanItemEntity itemEntity, View v) {
        boolean attention = !itemEntity.contentItem.publisher.isAttention;
        for (FlowRecommendItem item : getData()) {
            // Rows of other content classes are skipped, so the loop reads publisher only from
            // Kankan entities.
            if (item.content instanceof KankanItemEntity) {
                LecturerModel model = ((KankanItemEntity) item.content).contentItem.publisher;
                if (model.id == itemEntity.contentItem.publisher.id) {
                    model.isAttention = attention;
                }
            }
        }

        // 关注讲师操作
        int attentionType = attention ? 1 : 0;
        // The local flags were already flipped before this call, and notifyDataSetChanged rebinds
        // every row afterwards because matching cards can sit anywhere in the list.
        KankanHelper.attentLecturer(itemEntity.contentItem.publisher.id, attentionType);
        notifyDataSetChanged();
    }

    /**
     * Click path for hot-stock rows (type 100003). It opens the news URL and records the feed
     * type, news id and URL. Unlike onNewsClick in the NewsAdapter listener, it does not mark the
     * news read or change its view count.
     */
    private void onNewsItemClick(Context context, NewsItem2 newsItem, FlowRecommendItem item, View v) {

        AppRouter.openRoute((EMActivity) context, newsItem.getNews().getUrl(), getPageId());

        AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickListItem, getPageId(),
                AnalysisUtil.getJsonString(
                        "type", item.getFeedItem().feedType.id,
                        "name", item.getFeedItem().feedType.name,
                        "id", newsItem.getNews().getId(),
                        "url", newsItem.getNews().getUrl()

                ));
    }

    /**
     * Only reached from type 140001 rows, whose content must be a DailyCourseInfo. It starts
     * playback by that course's videoSourceId, then records the feed type and the same id.
     */
    private void onVideoItemClick(Context context, FlowRecommendItem item, View v) {

        VideoAty.startVideo(context, ((DailyCourseInfo) item.content).videoSourceId, "0");
        AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickListItem, getPageId(), AnalysisUtil.getJsonString(
                "type", item.getFeedItem().feedType.id,
                "name", item.getFeedItem().feedType.name,
                "id", ((DailyCourseInfo) item.content).videoSourceId));
    }

    /**
     * Only reached from type 180001 rows, whose content must be a Stock3Min. Its link is used both
     * as the route to open and as the url field of the event.
     */
    private void on3MinItemClick(Context context, FlowRecommendItem item, View v) {

        AppRouter.openRoute((EMActivity) context, ((Stock3Min) item.content).link, getPageId());
        AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickListItem, getPageId(), AnalysisUtil.getJsonString(
                "type", item.getFeedItem().feedType.id,
                "name", item.getFeedItem().feedType.name,
                "url", ((Stock3Min) item.content).link));
    }

    /**
     * The position is read from the holder when tapped, not captured at bind time, so it stays
     * correct after earlier rows are inserted or removed. Removal shares the click event id with
     * normal ad taps; the extra desc field (ad removed) is what tells the two apart.
     */
    private void removeLargeAd(BaseViewHolder holder, FlowRecommendItem item, AdvertisementsInfo info, View v) {
        // 广告移除
        getData().remove(holder.getAdapterPosition());
        notifyItemRemoved(holder.getAdapterPosition());

        // 上传事件埋点
        AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickListItem, getPageId(), AnalysisUtil.getJsonString(
                "type", item.getFeedItem().feedType.id,
                "name", item.getFeedItem().feedType.name,
                "id", info.id,
                "url", info.linkUrl,
                "desc", "广告移除"));
    }

    /**
     * Starts from the ad's linkUrl. When adCode is non-empty, a source key built from adCode and
     * the ad id is appended to the URL, and the key is uploaded with a timestamp. The same tracked
     * URL is logged and then opened, so the event matches the navigation. With an empty adCode the
     * plain linkUrl is used for both.
     */
    private void onLargeAdClick(AdvertisementsInfo info, FlowRecommendItem item, Context context, View v) {

        String realUrl = info.linkUrl;

        // 是否携带广告来源追踪的源
        if (Util.isNotEmpty(info.adCode)) {
            String key = AdSourceTracker.buildSourceKey(true, info.adCode, info.id);
            realUrl = AdSourceTracker.appendSourcePath(key, realUrl);
            AdSourceTracker.uploadSourcePath(key, DateUtils.getTimestampFixed());
        }

        // 上传广告点进埋点
        AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickListItem, getPageId(), AnalysisUtil.getJsonString(
                "type", item.getFeedItem().feedType.id,
                "name", item.getFeedItem().feedType.name,
                "id", info.id,
                "url", realUrl));

        // 开启链接
        AppRouter.openRoute((EMActivity) context, realUrl, getPageId());
    }

    /**
     * Same removal and logging as removeLargeAd, for the small ad layout (type 170002).
     */
    private void removeSmallAd(BaseViewHolder holder, FlowRecommendItem item, AdvertisementsInfo info, View v) {
        // 广告移除
        getData().remove(holder.getAdapterPosition());
        notifyItemRemoved(holder.getAdapterPosition());

        // 上传事件埋点
        AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickListItem, getPageId(), AnalysisUtil.getJsonString(
                "type", item.getFeedItem().feedType.id,
                "name", item.getFeedItem().feedType.name,
                "id", info.id,
                "url", info.linkUrl,
                "desc", "广告移除"));
    }

    /**
     * Same source tracking, logging and routing as onLargeAdClick, for the small ad layout.
     */
    private void onSmallAdClick(AdvertisementsInfo info, FlowRecommendItem item, Context context, View v) {

        String realUrl = info.linkUrl;

        // 是否携带广告来源追踪的源
        if (Util.isNotEmpty(info.adCode)) {
            String key = AdSourceTracker.buildSourceKey(true, info.adCode, info.id);
            realUrl = AdSourceTracker.appendSourcePath(key, realUrl);
            AdSourceTracker.uploadSourcePath(key, DateUtils.getTimestampFixed());
        }

        // 上传广告点进埋点
        AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickListItem, getPageId(), AnalysisUtil.getJsonString(
                "type", item.getFeedItem().feedType.id,
                "name", item.getFeedItem().feedType.name,
                "id", info.id,
                "url", realUrl));

        // 开启链接
        AppRouter.openRoute((EMActivity) context, realUrl, getPageId());
    }


    /**
     * Rows are already inflated, so this only fetches the binding attached to itemView; each cast
     * below assumes the layout registered for the item's type. The checks run in a fixed order. A
     * routeHeader wins over any content. Null content binds nothing. A KankanItemEntity is matched
     * by class before any type number. All other rows are matched by item type, and a type with no
     * branch gets only the final executePendingBindings.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, FlowRecommendItem item) {
        Context context = holder.itemView.getContext();
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (item == null) {
            return;
        }

        // The header is set under binding variable 185. v_link and v_goods are looked up by id
        // because a layout may lack either one, and a missing view simply gets no listener. This
        // branch returns before executePendingBindings.
        if (item.routeHeader != null) {
            binding.setVariable(185, item.routeHeader);
            View vLink = binding.getRoot().findViewById(R.id.v_link);
            if (vLink != null) {
                vLink.setOnClickListener(v -> onHeaderLinkClick(item, context, v));
            }

            View vGoods = binding.getRoot().findViewById(R.id.v_goods);
            if (vGoods != null) {
                vGoods.setOnClickListener(v -> onHeaderGoodsClick(item, binding, v));
            }

            return;
        }

        // Rows with no header and no content bind nothing and also skip executePendingBindings.
        if (item.content == null) {
            return;
        }


        // The shared Kankan binder renders the card with the "HOME" argument. The title area's own
        // binding is then fetched from layout_title so that its contentText view can toggle
        // following for the card's lecturer.
        if (item.content instanceof KankanItemEntity) {

            KankanItemEntity contentItem = (KankanItemEntity) item.content;
            KankanContentListAdapter.bindItem(this, false, "HOME", holder, contentItem);
            HeaderItemKankanContentBinding attentionBinding = (HeaderItemKankanContentBinding) DataBindingUtil.getBinding(holder.itemView.findViewById(R.id.layout_title));
            View rlAttention = attentionBinding.contentText;
            Util.singleClick(rlAttention, v -> onAttentionClick(contentItem, v));

        } else if (item.getItemType() == 100001 || item.getItemType() == 100002) {
            NewsAdapter.bindItem(holder, (NewsItem2) item.content, new NewsAdapter.ItemClickListener() {
                @Override
                public void onGoodsClick(View v, NewsItem2 newsItem, Goods goods, int position) {
                    QuoteHomeAct.launchWithGoods(context, goods);

                    AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickListItem, getPageId(),
                            AnalysisUtil.getJsonString(
                            "type", item.getFeedItem().feedType.id,
                            "name", item.getFeedItem().feedType.name,
                            "id", newsItem.getNews().getId(),
                            "goodsId", goods.getGoodsId()

                    ));
                }

                @Override
                public void onPanelClick(View v, NewsItem2 newsItem, int position) {
                    // News items of type 7 are treated as category panels; all others are treated
                    // as stock rows. An empty category name, or a missing goods on a stock row,
                    // returns before any launch or event.
                    if (newsItem.getItemType() == 7) {
                        // 板块
                        String category = newsItem.getNews().getCategoryName();
                        if (TextUtils.isEmpty(category)) {
                            return;
                        }
                        // The category is URL-encoded into the query with the platform default
                        // charset, so a category "A B" is sent as category=A+B.
                        GeneralNewsAct.launch((EMActivity) context, category, "news/list/recordcategory?category=" + URLEncoder.encode(category),
                                null);

                        AnalysisUtil.addEventRecord(EventId.getInstance().ClickInfoCategoryPanel, getPageId(), AnalysisUtil.getJsonString(
                                "categoryName", category));
                    } else {
                        // 个股
                        if (newsItem.getGoods() == null) {
                            return;
                        }
                        // This launch uses the application context from Toolkit, not the row
                        // context that onGoodsClick uses.
                        QuoteHomeAct.launchWithGoods(com.coder.zzq.toolkit.Toolkit.getContext(), newsItem.getGoods());

                        // 个股点击事件
                        AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickListItem, getPageId(), AnalysisUtil.getJsonString(
                                "type", item.getFeedItem().feedType.id,
                                "name", item.getFeedItem().feedType.name,
                                "id", newsItem.getNews().getId(),
                                "goodsId", newsItem.getGoods().getGoodsId()

                        ));
                    }
                }

                @Override
                public void onNewsClick(View v, NewsItem2 newsItem, int position) {
                    // 设置已读
                    newsItem.setRead(true);
                    InfoUtils.setNewsRead(newsItem.getNews().getId());

                    newsItem.getNews().setViewCount(newsItem.getNews().getViewCount() + 1);

                    // 跳转到详情
                    AppRouter.openRoute((EMActivity) context, newsItem.getNews().getUrl(), getPageId());
                    AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickListItem, getPageId(),
                            AnalysisUtil.getJsonString(
                            "type", item.getFeedItem().feedType.id,
                            "name", item.getFeedItem().feedType.name,
                            "id", newsItem.getNews().getId(),
                            "url", newsItem.getNews().getUrl()

                    ));
                }
            });
        } else if (item.getItemType() == 110001) {
            // Roll news rendering and its clicks are handled entirely by RollAdapter, which
            // receives this adapter's page id.
            RollAdapter.bindRollItem(holder, (RollNewsItem) item.content, false, true, getPageId());
        } else if (item.getItemType() == 100003) {

            // Content for type 100003 must be a NewsItem2; the whole row opens it through
            // onNewsItemClick.
            NewsItem2 newsItem = (NewsItem2) item.content;
            ItemFlowRecommendHotstockBinding hotstockBinding = (ItemFlowRecommendHotstockBinding) binding;
            hotstockBinding.setNewsItem(newsItem);
            Util.singleClick(hotstockBinding.getRoot(), v -> onNewsItemClick(context, newsItem, item, v));
            newsItem.getNews().getVideoSourceId();
        } else if (item.getItemType() == 120001) {

            ItemFlowRecommendWxybBinding wxybBinding = (ItemFlowRecommendWxybBinding) DataBindingUtil.getBinding(holder.itemView);
            // Content must be a FeedItem.FiveStarList; its itemList is handed unchanged to the
            // custom view.
            FeedItem.FiveStarList model = (FeedItem.FiveStarList) item.content;
            wxybBinding.wxybView.setData(model.itemList);
        } else if (item.getItemType() == 130001) {

            ChosenStockItem content = (ChosenStockItem) item.content;
            // The permission result from AccessManager is passed to bindCard; the listener below
            // supplies the card's stock, card and strategy taps.
            StrategyChosenAdapter.bindCard(holder, content, AccessManager.getInstance().hasPermission("celvejingxuan"), new StrategyChosenAdapter.CardListener() {
                @Override
                public void onStockClick(ChosenStockItem chosenStockItem, Goods goods) {

                    AnalysisUtil.addEventRecord(EventId.getInstance().Message_OptionStrategy_ClickStock, getPageId(), AnalysisUtil.getJsonString(
                            "goodsId", goods.getGoodsId()
                    ));

                    // The quote screen takes parallel lists, and here each holds one entry opened
                    // at index 0. The goods added is the card's own stock.localGoods, while the
                    // event above logs the goods passed to the callback.
                    List<Goods> goodsList = new ArrayList<>();
                    List<Integer> btimes = new ArrayList<>();
                    List<String> extraInfos = new ArrayList<>();
                    List<Integer> ssids = new ArrayList<>();

                    goodsList.add(content.stock.localGoods);
                    // The trade date is formatted as yyyyMMdd and parsed to an int; if parsing
                    // fails, the value falls back to 0.
                    btimes.add(Util.parseInt(DateUtils.formatInfoDate(content.tradeDate, "yyyyMMdd"), 0));
                    // The label embeds the strategy count, so a card with three strategies yields
                    // 入选3个策略.
                    extraInfos.add("入选" + content.strategyList.size() + "个策略");
                    // ssid stays 0 unless some strategy has stock pool 80034. Pools [10, 80034]
                    // give 80034, and pools [10, 20] give 0. A later match cannot reset it.
                    int ssid = 0;
                    for (ChosenStockStrategyItem stockStrategyItem : content.strategyList) {
                        if (stockStrategyItem.stockPoolId == 80034) {
                            ssid = 80034;
                        }
                    }
                    ssids.add(ssid);

                    QuoteHomeAct.launchWithStrategyLists(context, goodsList, 0, btimes, extraInfos, ssids);
                    AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickListItem, getPageId(), AnalysisUtil.getJsonString(
                            "type", item.getFeedItem().feedType.id,
                            "name", item.getFeedItem().feedType.name,
                            "goodsIds", goods.getGoodsId()));
                }

                @Override
                public void onCardClick(ChosenStockItem chosenStockItem) {
                    StrategyChosenPage.openStrategyWebPage((EMActivity) context, getPageId());
                }

                @Override
                public void onStrategyClick(ChosenStockItem chosenStockItem, ChosenStockStrategyItem stockStrategyItem) {

                    AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyChosen_ClickStrategyPool, getPageId(),
                            AnalysisUtil.getJsonString(
                                    "strategyId", stockStrategyItem.stockPoolId,
                                    "poolId", stockStrategyItem.stockPoolId));

                    // The strategy detail screen takes a list of groups. It gets one group built
                    // from the tapped strategy's id and name, opened at index 0 with that
                    // strategy's pool id.
                    ArrayList<StrategyGroupInfo> groupInfos = new ArrayList<>();
                    StrategyGroupInfo info = new StrategyGroupInfo();
                    info.strategyId = stockStrategyItem.strategyId;
                    info.strategyName = stockStrategyItem.strategyName;
                    groupInfos.add(info);

                    StrategyDetailHomeAct.startWithPool((EMActivity) context, groupInfos, 0, 0, stockStrategyItem.stockPoolId);


                    AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickListItem, getPageId(), AnalysisUtil.getJsonString(
                            "type", item.getFeedItem().feedType.id,
                            "name", item.getFeedItem().feedType.name,
                            "id", stockStrategyItem.strategyId)
                    );
                }
            });
        } else if (item.getItemType() == 170001) {
            // 大广告
            ItemFlowRecommendAdLargeBinding largeBinding = (ItemFlowRecommendAdLargeBinding) binding;
            AdvertisementsInfo info = (AdvertisementsInfo) item.content;
            largeBinding.setAdvertisement(info);

            View removeView = largeBinding.imageView;
            Util.singleClick(removeView, v -> removeLargeAd(holder, item, info, v));

            Util.singleClick(binding.getRoot(), v -> onLargeAdClick(info, item, context, v));
        } else if (item.getItemType() == 170002) {
            // 小广告
            ItemFlowRecommendAdSmallBinding small = (ItemFlowRecommendAdSmallBinding) binding;
            AdvertisementsInfo info = (AdvertisementsInfo) item.content;
            small.setAdvertisement(info);

            View v = small.imageView;
            Util.singleClick(v, v1 -> removeSmallAd(holder, item, info, v1));

            Util.singleClick(binding.getRoot(), v1 -> onSmallAdClick(info, item, context, v1));
        } else if (item.getItemType() == 160001) {

            ItemFlowRecommendLhbYouziBinding lhbYoubBinding = (ItemFlowRecommendLhbYouziBinding) binding;
            // Content must be a FeedItem.LonghuYouziList, and its itemList goes straight to the
            // custom view.
            FeedItem.LonghuYouziList model = (FeedItem.LonghuYouziList) item.content;
            lhbYoubBinding.youziView.setData(model.itemList);
        } else if (item.getItemType() == 160002) {

            ItemFlowRecommendLhbJigouBinding lhbJigouBinding = (ItemFlowRecommendLhbJigouBinding) binding;
            // Content must be a FeedItem.LonghuJigouList, and its itemList goes straight to the
            // custom view.
            FeedItem.LonghuJigouList model = (FeedItem.LonghuJigouList) item.content;
            lhbJigouBinding.jigouView.setData(model.itemList);
        } else if (item.getItemType() == 180001) {

            ItemFlowRecommend3minBinding min = (ItemFlowRecommend3minBinding) binding;
            // Content must be a Stock3Min; tapping the whole row goes to on3MinItemClick.
            min.setStock((Stock3Min) item.content);
            Util.singleClick(min.getRoot(), v -> on3MinItemClick(context, item, v));
            String videoSourceId = ((Stock3Min) item.content).videoSourceId;
        } else if (item.getItemType() == 200001) {

            ItemFlowRecommendAskDongmiBinding dongmi = (ItemFlowRecommendAskDongmiBinding) binding;
            // Only the data is set here; this branch attaches no click listener.
            dongmi.setAskDongmi((AskDongmi) item.content);
        } else if (item.getItemType() == 150001) {

            ItemFlowRecommendHknorthBinding hknorthBinding = (ItemFlowRecommendHknorthBinding) binding;
            // Content is an untyped List and is handed as-is to the custom view, so its element
            // type must match what that view expects.
            List model = (List) item.content;
            hknorthBinding.hknorthView.setData(model);
        } else if (item.getItemType() == 140001) {


            ItemFlowRecommendVideoBinding video = (ItemFlowRecommendVideoBinding) binding;
            // Content must be a DailyCourseInfo; tapping the whole row starts playback through
            // onVideoItemClick.
            video.setDailyCourseInfo((DailyCourseInfo) item.content);
            Util.singleClick(video.getRoot(), v -> onVideoItemClick(context, item, v));
            String videoSourceId = ((DailyCourseInfo) item.content).videoSourceId;
        }


        // Applies the variables set above immediately, so the row is measured with its new data
        // rather than on a later frame. Only rows that reached the content branches get here.
        binding.executePendingBindings();
    }
}
