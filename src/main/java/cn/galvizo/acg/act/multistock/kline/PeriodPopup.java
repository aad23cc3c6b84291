/*
 * Anchored popup listing chart periods; a tap on one button sets the selected index in a bound
 * PeriodState, reports a period code to the listener when the index changed, and then always
 * closes the popup.
 */
package cn.galvizo.acg.act.multistock.kline;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.AnchoredPopup;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PopMultiKlinePeriodBinding;

import com.cpiz.android.bubbleview.RelativePos;

public class PeriodPopup {
  private Context context;
  private View anchorView;
  /**
   * Bound to the layout, so setting selectedPeriod repaints the highlighted button; it holds an
   * index from 0 to 7.
   */
  private PeriodState state;
  private AnchoredPopup popup;

  /**
   * Optional; each onPeriodSelect method checks it for null before reporting.
   */
  private PeriodListener periodListener;

  public PeriodPopup(Context context, View anchorView) {
    this.context = context;
    this.anchorView = anchorView;
    initViews();
  }

  private void initViews() {
    PopMultiKlinePeriodBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_multi_kline_period, null, false);
    state = new PeriodState();
    binding.setState(state);

    popup = new AnchoredPopup(binding.getRoot(), binding.bubbleContainer);
    // Full width, with wrap-content height and outside-touch dismissal, on a transparent
    // background.
    popup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    popup.setTouchable(true);
    popup.setOutsideTouchable(true);
    popup.setFocusable(true);
    popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Empty placeholder, replaced by any listener passed to setOnDismissListener.
    popup.setOnDismissListener(() -> {

    });

    // Button-to-index-to-code mapping: day 0 reports 10000, week 1 reports 20000, month 2 reports
    // 30000, 60Min 3 reports 60, 1Min 4 reports 1, 5Min 5 reports 5, 15Min 6 reports 15 and 30Min
    // 7 reports 30.
    binding.periodDay.setOnClickListener(this::onPeriodSelect0);
    binding.periodWeek.setOnClickListener(this::onPeriodSelect1);
    binding.periodMonth.setOnClickListener(this::onPeriodSelect2);
    binding.period60Min.setOnClickListener(this::onPeriodSelect3);
    binding.period1Min.setOnClickListener(this::onPeriodSelect4);
    binding.period5Min.setOnClickListener(this::onPeriodSelect5);
    binding.period15Min.setOnClickListener(this::onPeriodSelect6);
    binding.period30Min.setOnClickListener(this::onPeriodSelect7);

    popup.setContentView(binding.getRoot());
  }

  /**
   * Because the index starts at 0, tapping day before any other choice only closes the popup
   * without notifying; the other seven handlers follow the same pattern.
   */
  private void onPeriodSelect0(View v) {
    if (state.selectedPeriod.get() != 0) {
      state.selectedPeriod.set(0);
      if (periodListener != null) {
        periodListener.onPeriodChanged(10000);
      }
    }
    dismiss();
  }

  private void onPeriodSelect1(View v){
    if (state.selectedPeriod.get() != 1) {
      state.selectedPeriod.set(1);
      if (periodListener != null) {
        periodListener.onPeriodChanged(20000);
      }
    }
    dismiss();
  }

  private void onPeriodSelect2(View v){
    if (state.selectedPeriod.get() != 2) {
      state.selectedPeriod.set(2);
      if (periodListener != null) {
        periodListener.onPeriodChanged(30000);
      }
    }
    dismiss();
  }

  private void onPeriodSelect3(View v){
    if (state.selectedPeriod.get() != 3) {
      state.selectedPeriod.set(3);
      if (periodListener != null) {
        periodListener.onPeriodChanged(60);
      }
    }
    dismiss();
  }

  private void onPeriodSelect4(View v){
    if (state.selectedPeriod.get() != 4) {
      state.selectedPeriod.set(4);
      if (periodListener != null) {
        periodListener.onPeriodChanged(1);
      }
    }
    dismiss();
  }

  private void onPeriodSelect5(View v){
    if (state.selectedPeriod.get() != 5) {
      state.selectedPeriod.set(5);
      if (periodListener != null) {
        periodListener.onPeriodChanged(5);
      }
    }
    dismiss();
  }

  private void onPeriodSelect6(View v){
    if (state.selectedPeriod.get() != 6) {
      state.selectedPeriod.set(6);
      if (periodListener != null) {
        periodListener.onPeriodChanged(15);
      }
    }
    dismiss();
  }

  private void onPeriodSelect7(View v){
    if (state.selectedPeriod.get() != 7) {
      state.selectedPeriod.set(7);
      if (periodListener != null) {
        periodListener.onPeriodChanged(30);
      }
    }
    dismiss();
  }


  /**
   * Closing goes through the popup, so a listener set with setOnDismissListener runs after every
   * selection.
   */
  public void dismiss() {
    popup.dismiss();
  }

  /**
   * Replaces the popup's current dismiss listener, including the empty one set in initViews.
   */
  public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
    popup.setOnDismissListener(listener);
  }

  public void setPeriodListener(PeriodListener listener) {
    periodListener = listener;
  }

  public interface PeriodListener {
    void onPeriodChanged(int period);
  }

  /**
   * Ignored while already showing; otherwise the arrow points at anchorView with a vertical gap of
   * the x5 dimension.
   */
  public void show() {
    if (popup.isShowing()) {
      return;
    }

    popup.showArrowTo(anchorView, new RelativePos(0, 1), 0, Util.px(R.dimen.x5));

  }
}
