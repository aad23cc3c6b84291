// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): Easing, the named easing curves of chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    /**
     * MPAndroidChart also defines cubic, sine, elastic and bounce curves.
     */
    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad
    }

    public static TimeInterpolator getEasingFunctionFromOption(EasingOption easing) {
        switch (easing) {
            case EaseInQuad:
                return t -> t * t;
            case EaseOutQuad:
                return t -> -t * (t - 2);
            case EaseInOutQuad:
                return t -> {
                    float p = t * 2f;
                    if (p < 1f) {
                        return 0.5f * p * p;
                    }
                    p -= 1f;
                    return -0.5f * (p * (p - 2) - 1f);
                };
            default:
                return t -> t;
        }
    }
}
