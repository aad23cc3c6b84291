/*
 * Frame that inflates a two-image loading layout and prepares an endless rotation about the view's
 * centre.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.R;

public class LoadingProgressView extends FrameLayout {
    private ImageView firstImage;
    private ImageView secondImage;
    /**
     * Built in initView().
     */
    private Animation rotateAnimation;

    public LoadingProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.loading_progress_view, this);
        firstImage = findViewById(R.id.first_loading_icon);
        secondImage = findViewById(R.id.second_loading_icon);

        // Pivots at 0.5 and 0.5 relative to itself, so it turns about its own centre, one turn per
        // 1000 ms, repeating forever.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }
}
