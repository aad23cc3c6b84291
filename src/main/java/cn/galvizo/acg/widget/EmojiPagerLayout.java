/*
 * Shows the values of EmojiBuilder.emojiMap as swipeable pages of emoji grids with a circle
 * indicator. createAdapter splits the values, in the map's iteration order, into pages of 21, each
 * backed by an EmojiGridAdapter. EmojiPagerAdapter inflates a GridView per page and tracks the
 * live grids by position. A tapped emoji is mapped back to its key through emojiMap.getKey and
 * passed to the listener. When the layout height changes, a new vertical spacing is computed and
 * pushed into every live grid and into grids created later.
 */
package cn.galvizo.acg.widget;

import cn.galvizo.emstock.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.util.EmojiBuilder;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.databinding.ItemEmojiListBinding;
import cn.galvizo.emstock.databinding.LayoutEmojiGridviewBinding;
import cn.galvizo.emstock.databinding.LayoutEmojiPagerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmojiPagerLayout extends FrameLayout {
    private LayoutEmojiPagerBinding binding;
    private EmojiPagerAdapter pagerAdapter;

    /**
     * May be null; taps are then ignored.
     */
    private OnEmojiItemClickListener itemClickListener;

    /**
     * Delegates so that initViews runs only in the three-argument constructor.
     */
    public EmojiPagerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Splits the height left after three topSpacing gaps and the pager's vertical margins into two
     * equal spacings. Example: height 300, topSpacing 20 and margins of 10 and 10 give (300 - 60 -
     * 20) / 2 = 110. A height of 0 yields 0.
     */
    private int calculateItemSpacing(int pagerHeight) {
        if (pagerHeight == 0) {
            return 0;
        }

        int topSpacing = ResUtil.getRDimensionPixelSize(2131166374);
        FrameLayout.LayoutParams lp = (LayoutParams) binding.viewPager.getLayoutParams();
        return (pagerHeight - topSpacing * 3 - lp.topMargin - lp.bottomMargin) / 2;
    }

    private void initViews(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_emoji_pager, this, true);
        pagerAdapter = createAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
        // The indicator starts on page 0 with one dot per page and is moved by the page listener
        // below.
        binding.circleIndicator.setCountAndSelection(pagerAdapter.getCount(), 0);

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.circleIndicator.setCountAndSelection(pagerAdapter.getCount(), position);
            }
        });
    }

    // splits the emoji map into pages of 21 items each
    private EmojiPagerAdapter createAdapter() {
        List<EmojiGridAdapter> pages = new ArrayList<>();
        int index = 0;
        for (Map.Entry<String, String> entry : EmojiBuilder.emojiMap.entrySet()) {
            // A new page starts whenever index reaches a multiple of 21: 0, 21, 42. Example: 45
            // entries give pages of 21, 21 and 3. An empty map gives no pages and a zero-count
            // indicator.
            if (index / 21 == pages.size()) {
                pages.add(new EmojiGridAdapter(new ArrayList<>()));
            }
            pages.get(pages.size() - 1).getItems().add(entry.getValue());

            index++;
        }


        return new EmojiPagerAdapter(pages);
    }

    private class EmojiPagerAdapter extends PagerAdapter {
        private List<EmojiGridAdapter> pages;
        /**
         * Grids currently attached, keyed by page position, so spacing changes reach them without
         * recreating pages.
         */
        private Map<Integer, GridView> gridViews;
        /**
         * Applied to each grid as it is created, so pages built after a size change get the
         * current spacing.
         */
        private int verticalSpacing = 0;

        public EmojiPagerAdapter(List<EmojiGridAdapter> pages) {
            this.pages = pages;
            this.gridViews = new HashMap<>();
        }

        public void setVerticalSpacing2(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            for (Map.Entry<Integer, GridView> entry : gridViews.entrySet()) {
                entry.getValue().setVerticalSpacing(verticalSpacing);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the grid from the map keeps later spacing updates off detached views.
            gridViews.remove(position);
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pages == null ? 0 : pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call inflates a new grid, while the page's adapter and item list are reused.
            LayoutEmojiGridviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                    R.layout.layout_emoji_gridview, container, false);
            binding.gridView.setVerticalSpacing(verticalSpacing);
            EmojiGridAdapter adapter = pages.get(position);
            binding.gridView.setAdapter(adapter);
            binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (itemClickListener != null) {
                        String emoji = adapter.getItem(position);
                        // The reverse lookup turns the shown value back into its map key.
                        String emojiKey = EmojiBuilder.emojiMap.getKey(emoji);
                        itemClickListener.onEmojiItemClick(view, position, emojiKey, emoji);
                    }
                }
            });
            container.addView(binding.getRoot());
            gridViews.put(position, binding.gridView);

            // Returning the root view itself is what lets isViewFromObject compare by identity.
            return binding.getRoot();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private static class EmojiGridAdapter extends BaseAdapter {
        private List<String> items;

        public EmojiGridAdapter(List<String> items) {
            this.items = items;
        }

        public List<String> getItems() {
            return items;
        }

        @Override
        public String getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemEmojiListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_emoji_list, parent, false);
            binding.emojiView.setText(items.get(position));
            return binding.getRoot();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Spacing depends only on height, so width-only changes are ignored.
        if (h != oldh) {
            pagerAdapter.setVerticalSpacing2(calculateItemSpacing(h));
        }
    }

    public void setOnEmojiItemClickListener(OnEmojiItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnEmojiItemClickListener {
        void onEmojiItemClick(View v, int position, String emojiKey, String emojiValue);
    }

    /**
     * Builds the views and adapter at once, so pagerAdapter is already set when onSizeChanged
     * first runs.
     */
    public EmojiPagerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }
}
