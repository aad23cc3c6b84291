/*
 * Bottom popup that offers three strategy types and reports the chosen one as an int through
 * OnSelectListener before closing itself. The values sent, 6, 5 and 1, are the ones that
 * StrategyCustomPage.openByType handles. The close option only dismisses and does not call the
 * listener.
 */
package cn.galvizo.acg.act.strategy.custom;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.BaseBottomPopupWindow;
import cn.galvizo.emstock.databinding.PopStrategyCustomSelectBinding;

/**
 * 自定义选股选择选股类型弹窗
 */
public class StrategyCustomSelectPop extends BaseBottomPopupWindow {

	private PopStrategyCustomSelectBinding binding;

	/**
	 * The layout must be inflated by the base class before getContentView() is bound here.
	 */
	public StrategyCustomSelectPop(Context context, OnSelectListener listener) {
		super(context);

		binding = DataBindingUtil.bind(getContentView());
		// The close item uses a plain click listener, not Util.singleClick like the type options.
		binding.firstTextView.setOnClickListener(this::onCloseClick);
		// Each lambda captures the listener rather than storing it in a field. A null listener
		// still lets each option close the popup.
		Util.singleClick(binding.thirdTextView, v -> onType6Click(listener, v));
		Util.singleClick(binding.fourthTextView, v -> onType5Click(listener, v));
		Util.singleClick(binding.secondTextView, v -> onType1Click(listener, v));
	}

	@Override
	public View onCreateContentView() {
		return createPopupById(2131494193);
	}

	/* ***************************************************************************************
	 * SECTION - 点击事件
	 *************************************************************************************** */

	private void onCloseClick(View view) {
		dismiss();
	}

	/**
	 * Reports the choice first and then dismisses. The same order holds for types 5 and 1.
	 */
	private void onType6Click(OnSelectListener listener, View view) {
		if (listener != null) {
			listener.onSelect(6);
		}
		dismiss();
	}

	private void onType5Click(OnSelectListener listener, View view) {
		if (listener != null) {
			listener.onSelect(5);
		}
		dismiss();
	}

	private void onType1Click(OnSelectListener listener, View view) {
		if (listener != null) {
			listener.onSelect(1);
		}
		dismiss();
	}

	/* ***************************************************************************************
	 * SECTION - 接口
	 *************************************************************************************** */

	interface OnSelectListener {
		void onSelect(int type);
	}

}
