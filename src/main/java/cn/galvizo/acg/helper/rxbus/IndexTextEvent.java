package cn.galvizo.acg.helper.rxbus;

/** 第 index 页的标题附加文字及其颜色 */
public class IndexTextEvent {
    public int index;
    public String text;
    public int color;

    /**
     * Starts empty: index and color are 0 and text is null until set.
     */
    public IndexTextEvent() {
    }
}
