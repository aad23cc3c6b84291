package cn.galvizo.acg.data.protocol.webapi.kankan;

import com.alibaba.fastjson.annotation.JSONField;

public class ColumnContentItemViewModel {
    /// <summary>
    /// 专栏ID
    /// </summary>
    public int columnId;

    /// <summary>
    /// 内容id
    /// </summary>
    public int contentId;

    /// <summary>
    /// 序号
    /// </summary>
    public int order;

    /// <summary>
    /// 发布时间
    /// </summary>
    public long timeId;

    /// <summary>
    /// 精选类型
    /// 0、1、2....
    /// </summary>
    public int isChoiceness;

    /// <summary>
    /// 字段里面也是isChoiceness
    /// </summary>
    @JSONField(ordinal = 1)
    public ContentItemModel content;

    /**
     * Puts the choiceness value on content as well; if content is still null at that point, only
     * this field is set.
     */
    @JSONField(format = "isChoiceness", ordinal = 2)
    public void setIsChoiceness(int isChoiceness) {
        if (content != null) content.isChoiceness = isChoiceness;
        this.isChoiceness = isChoiceness;
    }
}
