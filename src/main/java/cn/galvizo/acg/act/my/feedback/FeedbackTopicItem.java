/*
 * Wraps one FeedbackTopicModel as a list entry whose item type is always 0.
 */
package cn.galvizo.acg.act.my.feedback;

import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackTopicModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FeedbackTopicItem implements MultiItemEntity {

    public FeedbackTopicModel topic;

    @Override
    public int getItemType() {
        return 0;
    }

}
