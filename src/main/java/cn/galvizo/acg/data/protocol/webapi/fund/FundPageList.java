/*
 * One page of FundListItem entries, plus the two paging flags end and flush.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import java.util.List;

public class FundPageList {
    public List<FundListItem> list;
    public boolean end;
    public boolean flush;
}
