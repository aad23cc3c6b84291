package cn.galvizo.sky.libs.widget.banner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.sky.libs.widget.banner.listener.OnBannerClickListener;
import cn.galvizo.sky.libs.widget.banner.listener.PageListener;
import cn.galvizo.sky.libs.widget.banner.loader.BannerImageAdapter;
import cn.galvizo.sky.libs.widget.banner.view.BannerViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: pages of images made by a BannerImageAdapter, a row of dots for the current page, and
 * auto play that moves to the next page every interval. Styles: 0 no indicator, other values
 * dots. Indicator gravity: 5 left, 6 centre, 7 right.
 */
public class Banner extends FrameLayout {

    /**
     * Pages come from images through the private Adapter; this subclass is used only through its
     * ViewPager API here.
     */
    private final BannerViewPager2 pager;
    private final LinearLayout indicator;
    /**
     * Main-looper handler, so playTask turns pages on the UI thread, where the pager may be
     * touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private BannerImageAdapter imageAdapter;
    private OnBannerClickListener clickListener;
    private PageListener pageListener;
    private int interval = 3000;
    /**
     * A negative value means the first turn waits the interval, like every later turn.
     */
    private int playDelay = -1;
    private int animationDuration = 0;
    private int bannerStyle = 1;
    private boolean playing = false;
    private int activeColor = Color.WHITE;
    private final int dotSize;

    /**
     * Reposts itself after each turn. Once playing is false or fewer than two images remain, the
     * chain stops.
     */
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (playing && images.size() > 1) {
                turnPage();
                handler.postDelayed(this, interval);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Six dp in pixels, e.g. density 2.0 gives 12 px. Used for dot size, dot spacing and
        // indicator margins.
        dotSize = Math.round(6 * getResources().getDisplayMetrics().density);
        pager = new BannerViewPager2(context, null);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dotSize;
        addView(indicator, lp);
        pager.setAdapter(new Adapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * defStyle is ignored.
     */
    public Banner(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            View view;
            // With no image adapter the page is a blank ImageView, and its images entry is never
            // read.
            if (imageAdapter != null) {
                view = imageAdapter.createImageView(getContext());
                imageAdapter.loadImage(getContext(), images.get(position), view);
            } else {
                view = new ImageView(getContext());
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // position is the page's index in images, captured when the page was
                        // built.
                        clickListener.onBannerClick(position);
                    }
                    if (pageListener != null) {
                        pageListener.onPageSelected(position);
                    }
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as changed, so notifyDataSetChanged rebuilds all pages with the
            // current images and adapter.
            return POSITION_NONE;
        }
    }

    // ------------------------------------------------------------------ data

    public void setImageAdapter(BannerImageAdapter adapter) {
        this.imageAdapter = adapter;
        notifyDataSetChanged();
    }

    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        notifyDataSetChanged();
        return this;
    }

    public Banner setImageUrls(List<?> list) {
        return setImages(list);
    }

    public void update(List<?> list) {
        setImages(list);
    }

    /**
     * Refreshes pages and dots. If playing, it also restarts the timer, so the next turn waits the
     * first delay again.
     */
    public void notifyDataSetChanged() {
        PagerAdapter a = pager.getAdapter();
        if (a != null) {
            a.notifyDataSetChanged();
        }
        rebuildIndicator();
        if (playing) {
            startAutoPlay();
        }
    }

    // ------------------------------------------------------------------ indicator

