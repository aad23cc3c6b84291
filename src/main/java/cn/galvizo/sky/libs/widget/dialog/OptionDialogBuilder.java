package cn.galvizo.sky.libs.widget.dialog;

import android.graphics.Typeface;

import java.util.regex.Pattern;

/**
 * One clickable text rule of a LinkTextHelper: a literal text or a pattern, its colour,
 * underline, typeface, pressed highlight and click listener. The setters return the rule.
 */
public class OptionDialogBuilder {

    /**
     * Receives the exact text of the clicked match.
     */
    public interface OnOptionClickListener {
        void onOptionClick(String text);
    }

    /**
     * The constructors set exactly one of text or pattern; the other stays null.
     */
    final String text;
    final Pattern pattern;
    /**
     * 0 means the TextView's link colour is kept. Underline is on unless turned off.
     */
    int textColor = 0;
    boolean underlined = true;
    float highlightAlpha = 0.2f;
    Typeface typeface = null;
    /**
     * Without a listener the match is still styled, but a tap does nothing.
     */
    OnOptionClickListener listener = null;

    /**
     * Null or empty text makes a rule that matches nothing.
     */
    public OptionDialogBuilder(String text) {
        this.text = text;
        this.pattern = null;
    }

    /**
     * A null pattern leaves the rule with neither text nor pattern, so it matches nothing.
     */
    public OptionDialogBuilder(Pattern pattern) {
        this.text = null;
        this.pattern = pattern;
    }

    public OptionDialogBuilder setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public OptionDialogBuilder setColor(int color) {
        return setTextColor(color);
    }

    public OptionDialogBuilder textColor(int color) {
        return setTextColor(color);
    }

    public OptionDialogBuilder setUnderlined(boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    public OptionDialogBuilder setUnderline(boolean underlined) {
        return setUnderlined(underlined);
    }

    public OptionDialogBuilder underline(boolean underlined) {
        return setUnderlined(underlined);
    }

    public OptionDialogBuilder setHighlightAlpha(float alpha) {
        this.highlightAlpha = alpha;
        return this;
    }

    public OptionDialogBuilder setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public OptionDialogBuilder setClickListener(OnOptionClickListener listener) {
        this.listener = listener;
        return this;
    }

    public OptionDialogBuilder setListener(OnOptionClickListener listener) {
        return setClickListener(listener);
    }

    public OptionDialogBuilder setOnClickListener(OnOptionClickListener listener) {
        return setClickListener(listener);
    }

    public OptionDialogBuilder onClick(OnOptionClickListener listener) {
        return setClickListener(listener);
    }
}
