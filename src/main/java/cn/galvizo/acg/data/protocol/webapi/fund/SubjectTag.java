/*
 * A tag made of a display title and a code string.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

public class SubjectTag {
    public String title;
    public String code;
}
