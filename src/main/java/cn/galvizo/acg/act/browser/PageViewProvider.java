/*
 * Supplies an anchor view and a host view to its callers.
 */
package cn.galvizo.acg.act.browser;

import android.view.View;

public interface PageViewProvider {

    View getAnchorView();
    View getHostView();

}
