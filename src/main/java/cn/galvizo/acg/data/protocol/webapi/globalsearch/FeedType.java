/*
 * Category of a search feed item. Its id picks the model class in FeedidMappingApiModel; for
 * example, id 25 with code FUND_MANAGER parses as FundManager. The no-arg constructor lets JSON
 * parsers create instances.
 */
package cn.galvizo.acg.data.protocol.webapi.globalsearch;

public class FeedType {


    /**
     * name : 中国基金协会
     * id : 25
     * categoryCode : FUND_MANAGER
     * description : 中国基金协会
     */

    public String description;
    public String name;
    public int id;
    public String categoryCode;

    public FeedType(String description, String name, int id, String categoryCode) {
        this.description = description;
        this.name = name;
        this.id = id;
        this.categoryCode = categoryCode;
    }

    public FeedType() {
        super();
    }
}
