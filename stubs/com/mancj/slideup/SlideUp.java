// Stand-in for SlideUp-Android (com.mancj.slideup): SlideUp, slides a view in from and out to the edge of its
// gravity, telling listeners the hidden percent (0 shown .. 100 hidden) and visibility changes.
package com.mancj.slideup;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public class SlideUp {

    public enum State {
        HIDDEN, SHOWED
    }

    public interface Listener {
        interface Slide extends Listener {
            void onSlide(int percent);
        }

        interface Visibility extends Listener {
            void onVisibilityChanged(int visibility);
        }
    }

    private final View sliderView;
    private final List<Listener> listeners;
    private final boolean gesturesEnabled;
    private final float touchableAreaPercent;
    /**
     * loggingEnabled is stored but nothing reads it, so this stub never logs; in SlideUp-Android,
     * turning logging on writes debug log lines.
     */
    private final boolean loggingEnabled;
    private final int gravity;
    private State state;
    private ValueAnimator animator;
    private float downY;
    private float downTranslation;

    SlideUp(SlideUpBuilder builder) {
        sliderView = builder.sliderView;
        listeners = builder.listeners;
        gesturesEnabled = builder.gesturesEnabled;
        touchableAreaPercent = builder.touchableAreaPercent;
        loggingEnabled = builder.loggingEnabled;
        gravity = builder.startGravity;
        state = builder.startState;
        if (gesturesEnabled) {
            sliderView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return onSliderTouch(event);
                }
            });
        }
        sliderView.post(new Runnable() {
            @Override
            public void run() {
                if (state == State.HIDDEN) {
                    setOffset(distance());
                    sliderView.setVisibility(View.GONE);
                    notifyVisibility(View.GONE);
                } else {
                    setOffset(0);
                }
            }
        });
    }

    public boolean isVisible() {
        return sliderView.getVisibility() == View.VISIBLE;
    }

    public State getState() {
        return state;
    }

    public void show() {
        animateTo(0, State.SHOWED);
    }

    public void hide() {
        animateTo(distance(), State.HIDDEN);
    }

    /**
     * Only Gravity.TOP slides upward; every other gravity, START and END included, slides down
     * like BOTTOM. SlideUp-Android slides START and END sideways.
     */
    private int sign() {
        return gravity == Gravity.TOP ? -1 : 1;
    }

    private float distance() {
        return sliderView.getHeight();
    }

    private float offset() {
        return sliderView.getTranslationY() * sign();
    }

    private void setOffset(float offset) {
        sliderView.setTranslationY(offset * sign());
        float height = distance();
        int percent = height <= 0 ? (state == State.HIDDEN ? 100 : 0) : Math.round(offset * 100f / height);
        for (Listener listener : listeners) {
            if (listener instanceof Listener.Slide) {
                ((Listener.Slide) listener).onSlide(percent);
            }
        }
    }

    private void notifyVisibility(int visibility) {
        for (Listener listener : listeners) {
            if (listener instanceof Listener.Visibility) {
                ((Listener.Visibility) listener).onVisibilityChanged(visibility);
            }
        }
    }

    private void animateTo(final float target, final State endState) {
        if (animator != null) {
            animator.cancel();
        }
        if (sliderView.getVisibility() != View.VISIBLE) {
            sliderView.setVisibility(View.VISIBLE);
            notifyVisibility(View.VISIBLE);
        }
        state = endState;
        animator = ValueAnimator.ofFloat(offset(), target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
                if (animation.getAnimatedFraction() >= 1f && endState == State.HIDDEN && state == State.HIDDEN) {
                    sliderView.setVisibility(View.GONE);
                    notifyVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }

    private boolean onSliderTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float edge = sign() > 0 ? event.getY() : sliderView.getHeight() - event.getY();
                if (edge > sliderView.getHeight() * touchableAreaPercent) {
                    return false;
                }
                downY = event.getRawY();
                downTranslation = offset();
                return true;
            case MotionEvent.ACTION_MOVE:
                float moved = (event.getRawY() - downY) * sign();
                setOffset(Math.max(0, Math.min(distance(), downTranslation + moved)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset() > distance() / 2) {
                    hide();
                } else {
                    show();
                }
                return true;
            default:
                return false;
        }
    }
}
