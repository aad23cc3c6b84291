package cn.galvizo.sky.libs.page.lifecycle;

import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.page.Page;

/**
 * page回调, 用于监听页面的生命周期
 */
public interface PageLifecycleCallback {

    /**
     * @param owner activity
     */
    void onAttach(EMActivity owner);

    /**
     * On page bind.
     *
     * @param page 当前的page
     */
    void onPageBind(Page page);
}
