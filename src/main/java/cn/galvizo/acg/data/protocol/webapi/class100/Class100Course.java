/*
 * Plain holder for one course: numeric id, name, cover and lock flag.
 */
package cn.galvizo.acg.data.protocol.webapi.class100;

public class Class100Course {
    public int id;
    public String name;
    public String cover;
    public boolean isLocked;

}
