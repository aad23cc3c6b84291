/*
 * Lecturer profile whose name setter also derives an upper-case pinyin abbreviation. name and
 * namePinYin are private and start as empty strings.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.PinyinConverter;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Each tag constant is a distinct single bit, so tags combine with OR and test with AND. For
 * example, 0x04 | 0x10 = 0x14 carries both the top and vip bits.
 */
public class LecturerModel {
    /**
     * 七日内最新回顾
     */
    public static  int HOT_TAG = 0x02;
    /**
     * 首页置顶
     */
    public static  int TOP_TAG = 0x04;
    /**
     * 推荐讲师
     */
    public static  int TRECOMMEND_TAG = 0x08;
    /**
     * vip讲师
     */
    public static  int VIP_TAG = 0x10;
    public int id;
    public int userId;
    private String name = "";
    private String namePinYin = "";
    public String photo;
    public String sex;//lecturer没有此字段数据
    public String certificateNumber;//lecturer没有此字段数据
    public int fansCount;
    public int contentCount;//lecture没有此字段数据
    public int praiseCount;//lecture没有此字段数据
    public int commentCount;//lecture没有此字段数据
    public long roleTag;
    public String remark;
    public String introduction;
    public boolean isAttention;
    public String recommendTime;
    public String topTime;
    public String tagCode;
    public List<String> tag;

    public String getName() {
        return name;
    }
    public String getNamePinYin() {
        return namePinYin;
    }
    /**
     * JSONField binds the JSON name key to this setter, so parsing fills namePinYin as well. A
     * null or empty name leaves namePinYin at its earlier value.
     */
    @JSONField(name = "name")
    public void setName(String name) {
        this.name = name;
        if(Util.isNotEmpty(name))
            namePinYin = PinyinConverter.toPinyinAbbrWithPolyphones(name).toUpperCase();
    }
}
