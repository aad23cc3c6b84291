// Stand-in for BubbleView (com.cpiz.android.bubbleview): BubbleStyle, the settings of a bubble-shaped view.
package com.cpiz.android.bubbleview;

public interface BubbleStyle {

    enum ArrowDirection {
        None, Left, Up, Right, Down
    }

    enum ArrowPosPolicy {
        TargetCenter, SelfCenter, SelfBegin, SelfEnd
    }

    void setArrowDirection(ArrowDirection direction);

    void setArrowPosPolicy(ArrowPosPolicy policy);

    void setArrowPosDelta(float delta);

    void setFillColor(int color);

    void setBorderColor(int color);

    void setCornerRadius(float radius);

    /** Applies the changed settings: padding for the arrow and a redraw. */
    void requestUpdateBubble();
}
