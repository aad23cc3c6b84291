/*
 * Abstract popup that sits at the bottom of the screen, slides up when shown and down when
 * dismissed, each over 200 ms. The constructor calls the subclass's onCreateContentView to supply
 * the content view.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description 底部弹出窗口的基类
 */
public abstract class BaseBottomPopupWindow extends BasePopupWindow {

    public BaseBottomPopupWindow(Context context) {
        super(context);
        // 80 即 Gravity.BOTTOM
        setPopupGravity(80);
        setContentView(onCreateContentView());
    }

    @Override
    protected Animation onCreateShowAnimation() {
        Animation animation = AnimationHelper
                .asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
        animation.setDuration(200L);

        return animation;

    }

    @Override
    protected Animation onCreateDismissAnimation() {
        Animation animation = AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
        animation.setDuration(200L);
        return animation;
    }

    /**
     * Called from this class's constructor, before the subclass constructor body and field
     * initializers have run, so implementations cannot rely on their own fields yet.
     */
    public abstract View onCreateContentView();
}
