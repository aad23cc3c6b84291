/*
 * One lecturer entry: id, name, avatar, tab and tag codes, and kankanId.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

public class LearnLectureModel {
    public int id;
    public String name;
    public String avatar;
    public String tabCode;
    public String tagCode;

    public int kankanId;
}
