/*
 * Pages a list of GuideItem entries, each inflated from item_guide with an end image and either a
 * Lottie animation or a fallback start image. Animation views are recorded by position so that
 * refreshAnimations can play the current page and cancel and rewind the others. On a page
 * selection the activity sets currentPosition first, then calls refreshAnimations when scrolling
 * stops. Only the first animated page to be instantiated starts playing by itself.
 */
package cn.galvizo.acg.act.guide;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemGuideBinding;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

public class GuideAdapter extends PagerAdapter {

    private List<GuideItem> items;
    private int currentPosition = 0;
    /**
     * Keyed by page position and filled in instantiateItem.
     */
    private SparseArray<LottieAnimationView> lottieViews;
    /**
     * Cleared after the first autoplay, so later pages wait for refreshAnimations.
     */
    private boolean animationPending = true;

    public GuideAdapter(List<GuideItem> items) {
        this.items = items;
        lottieViews = new SparseArray<>();
    }

    /**
     * 播放或停止当前页动画
     */
    public void refreshAnimations() {
        if (null != lottieViews && lottieViews.size() > 0) {
            for (int i = 0; i < lottieViews.size(); i++) {
                LottieAnimationView view = lottieViews.get(i);
                if (null != view) {
                    // Pages other than the current one are cancelled and reset to progress 0, so
                    // they start from the beginning when shown again.
                    if (i == currentPosition) {
                        view.playAnimation();
                    } else {
                        view.cancelAnimation();
                        view.setProgress(0);
                    }
                }
            }
        }
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return null == items ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        GuideItem item = items.get(position);

        ItemGuideBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_guide, container, false);

        // A resource id of 0 means no image, which leaves the layout's default.
        if (item.imageResId != 0) {
            binding.imageEnd.setImageResource(item.imageResId);
        }

        // The animation takes priority over the fallback image. With neither set, both views keep
        // their layout visibility.
        if (!TextUtils.isEmpty(item.animationFile)) {
            binding.imageStart.setVisibility(View.GONE);
            binding.animationView.setAnimation(item.animationFile);
            binding.animationView.setVisibility(View.VISIBLE);
            if (animationPending) {
                binding.animationView.playAnimation();
                animationPending = false;
            }

        } else if (item.fallbackImageResId != 0) {
            binding.animationView.setVisibility(View.GONE);
            binding.imageStart.setImageResource(item.fallbackImageResId);
            binding.imageStart.setVisibility(View.VISIBLE);
        }

        binding.executePendingBindings();
        // Stored even when the item has no animation, so refreshAnimations also reaches hidden
        // views.
        lottieViews.put(position, binding.animationView);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the root view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

}
