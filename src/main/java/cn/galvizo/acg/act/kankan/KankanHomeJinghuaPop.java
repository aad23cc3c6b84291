/*
 * Popup whose content is inflated from the Jinghua guide layout; its constructor is protected.
 */
package cn.galvizo.acg.act.kankan;

import android.content.Context;
import android.view.View;

import cn.galvizo.emstock.R;

import razerdp.basepopup.BasePopupWindow;

public class KankanHomeJinghuaPop extends BasePopupWindow {

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_kankan_home_jinghua_guide);
    }

    protected KankanHomeJinghuaPop(Context context) {
        super(context);
    }
}
