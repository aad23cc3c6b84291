package cn.galvizo.acg.widget;

public class SegmentGroup extends android.widget.RadioGroup {
    public SegmentGroup(android.content.Context c) { super(c); }
    public SegmentGroup(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
