/*
 * Callback receiving the clicked view, a URL and an item position.
 */
package cn.galvizo.acg.act.kankan;

import android.view.View;

public  interface OnClickActionListener {
    void onClickAction(View view, String url, int position);
}
