/*
 * Draws lines, and optionally a filled shape, through points of a 3 by 3 grid spread over the
 * padded content area. Vertices come as index groups from XML or setVertexLst; onSizeChanged
 * computes the grid points and rebuildPath turns the groups into a Path, which onDraw fills with
 * bgColor and then strokes with strokeColor. Until the view has a size rebuildPath does nothing,
 * so vertices set earlier are drawn once the first size change builds the path.
 */
package cn.galvizo.sky.libs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.galvizo.sky.libs.R;

import java.util.ArrayList;
import java.util.List;

public class TriangleView extends View {
    private int width = 0;
    private int height = 0;
    private Path path = new Path();
    private Paint paint = new Paint();

    /**
     * Grid points indexed [column][row], filled in by onSizeChanged.
     */
    private PointF[][] points = new PointF[3][3];
    private int bgColor = Color.LTGRAY;
    private int strokeColor = Color.BLACK;
    private int strokeWidth = 1;
    private Paint.Cap strokeCap = Paint.Cap.BUTT;
    private boolean fill = true;
    private List<int[]> vertexList = new ArrayList<>();

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);

            bgColor = typedArray.getColor(R.styleable.TriangleView_bgColor,
                    bgColor);
            strokeColor = typedArray.getColor(R.styleable.TriangleView_strokeColor,
                    strokeColor);
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.TriangleView_strokeWidth,
                    strokeWidth);
            // Index into Paint.Cap values in declaration order (BUTT, ROUND, SQUARE); anything
            // outside 0 to 2 throws.
            int capIndex = typedArray.getInteger(R.styleable.TriangleView_strokeCap, 0);
            strokeCap = Paint.Cap.values()[capIndex];
            fill = typedArray.getBoolean(R.styleable.TriangleView_fill,
                    fill);

            // Parsed during construction, but the path itself waits for the first size change.
            String vertexString = typedArray.getString(R.styleable.TriangleView_vertexLst);
            if (!TextUtils.isEmpty(vertexString)) {
                setVertexLst(vertexString);
            }

            typedArray.recycle();
        }
    }

    /**
     * |0,1,2|3,4,5|6,7,8|
     *
     * @param vertexString e.g. 1,4,7|2,5|1,4|0,3,6|1,4|1,2,3
     */
    public void setVertexLst(String vertexString) {
        // Groups are split on | and indices on commas, each group becoming one subpath. Every
        // token must be a plain integer, since parseInt throws on anything else, including spaces
        // or the empty token from ||, and an index outside 0 to 8 throws when the path is built.
        vertexList.clear();
        String[] strLsts = vertexString.split("\\|");

        for (String s : strLsts) {
            String[] strPoints = s.split(",");
            int[] points = new int[strPoints.length];
            for (int i = 0; i < strPoints.length; i++) {
                points[i] = Integer.parseInt(strPoints[i]);
            }
            vertexList.add(points);
        }

        rebuildPath();
        postInvalidate();
    }


    /**
     * Rebuilds the path from the vertex list.
     */
    private void rebuildPath() {
        if (width == 0 || height == 0) return;

        path.reset();

        if (vertexList != null) {
            for (int[] points : vertexList) {
                for (int i = 0; i < points.length; i++) {
                    // Index n maps to column n % 3 and row n / 3; for example 5 gives column 2,
                    // row 1, the middle point of the right edge.
                    int x = points[i] % 3;
                    int y = points[i] / 3;
                    PointF point = this.points[x][y];
                    if (point == null) continue;
                    // The first point of each group starts a new contour, so groups are not joined
                    // to each other.
                    if (i == 0) {
                        path.moveTo(point.x, point.y);
                    } else {
                        path.lineTo(point.x, point.y);
                    }
                }
            }
        }

        // close joins only the last contour back to its start; earlier groups stay open.
        if (fill) {
            path.close();
        }

        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (width == 0 || height == 0) return;

        paint.setStrokeWidth(strokeWidth);
        // The fill pass also strokes at strokeWidth, so the filled area reaches out under the
        // outline drawn after it.
        if (fill) {
            paint.setColor(bgColor);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(path, paint);
        }

        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A zero size keeps the previous grid and path.
        if (w == 0 || h == 0) return;

        // Grid spacing is half the content size. Example: width 100 with padding 10 on each side
        // gives 80 of content, a step of 40, and columns at x 10, 50 and 90.
        width = w - getPaddingLeft() - getPaddingRight();
        height = h - getPaddingTop() - getPaddingBottom();
        float widthStep = width / 2f;
        float heightStep = height / 2f;

        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                PointF point = new PointF(getPaddingLeft() + x * widthStep, getPaddingTop() + y * heightStep);
                points[x][y] = point;
            }
        }

        rebuildPath();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        postInvalidate();
    }

    public void setFill(boolean fill) {
        // fill decides whether the path is closed, so the path is rebuilt rather than only
        // redrawn.
        this.fill = fill;
        rebuildPath();
        postInvalidate();
    }

    public void setStrokeCap(int strokeCap) {
        this.strokeCap = Paint.Cap.values()[strokeCap];
        paint.setStrokeCap(this.strokeCap);
        postInvalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        postInvalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        postInvalidate();
    }

    public void setVertexLst(List<int[]> vertexLst) {
        // The list is stored, not copied, so later changes to it show at the next rebuild; a null
        // list gives an empty path.
        this.vertexList = vertexLst;
        rebuildPath();
        postInvalidate();
    }
}
