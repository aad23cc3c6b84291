/*
 * Pull-to-refresh header that answers the IHeaderView callbacks: pulling fills a ring progress
 * view, release shows a prompt, refreshing hides the arrow and spins a shader ring, and init
 * resets it all. onPullPercent() lets the ring follow the pull exactly while y falls and only lets
 * it grow otherwise, but a quick pull past half starts a timer-driven fill instead.
 * progressDisposable links the two paths: while it is non-null, pull updates are ignored, and it
 * is cleared by onStateRefreshing() or by the fill reaching 1. animProgress and pullStartTime hold
 * per-pull state that is set back to zero only in onStateInit().
 */
package cn.galvizo.acg.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.log.Logger;

import com.jingchen.pulltorefresh.IHeaderView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class InfoNewsPtrHeaderView extends FrameLayout implements IHeaderView {

    /**
     * Kept so setBackgroundColor() can colour the inflated root; the null check there covers calls
     * made before initView() has run.
     */
    private ViewDataBinding binding;

    private TextView statusText;
    private View loadingIcon;
    private RingProgressView progressView;
    private RingShaderView ringShaderView;
    private View arrowView;
    private ObjectAnimator rotateAnimator;

    /**
     * Non-null while the timed fill runs, which onPullPercent() treats as a lock.
     */
    private Disposable progressDisposable;
    private final long duration = 500;
    /**
     * y from the previous onPullPercent() call, compared with the new y to tell which way the pull
     * moved.
     */
    private int lastPosition = 0;
    private long pullStartTime = 0; //下拉开始时间
    /**
     * Current value of the timed fill; zero means the fill has not run during this pull.
     */
    private float animProgress = 0;
    /**
     * Default layout, replaced by the int constructor before initView() inflates it.
     */
    private int layoutId = R.layout.info_news_ptr_header;

    public InfoNewsPtrHeaderView(Context context) {
        this(context, false);
    }

    /**
     * isMine switches the text, arrow images and ring to grey colours.
     */
    public InfoNewsPtrHeaderView(Context context, boolean isMine) {
        super(context);
        initView(context, isMine);
    }

    /**
     * The given layout must hold the same view ids that initView() looks up.
     */
    public InfoNewsPtrHeaderView(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
        initView(context, false);
    }

    public InfoNewsPtrHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, false);
    }

    private void initView(Context context, boolean isMine) {
        // Inflates straight into this frame and flushes the bindings so the child views exist
        // before the lookups below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, true);
        binding.executePendingBindings();
        statusText = (TextView) findViewById(R.id.text);
        statusText.setText("下拉刷新");
        loadingIcon = findViewById(R.id.loading_info_ptr_icon);
        ringShaderView = (RingShaderView) findViewById(R.id.loading_icon);
        // The spinner ring is shaded from white to a theme colour.
        ringShaderView.setShaderColor(new int[]{Color.WHITE, ResUtil.getRColor(R.color.HTCOLOR_803D5B)});
        arrowView = findViewById(R.id.pull_icon);
        progressView = (RingProgressView) findViewById(R.id.refresh_progress);
        // A max of 1 lets the pull percent passed to onPullPercent() go straight onto the ring.
        progressView.setMax(1f);
        // One full turn every 800 ms, repeated forever; showLoading() starts it and hideLoading()
        // cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(ringShaderView, "rotation", 0f, 360f);
        rotateAnimator.setDuration(800);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);

        if (isMine) {
            statusText.setTextColor(ResUtil.getRColor(R.color.HTCOLOR_999999));
            ImageView imageView = (ImageView) findViewById(R.id.pull_icon1);
            imageView.setImageResource(R.drawable.icon_arrow_down_grey);
            imageView = (ImageView) findViewById(2131298097);
            imageView.setImageResource(R.drawable.icon_arrow_down_grey);
            progressView.setRingProgressColor(ResUtil.getRColor(R.color.HTCOLOR_CCCCCC));
        }
    }

    private void showLoading() {
        loadingIcon.setVisibility(View.VISIBLE);
        // Repeated refreshing callbacks don't call start() again on an animation that is already
        // running.
        if (rotateAnimator.isRunning()) {
            return;
        }
        rotateAnimator.start();
    }

    private void hideLoading() {
        loadingIcon.setVisibility(View.GONE);
        if (rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
    }

    @Override
    public void onStateReleaseToRefresh() {
        hideLoading();
        arrowView.setVisibility(View.VISIBLE);
        statusText.setText("释放刷新");
    }

    @Override
    public void onStateInit() {
        hideLoading();
        animProgress = 0;
        pullStartTime = 0;
        progressView.setProgress(0f);
        arrowView.setVisibility(View.VISIBLE);
        statusText.setText("下拉刷新");
    }

    @Override
    public void onStateRefreshing() {
        // Stops any fill first, so its timer can't keep writing the ring while the spinner is
        // shown.
        disposeProgress();
        arrowView.setVisibility(View.GONE);
        showLoading();
        statusText.setText("正在加载...");
    }

    @Override
    public void onPullPercent(float percent, int y, int offset) {
        if (progressDisposable != null) {
            return;
        }
        // The first call of a pull records its start, and the 100 ms fast-pull test below measures
        // from here.
        if (pullStartTime == 0) {
            pullStartTime = System.currentTimeMillis();
        }
        // When y is below the previous value, the ring takes percent as it is and so can shrink;
        // otherwise it only grows.
        if (y < lastPosition) {
            progressView.setProgress(percent);
        } else {
            // E.g. percent 0.6 reached 60 ms after the first call with animProgress 0 starts the
            // fill; the same 0.6 at 150 ms is set directly.
            if (percent > progressView.getProgress()) {
                // a fast pull past half way animates the ring instead of jumping
                if ((System.currentTimeMillis() - pullStartTime) < 100 && animProgress == 0 && percent >= 0.5) {
                    // The animation starts from the ring's current value. Once it has run,
                    // animProgress is no longer 0, so it can't fire again until onStateInit() resets it.
                    this.animProgress = progressView.getProgress();
                    startProgressAnimation();
                } else {
                    progressView.setProgress(percent);
                }
            }
        }
        lastPosition = y;
    }

    @Override
    public void onStateFinish(boolean b) {
        // A failed refresh is only logged; the view's state is left to the other callbacks.
        if (!b) {
            Logger.log("ptr onStateFinish 加载失败");
        }
    }

    /**
     * No update time is shown, and setRefreshTime() likewise ignores its value.
     */
    public String getLastUpdateTime() {
        return null;
    }

    /**
     * Gives the measured height, which is 0 until the view has been measured.
     */
    public int getHeaderHeight() {
        return getMeasuredHeight();
    }

    public void setRefreshTime(long lastRefreshTime) {
    }

    /**
     * Ticks every 30 ms from time 0 on the io scheduler, adding 0.05 per tick; starting from 0.5
     * it reaches 1 after about ten ticks, roughly 300 ms.
     */
    private void startProgressAnimation() {
        // Cancels any previous fill so two timers never add to animProgress at once.
        disposeProgress();
        Observable.interval(0, 30, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is stored at subscribe time, so onPullPercent() sees the fill as running
                // before the first tick.
                progressDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                animProgress += 0.05f;
                if (animProgress >= 1.0f) {
                    animProgress = 1.0f;
                    // disposeProgress clears the field, so onPullPercent() handles pulls again after the ring
                    // is full.
                    disposeProgress();
                }
                progressView.setProgress(animProgress);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void disposeProgress() {
        // Works on null and on an already-disposed timer; clearing the field is what releases the
        // onPullPercent() lock.
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
        }
        progressDisposable = null;
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Colours the inflated root rather than this frame.
        if(binding != null){
            binding.getRoot().setBackgroundColor(color);
        }
    }
}
