/*
 * One row of the watch-history list: itemType 0 is a date header that uses title, while 1 and 2
 * are video rows that use video.
 */
package cn.galvizo.acg.act.learn.history;

import cn.galvizo.acg.data.protocol.webapi.learn.VideoHistoryModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryItem implements MultiItemEntity {
    public int itemType;
    public String title;
    public VideoHistoryModel video;

    @Override
    public int getItemType() {
        return itemType;
    }
}
