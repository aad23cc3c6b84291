/*
 * Stores string attribute values by name, each tagged with the theme qualifier given to put, and
 * converts them on request into visibility flags, booleans, gravity flags, floats, colors, ints or
 * strings. Every getter follows the same path: a null key, a missing key, a qualifier that does
 * not match the requested theme, or a null value returns the caller's default. After that the
 * value is converted. String, int and weight lookups also pick one comma-separated segment by the
 * static ThemeManager.themeVersion.
 */
package app.attributes;

import android.view.View;

import com.galvizo.trade.common.ResourceLookup;

import app.config.xml.ThemeManager;

import app.web.TradeView;

import java.util.HashMap;

public class AttributeResolver {
    /**
     * Holds one entry per key. A second put for the same key replaces the first, even under
     * another theme.
     */
    protected HashMap<String, Entry2> entries = new HashMap<>();

    /**
     * Pairs a raw value with the theme it was stored under. A null qualifier is only matched by a
     * null theme in a lookup.
     */
    public static class Entry2 {
        String qualifier = null;
        String value = null;

        public Entry2(String v, String q) {
            this.value = v;
            this.qualifier = q;
        }
    }

    // Values may hold one comma-separated entry per theme version; falls back to the last one.
    public static String selectSegment(String val) {
        // Example: "10,12" with themeVersion 1 gives "12". With themeVersion 3 there are only two
        // segments, so the last one, "12", is returned. A value without commas splits into one
        // segment and is returned as is.
        String[] segs = val.split(",");
        if (segs.length > ThemeManager.themeVersion) {
            return segs[ThemeManager.themeVersion];
        }
        return segs[segs.length - 1];
    }

    // Returns 0 (visible) for true/1 and 8 (gone) for false/0.
    public int getVisibility(String key, String theme, int defaultValue) {
        if (key == null) {
            return defaultValue;
        }
        if (!this.entries.containsKey(key)) {
            return defaultValue;
        }
        AttributeResolver.Entry2 entry = this.entries.get(key);
        if (entry == null) {
            return defaultValue;
        }
        // A null theme accepts the entry whatever its qualifier. A non-null theme must equal the
        // qualifier exactly.
        if (theme == null || theme.equals(entry.qualifier)) {
            if (entry.value == null) {
                return defaultValue;
            }
            // "TRUE" and "True" count as true, but only the exact digits "1" and "0" count as
            // numbers. Any other text, such as "yes", falls through to defaultValue.
            if (entry.value.equalsIgnoreCase("true") || entry.value.equals("1")) {
                return View.VISIBLE;
            }
            if (entry.value.equalsIgnoreCase("false") || entry.value.equals("0")) {
                return View.GONE;
            }
            return defaultValue;
        }
        return defaultValue;
    }

    /**
     * Pairs with a null key or null value are dropped silently, so contains stays false for them.
     */
    public void put(String str, String str2, String theme) {
        if (str != null && str2 != null) {
            this.entries.put(str, new Entry2(str2, theme));
        }
    }

    public boolean contains(String key) {
        return this.entries.containsKey(key);
    }

    /**
     * Uses the same spellings as getVisibility but does not split segments, so a stored
     * "true,false" yields defaultValue.
     */
    public boolean getBoolean(String key, String theme, boolean defaultValue) {
        if (key == null) {
            return defaultValue;
        }
        if (!this.entries.containsKey(key)) {
            return defaultValue;
        }
        AttributeResolver.Entry2 entry = this.entries.get(key);
        if (entry == null) {
            return defaultValue;
        }
        if (theme == null || theme.equals(entry.qualifier)) {
            if (entry.value == null) {
                return defaultValue;
            }
            if (entry.value.equalsIgnoreCase("true") || entry.value.equals("1")) {
                return true;
            }
            if (entry.value.equalsIgnoreCase("false") || entry.value.equals("0")) {
                return false;
            }
            return defaultValue;
        }
        return defaultValue;
    }

