/*
 * Pairs a startup ad id with a count.
 */
package cn.galvizo.acg.data.protocol.webapi.ad;

public class BootAdStateInfo {
    public int id;
    public int count;
}
