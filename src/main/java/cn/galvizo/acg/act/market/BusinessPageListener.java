package cn.galvizo.acg.act.market;

/**
 * Hears from BusinessPage when its HK tab (the one the refresh button reloads) comes into view and
 * goes, so a host page that carries the title bar can show or hide its refresh button.
 */
public interface BusinessPageListener {
    void onShowRefresh();

    void onHideRefresh();
}
