/*
 * Pull-to-refresh layout that, at construction, installs InfoNewsPtrHeaderView as its header,
 * turns off pull-up and calls setMoveForHorizontal(true).
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

public class InfoPtrLayout extends PullToRefreshLayout {
    /**
     * The only constructor is the attribute-taking one used when inflating.
     */
    public InfoPtrLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        this.setCustomHeaderView(new InfoNewsPtrHeaderView(getContext()));
        setPullUpEnable(false);
        setMoveForHorizontal(true);
    }

    public void setPullDownEnabled(boolean isPullDownEnable) {
        // Passes 0 to finishRefresh when enabled and 1 when disabled.
        this.finishRefresh(isPullDownEnable ? 0 : 1);
    }
}
