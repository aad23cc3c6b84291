package cn.galvizo.acg.helper;

/**
 * 接口回调
 * 用于刷新
 */

public interface RefreshListener {

    /**
     * 刷新数据
     */
    void onRefresh();
}
