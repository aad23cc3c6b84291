/*
 * A list row model for the info topic screen: itemType holds one of the four TYPE_ constants, and
 * article and subject hold whatever that row shows.
 */
package cn.galvizo.acg.act.info.topic;

import cn.galvizo.acg.data.protocol.webapi.info.Article;
import cn.galvizo.acg.data.protocol.webapi.info.Subject;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InfoTopicItem implements MultiItemEntity {

    public static final int TYPE_TOP = 0;
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_SUBJECT_HEADER = 2;
    public static final int TYPE_ARTICLE_SHORT = 3;

    public Article article;
    public Subject subject;
    /*** 在专题中的位置 1-首个  2-中间  3-末个  4-唯一*/
    public int spanSize = 2;
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The no-argument constructor leaves itemType at 0, which equals TYPE_TOP.
     */
    public InfoTopicItem() {
    }

    public InfoTopicItem(int itemType) {
        this.itemType = itemType;
    }
}
