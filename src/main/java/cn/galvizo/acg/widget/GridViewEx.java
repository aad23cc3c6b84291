package cn.galvizo.acg.widget;

public class GridViewEx extends android.widget.GridView {
    public GridViewEx(android.content.Context c) { super(c); }
    public GridViewEx(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
