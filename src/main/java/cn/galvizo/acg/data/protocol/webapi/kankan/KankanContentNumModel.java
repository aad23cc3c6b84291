/*
 * Per-content counters and flags keyed by id: comment, praise, repost and favorite counts, with
 * praise, favorite and publish states.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

public class KankanContentNumModel {
    public int id;
    public int status;
    public int type;
    public String title;
    public int commentNum;
    public int praiseNum;
    public int repostNum;
    public int favoriteNum;
    public boolean isPraise;
    public boolean isFavorite;
    public boolean isPublish;
}
