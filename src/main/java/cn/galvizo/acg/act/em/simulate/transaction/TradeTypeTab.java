package cn.galvizo.acg.act.em.simulate.transaction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The trade-type tab row of the AG trade page: one child per trade type, the selected one marked.
 */
public class TradeTypeTab extends LinearLayout {

    public TradeTypeTab(Context context) {
        super(context);
    }

    public TradeTypeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Goes back to the first trade type (a plain buy or sell).
     */
    public void reset() {
        // Child order decides which type is first. With no children nothing changes.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == 0);
        }
    }
}
