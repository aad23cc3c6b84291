/*
 * Text-size picker for the drawing toolbar. The layout reports a size index, which is forwarded to
 * the listener after the popup dismisses itself. setTextSize puts the current index into the
 * layout's lineWidth variable; DrawToolsView passes -1 there while text is disabled.
 */
package cn.galvizo.acg.act.quote.kanalysis;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PopPaintTextSizeBinding;

/**
 * K线分析自定义画线的工具条的字号选择弹窗
 */
public class PaintTextSizePop extends DrawToolsPop {
    /**
     * Maps index 2, 1 and 0 to the large, medium and small labels; any other value, such as -1,
     * falls back to the generic character label.
     */
    public static String sizeLabel(int labelIndex) {
        if (labelIndex == 2) {
            return "大";
        } else if (labelIndex == 1) {
            return "中";
        } else if (labelIndex == 0) {
            return "小";
        } else {
            return "字";
        }
    }

    public interface TextSizeListener {
        void onSizeSelected(int sizeIndex);
    }

    private PopPaintTextSizeBinding binding;
    private TextSizeListener listener;

    public PaintTextSizePop(Context context) {
        super(context);
        setBackground(0);

        binding = DataBindingUtil.bind(getContentView());
        binding.setListener(this::onSizeChosen);
    }

    private void onSizeChosen(int sizeIndex) {
        dismiss();
        if (listener != null) {
            listener.onSizeSelected(sizeIndex);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_paint_text_size);
    }

    @Override
    public void setAboveAnchor(boolean above) {
        binding.setChecked(above);
    }

    public void setTextSize(int sizeIndex) {
        binding.setLineWidth(sizeIndex);
    }

    public void setOnSizeChangeListener(TextSizeListener listener) {
        this.listener = listener;
    }
}
