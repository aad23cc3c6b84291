/*
 * Wraps one row of the global search result list, which is either a category header or a search
 * feed item, for a multi-type list adapter. getItemType picks a view type code from the header's
 * hasMore flag, or from the feed type id, and for feed type 17 also from the content model's own
 * type. bindFeedItem turns the feed item's model into the display object kept in content, such as
 * a news, roll-news, lecturer or kankan wrapper, or the raw model. A header row never needs a feed
 * item, but every feed row must be bound before getItemType runs, because it reads
 * feedItem.feedType.
 */
package cn.galvizo.acg.act.globalsearch;

import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.act.info.news.roll.RollNewsItem;
import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.act.kankan.lecturer.LecturerItem;
import cn.galvizo.acg.data.protocol.webapi.globalsearch.FeedItem;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.log.Logger;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GlobalSearchResultItem implements MultiItemEntity {
    /**
     * A header wins over any feed item: it returns 99 when hasMore is set and 100 otherwise. Feed
     * ids with no case here are logged and return 99999. For example, id 17 with a link model
     * whose externalLink contains "videosource=appvideo" has its model.type rewritten to
     * TYPE_VIDEO and returns 406, so later calls on the same item go straight to the TYPE_VIDEO
     * case and still return 406.
     */
    @Override
    public int getItemType() {

        if (null != this.header) {
            return this.header.hasMore ? 99 : 100;
        }

        FeedItem item = this.feedItem;
        switch (item.feedType.id) {
            case -10001:
                return 101;
            case 1:
            case 14:
                return 202;
            case 3:
                return 201;
            case 4:
                return 203;
            case 10:
                return 301;
            case 7:
            case 8:
            case 16:
            case 9:
                return 202;
            case 17: {
                // The model is cast to ContentItemModel without an instanceof check, and the
                // switch runs on its type field.
                ContentItemModel model = (ContentItemModel) item.getModel();
                switch (model.type) {
                    case ContentItemModel.TYPE_LINK: {
                        // links tagged videosource=appvideo are switched to type 6
                        if (Util.isNotEmpty(model.externalLink) && model.externalLink.contains("videosource=appvideo")) {
                            model.type = ContentItemModel.TYPE_VIDEO;
                            return 406;
                        } else {
                            return 402;
                        }
                    }
                    case ContentItemModel.TYPE_FORWARD: {
                        // A forward with no additionalContent falls back to 401, the same code as
                        // unknown content types.
                        if (model.additionalContent == null) {
                            return 401;
                        }
                        // The inner content is judged the same way as the outer link. Type 4 with
                        // an appvideo link is rewritten to TYPE_VIDEO and returns 407, a plain
                        // type 4 returns 404, type 6 returns 407 and every other type returns 403.
                        switch (model.additionalContent.type) {
                            case 4: {
                                if (Util.isNotEmpty(model.additionalContent.externalLink) && model.additionalContent.externalLink.contains("videosource=appvideo")) {
                                    model.additionalContent.type = ContentItemModel.TYPE_VIDEO;
                                    return 407;
                                } else {
                                    return 404;
                                }
                            }
                            case 6:
                                return 407;
                            default:
                                return 403;
                        }
                    }
                    case ContentItemModel.TYPE_VIDEO:
                        return 406;
                    default:
                        return 401;
                }
            }
            case 21:
                return 405;
            case 22:
                return 800;
            case 23:
                return 500;
            case 24:
                return 600;

            case 25:
                return 700;
        }
        Logger.log("qqq GlobalSearchResultItem", "错误的ui type");
        return 99999;
    }

    public GlobalSearchResultItem() {
    }

    public GlobalSearchResultItem(CategoryHeader header) {
        this.header = header;
    }

    /**
     * Holds the display object built by bindFeedItem. It is left unchanged when the model is not
     * of the class expected for its feed type, and when a null item is bound.
     */
    public Object content;

    /**
     * A non-null header marks this row as a category header, both the top one and the "more" one,
     * and getItemType checks it before feedItem.
     */
    public CategoryHeader header;
    private FeedItem feedItem;

    public GlobalSearchResultItem(FeedItem item) {
        bindFeedItem(item);
    }

    public FeedItem getFeedItem() {
        return feedItem;
    }

    /**
     * Stores the item even when it is null, but only non-null items change content. Feed ids 1,
     * 14, 3, 7, 8, 9 and 16 all become NewsItem2 with item type 2 and a read flag looked up by
     * news id. Id 4 becomes a RollNewsItem with the same read lookup, and any id without a case
     * stores the raw model.
     */
    public void bindFeedItem(FeedItem item) {
        this.feedItem = item;
        if (item != null) {
            switch (item.feedType.id) {
                case -10001: {//商品
                    if (item.getModel() instanceof Goods) {
                        this.content = item.getModel();
                    }
                }
                break;
                case 1:
                case 14: {//资讯
                    if (item.getModel() instanceof News) {
                        NewsItem2 obj = new NewsItem2((News) item.getModel());
                        obj.setRead(InfoUtils.isNewsRead(obj.getId()));
                        obj.setItemType(2);
                        this.content = obj;
                    }
                }
                break;

                case 21: {
                    if (item.getModel() instanceof LecturerModel) {
                        this.content = new LecturerItem((LecturerModel) item.getModel());
                    }
                }
                break;

                case 3:
                case 7:
                case 8:
                case 9:
                case 16: {//资讯
                    if (item.getModel() instanceof News) {
                        NewsItem2 obj = new NewsItem2((News) item.getModel());
                        obj.setRead(InfoUtils.isNewsRead(obj.getId()));
                        obj.setItemType(2);
                        this.content = obj;
                    }
                }
                break;
                case 4: {//滚动资讯
                    if (item.getModel() instanceof News) {
                        RollNewsItem obj = new RollNewsItem((News) item.getModel());
                        obj.setRead(InfoUtils.isNewsRead(obj.getId()));
                        this.content = obj;
                    }
                }
                break;
                case 17: {//看看
                    if (item.getModel() instanceof ContentItemModel) {
                        this.content = new KankanItemEntity((ContentItemModel) item.getModel());
                    }
                }
                break;
                default: {
                    this.content = item.getModel();
                }
            }
        }
    }
}
