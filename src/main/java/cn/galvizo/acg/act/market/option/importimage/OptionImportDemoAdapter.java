/*
 * Supplies ViewPager pages that each show one drawable resource in a Fresco drawee. Every page
 * view is inflated up front in the constructor and kept in a list indexed by position. The pager
 * adds and removes those same cached views, so the page object is the view itself.
 */
package cn.galvizo.acg.act.market.option.importimage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import cn.galvizo.emstock.R;

import java.util.ArrayList;
import java.util.List;

public class OptionImportDemoAdapter extends PagerAdapter {

    private List<View> views;
    private int[] resIds;

    public OptionImportDemoAdapter(Context context, int[] resIds) {
        this.resIds = resIds;
        views = new ArrayList<>();
        for (int i = 0; i < this.resIds.length; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.lay_option_import_demo_pic, null);
            SimpleDraweeView drawee = (SimpleDraweeView) view.findViewById(R.id.drawee);
            drawee.setImageURI("res:///" + this.resIds[i]);
            views.add(view);
        }
    }

    /**
     * Equals the number of cached views, because the constructor makes exactly one per id.
     */
    @Override
    public int getCount() {
        return resIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returns the cached view rather than a new one, so isViewFromObject can match by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    /**
     * Detaches the view but keeps it cached, so instantiateItem can add it again when the user
     * swipes back.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

}
