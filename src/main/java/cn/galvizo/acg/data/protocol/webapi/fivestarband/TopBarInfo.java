/*
 * Holds the top bar's title, summary, icon, study link and background picture.
 */
package cn.galvizo.acg.data.protocol.webapi.fivestarband;

public class TopBarInfo {
    public String title;
    public String summary;
    public String icon;
    public String studyLink;
    public String backgroundPic;
}
