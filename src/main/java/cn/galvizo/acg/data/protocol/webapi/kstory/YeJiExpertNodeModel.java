/*
 * An earnings-forecast entry whose result colour is chosen from resultType.
 */
package cn.galvizo.acg.data.protocol.webapi.kstory;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;

public class YeJiExpertNodeModel {
    public long publishDate;
    public int resultType;
    public double yoy;
    public String result;
    public String title;

    public int getResultColor() {
        // -1 gives the theme's negative colour and 1 the positive colour. 0 takes a fixed resource
        // colour rather than a theme one, and any other value falls back to themeHolder.
        switch (resultType) {
            case -1:
                return ThemeUtil.getTheme().negativeColor;
            case 0:
                return ResUtil.getRColor(2131100480);
            case 1:
                return ThemeUtil.getTheme().positiveColor;

            default:
                return ThemeUtil.getTheme().themeHolder;
        }
    }
}
