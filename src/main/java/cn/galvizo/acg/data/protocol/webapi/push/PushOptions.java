package cn.galvizo.acg.data.protocol.webapi.push;

public class PushOptions {


    /**
     * name : 新闻
     * enable : true
     * catalogId : -17
     */

    public String name;
    public boolean enable;
    public int catalogId;
}
