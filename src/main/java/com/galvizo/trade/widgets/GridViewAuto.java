/*
 * A GridView whose measured height takes in every row, instead of a scrolling window onto them.
 */
package com.galvizo.trade.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewAuto extends GridView
{
	
    public GridViewAuto(Context context, AttributeSet attrs,int defStyle) 
    {
        super(context, attrs, defStyle);
    }
    public GridViewAuto(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {      
        // Shifting right by two keeps the size within the 30 bits a MeasureSpec holds for size.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }   
}
