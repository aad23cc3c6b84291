/*
 * Touch listener for a TextView that finds the ClickableSpan under the finger and calls its
 * onClick when the finger lifts. On down and up events it turns the touch point into a character
 * offset in the view's text layout and looks up spans at that offset. The event is consumed only
 * when a span is hit.
 */
package cn.galvizo.acg.share;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 名称: ClickableSpanTouchListener<br/>
 * 描述: 将触摸事件分发给 TextView 中被点中的 ClickableSpan。<br/>
 *
 */

public class ClickableSpanTouchListener implements View.OnTouchListener {

    public ClickableSpanTouchListener() {
    }


    @Override
    public boolean onTouch(View widget, MotionEvent event) {
        TextView tv = (TextView) widget;
        CharSequence text = tv.getText();
        Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
        boolean consume = false;

        // Consuming the down event over a span makes the view keep delivering the gesture, so the
        // later up event reaches this listener.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();


            // Maps view coordinates to layout coordinates: a touch at x 120 with 20 px of left
            // padding and no scroll gives 100.
            x -= tv.getTotalPaddingLeft();
            y -= tv.getTotalPaddingTop();

            x += tv.getScrollX();
            y += tv.getScrollY();

            Layout layout = tv.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-length range returns spans that cover that offset; when several overlap, only
            // the first one gets the click.
            ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                consume = true;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        link[0].onClick(tv);

                }
            }


        }

        // False lets the TextView handle moves, cancels and touches away from any span on its own.
        return consume;
    }
}
