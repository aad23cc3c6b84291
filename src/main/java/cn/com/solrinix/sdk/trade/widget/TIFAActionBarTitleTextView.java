/*
 * Title text view that always reports itself focused, letting focus-dependent TextView behavior,
 * such as marquee scrolling of long titles, run without holding real focus.
 */
package cn.com.solrinix.sdk.trade.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TIFAActionBarTitleTextView extends AppCompatTextView{

    public TIFAActionBarTitleTextView(Context context) {
        this(context,null);
    }

    public TIFAActionBarTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
