/*
 * Deprecated callback that receives the index of the newly selected page.
 */
package cn.galvizo.sky.libs.widget.banner.listener;

/**
 * Legacy page listener.
 */
@Deprecated
public interface LegacyPageListener {

    void onPageSelected(int position);

}
