/*
 * Wraps a content item as a list entry for a multi-type adapter. The constructor trims the item,
 * then fills the emoji fields of the item and of any forwarded content from their raw text.
 * getItemType maps the item to a view type from 0 to 5. It may rewrite a link item's type, or its
 * forwarded content's type, to the video type when the external link carries the app video marker.
 */
package cn.galvizo.acg.act.kankan;

import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class KankanItemEntity implements MultiItemEntity {
    public ContentItemModel contentItem;

    public KankanItemEntity(ContentItemModel item) {
        if (item != null) {
            // Trimming runs before emoji replacement, so the emoji fields are built from trimmed
            // text.
            item.trim();
        }
        contentItem = item;
        // The item is dereferenced here and below, so it must not be null.
        applyEmoji(contentItem);
        if (contentItem.additionalContent != null) {
            applyEmoji(contentItem.additionalContent);
        }
    }

    private static void applyEmoji(ContentItemModel item) {
        item.summary_emoji = EmojiHelper.replaceEmoji(item.summary);
        item.title_emoji = EmojiHelper.replaceEmoji(item.title);
        item.externalLinkSummary_emoji = EmojiHelper.replaceEmoji(item.externalLinkSummary);
        item.externalLinkTitle_emoji = EmojiHelper.replaceEmoji(item.externalLinkTitle);
    }

    /**
     * 是否定时发布
     *
     * @return true 定时发布
     */
    public boolean isScheduled() {
        // True only when the publish time is at least one minute ahead, e.g. 10 minutes ahead
        // gives 600000 ms and true, while 30 seconds ahead gives false.
        return contentItem != null && contentItem.publishTime - DateUtils.getTimestampFixed() >= 1 * 60 * 1000;
    }

    @Override
    public int getItemType() {
        switch (contentItem.type) {
            case ContentItemModel.TYPE_LINK:
                // 当链接类型数据使用的是视频链接时
                if (Util.isNotEmpty(contentItem.externalLink) &&
                        contentItem.externalLink.contains("videosource=appvideo")) {
                    // Rewrites the type on the item itself, so a later call takes the TYPE_VIDEO
                    // case and still returns 4.
                    contentItem.type = ContentItemModel.TYPE_VIDEO;
                    return 4;
                }
                return 1;
            case ContentItemModel.TYPE_FORWARD:
                // A forward with no inner content gets the default view type 0.
                if (contentItem.additionalContent == null) {
                    return 0;
                }
                switch (contentItem.additionalContent.type) {
                    case 4:
                        if (Util.isNotEmpty(contentItem.additionalContent.externalLink) &&
                                contentItem.additionalContent.externalLink.contains("videosource=appvideo")) {
                            // Also changes the inner content's type in place, so callers that
                            // later read it see TYPE_VIDEO.
                            contentItem.additionalContent.type = ContentItemModel.TYPE_VIDEO;
                            return 5;
                        } else {
                            return 3;
                        }
                    case 6:
                        return 5;
                    default:
                        return 2;
                }
            case ContentItemModel.TYPE_VIDEO:
                return 4;
            default:
                return 0;
        }
    }
}
