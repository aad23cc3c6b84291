package cn.galvizo.acg.act.motif;

/**
 * A teacher (portfolio author) as the teacher home shows it: the id and name it is opened with,
 * then the author detail the server sends (avatar, titles, certificate, expert tags as a JSON array).
 */
public class TeacherInfo {
    public int authorId;
    public String name;
    public String avatarUrl;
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
