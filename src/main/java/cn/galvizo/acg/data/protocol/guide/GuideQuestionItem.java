/*
 * Row model for a question list, used for headers, questions and answers alike, with checked
 * recording selection.
 */
package cn.galvizo.acg.data.protocol.guide;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GuideQuestionItem implements MultiItemEntity {
    public static final int TYPE_HEADER = 0;

    public static final int TYPE_QUESTION = 1;

    public static final int TYPE_ANSWER = 2;

    public int id;

    //题库Id
    public int qId;

    /**
     * Defaults to 0, which is TYPE_HEADER, when the no-argument constructor is used.
     */
    public int itemType;

    public String name; //问题名称

    public boolean checked; //问题是否被选中了

    public String type; //评测类型

    public GuideQuestionItem() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public GuideQuestionItem(int itemType) {
        this.itemType = itemType;
    }

}
