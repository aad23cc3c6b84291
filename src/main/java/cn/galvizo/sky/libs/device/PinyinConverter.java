package cn.galvizo.sky.libs.device;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 汉字转拼音 (pinyin4j): lower-case pinyin without tones; characters that are not hanzi are kept
 * as they are. Polyphones give every reading in the variant methods.
 */
public final class PinyinConverter {

    /**
     * Caps the number of variants of a name with many polyphones.
     */
    private static final int MAX_VARIANTS = 16;
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        // One format is shared by all calls: lower case, no tone digits, and ü written as v.
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private PinyinConverter() {
    }

    /**
     * The distinct readings of c, or c itself when it is not a hanzi.
     */
    private static List<String> readings(char c) {
        List<String> list = new ArrayList<>();
        try {
            // pinyin4j gives null for a character that is not a hanzi. Without tones, readings
            // often repeat (zhong1 and zhong4 both become zhong), so duplicates are dropped.
            String[] r = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (r != null) {
                for (String s : r) {
                    if (!list.contains(s)) {
                        list.add(s);
                    }
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination ignored) {
        }
        // Characters that are not hanzi, and format errors, fall back to the character itself in
        // lower case, so get(0) always has an element.
        if (list.isEmpty()) {
            list.add(String.valueOf(c).toLowerCase());
        }
        return list;
    }

    public static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Only the first reading of each character is used here, so a polyphone gives one
            // fixed pinyin.
            sb.append(readings(c).get(0));
        }
        return sb.toString();
    }

    public static String toNamePinyin(String name) {
        return toPinyin(name);
    }

    /**
     * Extends every prefix by every reading of each character in turn, starting from one empty
     * prefix. Null or empty text gives the set {""}.
     */
    private static Set<String> variants(String text, boolean abbr) {
        Set<String> out = new LinkedHashSet<>();
        out.add("");
        if (text == null) {
            return out;
        }
        for (char c : text.toCharArray()) {
            Set<String> next = new LinkedHashSet<>();
            for (String prefix : out) {
                for (String r : readings(c)) {
                    // Once next holds MAX_VARIANTS entries, further combinations are dropped. Five
                    // characters with two readings each would give 32 variants; only the first 16
                    // are kept.
                    if (next.size() < MAX_VARIANTS) {
                        // With abbr, only the first character of each reading is kept.
                        next.add(prefix + (abbr ? r.substring(0, 1) : r));
                    }
                }
            }
            out = next;
        }
        return out;
    }

    /**
     * The initials of every reading combination, joined with ",".
     */
    public static String toPinyinAbbrWithPolyphones(String name) {
        // A null or empty name gives "".
        return String.join(",", variants(name, true));
    }

    /**
     * Every initials variant of the name, then its full pinyin.
     */
    public static String[] toAbbrVariants(String name) {
        // The set keeps the initials first and drops the full pinyin when it equals one of them,
        // as for a one-letter name.
        Set<String> all = new LinkedHashSet<>(variants(name, true));
        all.add(toPinyin(name));
        return all.toArray(new String[0]);
    }
}
