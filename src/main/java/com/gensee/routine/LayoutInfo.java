/*
 * Describes one layout region: which area it shows, by the LAYOUT_ID values, plus its display
 * index and order, visibility, and a normal, minimized or full-screen state. It also holds a
 * changed flag, four float rate values and the id of the user it belongs to. The constructor sets
 * every field, and after that the object changes only through its setters, none of which check
 * ranges.
 */
package com.gensee.routine;

public class LayoutInfo {
    //无用
    public static final int LAYOUT_ID_NOUSED = 0;
    //媒体区
    public static final int LAYOUT_ID_MEDIA = 1;
    //共享区
    public static final int LAYOUT_ID_SBB = 2;
    //辅摄像头
    public static final int LAYOUT_ID_VICECAMERA = 3;

    //布局状态，正常
    public static final int LAYOUT_STATE_NORMAL = 0;
    //布局状态，缩小
    public static final int LAYOUT_STATE_MINIMIZE = 1;
    //布局状态，Full Screen
    public static final int LAYOUT_STATE_FULL = 3;

    //用用户id标示一个小窗口
    private long owner;
    //显示的布局索引
    private int index;
    //显示此布局id
    private int id = LAYOUT_ID_NOUSED;

    private int order;
    private boolean isVisible;
    //此信息相对上一次是否有变化，true 改变， false：未改变
    private boolean changed;

    /**
     * The four rates are stored exactly as given, with no range check here or in their setters.
     */
    private float rateX;
    private float rateY;
    private float rateW;
    private float rateH;
    //0：正常，1：缩小，3：全屏
    private int state;

    /**
     * The parameter order differs from the field order: state comes fourth, before visible and
     * changed, and owner comes last.
     */
    public LayoutInfo(int id, int index, int order, int state, boolean visible, boolean changed, float rateX, float rateY, float rateW, float rateH, long owner) {
        this.id = id;
        this.index = index;
        this.order = order;
        this.isVisible = visible;
        this.changed = changed;
        this.rateX = rateX;
        this.rateY = rateY;
        this.rateW = rateW;
        this.rateH = rateH;
        this.state = state;
        this.owner = owner;
    }

    public int getId() {
        return this.id;
    }

    public int getIndex() {
        return this.index;
    }

    public int getOrder() {
        return this.order;
    }

    public float getRateH() {
        return this.rateH;
    }

    public float getRateW() {
        return this.rateW;
    }

    public float getRateX() {
        return this.rateX;
    }

    public float getRateY() {
        return this.rateY;
    }

    /**
     * States follow the LAYOUT_STATE values 0, 1 and 3; no state 2 is defined, and setState
     * accepts any int.
     */
    public int getState() {
        return this.state;
    }

    public boolean isChanged() {
        return this.changed;
    }

    public boolean isVisible() {
        return this.isVisible;
    }

    /**
     * Nothing in this class resets the flag; it keeps whatever value the constructor or this
     * setter last gave it.
     */
    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRateH(float rateH) {
        this.rateH = rateH;
    }

    public void setRateW(float rateW) {
        this.rateW = rateW;
    }

    public void setRateX(float rateX) {
        this.rateX = rateX;
    }

    public void setRateY(float rateY) {
        this.rateY = rateY;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public long getOwner() {
        return this.owner;
    }

    public void setOwner(long owner) {
        this.owner = owner;
    }
}
