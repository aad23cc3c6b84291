/*
 * Describes one feed type; FeedItem uses its id to choose how the model is decoded.
 */
package cn.galvizo.acg.data.protocol.webapi.flowrecommend;

public class FeedType {
    public int id;
    public String categoryCode;
    public String name;
    public String description;
}
