/*
 * Truncates multi-line text itself instead of relying on the platform ellipsize. Text set from
 * outside is kept in sourceText. On the next draw after a text or configuration change, the view
 * rebuilds a shortened copy whose last kept line ends in an ellipsis and leaves lastLinePadding
 * free on the right. That copy goes back through setText while isSettingText is raised, so
 * onTextChanged does not replace the stored source with it. Spans of a Spanned source are carried
 * over, and the listener hears only changes of the ellipsized state.
 */
package cn.galvizo.acg.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.galvizo.emstock.R;

/**
 * TextView which supports multi-line text ellipsized at end.
 * 支持多行文案，并且尾部省略号显示的TextView，支持最后一行的右边缩进
 * lastLinePadding 为尾部缩进， useLastLineBaseline 为是否使用最后一行作为baseline
 */
public class EllipsizeEndTextView extends AppCompatTextView {
    //最后一行缩进
    private int lastLinePadding = 0;
    //行间距倍数
    private float lineSpacingMultiplier = 1.0f;
    //行间距
    private float lineSpacingAdd = 0.0f;
    /**
     * Full text last set from outside; truncation always starts from it, not from the shortened
     * text being shown.
     */
    private CharSequence sourceText;
    /**
     * Set on outside text changes and configuration changes; onDraw then runs ellipsizeText once
     * the view has a measured width.
     */
    private boolean ellipsizePending;
    private boolean isSettingText;
    /**
     * Last state reported to the listener, so callbacks fire only when the state changes.
     */
    private boolean isEllipsized;
    //是否超过限制后才显示省略号
    private boolean ellipsizeOutMaxLine = false;
    //是否使用最后一行baseline
    private boolean useLastLineBaseline = false;
    //省略回调函数
    public OnEllipsizeListener listener;

    public EllipsizeEndTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public EllipsizeEndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * The spacing is kept here so createLayout uses the same values when getLayout is still null.
     */
    @Override
    public void setLineSpacing(float add, float mult) {
        this.lineSpacingAdd = add;
        this.lineSpacingMultiplier = mult;

        super.setLineSpacing(add, mult);
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        // Ellipsize settings are not respected
    }

    public void setEllipsizeListener(OnEllipsizeListener listener) {
        this.listener = listener;
    }

    public void setEllipsizeOutMaxLine(boolean limit) {
        this.ellipsizeOutMaxLine = limit;
    }

    public void setLastLineRightPadding(int padding) {
        lastLinePadding = padding;
        postInvalidate();
    }

    private Layout createLayout(CharSequence text) {
        return new StaticLayout(text, this.getPaint(), this.getWidth() - this.getPaddingLeft() - this.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingAdd, false);
    }

    /**
     * Missing attributes fall back to no padding and both flags false.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EllipsizeEndTextView, 0, 0);

        // styleable indices: 2 = last line right padding, 1 = ellipsize out of max line, 0 = use last line baseline
        lastLinePadding = a.getDimensionPixelSize(2, 0);
        ellipsizeOutMaxLine = a.getBoolean(1, ellipsizeOutMaxLine);
        useLastLineBaseline = a.getBoolean(0, useLastLineBaseline);
        a.recycle();
    }

    private void ellipsizeText() {
        CharSequence source = sourceText;
        if (source == null || source.length() == 0)
            return;

        Layout layout = this.getLayout();
        if (layout == null) layout = createLayout(source);

        int maxLines = getMaxLineCount();
        int line = layout.getLineCount() - 1;
        int includeLines = line;
        // Text that fits within maxLines keeps includeLines on its last line. That line is still
        // shortened to leave lastLinePadding free, unless ellipsizeOutMaxLine skips fitting text.
        if (maxLines != -1 && line > maxLines - 1) { //正常省略流程
            includeLines = maxLines - 1;
        } else if (ellipsizeOutMaxLine) {
            // Clearing the flag stops onDraw from retrying on every draw.
            this.ellipsizePending = false;
            if (isEllipsized) {
                isEllipsized = false;
                if (listener != null)
                    listener.onEllipsizeChanged(false);
            }
            return;
        }

        int start = layout.getLineStart(includeLines);
        CharSequence remaining = source.subSequence(start, source.length());
        CharSequence ellipsized = TextUtils.ellipsize(remaining, this.getPaint(), layout.getWidth() - lastLinePadding, TextUtils.TruncateAt.END);

        SpannableStringBuilder rs = new SpannableStringBuilder();
        rs.append(source.toString(), 0, start);

        if (!TextUtils.isEmpty(ellipsized)) {
            rs.append(ellipsized.toString());
        }

        // Source offsets stay valid because the head is copied unchanged. Span ends past the new
        // length are clipped, and spans starting after it are dropped.
        if (source instanceof Spanned) {
            Spanned sp = (Spanned) source;
            Object[] spans = sp.getSpans(0, sp.length(), Object.class);
            int newLength = rs.length();
            for (int i = 0; i < spans.length; i++) {
                Object span = spans[i];
                int st = sp.getSpanStart(span);
                int en = sp.getSpanEnd(span);
                int fl = sp.getSpanFlags(span);

                if (st <= newLength) {
                    rs.setSpan(span, st, Math.min(en, newLength), fl);
                }
            }
        }

        // Skipping identical text avoids another layout and text-change pass.
        if (!rs.equals(this.getText())) {
            this.isSettingText = true;
            try {
                this.setText(rs);
            } finally {
                this.isSettingText = false;
            }
        }

        this.ellipsizePending = false;
        boolean ellipsized2 = !rs.toString().equals(source);
        if (ellipsized2 != isEllipsized) {
            isEllipsized = ellipsized2;
            if (listener != null)
                listener.onEllipsizeChanged(ellipsized2);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private int getMaxLineCount() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return this.getMaxLines();
        }
        return 0;
    }

    /**
     * With useLastLineBaseline and two or more lines, the first line's baseline is swapped for
     * that of the last shown line, capped by the max line count.
     */
    @Override
    public int getBaseline() {
        Layout layout = getLayout();
        if (useLastLineBaseline && layout != null && layout.getLineCount() >= 2) {
            return super.getBaseline() - layout.getLineBaseline(0) + layout.getLineBaseline(Math.min(layout.getLineCount(), getMaxLineCount()) - 1);
        }
        return super.getBaseline();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ellipsizePending = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Truncation waits for a measured width because the layout width depends on it.
        // super.setEllipsize is used because this class's override ignores every value.
        if (this.ellipsizePending && this.getMeasuredWidth() > 0) {
            // clear the platform ellipsize before applying our own
            super.setEllipsize(null);

            this.ellipsizeText();
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // Only outside changes replace the source; the internal truncated setText is skipped here.
        if (!this.isSettingText) {
            this.sourceText = text;
            this.ellipsizePending = true;
        }
    }


    /**
     * Receives true when the shown text became shorter than the source, and false when it is shown
     * whole again.
     */
    public interface OnEllipsizeListener {
        void onEllipsizeChanged(boolean state);
    }
}
