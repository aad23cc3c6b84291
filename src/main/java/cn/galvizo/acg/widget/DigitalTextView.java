/*
 * A TextView that replaces its typeface with the Helvetica face from TypefaceUtils. If the
 * original typeface was bold, fake bold is turned on instead.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.galvizo.acg.util.TypefaceUtils;

/**
 * 数字显示用Helvetica LT Std 字体的TextView
 *
 */
public class DigitalTextView extends TextView {


	public DigitalTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyDigitalFont();
	}

	public DigitalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyDigitalFont();
	}

	private void applyDigitalFont() {
		// In the layout editor the font is not loaded and the default typeface stays.
		if (!isInEditMode()) {
			Typeface typeface = getPaint().getTypeface();
			int style = typeface != null ? typeface.getStyle() : Typeface.NORMAL;
			boolean isBold = (style & Typeface.BOLD) != 0;
			// Fake bold is set before the typeface is replaced, so a bold style set in XML still
			// looks bold with the new face.
			getPaint().setFakeBoldText(isBold);
			setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
		}
	}
}
