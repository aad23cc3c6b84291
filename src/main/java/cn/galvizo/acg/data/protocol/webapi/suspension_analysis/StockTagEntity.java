/*
 * Tag shown against a stock, holding a name and a type code; getTagsColor turns the type into a
 * colour resolved through ResUtil.getRColor.
 */
package cn.galvizo.acg.data.protocol.webapi.suspension_analysis;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;

public class StockTagEntity {

    public static final int TYPE_LH = 2;
    public static final int TYPE_LB = 1;
    public static final int TYPE_MY_FOLLOW = 3;
    public static final int TYPE_MY_UP = 4;
    public static final int TYPE_MY_DOWN = 5;
    public static final int TYPE_NORMAL = 0;

    public String name;

    public int type;

    /**
     * Leaves name null and type 0, which is TYPE_NORMAL.
     */
    public StockTagEntity() {
    }

    /**
     * Starts from c_666666 and replaces it per type: TYPE_LB and TYPE_MY_UP share c_f65a5a,
     * TYPE_LH uses c_tag_lh, TYPE_MY_FOLLOW c_00a6f8 and TYPE_MY_DOWN c_53de4d; TYPE_NORMAL or any
     * unlisted value keeps the default.
     */
    public int getTagsColor(){
        int color = ResUtil.getRColor(R.color.c_666666);
        switch (type){
            case TYPE_LH:
                color = ResUtil.getRColor(R.color.c_tag_lh);
                break;
            case TYPE_LB:
                color = ResUtil.getRColor(R.color.c_f65a5a);
                break;
            case TYPE_MY_FOLLOW:
                color = ResUtil.getRColor(R.color.c_00a6f8);
                break;
            case TYPE_MY_UP:
                color = ResUtil.getRColor(R.color.c_f65a5a);
                break;
            case TYPE_MY_DOWN:
                color = ResUtil.getRColor(R.color.c_53de4d);
                break;
                default:
        }
        return color;
    }

    public StockTagEntity(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
