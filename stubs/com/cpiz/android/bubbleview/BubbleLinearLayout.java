// Stand-in for BubbleView (com.cpiz.android.bubbleview): BubbleLinearLayout, a LinearLayout drawn as a bubble with an arrow.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BubbleLinearLayout extends LinearLayout implements BubbleStyle {

    private BubbleRenderer renderer;

    public BubbleLinearLayout(Context context) {
        super(context);
        init();
    }

    /**
     * This stub ignores the bubble's XML attributes in attrs, unlike BubbleView, which reads them.
     */
    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        renderer = new BubbleRenderer(this);
        setWillNotDraw(false);
    }

    @Override
    public void setArrowDirection(ArrowDirection direction) {
        renderer.direction = direction;
    }

    @Override
    public void setArrowPosPolicy(ArrowPosPolicy policy) {
        renderer.policy = policy;
        invalidate();
    }

    @Override
    public void setArrowPosDelta(float delta) {
        renderer.delta = delta;
        invalidate();
    }

    @Override
    public void setFillColor(int color) {
        renderer.setFillColor(color);
        invalidate();
    }

    @Override
    public void setBorderColor(int color) {
        renderer.setBorderColor(color);
        invalidate();
    }

    @Override
    public void setCornerRadius(float radius) {
        renderer.cornerRadius = radius;
        invalidate();
    }

    @Override
    public void requestUpdateBubble() {
        renderer.applyPadding(this);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas, getWidth(), getHeight());
        super.onDraw(canvas);
    }
}
