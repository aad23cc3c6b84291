/*
 * Hosts a horizontal ViewPager2 of story pages inside a FrameLayout and settles swipe conflicts
 * with the scrolling parent. Pages are appended with addPage. The adapter is built once the host
 * is known: onAttach builds it on the activity, onPageBind on the owning page, and both then call
 * setupViewPager. dispatchTouchEvent blocks the parent from intercepting while a gesture stays
 * mostly horizontal, and hands interception back once the finger moves vertically past the touch
 * slop.
 */
package cn.galvizo.acg.act.quote.component.klinestory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.LayoutQuoteKsViewPagerBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.page.lifecycle.PageLifecycleCallback;

import java.util.ArrayList;
import java.util.List;

public class QuoteKsViewPager extends FrameLayout implements PageLifecycleCallback {
    private LayoutQuoteKsViewPagerBinding binding;
    private ViewPager2 viewPager;
    private Page page = null;
    private FragmentManager fragmentManager;
    private List<Page> pages = new ArrayList<>();
    private List<CharSequence> titles = new ArrayList<>();
    private PageAdapter adapter = null;

    private float touchSlop;

    public QuoteKsViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutQuoteKsViewPagerBinding.inflate(LayoutInflater.from(context), this, true);

        viewPager = binding.viewPager;

        // The minimum movement in pixels before a move counts as a vertical scroll in
        // dispatchTouchEvent.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void setupViewPager() {
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onAttach(EMActivity activity) {
        fragmentManager = activity.getFragmentMgr();
        adapter = new PageAdapter(activity);
        setupViewPager();
    }

    @Override
    public void onPageBind(Page page) {
        this.page = page;
        fragmentManager = page.getChildFragmentManager();
        adapter = new PageAdapter(page);
        setupViewPager();
    }

    /**
     * Only appends to the lists; the adapter reads pages directly for its count and fragments, and
     * no change notification is sent from here.
     */
    public void addPage(Page page, CharSequence tip) {
        this.pages.add(page);
        this.titles.add(tip);
    }

    float downRawX, downRawY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With no pages, this view leaves the parent's interception alone.
        if (Util.isEmpty(pages)) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Every gesture starts by stopping the parent from intercepting, so horizontal
                // swipes reach the ViewPager2.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getRawX() - downRawX);
                float dy = Math.abs(event.getRawY() - downRawY);
                // Example: a move of 3 px sideways and 20 px down with a slop of 8 releases the
                // parent and returns false without passing the event to the pager, so the parent
                // can take the next move and scroll vertically.
                if (dy > dx && dy > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel and up both hand interception back to the parent, so the next gesture
                // starts fresh.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public ViewPager2 getViewPager2() {
        return viewPager;
    }

    class PageAdapter extends FragmentStateAdapter {
        public PageAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        public PageAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the same Page instance that was added, so each position maps to one fixed
            // fragment object.
            return pages.get(position);
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }
}
