package cn.galvizo.acg.helper.rxbus;

/** 行情标签区的显示 */
public class LabelChangedEvent {
    /**
     * A public field; subscribers read visible directly.
     */
    public boolean visible;

    public LabelChangedEvent(boolean visible) {
        this.visible = visible;
    }
}
