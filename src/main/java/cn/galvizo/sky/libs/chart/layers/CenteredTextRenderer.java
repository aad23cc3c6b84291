/*
 * Draws a column of text lines, each with its own size and color, so that the block sits
 * vertically around a center point. It first sums the line heights, then walks down the lines
 * placing each baseline.
 */
package cn.galvizo.sky.libs.chart.layers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Log;

public class CenteredTextRenderer 
{
	/**
	 * 多行文字按各自字号和颜色绘制，整体以中心点垂直居中
	 */
	public static void drawTextCenter(String[] text, int[] textSize, int[]textColor,
									  Paint paint, Canvas canvas, PointF center, Paint.Align align)
	{
		// Null or mismatched arrays are logged and drawing is skipped. The arrays must also hold
		// at least one line, because textSize[0] is read right after these checks.
		if(null == text || null == textSize || null == textColor)
		{
			Log.e("drawTextCenter", "arg err");
			return;
		}
		else if(text.length != textSize.length || text.length != textColor.length)
		{
			Log.e("drawTextCenter", "arg err");
			return;
		}

		paint.setTextAlign(align);

		int lineCount = text.length;

		paint.setTextSize(textSize[0]);
		paint.setStyle(Paint.Style.FILL);

		Paint.FontMetrics metrics = paint.getFontMetrics();
		float lineHeightFix = metrics.bottom;
		float totalHeightFix = 0;

		for(int i = 0; i < lineCount; i++)
		{
			paint.setTextSize(textSize[i]);
			metrics = paint.getFontMetrics();

			// The first line is measured from its ascent and the last line down to its descent;
			// lines in between use the font's full top and bottom.
			float textTop = i == 0 ? metrics.ascent : metrics.top;
			float textBottom = i == lineCount - 1 ? metrics.descent : metrics.bottom;
			totalHeightFix += (-textTop) + textBottom;
		}

		// 剩余未绘制行的总高度
		float remainingHeight = totalHeightFix;
		totalHeightFix /= 2;
		totalHeightFix -= lineHeightFix;
		lineHeightFix = remainingHeight;

		for(int i = 0; i < lineCount; i++)
		{
			paint.setTextSize(textSize[i]);
			metrics = paint.getFontMetrics();

			float textTop = i == 0 ? metrics.ascent : metrics.top;
			float textBottom = i == lineCount - 1 ? metrics.descent : metrics.bottom;
			lineHeightFix -= (textBottom - textTop);

			paint.setColor(textColor[i]);
			// Example with a single line where ascent is -10, descent is 3 and bottom is 4: the
			// total is 13, the offset is 6.5 - 4 = 2.5, the remaining height is 0, so the baseline
			// lands at center.y + 2.5.
			canvas.drawText(text[i], center.x, center.y - lineHeightFix + totalHeightFix, paint);
		}
	}

}
