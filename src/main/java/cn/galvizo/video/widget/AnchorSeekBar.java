/*
 * SeekBar that paints a small rounded bar at each anchor's time over the normal track. Colour and
 * width come from XML attributes at construction, the bar height from a dimension resource, and
 * setData supplies the anchors. Markers appear on the next draw pass after the list is set.
 */
package cn.galvizo.video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.SeekBar;

import cn.galvizo.video.R;
import cn.galvizo.video.pojo.VideoAnchor;

import java.util.List;

public class AnchorSeekBar  extends SeekBar {

    private Paint paint = new Paint();
    /**
     * Stays 0 when the view has no attributes; 8 pixels when the attribute is simply missing.
     */
    private float anchorWidth;

    public AnchorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // One rect reused for every anchor, so dispatchDraw allocates nothing per frame.
        rect = new RectF();

        // Marker height; markers are centred vertically using this value, not the track drawable's
        // measured height.
        progressHeight = getResources().getDimension(R.dimen.seek_bar_progress_height);

        initAttributes(context, attrs);
    }

    private List<VideoAnchor> anchors;
    private RectF rect;
    private float progressHeight;

    private void initAttributes(Context context, AttributeSet attrs) {
        // Without attributes the paint keeps its default colour and anchorWidth stays 0, so
        // markers have zero width.
        if (attrs == null) return;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AnchorSeekBar);
        if (array == null) return;

        int anchorColor = array.getColor(R.styleable.AnchorSeekBar_anchorColor, Color.WHITE);
        paint.setColor(anchorColor);
        anchorWidth = array.getDimension(R.styleable.AnchorSeekBar_anchorWidth, 8);

        // Returns the TypedArray to the system; every value is read before this call.
        array.recycle();
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Track and thumb are drawn first so markers land on top of them.
        super.dispatchDraw(canvas);

        // A null or empty list draws only the plain SeekBar.
        if (null == anchors || anchors.size() <= 0) return;

        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int max = getMax();

        // Top edge that centres a bar of progressHeight inside the view height.
        float progressTop = (getHeight() - progressHeight) / 2;
        float cornerRadius = 2;

        for (VideoAnchor item : anchors) {
            // Anchor time is scaled by 1000 to the units of max; with max 60000, width 600 and
            // time 15, left = paddingLeft + 1000*15*600/60000 = paddingLeft + 150.
            rect.left = getPaddingLeft() + 1000 * item.time * width / max;
            rect.top = progressTop;
            rect.right = rect.left + anchorWidth;
            rect.bottom = progressTop + progressHeight;
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
    }


    /**
     * Only stores the list; no redraw is requested here.
     */
    public void setData(List<VideoAnchor> anchors) {
        this.anchors = anchors;
    }
}
