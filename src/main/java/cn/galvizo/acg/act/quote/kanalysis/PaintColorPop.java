/*
 * Colour picker opened from the drawing toolbar. The list it receives holds colour indices, not
 * colour values. The layout calls back with the chosen index, and the popup dismisses itself
 * before passing that index on, so the picker is already closed when the listener runs.
 */
package cn.galvizo.acg.act.quote.kanalysis;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PopPaintColorBinding;

import java.util.List;

/**
 * K线分析自定义画线的工具条的画笔颜色选择弹窗
 */
public class PaintColorPop extends DrawToolsPop {
    public interface ColorListener {
        void onColorSelected(int colorIndex);
    }

    private PopPaintColorBinding binding;
    private ColorListener listener;

    public PaintColorPop(Context context, List<Integer> colors) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);

        binding = DataBindingUtil.bind(getContentView());
        binding.setColors(colors);
        binding.setPaintColor(this::onColorChosen);
    }

    private void onColorChosen(int colorIndex) {
        dismiss();
        if (listener != null) {
            listener.onColorSelected(colorIndex);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_paint_color);
    }

    /**
     * The above flag goes into the layout as its selected variable.
     */
    @Override
    public void setAboveAnchor(boolean above) {
        binding.setSelected(above);
    }

    public void setOnColorChangeListener(ColorListener listener) {
        this.listener = listener;
    }
}
