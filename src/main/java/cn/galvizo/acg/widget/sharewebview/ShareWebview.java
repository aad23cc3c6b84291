package cn.galvizo.acg.widget.sharewebview;

public class ShareWebview extends android.widget.FrameLayout {
    public ShareWebview(android.content.Context c) { super(c); }
    public ShareWebview(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
