package cn.galvizo.sky.libs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 页签指示器: a row of title tabs for a ViewPager (or for plain titles), with an underline, dividers
 * and a sliding indicator under the selected tab; tabs may carry a badge drawable.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * WEIGHT: tabs share the width; NOWEIGHT: tabs wrap their text and scroll. EXPAND: the
     * indicator spans the whole tab; NOEXPAND: only its text. SAME: one indicator width for all
     * tabs (the widest, or setIndicatorWidth); NOSAME: each tab's own width.
     */
    public enum IndicatorMode {
        /**
         * isWeight, isExpand and isSame read these names, so a renamed or added constant must keep
         * the WEIGHT, EXPAND and SAME wording.
         */
        MODE_WEIGHT_NOEXPAND_SAME, MODE_WEIGHT_NOEXPAND_NOSAME, MODE_WEIGHT_EXPAND_SAME, MODE_WEIGHT_EXPAND_NOSAME,
        MODE_NOWEIGHT_EXPAND_SAME, MODE_NOWEIGHT_EXPAND_NOSAME, MODE_NOWEIGHT_NOEXPAND_SAME, MODE_NOWEIGHT_NOEXPAND_NOSAME
    }

    /**
     * Where a scrolling row keeps the selected tab: MODE_MIDDLE centres it.
     */
    public enum IndicatorSelectedMode {
        MODE_NONE, MODE_MIDDLE
    }

    /**
     * IndicatorSelectedMode, SelectedMode and SelectedIndicatorMode mean the same; each
     * setIndicatorSelectedMode overload turns MODE_MIDDLE into centring.
     */
    public enum SelectedMode {
        MODE_NONE, MODE_MIDDLE
    }

    public enum SelectedIndicatorMode {
        MODE_NONE, MODE_MIDDLE
    }

    /**
     * Aliases under a second name; they are the same IndicatorMode values.
     */
    public static class TabMode {
        public static final IndicatorMode MODE_NOWEIGHT_EXPAND_SAME = IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME;
        public static final IndicatorMode MODE_WEIGHT_NOEXPAND_SAME = IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME;
    }

    /**
     * Called on a tab click with the current and the clicked index; returning true consumes the
     * click, so the tab does not change.
     */
    public interface OnTabClickListener {
        boolean onTabClick(TabPageIndicator indicator, int current, int position);
    }

    /**
     * Returning false blocks the click on tab index.
     */
    public interface TabClickInterceptor {
        boolean onTabClick(int index);
    }

    private final LinearLayout tabsLayout;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<CharSequence> titles = new ArrayList<>();
    private final SparseArray<Drawable> badges = new SparseArray<>();
    private final SparseArray<int[]> badgeOffsets = new SparseArray<>();
    private ViewPager viewPager;
    private androidx.viewpager2.widget.ViewPager2 viewPager2;
    private OnTabClickListener onTabClickListener;
    private TabClickInterceptor tabClickInterceptor;
    private IndicatorMode indicatorMode = IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME;
    private boolean middleSelected = false;
    private boolean transitionAnimation = false;
    private boolean boldOnSelected = false;
    private int currentTab = 0;
    private float pageOffset = 0f;
    private int textColor = 0xFF333333;
    private int textColorSelected = 0xFFFF5A00;
    private int textSize;
    private int textSizeSelected;
    private int indicatorColor = 0xFFFF5A00;
    private int indicatorHeight;
    private int indicatorWidth = 0;
    /** 0: a plain bar; 1: a bar with rounded ends of indicatorRadius. */
    private int indicatorType = 0;
    private int indicatorRadius = 0;
    private int underlineColor = 0x1A000000;
    private int underlineHeight = 1;
    private int dividerColor = 0;
    private int tabPadding;
    private Drawable redPointDrawable;
    private int redPointOffsetX;
    private int redPointOffsetY;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Stretches tabsLayout to this view's width, so weighted tabs share the full width when
        // their text is narrower.
        setFillViewport(true);
        // onDraw paints the underline, dividers and indicator, so this view must draw itself.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are kept in pixels: 15sp for text, 2dp for the indicator, 12dp of padding on each
        // side of a tab.
        textSize = Math.round(15 * getResources().getDisplayMetrics().scaledDensity);
        textSizeSelected = textSize;
        indicatorHeight = Math.round(2 * density);
        tabPadding = Math.round(12 * density);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // ------------------------------------------------------------------ data

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            // The old pager would otherwise keep driving this indicator.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            currentTab = pager.getCurrentItem();
        }
        notifyDataSetChanged();
    }

    /**
     * A ViewPager2 has no page titles, so they are given here; its page changes drive the tabs and
     * a tab click moves it.
     */
    public void setViewPager(androidx.viewpager2.widget.ViewPager2 pager, CharSequence[] tabTitles) {
        viewPager2 = pager;
        pager.registerOnPageChangeCallback(new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TabPageIndicator.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                TabPageIndicator.this.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                TabPageIndicator.this.onPageScrollStateChanged(state);
            }
        });
        currentTab = pager.getCurrentItem();
        // Titles come from this array, not the pager; notifyDataSetChanged keeps them while no
        // ViewPager is set.
        setTabTitles(tabTitles);
    }

    public void setTabTitles(CharSequence[] tabTitles) {
        setTabTitles(tabTitles == null ? null : Arrays.asList(tabTitles));
    }

    public void setTabTitles(List<? extends CharSequence> tabTitles) {
        titles.clear();
        if (tabTitles != null) {
            titles.addAll(tabTitles);
        }
        rebuildTabs();
    }

    /**
     * Rebuilds the tabs from the pager's page titles.
     */
    public void notifyDataSetChanged() {
        if (viewPager != null) {
            titles.clear();
            PagerAdapter adapter = viewPager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            for (int i = 0; i < count; i++) {
                CharSequence t = adapter.getPageTitle(i);
                // A null title becomes an empty tab, so there stays one tab per page.
                titles.add(t == null ? "" : t);
            }
        }
        rebuildTabs();
    }

    /**
     * Re-reads one tab's title from the pager, e.g. after the page at that position was released.
     */
    public void refreshTab(int index) {
        // The index must exist both as a tab and as a page, so titles.set below stays in range.
        if (viewPager == null || viewPager.getAdapter() == null || index < 0 || index >= tabsLayout.getChildCount()
                || index >= viewPager.getAdapter().getCount()) {
            return;
        }
        CharSequence t = viewPager.getAdapter().getPageTitle(index);
        titles.set(index, t == null ? "" : t);
        ((TextView) tabsLayout.getChildAt(index)).setText(titles.get(index));
    }

    public int getTabCount() {
        return titles.size();
    }

    private boolean isWeight() {
        return indicatorMode.name().startsWith("MODE_WEIGHT");
    }

    private boolean isExpand() {
        // "EXPAND" also sits inside "NOEXPAND", and "SAME" ends "NOSAME", so only the NO forms can
        // be tested.
        return !indicatorMode.name().contains("NOEXPAND");
    }

    private boolean isSame() {
        return !indicatorMode.name().endsWith("NOSAME");
    }

    private void rebuildTabs() {
        // Rebuilding drops the tab views and the red point flags held in their tags; badges and
        // badge offsets are keyed by index and stay.
        tabsLayout.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(index);
                }
            });
            // With weight, width 0 and weight 1 give each tab an equal share; otherwise tabs wrap
            // their text and the row scrolls.
            LinearLayout.LayoutParams lp = isWeight()
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tabsLayout.addView(tab, lp);
        }
        // Keeps the selection on a tab after the titles shrink; with no titles it becomes 0.
        if (currentTab >= titles.size()) {
            currentTab = Math.max(0, titles.size() - 1);
        }
        updateTabStyles();
        invalidate();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabsLayout.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? textColorSelected : textColor);
            // The sizes are pixels, so the unit must be PX, not the default sp.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? textSizeSelected : textSize);
            tab.setTypeface(selected && boldOnSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    // ------------------------------------------------------------------ selection

    private void onTabClicked(int index) {
        // The interceptor is asked first; false stops the click before the listener sees it. A
        // listener returning true keeps the current tab.
        if (tabClickInterceptor != null && !tabClickInterceptor.onTabClick(index)) {
            return;
        }
        if (onTabClickListener != null && onTabClickListener.onTabClick(this, currentTab, index)) {
            return;
        }
        setCurrentTab(index);
    }

    /**
     * Selects tab index and moves the pager there.
     */
    public void setCurrentTab(int index) {
        // Out-of-range indices, and any index while there are no titles, are ignored.
        if (index < 0 || index >= titles.size()) {
            return;
        }
        // The pager is moved only when it is elsewhere; its onPageSelected then selects the same
        // tab again.
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
        if (viewPager2 != null && viewPager2.getCurrentItem() != index) {
            viewPager2.setCurrentItem(index);
        }
        select(index);
    }

    public void selectTab(int index) {
        setCurrentTab(index);
    }

    public void setCurrentItem(int index) {
        setCurrentTab(index);
    }

    public void notifyPageChanged(int index) {
        // Selects without moving a pager and without a range check; an index with no tab only
        // loses the scroll and the indicator.
        select(index);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void select(int index) {
        currentTab = index;
        // Drops any drag offset so the indicator rests under the selected tab.
        pageOffset = 0f;
        updateTabStyles();
        scrollToTab(index);
        invalidate();
    }

    private void scrollToTab(int index) {
        View tab = tabsLayout.getChildAt(index);
        if (tab == null) {
            return;
        }
        // Middle mode centres the tab: view width 400, tab left 500 and width 100 give 500 - 150 =
        // 350. Otherwise the tab's left padding stays in view.
        int x = middleSelected ? tab.getLeft() - (getWidth() - tab.getWidth()) / 2 : tab.getLeft() - tabPadding;
        smoothScrollTo(Math.max(0, x), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only with the animation does the indicator follow a drag; otherwise it jumps at
        // onPageSelected. Tab styles change only on selection.
        if (transitionAnimation) {
            currentTab = position;
            pageOffset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // ------------------------------------------------------------------ drawing

    private float[] indicatorSpan(int index) {
        View tab = tabsLayout.getChildAt(index);
        if (tab == null) {
            // Also the case for the tab after the last, so the indicator stops sliding there.
            return null;
        }
        float width;
        // Order: an explicit width, then the whole tab, then the widest title of all tabs, else
        // this tab's own title.
        if (indicatorWidth > 0) {
            width = indicatorWidth;
        } else if (isExpand()) {
            width = tab.getWidth();
        } else if (isSame()) {
            width = 0;
            for (int i = 0; i < tabsLayout.getChildCount(); i++) {
                TextView t = (TextView) tabsLayout.getChildAt(i);
                width = Math.max(width, t.getPaint().measureText(t.getText().toString()));
            }
        } else {
            TextView t = (TextView) tab;
            width = t.getPaint().measureText(t.getText().toString());
        }
        float center = tab.getLeft() + tab.getWidth() / 2f;
        return new float[]{center - width / 2f, center + width / 2f};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // Covers the whole row when the tabs are wider than the view and scroll.
        int right = Math.max(getWidth(), tabsLayout.getWidth());
        if (underlineHeight > 0) {
            paint.setColor(underlineColor);
            canvas.drawRect(0, height - underlineHeight, right, height, paint);
        }
        if (dividerColor != 0) {
            paint.setColor(dividerColor);
            // Dividers go between tabs, none after the last: one pixel wide over the middle half
            // of the height.
            for (int i = 0; i < tabsLayout.getChildCount() - 1; i++) {
                View tab = tabsLayout.getChildAt(i);
                canvas.drawRect(tab.getRight(), height / 4f, tab.getRight() + 1, height * 3 / 4f, paint);
            }
        }
        float[] span = indicatorSpan(currentTab);
        if (span != null) {
            float[] next = pageOffset > 0 ? indicatorSpan(currentTab + 1) : null;
            if (next != null) {
                // Slides toward the next tab: span 0..100, next 100..220 and offset 0.5 give
                // 50..160.
                span[0] += (next[0] - span[0]) * pageOffset;
                span[1] += (next[1] - span[1]) * pageOffset;
            }
            paint.setColor(indicatorColor);
            if (indicatorType == 1) {
                canvas.drawRoundRect(span[0], height - indicatorHeight, span[1], height, indicatorRadius, indicatorRadius, paint);
            } else {
                canvas.drawRect(span[0], height - indicatorHeight, span[1], height, paint);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so badges sit over the tab text.
        super.dispatchDraw(canvas);
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            Drawable badge = badges.get(i);
            int[] offset = badgeOffsets.get(i);
            // An explicit badge wins; the red point, with its own offsets, shows only where no
            // badge is set and the tab's tag is TRUE.
            if (badge == null && redPointDrawable != null && Boolean.TRUE.equals(tabsLayout.getChildAt(i).getTag())) {
                badge = redPointDrawable;
                offset = new int[]{redPointOffsetX, redPointOffsetY};
            }
            if (badge == null) {
                continue;
            }
            TextView tab = (TextView) tabsLayout.getChildAt(i);
            // Right edge of the centred text: tab left 100, width 120 and text 60 give 100 + 90 =
            // 190.
            float textRight = tab.getLeft() + (tab.getWidth() + tab.getPaint().measureText(tab.getText().toString())) / 2f;
            // Drawables without an intrinsic size, reporting 0 or less, get 12 pixels.
            int w = badge.getIntrinsicWidth() > 0 ? badge.getIntrinsicWidth() : 12;
            int h = badge.getIntrinsicHeight() > 0 ? badge.getIntrinsicHeight() : 12;
            int x = Math.round(textRight) + (offset != null ? offset[0] : 0);
            // Centres the badge on the line a quarter of the tab's height down, then adds the
            // offset.
            int y = tab.getHeight() / 4 - h / 2 + (offset != null ? offset[1] : 0);
            badge.setBounds(x, y, x + w, y + h);
            badge.draw(canvas);
        }
    }

    // ------------------------------------------------------------------ badges

    public void setBadge(int index, Drawable drawable) {
        if (drawable == null) {
            badges.remove(index);
        } else {
            badges.put(index, drawable);
        }
        invalidate();
    }

    public void setBadgeOffset(int index, int x, int y) {
        badgeOffsets.put(index, new int[]{x, y});
        invalidate();
    }

    public void setRedPointDrawable(Drawable drawable) {
        this.redPointDrawable = drawable;
        invalidate();
    }

    public void setRedPointOffset(int x, int y) {
        redPointOffsetX = x;
        redPointOffsetY = y;
        invalidate();
    }

    /**
     * Shows the red point drawable on tab index.
     */
    public void showRedPoint(int index) {
        setRedPoint(index, true);
    }

    public void hideRedPoint(int index) {
        setRedPoint(index, false);
    }

    private void setRedPoint(int index, boolean show) {
        View tab = tabsLayout.getChildAt(index);
        if (tab != null) {
            // The flag lives in the tab's tag, so rebuilt tabs lose it; an index with no tab is
            // ignored.
            tab.setTag(show);
            invalidate();
        }
    }

    // ------------------------------------------------------------------ style

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    public void setTabClickInterceptor(TabClickInterceptor interceptor) {
        this.tabClickInterceptor = interceptor;
    }

    public void setIndicatorMode(IndicatorMode mode) {
        this.indicatorMode = mode;
        rebuildTabs();
    }

    /**
     * Sets the mode and the horizontal padding of each tab.
     */
    public void setTabMode(IndicatorMode mode, int padding) {
        // The given padding is a tab's total, half on each side; the rebuild below applies it.
        this.tabPadding = padding / 2;
        setIndicatorMode(mode);
    }

    public void setIndicatorSelectedMode(IndicatorSelectedMode mode) {
        middleSelected = mode == IndicatorSelectedMode.MODE_MIDDLE;
    }

    public void setIndicatorSelectedMode(SelectedMode mode) {
        middleSelected = mode == SelectedMode.MODE_MIDDLE;
    }

    public void setIndicatorSelectedMode(SelectedIndicatorMode mode) {
        middleSelected = mode == SelectedIndicatorMode.MODE_MIDDLE;
    }

    public void setIndicatorTransitionAnimation(boolean enabled) {
        this.transitionAnimation = enabled;
    }

    public void setTabTextBoldOnSelected(boolean bold) {
        this.boldOnSelected = bold;
        updateTabStyles();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        updateTabStyles();
    }

    public void setTextColorSelected(int color) {
        this.textColorSelected = color;
        updateTabStyles();
    }

    /**
     * Text size in pixels.
     */
    public void setTextSize(int px) {
        this.textSize = px;
        updateTabStyles();
    }

    public void setTextSizeSelected(int px) {
        this.textSizeSelected = px;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        invalidate();
    }

    public void setIndicatorHeight(int px) {
        this.indicatorHeight = px;
        invalidate();
    }

    public void setIndicatorWidth(int px) {
        // A positive width overrides the mode's width; 0 hands it back to the mode.
        this.indicatorWidth = px;
        invalidate();
    }

    public void setIndicatorType(int type) {
        this.indicatorType = type;
        invalidate();
    }

    public void setIndicatorStyle(int color, int width, int radius) {
        this.indicatorColor = color;
        this.indicatorWidth = width;
        this.indicatorRadius = radius;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        this.underlineColor = color;
        invalidate();
    }

    public void setUnderlineHeight(int px) {
        this.underlineHeight = px;
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }
}
