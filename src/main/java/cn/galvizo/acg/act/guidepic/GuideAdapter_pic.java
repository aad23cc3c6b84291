/*
 * Supplies ViewPager pages, each a data-bound view whose background is one image resource from the
 * given list. Every page forwards its clicks to a single optional listener, set through
 * setListener, so the host decides what a tap does.
 */
package cn.galvizo.acg.act.guidepic;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import cn.galvizo.emstock.databinding.ItemGuidePicBinding;

import java.util.List;

/**
 * 引导页适配器
 */

public class GuideAdapter_pic extends PagerAdapter {
    private List<Integer> imageResIds;
    /**
     * Null until setListener is called, so taps before then do nothing.
     */
    private OnPageClickListener listener = null;

    public interface OnPageClickListener {
        void onPageClick();
    }

    public GuideAdapter_pic(List<Integer> imageResIds) {
        this.imageResIds = imageResIds;
    }


    public void setListener(OnPageClickListener l) {
        this.listener = l;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return imageResIds == null ? 0 : imageResIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison
        // matches a view to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        final int resId = imageResIds.get(position);
        ItemGuidePicBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_guide_pic, container, false);
        binding.frame.setBackgroundResource(resId);
        binding.executePendingBindings();

        View view = binding.getRoot();

        //点击页面时通知监听器
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPageClick();
                }
            }
        });
        // The page is added to the container here, and destroyItem later removes the same view,
        // which is also the key returned below.
        container.addView(view);

        return binding.getRoot();
    }
}
