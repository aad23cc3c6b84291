/*
 * A titled value whose display colour is chosen from its type through the current theme.
 */
package cn.galvizo.acg.data.protocol.webapi.kstory;

import cn.galvizo.acg.util.ThemeUtil;

public class MarketAtmosphereModel {
    public int type;
    public String title;
    public String value;

    public int getValueColor() {
        // Type -1 maps to the negative colour and 1 to the positive colour; 0 and every other
        // value use themeHolder. The theme is read fresh on each call.
        switch (type) {
            case -1:
                return ThemeUtil.getTheme().negativeColor;
            case 0:
                return ThemeUtil.getTheme().themeHolder;
            case 1:
                return ThemeUtil.getTheme().positiveColor;

            default:
                return ThemeUtil.getTheme().themeHolder;
        }
    }
}
