/*
 * Drives a host's ProgressBar from load progress values in the range 0 to 100. The host holds the
 * bar and the last value shown, so progress only moves forward until completion resets it.
 * animateProgress feeds setProgress from a one-second animator, and the enabled flag gates whether
 * values below 100 are shown.
 */
package app.webview.bridge;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

public class ProgressController {
    public final ProgressHost host;
    public boolean enabled;

    public ProgressController(ProgressHost host) {
        this.host = host;
    }

    /**
     * 设置进度条
     *
     * @param progress 0~100
     */
    public void setProgress(int progress) {
        if (host == null) return;
        final ProgressBar mPbBar = host.getProgressBar();
        if (mPbBar == null) return;
        // A value of 100 fills, hides and resets the bar to 0 whether or not the controller is
        // enabled.
        if (progress == 100) {
            mPbBar.setProgress(100);
            mPbBar.setVisibility(View.GONE);
            host.setProgress(0);
        } else if (progress > host.getProgress() && enabled) {
            mPbBar.setVisibility(View.VISIBLE);
            mPbBar.setProgress(progress);
            host.setProgress(progress);
        }
    }

    /**
     * 显示进度条
     */
    public void animateProgress(ValueAnimator animator, int end) {
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, end);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // 动画完成比例（0-1），换算为0-100的进度
                    float value = animation.getAnimatedFraction();
                    // Progress comes from the elapsed fraction, not the animated value, so with
                    // the linear interpolator the halfway point gives 50.
                    setProgress((int) (value * 100));
                }
            });
        }
        // Cancelling first stops any earlier run before the range restarts from the host's stored
        // progress.
        animator.cancel();
        animator.setFloatValues(host.getProgress(), end);
        animator.setDuration(1000).start();
    }

    /**
     * 设置是否显示进度
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public interface ProgressHost {
        void setProgress(int progress);

        int getProgress();

        ProgressBar getProgressBar();
    }
}
