/*
 * One related news item of a subject: its time, title and url.
 */
package cn.galvizo.acg.data.protocol.webapi.subject;

/**
 * 题材分析中题材新闻每日更新 实体
 *
 */

public class SubjectNews {
    public long time;

    public String title;

    public String url;
}
