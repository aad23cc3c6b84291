/*
 * Binds one roll-news row in the global search list, filling it from a RollNewsItem, a keyword
 * list, a selected flag and the shared theme. Setters store a value, set its bit in mDirtyFlags
 * and request a rebind. The theme holder is watched as local field 0, so a theme change sets its
 * own bit through onFieldChange. executeBindings takes and clears the bits, computes only the
 * values those bits affect, and pushes them to the views. The time or date, the
 * keyword-highlighted texts, the text colors, the max line count and the theme colors are each
 * updated under their own bit mask.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.info.news.roll.RollNewsItem;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.ThemeUtil;

import java.util.List;

public class ItemGlobalSearchRollNewsBindingImpl extends ItemGlobalSearchRollNewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ll_content view id to binding slot 5, so mapBindings puts that view at index 5 of
     * its array even though it has no bound expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mContainer;
    @NonNull
    private final cn.galvizo.acg.widget.ClockView mClockView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mDigitalTextView;

    public ItemGlobalSearchRollNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the five tagged views (indexes 0 to 4) plus ll_content at index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGlobalSearchRollNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is the observable theme holder registered as field 0 in executeBindings;
        // bindings 5, 2 and 1 become the base class's container, titleText and subtitleText.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared after mapBindings has used it to find the view.
        this.mContainer.setTag(null);
        this.mClockView = (cn.galvizo.acg.widget.ClockView) bindings[3];
        this.mClockView.setTag(null);
        this.mDigitalTextView = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.mDigitalTextView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x10 is part of every mask tested in executeBindings (0x17, 0x12,
                // 0x11, 0x13, 0x18), so it forces each group of views to refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell the variable does not belong to
        // this layout; the ids match those each setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (185 == variableId) {
            setItem((cn.galvizo.acg.act.info.news.roll.RollNewsItem) variable);
        }
        else if (88 == variableId) {
            setKeywords((java.util.List<java.lang.String>) variable);
        }
        else if (59 == variableId) {
            // The value is cast to Boolean and then unboxed into setSelected's boolean parameter.
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.act.info.news.roll.RollNewsItem Item) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setKeywords(@Nullable java.util.List<java.lang.String> Keywords) {
        // Keywords feed only the highlighted texts, which fall under mask 0x17.
        this.mKeywords = Keywords;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Selected affects only the title's max line count (mask 0x18), so toggling it does not
        // recompute texts or colors.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme holder registered in executeBindings; returning true tells
        // the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the theme dirty; any other field id
            // returns false and causes no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called while binding runs
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        RollNewsItem item = mItem;
        List<String> keywords = mKeywords;
        boolean selected = mSelected;
        String timeText;
        SpannableString summaryWithKeyword;
        SpannableString titleWithKeyword;
        boolean isToday;
        int themeT3Color;
        int themeSelectorListItem;
        int itemTextColor;
        long publishTime;

        // Mask 0x17 is theme, item, keywords or invalidate-all, meaning any input except selected.
        if ((dirtyFlags & 0x17L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registration is renewed on each pass, so if ThemeUtil.themeHolder now refers to a
            // different holder, the listener follows it.
            updateRegistration(0, themeHolder);
            // Mask 0x12 is item or invalidate-all. For example, if getHour gives "09" and
            // getMinute gives "30", timeText becomes "09:30".
            if ((dirtyFlags & 0x12L) != 0) {
                String hour;
                String minute;
                if (item != null) {
                    hour = item.getHour();
                    minute = item.getMinute();
                } else {
                    minute = null;
                    hour = null;
                }
                timeText = (hour + ":") + minute;
            } else {
                timeText = null;
            }
            News news;
            String title;
            if (item != null) {
                news = item.getNews();
                title = item.getCleanTitle();
            } else {
                news = null;
                title = null;
            }
            ThemeColors themeThemeColors;
            if (themeHolder != null) {
                themeThemeColors = themeHolder.get();
            } else {
                themeThemeColors = null;
            }
            String newsSummary = news != null ? news.getSummary() : null;
            int themeC3Color;
            if (themeThemeColors != null) {
                themeC3Color = themeThemeColors.c3Color;
            } else {
                themeC3Color = 0;
            }
            // The keyword highlight uses the theme's c3Color, or 0 when there is no theme; both
            // texts are rebuilt whenever the theme, item or keywords change.
            summaryWithKeyword = FontUtils.highlightKeyword(themeC3Color, newsSummary, keywords);
            titleWithKeyword = FontUtils.highlightKeyword(themeC3Color, title, keywords);
            // A missing news object gives publish time 0, and that value is still passed to
            // DateUtils.isToday.
            if ((dirtyFlags & 0x12L) != 0) {
                if (news != null) {
                    publishTime = news.getPublishTime();
                } else {
                    publishTime = 0L;
                }
                isToday = DateUtils.isToday(publishTime);
                if ((dirtyFlags & 0x12L) != 0) {
                    if (isToday) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                publishTime = 0L;
                isToday = false;
            }
            // The t3 color and list selector depend only on the theme (mask 0x11); without a theme
            // both fall back to 0.
            if ((dirtyFlags & 0x11L) != 0 && themeThemeColors != null) {
                themeT3Color = themeThemeColors.t3Color;
                themeSelectorListItem = themeThemeColors.selectorListItem;
            } else {
                themeT3Color = 0;
                themeSelectorListItem = 0;
            }
            // The title color needs both the item and the theme (mask 0x13); getTitleColor
            // receives the theme even when it is null.
            if ((dirtyFlags & 0x13L) != 0 && item != null) {
                itemTextColor = item.getTitleColor(themeThemeColors);
            } else {
                itemTextColor = 0;
            }
        } else {
            publishTime = 0L;
            itemTextColor = 0;
            titleWithKeyword = null;
            timeText = null;
            isToday = false;
            themeT3Color = 0;
            summaryWithKeyword = null;
            themeSelectorListItem = 0;
        }
        int titleMaxLines;
        // Mask 0x18 is selected or invalidate-all. For example, setSelected(true) alone sets 0x8,
        // so only this block and the setMaxLines call run: titleMaxLines becomes 1000, and it is 5
        // when not selected.
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= selected ? 0x40L : 0x20L;
            }
            titleMaxLines = selected ? 1000 : 5;
        } else {
            titleMaxLines = 0;
        }
        // An older item published on the 3rd of a month with month 7 gives "07-03" here, and that
        // becomes dateText below.
        String publishDate = (dirtyFlags & 0x80L) != 0 ? DateUtils.formatInfoDate(publishTime, "MM-dd") : null;
        // today's news shows its time, older news its date
        String dateText = (dirtyFlags & 0x12L) != 0 ? (isToday ? timeText : publishDate) : null;
        // Theme-only changes reach the container background and the date view color.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mContainer.setBackgroundResource(themeSelectorListItem);
            this.mDigitalTextView.setTextColor(themeT3Color);
        }
        // The clock always gets the hour:minute text, while the digital view shows either that
        // time or the month-day date.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mClockView.setTime(timeText);
            TextViewBindingAdapter.setText(this.mDigitalTextView, dateText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleText.setMaxLines(titleMaxLines);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.titleText.setTextColor(itemTextColor);
            this.subtitleText.setTextColor(itemTextColor);
        }
        // titleText is given the highlighted summary and subtitleText the highlighted title.
        if ((dirtyFlags & 0x17L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, summaryWithKeyword);
            TextViewBindingAdapter.setText(this.subtitleText, titleWithKeyword);
        }
    }
    // dirty flag: 0x1 theme, 0x2 item, 0x4 keywords, 0x8 selected, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
