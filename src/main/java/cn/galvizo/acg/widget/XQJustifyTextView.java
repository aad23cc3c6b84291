package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XQJustifyTextView extends android.widget.TextView {

    public XQJustifyTextView(Context context) {
        super(context);
    }

    public XQJustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
