/*
 * Memberless marker type; PageRecord keeps a host only if it is a Page.
 */
package cn.galvizo.sky.libs.page;

public interface PageHost {

}
