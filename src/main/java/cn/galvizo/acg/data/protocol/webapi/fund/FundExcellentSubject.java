/*
 * FundSubject extended with summary, title and subTitle, each starting as an empty string.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

public class FundExcellentSubject extends FundSubject{

    public String summary = "";

    public String title = "";

    public String subTitle = "";

}
