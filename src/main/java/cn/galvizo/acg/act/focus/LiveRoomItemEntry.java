/*
 * Row model for the grouped live-room list; getItemType returns the mutable type field, which
 * defaults to 0.
 */
package cn.galvizo.acg.act.focus;

import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LiveRoomItemEntry implements MultiItemEntity {
    public String title;
    public LiveRoomListItem liveRoom;
    public boolean isLastInGroup;

    public int type = 0;

    @Override
    public int getItemType() {
        return type;
    }
}
