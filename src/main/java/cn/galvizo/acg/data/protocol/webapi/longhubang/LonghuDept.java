/*
 * Holds one LonghuDept entry: a double rating, a string id and a name.
 */
package cn.galvizo.acg.data.protocol.webapi.longhubang;

public class LonghuDept {
    public double rating;
    public String id;
    public String name;
}
