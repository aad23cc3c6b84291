/*
 * Describes one course bag: cover image, title, summary, video count, id and route.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

public class FundCourseBag {
    public String coverImg;
    public String title;
    public String summary;
    public int videoSum;
    public int bagId;
    public String route;
}
