/*
 * Wraps one query row for a multi-type list adapter: an item type, 1 by default, plus untyped
 * data.
 */
package cn.galvizo.acg.data.protocol.simulate;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 查询条目
 */
public class SimulateQryInfo implements MultiItemEntity {
    private int type= 1;
    private Object data;

    public Object getData() {
        return data;
    }

    /**
     * Same field as getType, so the adapter picks the row layout from it.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SimulateQryInfo(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public SimulateQryInfo() {
    }
}