    private void rebuildIndicator() {
        indicator.removeAllViews();
        // No dots for style 0 or a single page. updateIndicator then finds no children and does
        // nothing.
        if (bannerStyle == 0 || images.size() < 2) {
            return;
        }
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
            // Half a dot on each side leaves one dot size between neighbours. Dot i stands for
            // page i.
            lp.leftMargin = lp.rightMargin = dotSize / 2;
            indicator.addView(dot, lp);
        }
        updateIndicator(pager.getCurrentItem());
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // Only the current page's colour can be set; the other dots always get this fixed
            // colour.
            d.setColor(i == position ? activeColor : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    public Banner setBannerStyle(int style) {
        this.bannerStyle = style;
        rebuildIndicator();
        return this;
    }

    /**
     * Colour of the current page's dot.
     */
    public void setTitle_textcolor(int color) {
        this.activeColor = color;
        updateIndicator(pager.getCurrentItem());
    }

    public void setIndicatorStyle(int style) {
        setBannerStyle(style);
    }

    public void setPageStyle(int style) {
        setBannerStyle(style);
    }

    public void setScrollMode(int style) {
        setBannerStyle(style);
    }

    public Banner setIndicatorGravity(int gravity) {
        // The cast holds because the constructor added indicator to this FrameLayout.
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        // Every value other than 5 or 7 centres the dots.
        int h = gravity == 5 ? Gravity.LEFT : gravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        lp.gravity = Gravity.BOTTOM | h;
        lp.leftMargin = lp.rightMargin = dotSize;
        indicator.setLayoutParams(lp);
        return this;
    }

    public void setIndicatorPosition(int gravity) {
        setIndicatorGravity(gravity);
    }

    public void setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
    }

    // ------------------------------------------------------------------ listeners

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public void setOnItemClickListener(OnBannerClickListener listener) {
        setOnBannerClickListener(listener);
    }

    public void setOnPageClickListener(PageListener listener) {
        this.pageListener = listener;
    }

    // ------------------------------------------------------------------ auto play

    public Banner setDelayTime(int ms) {
        this.interval = ms;
        return this;
    }

    public void setInterval(int ms) {
        setDelayTime(ms);
    }

    public void setTurningInterval(int ms) {
        setDelayTime(ms);
    }

    public void setPlayInterval(int ms) {
        setDelayTime(ms);
    }

    /**
     * Delay before the first automatic page turn; later turns wait the interval.
     */
    public void setPlayDelay(int ms) {
        this.playDelay = ms;
    }

    public void setScrollTime(int ms) {
        setDelayTime(ms);
    }

    /**
     * Duration of an automatic page turn; 0 or below keeps the pager's own smooth scroll.
     */
    public void setAnimationDurtion(int ms) {
        this.animationDuration = ms;
    }

    private void turnPage() {
        // Falls back to a plain smooth scroll when no duration is set, the pager is not laid out
        // yet, or a fake drag cannot begin. The modulo wraps, e.g. with 4 images, page 3 goes to
        // 0.
        if (animationDuration <= 0 || pager.getWidth() == 0 || !pager.beginFakeDrag()) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size(), true);
            return;
        }
        // A drag cannot wrap from the last page. The fake drag that just began must end before
        // jumping back to page 0.
        if (pager.getCurrentItem() == images.size() - 1) {
            pager.endFakeDrag();
            pager.setCurrentItem(0, true);
            return;
        }
        // Each frame drags by the step since the previous frame. Values 0, 120, 300 drag by -120
        // then -180, a whole width in total, i.e. one page forward.
        final ValueAnimator animator = ValueAnimator.ofInt(0, pager.getWidth());
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int last;

            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                int value = (Integer) a.getAnimatedValue();
                // Once the drag has ended, later frames only track last and move nothing.
                if (pager.isFakeDragging()) {
                    pager.fakeDragBy(last - value);
                }
                last = value;
                // Ending the drag on the final frame lets the pager settle on the next page.
                if (a.getAnimatedFraction() >= 1f && pager.isFakeDragging()) {
                    pager.endFakeDrag();
                }
            }
        });
        animator.start();
    }

    public void startAutoPlay() {
        // Removing first keeps repeated starts from queueing several turn chains.
        handler.removeCallbacks(playTask);
        playing = true;
        // With one image or none, playing still becomes true. A later data change that adds pages
        // starts the turns.
        if (images.size() > 1) {
            handler.postDelayed(playTask, playDelay >= 0 ? playDelay : interval);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(playTask);
    }

    public Banner start() {
        startAutoPlay();
        return this;
    }

    public void startPlay() {
        startAutoPlay();
    }

    public void startTurning() {
        startAutoPlay();
    }

    public void stopTurning() {
        stopAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // playing stays true here. After reattaching, turns resume only on startAutoPlay or a data
        // change.
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }
}
