package cn.galvizo.acg.helper.rxbus;

/** 自选同步完成 */
public class OptionRefreshEvent {
    public boolean success;

    /**
     * success is false when the sync did not succeed.
     */
    public OptionRefreshEvent(boolean success) {
        this.success = success;
    }
}
