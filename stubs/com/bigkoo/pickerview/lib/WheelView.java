// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): WheelView, a column of items scrolled up and down; the item on the middle line is the selected one.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 7;

    private List<String> items = new ArrayList<>();
    private int currentItem;
    private String label;
    private boolean cyclic;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private float textSize;
    private float lineSpacingMultiplier = 1.6f;
    private float scrollOffset;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private OnItemSelectedListener onItemSelectedListener;
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextAlign(Paint.Align.CENTER);
        // No fling here: a flick stops the wheel when the finger lifts, where the library lets it
        // run on and then snap.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollOffset += distanceY;
                int steps = (int) (scrollOffset / itemHeight());
                if (steps != 0) {
                    scrollOffset -= steps * itemHeight();
                    moveBy(steps);
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                float fromCenter = e.getY() - getHeight() / 2f;
                moveBy(Math.round(fromCenter / itemHeight()));
                return true;
            }
        });
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    private void moveBy(int steps) {
        if (items.isEmpty()) {
            return;
        }
        int target = currentItem + steps;
        if (cyclic) {
            target = ((target % items.size()) + items.size()) % items.size();
        } else {
            target = Math.max(0, Math.min(items.size() - 1, target));
        }
        if (target != currentItem) {
            currentItem = target;
            invalidate();
            // This stub reports every step while dragging; the library reports the selection once
            // the wheel has stopped.
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(currentItem);
            }
        }
    }

    public void setItems(List<String> newItems) {
        items = newItems == null ? new ArrayList<String>() : new ArrayList<>(newItems);
        if (currentItem >= items.size()) {
            currentItem = Math.max(0, items.size() - 1);
        }
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = items.isEmpty() ? 0 : Math.max(0, Math.min(items.size() - 1, currentItem));
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTextSize(float sizeSp) {
        textSize = sizeSp * getResources().getDisplayMetrics().scaledDensity;
        requestLayout();
    }

    public void setTypeface(Typeface font) {
        centerPaint.setTypeface(font);
        outPaint.setTypeface(font);
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1.2f, multiplier);
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            scrollOffset = 0;
            invalidate();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        dividerPaint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
        if (items.isEmpty()) {
            return;
        }
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(textColorCenter);
        outPaint.setTextSize(textSize * 0.9f);
        outPaint.setColor(textColorOut);
        int half = VISIBLE_ITEMS / 2;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            String text = items.get(index);
            if (i == 0 && label != null) {
                text = text + label;
            }
            Paint paint = i == 0 ? centerPaint : outPaint;
            float y = centerY + i * itemHeight - scrollOffset - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
    }
}
