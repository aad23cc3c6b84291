/*
 * Lets a host ask a tab to reload its data.
 */
package cn.galvizo.acg.act.multistock.frags;

public interface Refreshable {
    /**
     * 刷新
     */
    void refresh();
}
