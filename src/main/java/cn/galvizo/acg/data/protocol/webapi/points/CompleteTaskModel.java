/*
 * Holds one task result: numeric ids, a name, a double point value, an integer status and a tips
 * string.
 */
package cn.galvizo.acg.data.protocol.webapi.points;

public class CompleteTaskModel {
    public long id;
    public long taskId;
    public String taskName;
    public double taskPoint;
    public int pointStatus;
    public String tips;
}
