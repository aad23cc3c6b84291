/*
 * Simple pair of a string id and a name; the no-argument constructor leaves both null.
 */
package cn.galvizo.acg.data.protocol.webapi.trade;

public class TraderInfo {

    public String id;

    public String name;

    public TraderInfo() {
    }

    public TraderInfo(String id, String name){
        this.id = id;
        this.name = name;
    }
}
