/*
 * A draggable toolbar for K-line drawing that forwards undo, redo and clear taps to a listener and
 * opens pickers for colour, line width and text size. Each picker reads its starting value from
 * the KAnalysisViewModel given to setViewModel, so that call must come before any picker button is
 * tapped. Each picker reports its choice back through the same listener. showPopupAt chooses
 * whether a picker opens above or below its button from the screen height. Child buttons receive
 * taps, but once a finger moves past the touch slop the bar takes the gesture and moves itself by
 * translation, kept inside its parent.
 */
package cn.galvizo.acg.act.quote.kanalysis;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.BasePaintData;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.ViewDrawToolsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * K线分析自定义画线的工具条
 */
public class DrawToolsView extends FrameLayout {

    public interface ToolItemClickListener {
        void onUndoClick();

        void onRedoClick();

        void onClearClick();

        void onColorChanged(int colorIndex);

        void onLineWidthChanged(int lineWidth);

        void onTextSizeChanged(int textSize);
    }

    private ViewDrawToolsBinding binding;
    /**
     * Supplies the current colour index, line width, marker flag, text-size index and enabled
     * state used to seed the pickers, and is bound into the layout.
     */
    private KAnalysisViewModel viewModel;
    private ToolItemClickListener listener;

    public DrawToolsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DrawToolsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout and attaches it as this view's child, reads the drag limits, then wires
     * the buttons; undo, redo and clear pass 150 to Util.singleClick, while the picker buttons use
     * its other form.
     */
    private void initView(Context context) {
        binding = ViewDrawToolsBinding.inflate(LayoutInflater.from(context), this, true);

        //拖拽相关
        edgeMargin = ResUtil.getRDimensionPixelSize(2131167409);
        // Distance in pixels a finger must move from the down point before onInterceptTouchEvent
        // treats the gesture as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        //工具条UI相关
        binding.linearLayout.setClickable(true);

        //工具条点击事件
        Util.singleClick(binding.colorButton, this::onColorButtonClick);
        Util.singleClick(binding.lineWidthButton, this::onLineWidthButtonClick);
        Util.singleClick(binding.textSizeButton, this::onTextSizeButtonClick);
        Util.singleClick(binding.undoButton, this::onUndoButtonClick, 150);
        Util.singleClick(binding.redoButton, this::onRedoButtonClick, 150);
        Util.singleClick(binding.clearButton, this::onClearButtonClick, 150);
    }

    private void onColorButtonClick(View button) {
        showColorPicker(button);
    }

    private void onLineWidthButtonClick(View button) {
        showLineWidthPicker(button);
    }

    private void onTextSizeButtonClick(View button) {
        showTextSizePicker(button);
    }

    private void onUndoButtonClick(View button) {
        if (listener != null) {
            listener.onUndoClick();
        }
    }

    private void onRedoButtonClick(View button) {
        if (listener != null) {
            listener.onRedoClick();
        }
    }

    private void onClearButtonClick(View button) {
        if (listener != null) {
            listener.onClearClick();
        }
    }

    private void onColorSelected(int color) {
        if (listener != null) {
            listener.onColorChanged(color);
        }
    }

    /**
     * Negative widths are dropped, so the listener only receives zero or more.
     */
    private void onLineWidthSelected(int lineWidth) {
        if (lineWidth >= 0 && listener != null) {
            listener.onLineWidthChanged(lineWidth);
        }
    }

    /**
     * Negative size indices are dropped by the same rule as line widths.
     */
    private void onTextSizeSelected(int textSize) {
        if (textSize >= 0 && listener != null) {
            listener.onTextSizeChanged(textSize);
        }
    }

    /**
     * Builds the list as indices 0 to n-1 of BasePaintData.LINE_COLORS rather than colour values,
     * and opens nothing when the current index is negative. Example with five colours and current
     * index 3: [0,1,2,3,4] becomes [3,0,1,2,4].
     */
    private void showColorPicker(View anchorView) {
        int selectedIndex = viewModel.lineColor.get();
        if (selectedIndex >= 0) {
            List<Integer> colors = new ArrayList<>(BasePaintData.LINE_COLORS.size());
            for (int i = 0; i < BasePaintData.LINE_COLORS.size(); i++) {
                colors.add(i);
            }

            //当前选中的颜色移到首位
            colors.add(0, colors.remove(selectedIndex));

            PaintColorPop pop = new PaintColorPop(getContext(), colors);
            pop.setOnColorChangeListener(this::onColorSelected);

            showPopupAt(pop, anchorView);
        }
    }

    /**
     * The width is copied once, but the showMarker observable itself is passed, so the picker's
     * layout follows later changes to it.
     */
    private void showLineWidthPicker(View anchorView) {
        PaintLineWidthPop pop = new PaintLineWidthPop(getContext());
        pop.setLineWidth(viewModel.lineWidth.get());
        pop.bindShowFlag(viewModel.showMarker);
        pop.setOnWidthChangeListener(this::onLineWidthSelected);

        showPopupAt(pop, anchorView);
    }

