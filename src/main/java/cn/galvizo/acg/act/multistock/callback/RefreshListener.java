/*
 * A single callback that asks its implementer to reload its data.
 */
package cn.galvizo.acg.act.multistock.callback;

public interface RefreshListener {
    void refresh();
}
