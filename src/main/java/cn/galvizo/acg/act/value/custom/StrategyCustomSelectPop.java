/*
 * Bottom popup offering three strategy choices: the constructor wires each option view so that a
 * tap reports a fixed code (6, 5 or 1) to the caller's callback and then dismisses, while a tap on
 * the first view only dismisses. The binding wraps whatever content view the base class holds, and
 * that content view comes from onCreateContentView.
 */
package cn.galvizo.acg.act.value.custom;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.BaseBottomPopupWindow;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PopStrategyCustomSelectBinding;

public class StrategyCustomSelectPop extends BaseBottomPopupWindow {

    /**
     * Field initializers run after super(context) returns, so this bind needs the content view to
     * be created by the end of the superclass constructor.
     */
    private PopStrategyCustomSelectBinding binding = DataBindingUtil.bind(getContentView());

    public StrategyCustomSelectPop(Context context, SelectCallback callback) {
        super(context);
        binding.firstTextView.setOnClickListener(this::onBackgroundClick);
        // A null callback is allowed: the handlers skip the report but still dismiss.
        Util.singleClick(binding.thirdTextView, v -> onSixItemClick(callback, v));
        Util.singleClick(binding.fourthTextView, v -> onFiveItemClick(callback, v));
        Util.singleClick(binding.secondTextView, v -> onOneItemClick(callback, v));
    }

    private void onBackgroundClick(View v) {
        dismiss();
    }

    private void onSixItemClick(SelectCallback callback, View v) {
        if (callback != null) {
            callback.onSelect(6);
        }
        dismiss();
    }

    private void onFiveItemClick(SelectCallback callback, View v) {
        if (callback != null) {
            callback.onSelect(5);
        }
        dismiss();
    }

    private void onOneItemClick(SelectCallback callback, View v) {
        if (callback != null) {
            callback.onSelect(1);
        }
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_strategy_custom_select);
    }

    /**
     * type is 6, 5 or 1, depending on which option view was tapped.
     */
    interface SelectCallback {

        void onSelect(int type);
    }
}
