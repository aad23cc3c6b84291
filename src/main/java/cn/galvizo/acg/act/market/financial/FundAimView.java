/*
 * Extends the library AimView to draw filled circles on top of the aim line. A caller clears and
 * adds AimMarker entries (position, color, radius) and then invalidates. onDraw draws them only
 * while aimVisible is true.
 */
package cn.galvizo.acg.act.market.financial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import cn.galvizo.sky.libs.chart.AimView;

import java.util.ArrayList;
import java.util.List;

public class FundAimView extends AimView
{
	private List<AimMarker> aims;//点集合
	private Paint paint;//画笔

	public FundAimView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public FundAimView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The list and paint are created here rather than in a constructor; the fill style makes the
	 * markers solid dots.
	 */
	@Override
	protected void initView()
	{
		super.initView();

		aims = new ArrayList<>();

		paint = new Paint();
		paint.setStrokeWidth(1);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
	}

	public static class AimMarker
	{
		public float x;
		public float y;
		public int color;
		public int radius;

		public AimMarker(float x , float y , int color , int radius)
		{
			this.x = x;
			this.y = y;
			this.color = color;
			this.radius = radius;
		}
        
	}

    /**
     * 添加亮点对象
     */
	public void addAim(AimMarker mark)
	{
		aims.add(mark);
	}

    /**
     * 清空亮点
     */
	public void clearAims()
	{
		aims.clear();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// Markers are kept while the aim is hidden, but only drawn while it is visible.
		if (aimVisible)
		{
			for(AimMarker mark : aims)
			{
				paint.setColor(mark.color);
				canvas.drawCircle(mark.x , mark.y , mark.radius , paint);
			}
		}
	}
}
