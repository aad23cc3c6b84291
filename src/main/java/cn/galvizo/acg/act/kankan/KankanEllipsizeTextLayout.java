/*
 * Shows a content item's text inside a bound layout that holds the text view, an expand hint and a
 * video flag. setItemModel picks the text by item type and stores the item. For forward items it
 * builds a clickable publisher mention before the summary. For other types it goes through
 * setText, which applies router links and any highlight keys. The text view's ellipsize listener
 * calls back into this layout so the expand hint follows whether the text was cut, except for
 * article items, where the hint stays hidden.
 */
package cn.galvizo.acg.act.kankan;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.kankan.lecturer.KankanLecturerDetailAct;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.share.ClickableSpanTouchListener;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.SpanUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutKankanEllipsizeTextBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import java.util.List;

public class KankanEllipsizeTextLayout extends FrameLayout {

    /**
     * Bound views of the inflated layout; inflated with attach set to true, so the layout's views
     * become this FrameLayout's children.
     */
    private LayoutKankanEllipsizeTextBinding binding;
    /**
     * Last item passed to setItemModel; read later by the ellipsize callback, so it must be set
     * before that callback fires to hide the hint for articles.
     */
    private ContentItemModel itemModel;
    /**
     * Keywords to highlight; they only reach text set after they are stored, or text already
     * present when setHighlightKeys runs.
     */
    private List<String> highlightKeys;

    public KankanEllipsizeTextLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KankanEllipsizeTextLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_kankan_ellipsize_text, this, true);
        // The text view reports whether its text was ellipsized, and that drives the expand hint's
        // visibility.
        binding.tvContent.setEllipsizeListener(this::updateButtonVisibility);
    }

    private void updateButtonVisibility(boolean isEllipsize) {
        // Article items always keep the hint INVISIBLE; other items show it only when the text was
        // cut. INVISIBLE rather than GONE keeps the hint's space reserved.
        binding.expandHint.setVisibility(isSpecialType(itemModel) ? INVISIBLE : (isEllipsize ? VISIBLE : INVISIBLE));
    }

    private boolean isSpecialType(ContentItemModel item) {
        return item != null && item.type == ContentItemModel.TYPE_ARTICLE;

    }

    /**
     * Stores the keys and re-highlights whatever text is already shown, so it can be called before
     * or after setItemModel; an empty list leaves the current text untouched.
     */
    public void setHighlightKeys(List<String> highlightKeys) {
        this.highlightKeys = highlightKeys;
        if (Util.isNotEmpty(binding.tvContent.getText()) && Util.isNotEmpty(highlightKeys)) {
            binding.tvContent.setText(FontUtils.highlightKeyword(ThemeUtil.getTheme().colorHighlight, binding.tvContent.getText(), highlightKeys));
        }
    }

    public void setItemModel(ContentItemModel item) {
        this.itemModel = item;
        // For articles the hint is hidden up front and the video flag shown; the ellipsize
        // callback keeps the hint hidden afterwards.
        if (isSpecialType(itemModel)) {
            binding.expandHint.setVisibility(INVISIBLE);
            binding.videoFlag.setVisibility(VISIBLE);
        } else {
            binding.videoFlag.setVisibility(GONE);
        }
        CharSequence summary = "";
        if (item == null) {
            // A null item clears the text and the touch listener, so no stale clickable spans
            // remain.
            setText("");
            binding.tvContent.setOnTouchListener(null);
        } else {
            // Forward items need both the additional content and its publisher; otherwise they
            // fall through to the plain-text branches below.
            if (item.type == ContentItemModel.TYPE_FORWARD && item.additionalContent != null && item.additionalContent.publisher != null) {
                String author = " @" + item.additionalContent.publisher.getName() + " ";
                SpanUtils spanUtils = new SpanUtils();
                // Pinned items get the top icon placed before the forward label.
                if (item.isTop) {
                    spanUtils.appendImage(R.drawable.icon_kankan_top, 1);
                }

                // The publisher name is padded with spaces and colored with the theme highlight;
                // tapping it opens that publisher's lecturer detail page.
                spanUtils.append("转发").append(author)
                        .setForegroundColor(ThemeUtil.getTheme().colorHighlight)
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // The cast requires this view to live in an EMActivity.
                                EMActivity context = (EMActivity) getContext();
                                KankanLecturerDetailAct.start(context, item.additionalContent.publisher.id, item.additionalContent.publisher.tagCode);
                            }

                            // Left empty so the span does not apply the default link styling, and
                            // the highlight color set above stays in effect.
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                            }
                        });

                // The summary field only decides emptiness; the emoji version is what gets shown
                // with router links applied. An empty summary appends the empty string.
                spanUtils.append(!Util.isEmpty(item.summary) ? KankanHelper.applyRouterLinks(binding.tvContent, item.summary_emoji) : summary);

                SpannableStringBuilder spannableStringBuilder = spanUtils.create();
                // This branch sets the text directly, not through setText, so highlighting is
                // applied here.
                if (Util.isNotEmpty(highlightKeys)) {
                    binding.tvContent.setText(FontUtils.highlightKeyword(ThemeUtil.getTheme().colorHighlight, spannableStringBuilder, highlightKeys));
                } else {
                    binding.tvContent.setText(spannableStringBuilder);
                }
                // Clickable spans only respond to taps through this touch listener; the other
                // branches remove it.
                binding.tvContent.setOnTouchListener(new ClickableSpanTouchListener());


            } else {
                binding.tvContent.setOnTouchListener(null);
                // Video items show the external link title rather than the summary.
                if (item.type == ContentItemModel.TYPE_VIDEO) {
                    summary = item.externalLinkTitle_emoji;
                    if (item.isTop) {
                        // Pinned items prefix the top icon and a space; the result is a spanned
                        // value, so setText will not trim it.
                        setText(new SpanUtils().appendImage(R.drawable.icon_kankan_top, 1).append(" ")
                                .append(summary)
                                .create());
                    } else {
                        setText(summary);
                    }

                } else {
                    // Link items use getLinkSummary; every other type uses the emoji summary.
                    if (item.type == ContentItemModel.TYPE_LINK) {
                        summary = item.getLinkSummary();
                    } else {
                        summary = item.summary_emoji;
                    }
                    if (item.isTop) {
                        setText(new SpanUtils().appendImage(R.drawable.icon_kankan_top, 1).append(" ")
                                .append(summary)
                                .create());
                    } else {
                        setText(summary);
                    }
                }
            }
        }
    }

    /**
     * Applies router links, then highlight keys if any, to the given text.
     */
    public void setText(CharSequence text) {
        // Only plain Strings are trimmed; spanned text such as SpanUtils output keeps its leading
        // and trailing whitespace.
        if (text != null && text instanceof String) {
            text = ((String) text).trim();
        }
        if (Util.isNotEmpty(highlightKeys)) {
            binding.tvContent.setText(FontUtils.highlightKeyword(ThemeUtil.getTheme().colorHighlight, KankanHelper.applyRouterLinks(binding.tvContent, text), highlightKeys));
        } else {
            binding.tvContent.setText(KankanHelper.applyRouterLinks(binding.tvContent, text));
        }
    }

}
