/*
 * An item decoration that draws a strip of dividerSize pixels beside each visible child of a
 * RecyclerView. It uses the theme's listDivider drawable and, when built with a colour, a filled
 * paint as well. VERTICAL places the strip to the right of each child across the padded height.
 * HORIZONTAL places it below each child across the padded width. Children marked through
 * markNoDivider, on themselves or on a direct child, are skipped when drawing.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.emstock.R;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
	
    /**
     * A single-entry attribute array, so index 0 in the TypedArray is the theme's listDivider.
     */
    private static final int[] attrs = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    private int orientation;
    
    private int dividerSize = 1;
    
    private Paint paint;
    
    public RecyclerViewDivider(Context context, int orientation) {
        // Only the two LinearLayoutManager orientation constants are accepted; any other value
        // throws before anything is read.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        TypedArray a = context.obtainStyledAttributes(attrs);
        // May be null when the theme sets no listDivider; both draw methods check for that.
        divider = a.getDrawable(0);
        a.recycle();
    }

    public RecyclerViewDivider(Context context, int orientation, int size,int color) {
        this(context, orientation);
        dividerSize = size;
        // With a paint set, the drawable and this colour are both drawn into the same bounds, with
        // the paint last, so the colour covers the drawable.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }
    
    
    private boolean shouldDrawDivider(View v){
    	Object o = v.getTag(R.id.tag_no_divider);
    	// If the tag is present it must be a Boolean, since it is cast. Only the view and its
    	// direct children are checked, not deeper descendants.
    	if(o != null && (boolean)o) return false;
    	
    	if(v instanceof ViewGroup){
    		ViewGroup vg = (ViewGroup)v;
    		for(int i=0;i<vg.getChildCount();i++){
    			View child = vg.getChildAt(i);
    			o = child.getTag(R.id.tag_no_divider);
    	    	if(o != null && (boolean)o) return false;
    		}
    	}
    	return true;
   
    }
    
    public static void markNoDivider(View v){
    	v.setTag(R.id.tag_no_divider, true);
    }
    
    
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        
        // Reserves dividerSize pixels below every item whatever the orientation, including items
        // whose strip is suppressed.
        outRect.set(0, 0, 0, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            
            if(!shouldDrawDivider(child))continue;
            
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts at the child's right edge plus its right margin: right 300, margin
            // 4 and size 2 give x from 304 to 306.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            
            if(paint != null){
            	c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            if(!shouldDrawDivider(child))continue;
            // A plain view tag equal to the string "no divider" also suppresses the strip, but
            // only in this orientation.
            if(child.getTag()!=null && child.getTag().equals("no divider")) {
            	continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if(paint != null){
            	c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
