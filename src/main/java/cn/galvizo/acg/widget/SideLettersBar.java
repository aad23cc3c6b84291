package cn.galvizo.acg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖排的字母索引条 (A-Z 与 #)：按住或滑过某个字母时回调其序号与字母，
 * 按住时用 bigTextPaint 在条的左侧画出放大的当前字母。
 */
public class SideLettersBar extends View {

    public interface OnStrSelectCallBack {
        void onSelectStr(int index, String letter);
    }

    /**
     * The position in this array is the index passed to onSelectStr. "#" is last, at index 26.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint bigTextPaint;
    private OnStrSelectCallBack callBack;
    /**
     * -1 means no finger is down, and the big letter is drawn only when this is 0 or more.
     */
    private int selected = -1;
    private String currentLetter = "";

    public SideLettersBar(Context context) {
        this(context, null);
    }

    public SideLettersBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setBigTextPaint(Paint paint) {
        bigTextPaint = paint;
    }

    public void setOnStrSelectCallBack(OnStrSelectCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The letter shown as current (bold): the last one touched, or the one the list has scrolled to.
     */
    public String getCurrentSelectLetter() {
        return currentLetter;
    }

    public void setCurrentSelectLetter(String letter) {
        currentLetter = letter == null ? "" : letter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice of the height, with its baseline at 3/4 of the slice.
        // For example, a height of 540 gives 20 px cells, and the baseline of A is at 15.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setFakeBoldText(LETTERS[i].equals(currentLetter));
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
        if (selected >= 0 && bigTextPaint != null) {
            // Drawn at x 0 with the bottom of the slice as the baseline. Skipped until a
            // bigTextPaint is set.
            canvas.drawText(LETTERS[selected], 0, cell * selected + cell, bigTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Release clears only the pressed state. currentLetter is kept, so that letter stays bold.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            invalidate();
            return true;
        }
        // Maps y to a slice and clamps it, so a drag above or below the bar selects A or #.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        // The callback fires only when the slice changes, not on every move inside one slice.
        if (index != selected) {
            selected = index;
            currentLetter = LETTERS[index];
            invalidate();
            if (callBack != null) {
                callBack.onSelectStr(index, LETTERS[index]);
            }
        }
        return true;
    }
}
