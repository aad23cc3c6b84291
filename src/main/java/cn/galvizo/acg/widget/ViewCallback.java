/*
 * Lets a view report an action, passed as any object, to whoever handles it.
 */
package cn.galvizo.acg.widget;

import android.view.View;

public interface ViewCallback {
    void onViewAction(View view, Object action);
}
