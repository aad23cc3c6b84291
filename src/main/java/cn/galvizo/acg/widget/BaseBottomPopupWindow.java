package cn.galvizo.acg.widget;

import android.content.Context;
import android.view.animation.Animation;

import popup.util.animation.AnimationFactory;
import popup.util.animation.AnimationType;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description 底部弹出窗口的基类
 */
public abstract class BaseBottomPopupWindow extends BasePopupWindow {

    /**
     * Sets the window to show at the bottom of the screen.
     */
    public BaseBottomPopupWindow(Context context) {
        super(context);
        // 80 即 Gravity.BOTTOM
        V(80);
    }

    /**
     * Show animation: slide in over 200 ms.
     */
    @Override
    protected Animation s() {
        Animation animation = AnimationFactory
                .create()
                .withType(AnimationType.SLIDE_IN)
                .build();
        animation.setDuration(200L);

        return animation;

    }

    /**
     * Dismiss animation: slide out over 200 ms, the same length as the show animation.
     */
    @Override
    protected Animation w() {
        Animation animation = AnimationFactory.create()
                .withType(AnimationType.SLIDE_OUT)
                .build();
        animation.setDuration(200L);
        return animation;
    }

}
