/*
 * Callback that receives the index of the newly selected page.
 */
package cn.galvizo.sky.libs.widget.banner.listener;

public interface PageListener {
    void onPageSelected(int position);
}
