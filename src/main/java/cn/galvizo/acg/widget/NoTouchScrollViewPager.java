package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NoTouchScrollViewPager extends androidx.viewpager.widget.ViewPager {

    public NoTouchScrollViewPager(Context context) {
        super(context);
    }

    public NoTouchScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
