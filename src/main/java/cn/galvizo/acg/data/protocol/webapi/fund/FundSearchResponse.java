/*
 * Search response whose SearchResult puts the matched funds, companies and managers in three
 * separate lists.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundSearchResponse extends WebResponse {
    public SearchResult detail;

    public static class SearchResult{
        public List<FundListItem> fundList;
        public List<FundCompany> manageCompanyList;
        public List<FundManager> managerList;
    }
}
