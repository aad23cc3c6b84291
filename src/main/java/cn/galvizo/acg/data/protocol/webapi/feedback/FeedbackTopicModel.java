package cn.galvizo.acg.data.protocol.webapi.feedback;

/**
 * Feedback topic; type and status take the FeedbackDef codes.
 */
public class FeedbackTopicModel {
    public int id;
    public int type; // 问题类型：1 - 其他 2 - 网络连接问题 3 - 财经数据问题 4 - APP闪退或BUG 5 - 权限问题
    public int status;  // 问题状态：0 - 未回复 1 - 已回复、未查看 2- 已回复、已查看  3 - 已关闭
    public long createTime;
    public long updateTime;
    public String summary;
}
