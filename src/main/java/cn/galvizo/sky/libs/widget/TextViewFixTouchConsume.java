/*
 * TextView whose touch result, while consumeTouch is set, is whatever the public consumed field
 * holds after super.onTouchEvent returns; consumed is reset to false before each event, so the
 * view claims a touch only if code run during that call sets it, and otherwise the normal TextView
 * result is returned.
 */
package cn.galvizo.sky.libs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class TextViewFixTouchConsume extends TextView {

    public boolean consumed;
    public boolean consumeTouch = true;

    @Override
    public boolean hasFocusable() {
        return false;
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        consumed = false;
        boolean res = super.onTouchEvent(event);
        if (consumeTouch) {
            return consumed;
        }
        return res;
    }
}
