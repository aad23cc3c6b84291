/*
 * ViewPager adapter that builds one page per image URL and reports taps on a page by its position.
 */
package cn.galvizo.acg.act.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemUserAdBinding;

import java.util.List;

public class UserAdAdapter extends PagerAdapter {

    private List<String> items;
    private ItemClickListener itemClickListener;

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself is the key returned by instantiateItem, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, since the view is added to the container explicitly below.
        ItemUserAdBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.item_user_ad, container, false);
        binding.setImageUrl(items.get(position));
        // The position is captured at creation, and the listener field is read at tap time, so a
        // listener set later still receives clicks.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        // Adding the view and returning it as the key pairs with destroyItem, which removes the
        // same view.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

}
