package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;

public class FixedHeaderItemView extends android.widget.LinearLayout {

    public FixedHeaderItemView(Context context) {
        super(context);
    }

    public FixedHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
