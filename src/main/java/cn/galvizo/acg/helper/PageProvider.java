/*
 * Supplies the page at a position and releases the page at one.
 */
package cn.galvizo.acg.helper;

import cn.galvizo.sky.libs.page.Page;

public interface PageProvider {

    /**
     * return one page.
     */
    Page getPage(int position);

    /**
     * 释放指定位置的页面
     */
    void releasePage(int position);

}
