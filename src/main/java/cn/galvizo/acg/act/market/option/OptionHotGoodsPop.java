/*
 * Bottom popup that shows hot-goods info bound from the constructor argument. Six hot item views
 * forward selections straight to the page's ItemSelectListener. Close, settings and confirm
 * buttons are wired through Util.singleClick: close only dismisses, settings calls
 * HotGoodsPopListener.onSettings, and confirm dismisses and then calls onConfirm. setListener must
 * be called before settings or confirm is tapped, since those handlers call the listener directly.
 */
package cn.galvizo.acg.act.market.option;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.BaseBottomPopupWindow;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PopOptionHotGoodsBinding;

public class OptionHotGoodsPop extends BaseBottomPopupWindow {
    private PopOptionHotGoodsBinding binding;
    private HotGoodsPopListener listener;
    /**
     * Assigned before bindClickListeners runs, because that step hands this value to each hot
     * item; assigning the field later does not reach items already wired.
     */
    public OptionPage.ItemSelectListener pageListener;

    public OptionHotGoodsPop(Context context, OptionHotGoodsInfo info, OptionPage.ItemSelectListener listener) {
        super(context);
        this.pageListener=listener;
        // Binds to the content view produced by the base popup, so the layout from
        // onCreateContentView must be a data-binding layout.
        binding = DataBindingUtil.bind(getContentView());
        binding.setInfo(info);

        setupViews();
        bindClickListeners();
    }

    private void setupViews() {

    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSettingsClick(View v) {
        listener.onSettings();
    }

    /**
     * The popup is dismissed before the callback, so the listener runs with the popup already
     * closing.
     */
    private void onConfirmClick(View v) {
        dismiss();
        listener.onConfirm();
    }

    private void bindClickListeners() {
        binding.hotItem1.setListener(pageListener);
        binding.hotItem2.setListener(pageListener);
        binding.hotItem3.setListener(pageListener);
        binding.hotItem4.setListener(pageListener);
        binding.hotItem5.setListener(pageListener);
        binding.hotItem6.setListener(pageListener);

        Util.singleClick(binding.closeButton, v -> onCloseClick(v));
        Util.singleClick(binding.settingsButton, v -> onSettingsClick(v));
        Util.singleClick(binding.confirmButton, v -> onConfirmClick(v));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_option_hot_goods);
    }

    public void setListener(HotGoodsPopListener listener) {
        this.listener = listener;
    }

    public interface HotGoodsPopListener {
        void onConfirm();

        void onSettings();
    }
}