    // Maps alignment names to Android Gravity flag values.
    public int getGravity(String s, String theme, int defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        // Starting from the default means a name outside the list below, such as "middle", returns
        // defaultValue and not 0.
        int g = defaultValue;
        if (!this.entries.containsKey(s)) {
            return defaultValue;
        }
        AttributeResolver.Entry2 entry = this.entries.get(s);
        if (entry == null) {
            return defaultValue;
        }
        if (theme == null || theme.equals(entry.qualifier)) {
            if (entry.value == null) {
                return defaultValue;
            }
            // Names are compared case-sensitively, so "Left" is not recognised.
            if (entry.value.equals("left")) {
                g = 3;
            } else if (entry.value.equals("left_center")) {
                g = 19;
            } else if (entry.value.equals("right")) {
                g = 5;
            } else if (entry.value.equals("right_center")) {
                g = 21;
            } else if (entry.value.equals("center")) {
                g = 17;
            } else if (entry.value.equals("top")) {
                g = 48;
            } else if (entry.value.equals("top_center")) {
                g = 49;
            } else if (entry.value.equals("bottom")) {
                g = 80;
            } else if (entry.value.equals("bottom_center")) {
                g = 81;
            }
            return g;
        }
        return defaultValue;
    }

    public String getString(String s, String theme, String defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        if (!this.entries.containsKey(s)) {
            return defaultValue;
        }
        AttributeResolver.Entry2 entry = this.entries.get(s);
        if (entry == null) {
            return defaultValue;
        }
        // The condition is written inverted but keeps the same theme rule as the other getters.
        if ((theme != null && !theme.equals(entry.qualifier)) || entry.value == null) {
            return defaultValue;
        }
        // Example: "a,b" with themeVersion 0 returns "a".
        return selectSegment(entry.value);
    }

    // "fill" gives weight 1, "auto" gives 0; numeric values are only read for the weight keys.
    public float getFloat(String s, String theme, int defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        if (!this.entries.containsKey(s)) {
            return defaultValue;
        }
        AttributeResolver.Entry2 entry = this.entries.get(s);
        if (entry == null) {
            return defaultValue;
        }
        if (theme == null || theme.equals(entry.qualifier)) {
            if (entry.value == null) {
                return defaultValue;
            }
            if (entry.value.equalsIgnoreCase("fill")) {
                return 1.0f;
            }
            if (entry.value.equalsIgnoreCase("auto")) {
                return 0.0f;
            }
            // Only the three weight keys from ThemeManager, compared ignoring case, are parsed as
            // numbers. Example: the text weight key holding "0.5,2" with themeVersion 1 gives
            // 2.0f.
            if (s.equalsIgnoreCase(ThemeManager.lastLabelWeightKey)) {
                return Float.parseFloat(selectSegment(entry.value));
            }
            if (s.equalsIgnoreCase(ThemeManager.firstLabelWeightKey)) {
                return Float.parseFloat(selectSegment(entry.value));
            }
            if (s.equalsIgnoreCase(ThemeManager.textWeightKey)) {
                return Float.parseFloat(selectSegment(entry.value));
            }
            // A numeric value under any other key is ignored and the int default is widened to
            // float.
            return (float) defaultValue;
        }
        return (float) defaultValue;
    }

    // Looks up a themed color resource first, then the plain one.
    public int getColor(String s, String theme, int defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        if (!this.entries.containsKey(s)) {
            return defaultValue;
        }
        AttributeResolver.Entry2 entry = this.entries.get(s);
        // The theme check is folded into the null check here, with the same result as in the other
        // getters.
        if (entry == null || !(theme == null || theme.equals(entry.qualifier))) {
            return defaultValue;
        }
        // TradeView.instance must be set before this call, because it is dereferenced outside the
        // try block. The themed name is the value with TradeView.themeSuffix appended.
        int colorid = ResourceLookup.getResourceId(TradeView.instance.getContext(), "R.color." + entry.value + TradeView.themeSuffix);
        // An id of 0 is treated as not found, so the lookup is retried with the plain resource
        // name.
        if (colorid == 0) {
            colorid = ResourceLookup.getResourceId(TradeView.instance.getContext(), "R.color." + entry.value);
        }
        try {
            return ResourceLookup.getColor(TradeView.instance.getContext(), colorid);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public int getInt(String s, String theme, int defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        if (!this.entries.containsKey(s)) {
            return defaultValue;
        }
        AttributeResolver.Entry2 entry = this.entries.get(s);
        if (entry == null) {
            return defaultValue;
        }
        if (theme != null && !theme.equals(entry.qualifier)) {
            return defaultValue;
        }
        if (entry.value == null) {
            return defaultValue;
        }
        try {
            // Unlike getFloat, a parse failure is caught. For example, "12px" returns
            // defaultValue.
            return Integer.parseInt(selectSegment(entry.value));
        } catch (Exception e2) {
            return defaultValue;
        }
    }
}
