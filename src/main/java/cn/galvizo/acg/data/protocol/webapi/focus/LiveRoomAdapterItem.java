/*
 * Wraps any data object with an int view type so that a multi-type list adapter can read that type
 * through getItemType.
 */
package cn.galvizo.acg.data.protocol.webapi.focus;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LiveRoomAdapterItem implements MultiItemEntity {
    /**
     * Defaults to 1, so the no-argument constructor gives type 1 with null data.
     */
    private int type = 1;
    private Object data;

    public LiveRoomAdapterItem() {
    }

    public LiveRoomAdapterItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }


    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Returns the same field as getType, so setType also changes the view type the adapter sees.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
