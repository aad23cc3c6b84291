package cn.galvizo.acg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 两端对齐的多行文字：除段落末行外，每行把剩余宽度平均分到字间。
 */
public class XQJustifyTextView extends TextView {

    public XQJustifyTextView(Context context) {
        super(context);
    }

    public XQJustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Before the first layout there is nothing to justify, so normal drawing is used.
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        // super.onDraw is skipped, so the paint color and state must be set here.
        getPaint().setColor(getCurrentTextColor());
        getPaint().drawableState = getDrawableState();
        String text = getText().toString();
        float width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i), end = layout.getLineEnd(i);
            String line = text.substring(start, end);
            float y = layout.getLineBaseline(i) + getPaddingTop();
            // The last line and any line ending a paragraph are drawn left-aligned, not stretched.
            boolean last = i == layout.getLineCount() - 1 || line.endsWith("\n");
            String shown = line.replace("\n", "");
            // The length check also avoids a divide by zero on one-character lines.
            if (last || shown.length() < 2) {
                canvas.drawText(shown, getPaddingLeft(), y, getPaint());
                continue;
            }
            // The spare width is spread over the gaps between characters. For example, width 300,
            // text 270 and 7 characters give 5 px per gap.
            float gap = (width - getPaint().measureText(shown)) / (shown.length() - 1);
            float x = getPaddingLeft();
            for (int c = 0; c < shown.length(); c++) {
                String ch = String.valueOf(shown.charAt(c));
                canvas.drawText(ch, x, y, getPaint());
                x += getPaint().measureText(ch) + gap;
            }
        }
    }
}