    private void showTextSizePicker(View anchorView) {
        PaintTextSizePop pop = new PaintTextSizePop(getContext());
        // While isEnabled is true the picker is given -1 instead of the stored fontSize index.
        pop.setTextSize(viewModel.isEnabled.get() ? -1 : viewModel.fontSize.get());
        pop.setOnSizeChangeListener(this::onTextSizeSelected);

        showPopupAt(pop, anchorView);
    }

    /**
     * Opens the picker upward with gravity TOP when the anchor's top plus an estimated popup
     * height from a dimension resource reaches the screen height, otherwise downward with gravity
     * BOTTOM. Example: anchor top 1700 px, estimate 400 px, screen 1920 px gives 2100 >= 1920, so
     * it opens above. The Y offset is the anchor height with opposite signs in the two cases, and
     * setAboveAnchor runs before showing so the picker can restyle itself.
     */
    private void showPopupAt(DrawToolsPop pop, View anchorView) {
        int estimatedPopupHeight = ResUtil.getRDimensionPixelSize(2131166878);

        int[] anchorLocation = new int[2];
        anchorView.getLocationInWindow(anchorLocation);

        int screenHeight; //屏幕的高度
        // An Activity context gives the display size directly; otherwise DataModule's stored size
        // is used, SCREEN_HEIGHT in portrait and SCREEN_WIDTH otherwise.
        if (getContext() instanceof Activity) {
            Point point = new Point();
            ((Activity) getContext())
                    .getWindowManager()
                    .getDefaultDisplay()
                    .getSize(point);
            screenHeight = point.y;
        } else {
            screenHeight = Util.isScreenPortrait() ? DataModule.SCREEN_HEIGHT : DataModule.SCREEN_WIDTH;
        }

        //判断是向上显示还是向下显示
        if (anchorLocation[1] + estimatedPopupHeight >= screenHeight) {
            pop.setAboveAnchor(true);
            pop.setPopupGravity(Gravity.TOP);
            pop.setOffsetY(anchorView.getHeight());
            pop.showPopupWindow(anchorView);
        } else {
            pop.setAboveAnchor(false);
            pop.setPopupGravity(Gravity.BOTTOM);
            pop.setOffsetY(-anchorView.getHeight());
            pop.showPopupWindow(anchorView);
        }


    }

    //region 拖拽相关
    private float edgeMargin;
    private int touchSlop;
    /**
     * Set once a gesture passes the slop and cleared on up or cancel; while true, onTouchEvent
     * moves the bar instead of passing events to the superclass.
     */
    private boolean dragging;
    /**
     * Translation at the start of the gesture; each move adds its delta here and keeps the clamped
     * result.
     */
    private float startTranslationX;
    private float startTranslationY;
    /**
     * Touch point at ACTION_DOWN, in this view's own coordinates.
     */
    private float downX;
    private float downY;

    /**
     * Down always returns false so child buttons still receive taps; a move past the slop in
     * either axis returns true, which takes the rest of the gesture away from the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop ||
                        Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * ev.getX() is relative to this view, which moves with its translation, so measuring each move
     * against the fixed down point gives the finger's movement since the last applied move. Adding
     * that to the running translation makes the bar follow the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragging) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    break;

                case MotionEvent.ACTION_MOVE: {
                    // Left clamp: with width 300 and edgeMargin 20, a translation of -290 gives 10
                    // < 20, so it becomes -280 and 20 px stay visible.
                    float distanceX = event.getX() - downX;
                    float distanceY = event.getY() - downY;
                    startTranslationX += distanceX;
                    startTranslationY += distanceY;

                    //限制拖拽范围的边界
                    if (startTranslationX + getWidth() < edgeMargin) {
                        //悬浮按钮拉到最左不可消失
                        startTranslationX = edgeMargin - getWidth();
                    }
                    // Right clamp: with parent width 1080 and edgeMargin 20, a translation of 1110
                    // gives 1090 > 1080, so it becomes 1060.
                    if (startTranslationX - edgeMargin > ((View) getParent()).getWidth()) {
                        //悬浮按钮拉到最右不可消失
                        startTranslationX = ((View) getParent()).getWidth() - edgeMargin;
                    }

                    // The vertical clamps keep translationY between 0 and the parent height minus
                    // this view's height.
                    if (startTranslationY < 0) {
                        //悬浮按钮拉到最上不可消失
                        startTranslationY = 0;
                    }
                    if (startTranslationY + getHeight() > ((View) getParent()).getHeight()) {
                        //悬浮按钮拉到最下不可消失
                        startTranslationY = ((View) getParent()).getHeight() - getHeight();
                    }

                    setTranslationX(startTranslationX);
                    setTranslationY(startTranslationY);
                }
                break;
            }
            // Every event of a drag is consumed here, including the final up, so none reach the
            // superclass.
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    //endregion

    public void setOnToolItemClickListener(ToolItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Also binds the model into the layout as drawTools.
     */
    public void setViewModel(KAnalysisViewModel viewModel) {
        this.viewModel = viewModel;

        binding.setDrawTools(viewModel);
    }

}
