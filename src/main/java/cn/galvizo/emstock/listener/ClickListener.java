/*
 * Forwards a view click to a ViewClickCallback along with the position fixed at construction, so
 * one callback can serve many item views.
 */
package cn.galvizo.emstock.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ViewClickCallback callback;
    final int position;

    public ClickListener(ViewClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ViewClickCallback {
        void onItemClick(int position, View root);
    }
}
