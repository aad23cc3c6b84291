/*
 * Wraps one recommendation feed entry, or a route header, as a row for a multi-type list adapter.
 * bindFeedItem turns the feed's model into a display object in content, chosen by the feed type
 * id. getItemType maps the same id, and for some types fields of the model, to a view-type code. A
 * route header takes precedence, and 9999 is the fallback. getGoodsFields collects the observable
 * quote fields a row shows, so a caller can refresh their market data. The constructors build
 * either a header row holding only routeHeader, or a feed row whose content comes from
 * bindFeedItem.
 */
package cn.galvizo.acg.act.flowrecommend;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.flowrecommend.viewmodel.HkNorthBuyViewModel;
import cn.galvizo.acg.act.info.news.NewsItem;
import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.act.info.news.roll.RollNewsItem;
import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.fivestar.ReportIndexModel;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.FeedItem;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.HkNorthBuy;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.Util;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class FlowRecommendItem implements MultiItemEntity {
    /**
     * Kept beside content because getItemType and the north-list branch of getGoodsFields read the
     * raw type id and model, not the converted content.
     */
    private FeedItem feedItem;
    /**
     * When non-null, getItemType returns 100 whatever else the row holds.
     */
    public RouteHeaderItem routeHeader;
    /**
     * Runtime class depends on the feed type: NewsItem2, RollNewsItem, a List of
     * HkNorthBuyViewModel, KankanItemEntity, or the raw model by default. It is null for header
     * rows and stays unset when a listed type's model is not the expected class.
     */
    public Object content;

    public FeedItem getFeedItem() {
        return feedItem;
    }

    /**
     * Returns a new list each call, empty when content is null. Each branch adds at most one
     * field, except the north list, which adds one field per entry.
     */
    public List<ObservableField<Goods>> getGoodsFields() {
        List<ObservableField<Goods>> fields = new ArrayList<>();
        if (content == null) {
            return fields;
        }

        if (content instanceof NewsItem) {
            NewsItem item = (NewsItem) content;
            ObservableField<Goods> tmp = item.getGoodsField();
            if (tmp != null) {
                fields.add(tmp);
            }
        } else if (content instanceof ReportIndexModel) {
            ReportIndexModel m = (ReportIndexModel) content;
            if (m.stock != null && m.stock.goodsOb != null) {
                fields.add(m.stock.goodsOb);
            }
        } else if (content instanceof ChosenStockItem) {
            ChosenStockItem m = (ChosenStockItem) content;
            if (m.stock != null && m.stock.goodsOb != null) {
                fields.add(m.stock.goodsOb);
            }
        } else if (feedItem.getModel() instanceof FeedItem.HKNorthList) {
            FeedItem.HKNorthList model = (FeedItem.HKNorthList) feedItem.getModel();
            if (model.itemList != null) {
                for (HkNorthBuy data : model.itemList) {
                    fields.add(data.stockInfo.goodsOb);
                }
            }
        }
        return fields;
    }

    /**
     * Stores feedItem even when it is null; content is then left as it was. Content is assigned
     * only when the model has the class a type expects. For news rows, the read flag is looked up
     * through InfoUtils.isNewsRead by the item's id.
     */
    public void bindFeedItem(FeedItem feedItem) {
        this.feedItem = feedItem;
        if (feedItem == null) {
            return;
        }

        // Example: type 1 with a News model yields a NewsItem2 with item type 4, type 3 yields
        // item type 2, and type 4 yields a RollNewsItem instead.
        switch (feedItem.feedType.id) {
            case 1:
            case 2:
            case 7:
            case 8:
            case 9:
            case 14:
            case 16: {
                // 这些类型共用同一种新闻样式
                if (feedItem.getModel() instanceof News) {
                    NewsItem2 newsItem = new NewsItem2((News) feedItem.getModel());
                    newsItem.setRead(InfoUtils.isNewsRead(newsItem.getId()));
                    newsItem.setItemType(4);
                    this.content = newsItem;
                }
                break;
            }
            case 3: {
                if (feedItem.getModel() instanceof News) {
                    NewsItem2 newsItem = new NewsItem2((News) feedItem.getModel());
                    newsItem.setRead(InfoUtils.isNewsRead(newsItem.getId()));
                    newsItem.setItemType(2);
                    this.content = newsItem;
                }
                break;
            }
            case 4: {
                if (feedItem.getModel() instanceof News) {
                    RollNewsItem item = new RollNewsItem((News) feedItem.getModel());
                    item.setRead(InfoUtils.isNewsRead(item.getId()));
                    this.content = item;
                }
                break;
            }

            case 11: {
                if (feedItem.getModel() instanceof FeedItem.HKNorthList) {
                    List<HkNorthBuyViewModel> list = new ArrayList<>();
                    List<HkNorthBuy> items = ((FeedItem.HKNorthList) feedItem.getModel()).itemList;
                    if (items != null) {
                        for (HkNorthBuy item : items) {
                            HkNorthBuyViewModel hvm = new HkNorthBuyViewModel(item);
                            list.add(hvm);
                        }
                    }
                    // Assigned even when itemList is null, which leaves an empty list as content.
                    this.content = list;
                }
                break;
            }
            case 17: {
                if (feedItem.getModel() instanceof ContentItemModel) {
                    ContentItemModel item = (ContentItemModel) feedItem.getModel();
                    this.content = new KankanItemEntity(item);
                }
                break;
            }
            // Types 5, 6, 10, 12, 13, 15, 18, 19 and any unlisted id keep the raw model as
            // content.
            default:
                this.content = feedItem.getModel();
        }
    }

    @Override
    public int getItemType() {
        // Checked first, so a header row gets 100 even if a feed is also bound.
        if (routeHeader != null) {
            return 100;
        }
        // Types 1, 7, 8, 9, 14 and 16 share one code, while type 2 gets its own, although
        // bindFeedItem builds the same news content for all of them.
        if (feedItem != null) {
            switch (feedItem.feedType.id) {
                case 1:
                case 7:
                case 8:
                case 9:
                case 14:
                case 16:
                    return 100002;
                case 2:
                    return 100003;
                case 3:
                    return 100001;
                case 4:
                    return 110001;
                case 5:
                    return 120001;
                case 6:
                    return 130001;
                case 10:
                    return 140001;
                case 11: {
                    // 北向资金流
                    return 150001;
                }
                case 12:
                    return 160001;
                case 13: {
                    // The model is cast to AdvertisementsInfo; styleType 0 picks 170001 and any
                    // other value picks 170002.
                    AdvertisementsInfo info = (AdvertisementsInfo) feedItem.getModel();
                    return (info.styleType == 0 ? 170001 : 170002);
                }
                case 15:
                    return 180001;
                case 17: {
                    // 看看
                    ContentItemModel model = (ContentItemModel) feedItem.getModel();
                    // For type 17 the view type follows the content model's type rather than the
                    // feed type.
                    switch (model.type) {
                        case ContentItemModel.TYPE_SIMPLE:
                        case ContentItemModel.TYPE_TEXT_IMAGE:
                        case ContentItemModel.TYPE_ARTICLE:
                            return 190001;
                        // A link carrying the appvideo marker has its model retyped to TYPE_VIDEO.
                        // Later calls, and other readers of the model, therefore take the video
                        // case directly. Both paths return 190005.
                        case ContentItemModel.TYPE_LINK:
                            // 外链带 appvideo 标记的视频按类型 6 展示
                            if (Util.isNotEmpty(model.externalLink) && model.externalLink.contains("videosource=appvideo")) {
                                model.type = ContentItemModel.TYPE_VIDEO;
                                return 190005;
                            }
                            return 190002;
                        case ContentItemModel.TYPE_VIDEO:
                            return 190005;
                        // The code follows the forwarded content: none gives 190001, video gives
                        // 190006, a link gives 190004 or 190006 with the marker (retyped as
                        // above), and any other type gives 190003.
                        case ContentItemModel.TYPE_FORWARD:
                            ContentItemModel aModel = model.additionalContent;
                            if (aModel == null) {
                                return 190001;
                            }
                            if (aModel.type == ContentItemModel.TYPE_VIDEO) {
                                return 190006;
                            }
                            if (aModel.type == ContentItemModel.TYPE_LINK) {
                                if (Util.isNotEmpty(aModel.externalLink) && model.additionalContent.externalLink.contains("videosource=appvideo")) {
                                    model.additionalContent.type = ContentItemModel.TYPE_VIDEO;
                                    return 190006;
                                }
                                return 190004;
                            }
                            return 190003;
                        // Content types not matched above break out to the 9999 fallback.
                        case 0:
                        default:
                            break;
                    }
                    break;
                }
                case 18:
                    return 200001;
                case 19:
                    return 160002;
            }
        }
        // Returned for a row with no feed, an unlisted type id, or unmatched type-17 content.
        return 9999;
    }

    public FlowRecommendItem() {
    }

    public FlowRecommendItem(RouteHeaderItem routeHeader) {
        this.routeHeader = routeHeader;
    }

    /**
     * Feed rows take their content from bindFeedItem at construction, so content is ready before
     * the adapter asks for it.
     */
    public FlowRecommendItem(FeedItem feedItem) {
        bindFeedItem(feedItem);
    }
}
