/*
 * One subject pick: a tag, title and subtitle, subject name and code, a StockInfo block and an
 * integer change ratio.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

public class SubjectFundPick {

    public SubjectTag tag;
    public String title;
    public String subTitle;
    public String subjectName;
    public String subjectCode;
    public StockInfo block;
    public int changeRatio;
}
