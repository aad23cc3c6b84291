/*
 * List row for a guide screen; getItemType returns the type passed to the constructor unchecked,
 * so a multi-type adapter can pick a layout from TYPE_TITLE, TYPE_TIPS, TYPE_DATA or TYPE_DATA2.
 */
package cn.galvizo.acg.data.protocol.guide;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GuideInfo implements MultiItemEntity {
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_TIPS = 2;
    public static final int TYPE_DATA = 3;
    public static final int TYPE_DATA2 = 4;

    public int type;
    public String title;//标题
    public String desc; //描述
    public int resId;  //图片
    public String tag;   //条目说明

    public GuideInfo(int type, String title, String desc, int resId, String tag) {
        this.type = type;
        this.title = title;
        this.resId = resId;
        this.desc = desc;
        this.tag = tag;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
