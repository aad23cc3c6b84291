package cn.galvizo.myapplication;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row that holds the fund home page's manager tabs (layout_fund_home_manager_tabs); its
 * children are the tab frames, read by position.
 */
public class ZOrderLinearLayout extends LinearLayout {

    public ZOrderLinearLayout(Context context) {
        super(context);
    }

    /**
     * The two- and three-argument constructors let the row be inflated from XML; nothing is added
     * to LinearLayout's behaviour.
     */
    public ZOrderLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZOrderLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
