package cn.galvizo.acg.helper.rxbus;

/** 直播课状态变化的用户 */
public class LiveCourseEvent {
    /**
     * Carries only the user; the new state itself is not included.
     */
    public int userId;

    public LiveCourseEvent(int userId) {
        this.userId = userId;
    }
}
