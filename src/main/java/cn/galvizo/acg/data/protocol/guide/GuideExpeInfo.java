/*
 * Plain holder for one guide entry: image resource id, title, description and tab name, filled by
 * the constructor.
 */
package cn.galvizo.acg.data.protocol.guide;

public class GuideExpeInfo {

    public String name; //标题
    public String desc; //描述
    public int resId;  //图片
    public String tabName;

    public GuideExpeInfo(int resId, String name, String desc, String tabName) {
        this.resId = resId;
        this.name = name;
        this.desc = desc;
        this.tabName = tabName;
    }
}
