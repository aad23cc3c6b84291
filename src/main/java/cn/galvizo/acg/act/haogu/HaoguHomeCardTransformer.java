/*
 * Shrinks ViewPager pages vertically as they leave the centre: scale is 1 minus 0.05 times the
 * offset, e.g. 0.975 at 0.5 and 0.95 at one page or beyond.
 */
package cn.galvizo.acg.act.haogu;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HaoguHomeCardTransformer implements ViewPager.PageTransformer {
    private static float minScale = 0.95f;

    @Override
    public void transformPage(android.view.View view, float position) {
        if (position < -1 || position > 1) {
            view.setScaleY(minScale);
            return;
        }

        if (position <= 1) {
            view.setScaleY(Math.max(minScale, 1 - (1 - minScale) * Math.abs(position)));
        }
    }
}
