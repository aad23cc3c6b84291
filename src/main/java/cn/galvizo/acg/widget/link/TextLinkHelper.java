/*
 * Turns stock codes and web addresses inside a TextView into clickable spans. Each apply method
 * builds a fresh list holding one rule: a pattern, the caller's color, a 0.4 highlight alpha, no
 * underline and a click listener. It then hands the list to LinkTextHelper, which attaches it to
 * the view on build(). The listener keeps the view's Context, so a tap can open the quote screen
 * or the in-app browser. createLinkRule instead returns an unattached rule that callers add
 * themselves.
 */
package cn.galvizo.acg.widget.link;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.widget.dialog.LinkTextHelper;
import cn.galvizo.sky.libs.widget.dialog.OptionDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 文字点击链接协助器
 */
public class TextLinkHelper {
    public static void applyStockLinks(TextView tv, int linkColor) {
        LinkTextHelper.on(tv).addLinks(buildStockLinkRules(linkColor, tv.getContext())).build();
    }

    public static void applyWebLinks(TextView tv, int linkColor) {
        LinkTextHelper.on(tv).addLinks(buildWebLinkRules(linkColor, tv.getContext())).build();
    }

    private static List<OptionDialogBuilder> buildStockLinkRules(int linkColor, Context context) {
        List<OptionDialogBuilder> builders = new ArrayList<>();
        // Matches 002, 000, 300 or 600 followed by three digits, or 60 followed by four, so 601128
        // matches through the second branch. There are no word boundaries, so six digits inside a
        // longer number also match.
        OptionDialogBuilder linkRule = new OptionDialogBuilder(Pattern.compile("((((002|000|300|600)[\\d]{3})|60[\\d]{4}))"));
        linkRule.setTextColor(linkColor);
        linkRule.setHighlightAlpha(0.4f);
        linkRule.setUnderlined(false);
        linkRule.setClickListener(new OptionDialogBuilder.OnOptionClickListener() {
            @Override
            public void onOptionClick(String linkText) {
                final String stockCode = linkText;
                // Looks the tapped code up in the local goods database. When nothing is found the
                // tap does nothing; otherwise the first hit opens the quote screen.
                ArrayList<Goods> goodsList = DbHelperHolder.getInstance().getHelper().searchGoodsByKeyword(stockCode, 1);
                if (!Util.isNotEmpty(goodsList)) {
                    return;
                }
                QuoteHomeAct.launchWithGoods(context, goodsList.get(0));
            }
        });
        builders.add(linkRule);

        return builders;
    }

    private static List<OptionDialogBuilder> buildWebLinkRules(int linkColor, Context context) {
        List<OptionDialogBuilder> builders = new ArrayList<>();
        OptionDialogBuilder linkRule = new OptionDialogBuilder(Pattern.compile("(?i)https?:\\/\\/[-\\w+&@#\\/%=~|?!:,.;]+[-\\w+&@#\\/%=~|]"));
        linkRule.setTextColor(linkColor);
        linkRule.setHighlightAlpha(0.4f);
        linkRule.setUnderlined(false);
        linkRule.setClickListener(new OptionDialogBuilder.OnOptionClickListener() {
            @Override
            public void onOptionClick(String linkText) {
                final String url = linkText;
                BrowserAct.startWithPageId(context, url,null);
            }
        });
        builders.add(linkRule);

        return builders;
    }

    /**
     * Builds a rule for the given words with the shared 0.4 highlight alpha; isBold picks
     * DEFAULT_BOLD, otherwise DEFAULT. The rule is only returned and is not attached to any view.
     */
    public static OptionDialogBuilder createLinkRule(String wordsToFind, int linkColor, boolean underline, boolean isBold) {
        return new OptionDialogBuilder(wordsToFind).setTextColor(linkColor).setHighlightAlpha(0.4f).setUnderlined(underline).setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

}
