/*
 * Serializable article record with a long id, a read flag, a title, a summary, a direct link, a
 * publish timestamp, a subject title and an image URL.
 */
package cn.galvizo.acg.data.protocol.webapi.info;

import java.io.Serializable;

public class Article implements Serializable {
    public long id;//文章id
    public boolean isReaded;//文章是否已读
    public String articleTitle;//文章内容标题
    public String articleSummary;//文章摘要
    public String directUrl;//文章直接访问链接地址
    public long publishTime;//发布时间戳
    public String subjectTitle;//专题标题
    public String imageUrl;
}
