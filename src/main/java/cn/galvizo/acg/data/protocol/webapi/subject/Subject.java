/*
 * Entity for one entry of the subject list, delivered as the elements of
 * SubjectListResponse.detail.
 */
package cn.galvizo.acg.data.protocol.webapi.subject;

/**
 * 题材分析中题材列表每天返回的实体类
 */

public class Subject {

    public int subjectId;

    public long time;

    public String title;

    public String summary;

    public String url;

    public String topicImg;

    public String period;

}
