package cn.galvizo.acg.act.motif;

/**
 * One teacher (group author) as the teacher home shows it: filled from the opening extras first,
 * then from the author detail response.
 */
public class TeacherInfo {
    /**
     * Fields the opening extras lack stay at their defaults until the author detail response
     * arrives.
     */
    public int authorId;
    public String name;
    public String avatar;
    public int type;
    public int certType;
    public String certId;
    public String corp;
    public String dept;
    public String title;
    public String tagExpert;
    public String remark;
    public int status;
    public long time;
    public String reason;
}
