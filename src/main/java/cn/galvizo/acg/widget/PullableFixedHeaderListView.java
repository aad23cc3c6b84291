package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PullableFixedHeaderListView extends android.widget.ListView {

    public PullableFixedHeaderListView(Context context) {
        super(context);
    }

    public PullableFixedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
