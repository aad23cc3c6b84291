/*
 * Holds one indicator for the selection lists; when Util.lengthEx of the trimmed display text
 * exceeds 4, a newline is inserted after the fourth character, and both adapters pick their
 * text-size dimension by checking for that newline.
 */
package cn.galvizo.acg.act.quote.kanalysis;

import cn.galvizo.acg.util.Util;

public class IndicatorItem {
    /**
     * 指标名称
     */
    public String name = "";

    /**
     * 指标展示文字
     */
    public String displayText = "";

    /**
     * 是否已选中
     */
    public boolean selected;

    /**
     * 是否禁用
     */
    public boolean locked;

    public IndicatorItem(String name, String displayText, boolean selected, boolean locked) {
        this.name = name;

        //超过4个字符时从第4个字符后换行显示
        if (Util.lengthEx(displayText.trim()) > 4) {
            this.displayText = displayText.substring(0, 4) + "\n" + displayText.substring(4);
        } else {
            this.displayText = displayText;
        }

        this.selected = selected;
        this.locked = locked;
    }
}
