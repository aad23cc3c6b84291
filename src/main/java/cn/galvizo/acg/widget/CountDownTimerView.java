/*
 * A TextView that counts down, showing prefix + remaining time + suffix. setCountdownTime replaces
 * any running CountDownTimer with a new one that ticks every second and updates the text. The
 * optional listener is told when the countdown ends, or at once if the given time is not positive.
 * Style 1 shows whole seconds; other styles are formatted by DateUtils.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.emstock.R;

public class CountDownTimerView extends AppCompatTextView {

	private CountDownTimer countDownTimer;
	private OnFinishListener listener;
	public int defaultMode = 0;
	public int altMode = 1;
	private String prefixText;
	private String suffixText;
	private int timerStyle = defaultMode;

	public CountDownTimerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownTimerView);

		prefixText = a.getString(0);
		// Missing attributes become empty strings, so no "null" text is concatenated into the
		// display.
		prefixText = prefixText == null ? "" : prefixText;

		suffixText = a.getString(1);
		suffixText = suffixText == null ? "" : suffixText;

		timerStyle = a.getInteger(2, defaultMode);

		a.recycle();
	}


	private void updateText(long millisUntilFinished) {

		String format;
		// Integer division truncates: 5999 ms shows as "5".
		if (timerStyle == 1) {
			format = millisUntilFinished / 1000 + "";
		} else {
			format = DateUtils.convertCountTimeByLong(millisUntilFinished);
		}
		setText(prefixText + format + suffixText);
	}

	public void setCountDownTimerListener(OnFinishListener countDownTimerListener) {
		listener = countDownTimerListener;
	}

	/**
	 * 配置倒计时总时间
	 *
	 * @param totalCountTime 总计时长 单位毫秒
	 */
	public void setCountdownTime(long totalCountTime) {
		// A zero or negative total starts no timer and leaves the text unchanged. The listener
		// fires right away.
		if (totalCountTime <= 0) {
			if (listener != null) {
				listener.onFinish();
			}
			return;
		}

		// The text is set before the timer starts, so the full time shows without waiting for a
		// tick.
		updateText(totalCountTime);

		// The old timer is cancelled so only one timer writes to this view.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		countDownTimer = new CountDownTimer(totalCountTime, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				updateText(millisUntilFinished);
			}

			@Override
			public void onFinish() {
				// The final text shows zero before the listener runs.
				updateText(0);
				if (listener != null) {
					listener.onFinish();
				}

			}
		}.start();

	}

	/**
	 * Prefix, suffix and style changes appear only at the next text update, not immediately.
	 */
	public void setPrefixText(String prefixText) {
		this.prefixText = prefixText;
	}

	public void setSuffixText(String suffixText) {
		this.suffixText = suffixText;
	}

	public void setTimerStyle(int timerStyle) {
		this.timerStyle = timerStyle;
	}

	public interface OnFinishListener {
		void onFinish();
	}
}
