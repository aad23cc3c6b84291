package tradelib.engine.core.style;

import android.content.Context;

import app.config.xml.ThemeManager;

/**
 * Style attribute names of the label and line controls: the theme keys of ThemeManager, plus the
 * check box's own keys, and ThemeManager's value parsers.
 */
public final class CtrlAttrs {
    /**
     * Each name takes ThemeManager's key string, so styles read by ThemeManager and by these
     * controls share one set of keys.
     */
    public static final String ATTR_LABEL = ThemeManager.firstLabelKey;
    public static final String ATTR_VALUE = ThemeManager.valueKey;
    /**
     * The unit is read from ThemeManager's last-label key.
     */
    public static final String ATTR_UNIT = ThemeManager.lastLabelKey;
    public static final String ATTR_TEXT_COLOR = ThemeManager.textTextColorKey;
    public static final String ATTR_CHECKED = ThemeManager.checkedKey;
    public static final String ATTR_WIDTH = ThemeManager.widthKey;
    public static final String ATTR_HEIGHT = ThemeManager.heightKey;
    public static final String ATTR_LABEL_WEIGHT = ThemeManager.firstLabelWeightKey;
    public static final String ATTR_VALUE_WEIGHT = ThemeManager.textWeightKey;
    public static final String ATTR_VALUE_WIDTH = ThemeManager.contentWidthKey;
    public static final String ATTR_VALUE_ON_TOP = ThemeManager.isTopKey;
    public static final String ATTR_CENTER_ALIGN = ThemeManager.isCenterKey;
    public static final String ATTR_LABEL_HINT_COLOR = ThemeManager.hintTextColorKey;
    public static final String ATTR_CHECKED_LABEL_COLOR = ThemeManager.checkColorKey;
    public static final String ATTR_UNCHECKED_LABEL_COLOR = ThemeManager.uncheckColorKey;
    public static final String ATTR_BACKGROUND_COLOR = ThemeManager.backgroundColorKey;
    public static final String ATTR_BACKGROUND_DRAWABLE = ThemeManager.backgroundImgKey;
    /**
     * These check box keys are literal strings, not taken from ThemeManager, so a style must use
     * exactly these names.
     */
    public static final String ATTR_CHECKBOX_DRAWABLE = "checkbox_img";
    public static final String ATTR_CHECKBOX_TEXT_COLOR = "checkbox_textcolor";
    public static final String ATTR_CHECKBOX_TEXT_SIZE = "checkbox_textsize";
    public static final String ATTR_CHECKBOX_CLICKABLE = "checkbox_clickable";

    private CtrlAttrs() {
    }

    /**
     * These only forward to ThemeManager, so parsing rules and defaults for bad input are decided
     * there.
     */
    public static int getColorValue(String value, int defaultColor) {
        return ThemeManager.getColorValue(value, defaultColor);
    }

    public static int getDrawableId(Context context, String name) {
        return ThemeManager.getDrawableId(context, name);
    }

    public static boolean parseSwitch(String value, boolean defaultValue) {
        return ThemeManager.parseSwitch(value, defaultValue);
    }
}
