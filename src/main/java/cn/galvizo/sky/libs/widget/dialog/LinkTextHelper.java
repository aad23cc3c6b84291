package cn.galvizo.sky.libs.widget.dialog;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the text of a TextView that matches OptionDialogBuilder rules into clickable spans:
 * every occurrence of a rule's text, or every match of its pattern.
 */
public class LinkTextHelper {

    private final TextView textView;
    /**
     * Rules apply in the order added; null rules are dropped.
     */
    private final List<OptionDialogBuilder> rules = new ArrayList<>();

    private LinkTextHelper(TextView textView) {
        this.textView = textView;
    }

    public static LinkTextHelper with(TextView textView) {
        return new LinkTextHelper(textView);
    }

    public static LinkTextHelper on(TextView textView) {
        return with(textView);
    }

    public static LinkTextHelper attach(TextView textView) {
        return with(textView);
    }

    public LinkTextHelper add(OptionDialogBuilder rule) {
        if (rule != null) {
            rules.add(rule);
        }
        return this;
    }

    public LinkTextHelper addLink(OptionDialogBuilder rule) {
        return add(rule);
    }

    public LinkTextHelper addOptions(List<OptionDialogBuilder> list) {
        if (list != null) {
            for (OptionDialogBuilder r : list) {
                add(r);
            }
        }
        return this;
    }

    public LinkTextHelper addLinks(List<OptionDialogBuilder> list) {
        return addOptions(list);
    }

    public void apply() {
        if (textView == null) {
            return;
        }
        CharSequence text = textView.getText();
        // Null text is treated as empty, so no rule matches.
        SpannableString span = new SpannableString(text == null ? "" : text);
        String plain = span.toString();
        for (OptionDialogBuilder rule : rules) {
            // A pattern wins over text. Literal text is quoted so regex characters match as
            // themselves. Null or empty text gives no pattern, and the rule is skipped.
            Pattern p = rule.pattern != null ? rule.pattern
                    : (rule.text == null || rule.text.isEmpty() ? null : Pattern.compile(Pattern.quote(rule.text)));
            if (p == null) {
                continue;
            }
            Matcher m = p.matcher(plain);
            while (m.find()) {
                // Each match gets its own span carrying the matched string, which the click
                // listener receives.
                span.setSpan(new RuleSpan(rule, m.group()), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(span);
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Transparent, so tapping a link shows no selection highlight.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    public void build() {
        apply();
    }

    private static class RuleSpan extends ClickableSpan {
        private final OptionDialogBuilder rule;
        private final String matched;

        RuleSpan(OptionDialogBuilder rule, String matched) {
            this.rule = rule;
            this.matched = matched;
        }

        @Override
        public void onClick(View widget) {
            if (rule.listener != null) {
                rule.listener.onOptionClick(matched);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // 0 keeps the paint's current colour, so a fully transparent colour cannot be chosen
            // for a rule.
            if (rule.textColor != 0) {
                ds.setColor(rule.textColor);
            }
            ds.setUnderlineText(rule.underlined);
            if (rule.typeface != null) {
                ds.setTypeface(rule.typeface);
            }
        }
    }
}
