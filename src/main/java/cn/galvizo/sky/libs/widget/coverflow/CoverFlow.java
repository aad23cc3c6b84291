/*
 * A horizontal RecyclerView that hands item scaling, snapping and page tracking to a
 * CoverFlowHelper and limits fling speed. When the cover_scale attribute is present, it overrides
 * the helper's default scale factor before the helper attaches.
 */
package cn.galvizo.sky.libs.widget.coverflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.sky.libs.R;

public class CoverFlow extends RecyclerView {

    private CoverFlowHelper helper;

    public CoverFlow(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverFlow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        // Set before attach, since the helper's scaling and snapping read this layout manager.
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        helper = new CoverFlowHelper();

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CoverFlow);
            // Falls back to the helper's current factor, which is 0.7 unless it has been changed.
            float scaleFactor = a.getFloat(R.styleable.CoverFlow_cover_scale, helper.getScaleFactor());
            helper.setScaleFactor(scaleFactor);
        }

        helper.attach(this);
    }

    /**
     * Caps each velocity component at 8000 px/s in either direction and keeps its sign: 12000
     * becomes 8000, -9500 becomes -8000, and 300 and 0 pass unchanged.
     */
    private int clampFling(int value) {
        if (value > 0) {
            return Math.min(value, 8000);
        }

        return Math.max(value, -8000);
    }

    public void updateScale() {
        helper.updateScale();
    }

    public void scrollToItem(int position) {
        helper.scrollToPos(position);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(clampFling(velocityX), clampFling(velocityY));
    }

    /**
     * Computed afresh from child positions rather than taken from the last position reported to
     * the listener.
     */
    public int getCurrentItemPos() {
        return helper.getCurrentPosition();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        helper.setListener(listener);
    }

    public interface OnPageChangeListener {

        void onPageSelected(int lastPosition, int position);

    }
}
