package cn.galvizo.acg.helper.rxbus;

/** 自选分组切换 */
public class GroupChangeEvent {
    /**
     * A long, so ids beyond the int range pass through intact.
     */
    public long groupId;

    public GroupChangeEvent(long groupId) {
        this.groupId = groupId;
    }
}
