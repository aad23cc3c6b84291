package cn.com.solrinix.kaihu.view;

import cn.com.solrinix.kaihu.utils.CountDownTimerUtil;

/**
 * Countdown before a recording: each tick hands the whole seconds left as text to the listener;
 * at the end the listener gets the finish text and then Countfinish.
 */
public class MyCountTimer extends CountDownTimerUtil {

    public interface CountTimeInter {
        void onTick(String millisUntilFinished);

        void Countfinish();
    }

    private final String finishText;
    private CountTimeInter listener;

    public MyCountTimer(long millisInFuture, long countDownInterval, String finishText) {
        super(millisInFuture, countDownInterval);
        this.finishText = finishText;
    }

    public void setCountTimeInterListener(CountTimeInter listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Without a listener, ticks and the finish are dropped.
        if (listener != null) {
            // Integer division truncates, so 2999 ms shows "2".
            listener.onTick(String.valueOf(millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            // The finish text arrives through onTick before Countfinish.
            listener.onTick(finishText);
            listener.Countfinish();
        }
    }
}
