/*
 * App bar layout that records each vertical offset reported by a listener registered in its
 * constructor, so callers can read the latest value through getVerticalOffset.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * @description 自定义AppbarLayout 记录当前的垂直偏移量
 */
public class AppBarLayoutEx extends AppBarLayout {

    public AppBarLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    /**
     * Stays 0 until the first offset change is reported.
     */
    private int verticalOffset;

    private void initListener() {
        this.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onOffsetChanged(appBarLayout, verticalOffset));
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    public int getVerticalOffset() {
        return verticalOffset;
    }

}
