/*
 * Shows a bottom-centred popup where the user picks one of ten paint tools or toggles whether
 * drawn lines are shown. The show flag is read from the local key-value store under
 * "key_userpaint_enable_show" (default true), bound to the layout, and written back with a
 * listener callback whenever it changes. Picking a tool first turns the flag on if it was off,
 * then reports the tool number 1 to 10 and closes the popup.
 */
package cn.galvizo.acg.act.quote.kanalysis;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PopDrawLineBinding;

import razerdp.basepopup.BasePopupWindow;

public class DrawLinePop extends BasePopupWindow {
    public interface DrawLineListener {
        void onPaintToolSelected(int paintType);

        void onPaintEnabledChanged(boolean enabled);
    }

    private PopDrawLineBinding binding;
    private DrawLineListener listener;
    /**
     * Shared by the layout binding and both handlers; its value always matches what was last
     * stored under "key_userpaint_enable_show".
     */
    private ObservableBoolean showEnabled;


    public DrawLinePop(Context context) {
        super(context);
        setContentView(onCreateContentView());
        // The binding is taken from the view the base popup built from onCreateContentView(), so it must come after
        // super() has run.
        binding = DataBindingUtil.bind(getContentView());
        setBackgroundColor(Color.TRANSPARENT);

        setPopupGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        bindClickListeners();

        showEnabled = new ObservableBoolean(Util.getDBHelper().getBoolean("key_userpaint_enable_show", true));
        // The observable itself is bound, so later set() calls update the toggle in the layout
        // without rebinding.
        binding.setShowEnabled(showEnabled);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_draw_line);
    }

    public void setOnDrawLineListener(DrawLineListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, this only dismisses and leaves the flag unchanged. Otherwise a hidden
     * drawing is first made visible and stored, so the listener gets onPaintEnabledChanged(true)
     * before onPaintToolSelected(type).
     */
    private void selectPaintTool(int type) {
        if (listener != null) {
            if (!showEnabled.get()) {
                showEnabled.set(true);
                Util.getDBHelper().putBoolean("key_userpaint_enable_show", showEnabled.get());
                listener.onPaintEnabledChanged(showEnabled.get());
            }

            // 回调
            listener.onPaintToolSelected(type);
        }

        //关闭popwindow
        dismiss();
    }

    /**
     * Unlike a tool pick, this leaves the popup open, and it does nothing while no listener is
     * set. Each call flips, stores and reports the flag, so two taps starting from true report
     * false, then true.
     */
    private void toggleShowEnabled() {
        if (listener != null) {
            showEnabled.set(!showEnabled.get());
            Util.getDBHelper().putBoolean("key_userpaint_enable_show", showEnabled.get());
            listener.onPaintEnabledChanged(showEnabled.get());

        }
    }

    private void onType1Click(View view) {
        selectPaintTool(1);
    }

    private void onType2Click(View view) {
        selectPaintTool(2);
    }

    private void onType3Click(View view) {
        selectPaintTool(3);
    }

    /**
     * 开关
     */
    private void onToggleShowClick(View view) {
        toggleShowEnabled();
    }

    private void onType4Click(View view) {
        selectPaintTool(4);
    }

    private void onType5Click(View view) {
        selectPaintTool(5);
    }

    private void onType6Click(View view) {
        selectPaintTool(6);
    }

    private void onType7Click(View view) {
        selectPaintTool(7);
    }

    private void onType8Click(View view) {
        selectPaintTool(8);
    }

    private void onType9Click(View view) {
        selectPaintTool(9);
    }

    private void onType10Click(View view) {
        selectPaintTool(10);
    }

    /**
     * Each button gets the handler that passes its own number, so the order of these calls does
     * not change which tool number a button reports.
     */
    private void bindClickListeners() {
        Util.singleClick(binding.btnType1, this::onType1Click);
        Util.singleClick(binding.btnType2, this::onType2Click);
        Util.singleClick(binding.btnType3, this::onType3Click);
        Util.singleClick(binding.btnType10, this::onType10Click);
        Util.singleClick(binding.btnType4, this::onType4Click);
        Util.singleClick(binding.btnType5, this::onType5Click);
        Util.singleClick(binding.btnType9, this::onType9Click);
        Util.singleClick(binding.btnType6, this::onType6Click);
        Util.singleClick(binding.btnType7, this::onType7Click);
        Util.singleClick(binding.btnType8, this::onType8Click);
        Util.singleClick(binding.btnToggleShow, this::onToggleShowClick);
    }


}
