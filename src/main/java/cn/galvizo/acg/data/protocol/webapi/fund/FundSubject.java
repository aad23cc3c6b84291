/*
 * Subject entry with a change ratio, a linked stock and tags, plus a valued code that
 * valuationLabel turns into a Chinese label.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

import java.util.ArrayList;
import java.util.List;

public class FundSubject {

    public Double changeRatio;
    public int linkGoodsId;
    public StockInfo stock;
    public String subjectCode;
    public String subjectName;
    private FundSubjectTag tag;

    /**
     * Starts as an empty list, not null.
     */
    public List<FundSubjectTag> tags = new ArrayList<>();
    public Double turnoverValue;
    public int valued; // 估值（-2：高估；-1：偏高估；1：偏低估；2：低估）

    public FundSubjectTag getTag() {
        return tag;
    }

    public void setTag(FundSubjectTag tag) {
        this.tag = tag;
    }

    /**
     * Maps valued -2, -1, 1 and 2 to their labels; 0 or any other value gives 正常.
     */
    public String valuationLabel(){
        if(valued == -2){
            return "高估";
        }else if(valued == -1){
            return "偏高估";
        }else if (valued == 1){
            return "偏低估";
        }else if(valued == 2){
            return "低估";
        }else {
            return "正常";
        }
    }
}
