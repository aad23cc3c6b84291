package cn.galvizo.acg.helper.rxbus;

/** 应用级事件，type 为事件类别 */
public class AppEvent {
    /**
     * Public and mutable; subscribers may read it directly or through getType.
     */
    public int type;

    public AppEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
