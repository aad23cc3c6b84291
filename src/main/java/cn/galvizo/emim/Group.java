/*
 * Plain holder pairing a name with a numeric group id.
 */
package cn.galvizo.emim;

public class Group {
    public String name;
    public long groupId;
    public Group(String name,long groupId){
        this.name=name;
        this.groupId=groupId;
    }
}
