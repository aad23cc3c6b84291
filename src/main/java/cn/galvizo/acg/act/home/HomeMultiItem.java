/*
 * Abstract base for home list rows that each report their own view type.
 */
package cn.galvizo.acg.act.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class HomeMultiItem implements MultiItemEntity {

}
