/*
 * Abstract WebView base that passes each of the four standard constructor forms to WebView. On
 * every touch-down it reports a scroll change before normal touch handling runs.
 */
package app.webview.bridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public abstract class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(11)
    public BaseWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The current offsets are passed as both the new and old values, so this is a
                // zero-distance scroll. onScrollChanged overrides thus get a callback at the start
                // of each gesture, even when nothing moves.
                onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
                break;
        }
        return super.onTouchEvent(event);
    }
}
