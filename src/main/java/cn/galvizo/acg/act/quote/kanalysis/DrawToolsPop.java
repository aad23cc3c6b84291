/*
 * Base for the toolbar pickers: the constructor installs the subclass's onCreateContentView()
 * view, and each subclass decides how to look when opened above its anchor.
 */
package cn.galvizo.acg.act.quote.kanalysis;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public abstract class DrawToolsPop extends BasePopupWindow {
    public DrawToolsPop(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public abstract View onCreateContentView();

    /**
     * 当下拉框像上显示时，设为true
     */
    public abstract void setAboveAnchor(boolean above);
}
