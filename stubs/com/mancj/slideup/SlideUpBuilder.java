// Stand-in for SlideUp-Android (com.mancj.slideup): SlideUpBuilder, sets up a SlideUp for a view.
package com.mancj.slideup;

import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlideUpBuilder {

    final View sliderView;
    final List<SlideUp.Listener> listeners = new ArrayList<>();
    boolean gesturesEnabled = true;
    float touchableAreaPercent = 1f;
    boolean loggingEnabled;
    int startGravity = Gravity.BOTTOM;
    SlideUp.State startState = SlideUp.State.HIDDEN;

    public SlideUpBuilder(View sliderView) {
        this.sliderView = sliderView;
    }

    public SlideUpBuilder withListeners(SlideUp.Listener... listeners) {
        this.listeners.addAll(Arrays.asList(listeners));
        return this;
    }

    public SlideUpBuilder withGesturesEnabled(boolean enabled) {
        this.gesturesEnabled = enabled;
        return this;
    }

    /** The part of the view, from its inner edge, where a drag may start (0..1). */
    public SlideUpBuilder withTouchableAreaPercent(float percent) {
        this.touchableAreaPercent = percent;
        return this;
    }

    public SlideUpBuilder withLoggingEnabled(boolean enabled) {
        this.loggingEnabled = enabled;
        return this;
    }

    public SlideUpBuilder withStartGravity(int gravity) {
        this.startGravity = gravity;
        return this;
    }

    public SlideUpBuilder withStartState(SlideUp.State state) {
        this.startState = state;
        return this;
    }

    public SlideUp build() {
        return new SlideUp(this);
    }
}
