/*
 * Compound layout that inflates a count-down layout into itself and shows a caller-supplied string
 * in its TextView, using a digital-style font loaded from the app's assets.
 */
package cn.galvizo.video.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galvizo.video.R;

import java.io.File;

public class CountDownView extends LinearLayout {

    /**
     * Relative path inside assets; Typeface.createFromAsset throws at runtime if this file is not
     * packaged.
     */
    private static final String FONT_PATH = "fonts" + File.separator + "digital-7.ttf";

    private TextView countDownText;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the children, which lets findViewById below find
        // the text view.
        LayoutInflater.from(context).inflate(R.layout.count_down_layout, this);
        countDownText = findViewById(R.id.count_down_value);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), FONT_PATH);
        countDownText.setTypeface(typeface);
    }

    /**
     * Shows the string exactly as given; no formatting is applied.
     */
    public void setCountDown(String value) {
        countDownText.setText(value);
    }
}
