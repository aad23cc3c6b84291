/*
 * Mutable holder for one entry in an indicator options list, carrying its position, visibility and
 * enabled flags, titles, hint, expandability and an optional code and label. showDefault starts
 * true and selected starts false whichever constructor runs.
 */
package cn.galvizo.acg.act.quote.ind;

/**
 * 指标选项属性
 */
public class IndicatorOption {
    /** 位置 */
    public int position;
    /** 是否显示 */
    public boolean visible;
    /** 是否启用 */
    public boolean enabled;
    /** 一级标题 */
    public String title;
    /** 二级标题 */
    public String subtitle;
    /** 提示文本 */
    public String hint;
    /** 是否可展开 */
    public boolean expandable;
    /** 是否默认显示 */
    public boolean showDefault = true;

    /** 是否选中 */
    public boolean selected = false;

    /** 指标code */
    public String code;

    /** 指标label */
    public String label;

    public IndicatorOption(int position, boolean visible, boolean enabled, String code, String label, String title,
                           String subtitle, String hint, boolean expandable) {
        // Delegates the shared fields to the shorter constructor, then adds code and label, which
        // that constructor leaves null.
        this(position, visible, enabled, title, subtitle, hint, expandable);
        this.code = code;
        this.label = label;
    }

    public IndicatorOption(int position, boolean visible, boolean enabled, String title, String subtitle, String hint,
                           boolean expandable) {
        this.position = position;
        this.visible = visible;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.expandable = expandable;
    }

    /**
     * Returns this so selection can be set in the same expression as construction.
     */
    public IndicatorOption setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
}
