/*
 * Serves the fixed HGTChartLayout array as ViewPager pages, using each layout view itself as the
 * page key so isViewFromObject is a plain identity check.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class HGTFundFlowViewPagerAdapter extends PagerAdapter {

    public HGTChartLayout[] layouts;

    public void setLayouts(HGTChartLayout[] layouts) {
        this.layouts = layouts;
    }

    @Override
    public int getCount() {
        // Always reports 3 pages whatever the array holds; instantiateItem returns null before
        // setLayouts or for any position outside the array.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (layouts == null || position < 0 || position >= layouts.length) return null;
        container.addView(layouts[position]);

        return layouts[position];
    }


}
