package cn.galvizo.acg.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只能输入数字与一个小数点，小数位不超过 decimalLength。
 */
public class MoneyInputFilter implements InputFilter {

    private int decimalLength = 2;

    public MoneyInputFilter setDecimalLength(int length) {
        decimalLength = length;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Checks the text as it would read after the edit. Returning null accepts the change and
        // an empty string rejects it.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        if (!result.matches("\\d*(\\.\\d*)?")) return "";
        int dot = result.indexOf('.');
        // With decimalLength 2, "12.34" passes and "12.345" is refused; a leading dot, as in ".5",
        // is refused too.
        if (dot >= 0 && result.length() - dot - 1 > decimalLength) return "";
        if (dot == 0) return "";
        return null;
    }
}
