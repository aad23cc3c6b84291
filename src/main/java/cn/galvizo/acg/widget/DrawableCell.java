package cn.galvizo.acg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * 在给定区域里绘制一份数据的绘制单元：layout 定区域，setData 给数据，draw 画出。
 */
public abstract class DrawableCell {

    protected final Context context;
    protected final RectF bounds = new RectF();
    protected int boundLeft;
    protected int boundRight;
    protected Object data;
    protected int position;

    public DrawableCell(Context context) {
        this.context = context;
    }

    public void layout(RectF bounds) {
        // Copies the rect, so the caller may reuse it. The int edges truncate, so 10.7 becomes 10.
        this.bounds.set(bounds);
        boundLeft = (int) bounds.left;
        boundRight = (int) bounds.right;
    }

    public void setData(Object data, int position) {
        this.data = data;
        this.position = position;
    }

    /**
     * Draws nothing by default.
     */
    public void draw(Canvas canvas) {
    }
}
