/*
 * Line-width picker for the drawing toolbar: the caller seeds the current width with setLineWidth
 * and binds a shared show flag. The layout calls back with a width, which is forwarded to the
 * listener after the popup dismisses itself.
 */
package cn.galvizo.acg.act.quote.kanalysis;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PopPaintLineWidthBinding;

/**
 * K线分析自定义画线的工具条的画笔粗细选择弹窗
 */
public class PaintLineWidthPop extends DrawToolsPop {

    public interface LineWidthListener {
        void onWidthSelected(int width);
    }

    private PopPaintLineWidthBinding binding;
    private LineWidthListener listener;

    public PaintLineWidthPop(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);

        binding = DataBindingUtil.bind(getContentView());
        binding.setWidthOption(this::onWidthChosen);
    }

    private void onWidthChosen(int width) {
        dismiss();
        if (listener != null) {
            listener.onWidthSelected(width);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_paint_line_width);
    }

    @Override
    public void setAboveAnchor(boolean above) {
        binding.setSelected(above);
    }

    public void setLineWidth(int width) {
        binding.setLineWidth(width);
    }

    public void setOnWidthChangeListener(LineWidthListener listener) {
        this.listener = listener;
    }

    /**
     * The observable itself is handed to the layout as enabledObservable, so changes the view
     * model makes to it while the popup is open appear here too.
     */
    public void bindShowFlag(ObservableBoolean showFlag) {
        binding.setEnabledObservable(showFlag);
    }

}
