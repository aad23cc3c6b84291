/*
 * Favorite record that links a user id and a content id to an embedded ContentItemModel, with
 * create and update times.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

public class FavoriteItemModel {
    public int id;
    public int contentId;
    public int userId;
    public long createTime;
    public ContentItemModel content;
    public long updateTime;
    public long timeId;
}
