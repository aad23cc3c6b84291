/*
 * One-method contract for objects that can be asked to refresh.
 */
package cn.galvizo.acg.helper;

public interface Refreshable {
    void refresh();
}
