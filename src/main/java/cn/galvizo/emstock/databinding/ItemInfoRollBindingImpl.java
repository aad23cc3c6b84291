/*
 * Binds a RollNewsItem and three boolean flags to a rolling news row: cover image, clock and time
 * label, title, summary, source, and the related goods name and change percent, all coloured from
 * the shared theme. Each setter stores its value, ORs one bit into mDirtyFlags under the object
 * lock and requests a rebind. Changes to the theme field and to the item's goods field arrive
 * through onFieldChange and set their own bits. executeBindings then takes and clears the flags,
 * derives values only for groups whose bits are set, adds extra bits to steer later branches, and
 * writes only the affected views.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.info.news.roll.RollNewsItem;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemInfoRollBindingImpl extends ItemInfoRollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only ll_content is looked up by id, landing in slot 14 of the bindings array; every
        // other bound view is found by its tag, and sIncludes is null because no layouts are
        // included.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 14);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView5;
    @NonNull
    private final android.view.View backgroundView;
    @NonNull
    private final cn.galvizo.acg.widget.ClockView clockView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView changeView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView priceView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView percentView;

    /**
     * Bits: 0x1 theme, 0x2 goods field, 0x4 roll item, 0x8 selected, 0x10 expanded, 0x20
     * highlighted, 0x40 full rebind; higher bits exist only inside executeBindings as branch
     * markers. Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemInfoRollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the number of slots in the bindings array, indices 0 to 14, which the private
        // constructor casts back to their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemInfoRollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves slot 0 for the theme field and slot 1 for the item's goods
        // field, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2, (SimpleDraweeView) bindings[3], (ImageView) bindings[11], (LinearLayout) bindings[7],
                (LinearLayout) bindings[10], (LinearLayout) bindings[14], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.coverView.setTag(null);
        this.arrowView.setTag(null);
        this.headerRow.setTag(null);
        this.footerRow.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView5 = (android.widget.TextView) bindings[12];
        this.titleView5.setTag(null);
        this.backgroundView = (android.view.View) bindings[13];
        this.backgroundView.setTag(null);
        this.clockView = (cn.galvizo.acg.widget.ClockView) bindings[5];
        this.clockView.setTag(null);
        this.changeView = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.changeView.setTag(null);
        this.priceView = (cn.galvizo.acg.widget.DigitalTextView) bindings[8];
        this.priceView.setTag(null);
        this.percentView = (cn.galvizo.acg.widget.DigitalTextView) bindings[9];
        this.percentView.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so one pass rewrites every
                // view; assigning instead of ORing drops finer bits that 0x40 already covers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including those set by field listeners, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter; an unknown id returns false so the caller knows this
        // layout does not use that variable.
        if (185 == variableId) {
            setRollItem((cn.galvizo.acg.act.info.news.roll.RollNewsItem) variable);
        }
        else if (235 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (59 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRollItem(@Nullable cn.galvizo.acg.act.info.news.roll.RollNewsItem RollItem) {
        this.mRollItem = RollItem;
        synchronized(this) {
            // 0x4 falls in every mask that reads the item, so image, label, title, goods and time
            // text are all recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // 0x8 is tested only with mask 0x48, so a selection change touches only the visibility
            // of backgroundView.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            // 0x10 falls in mask 0x54, which recomputes the collapsed state, the label-or-date
            // choice and the text of changeView.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            // 0x20 falls in mask 0x60, which recomputes only the max line counts of the title and
            // summary views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the theme field, 1 for the
        // goods field; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeGoodsNotNull((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> fieldTheme, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all), which is what ObservableField.set reports,
            // marks the theme dirty; other property ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGoodsNotNull(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> fieldGoodsNotNull, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 re-reads the goods name, percent text and percent colour without touching
            // the rest of the item.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass leaves a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RollNewsItem item = mRollItem;
        boolean selected = mSelected;
        boolean expanded = mExpanded;
        boolean highlighted = mHighlighted;
        String percentText;
        int itemBackgroundColor;
        int coverOverlayColor;
        int goodsTextColor;
        CharSequence title;
        String smallImage;
        int percentColor;
        int coverVisibility;
        boolean hasGoods;
        int titleVisibility;
        String sourceText;
        int coverPlaceholderRes;
        String summary;
        News news;
        String goodsName;
        int actionIconRes;
        int actionBackgroundRes;
        String labelValue;
        String labelName;
        String labelText;
        int timeTextColor;
        int contentColor;
        // 0x47 covers theme, goods, item and full rebind; the theme registration and the goods
        // lookup must run whenever any of them changed.
        if ((dirtyFlags & 0x47L) != 0L) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            // Registers slot 0 on the shared ThemeUtil.theme field so a theme change reaches
            // onChangeTheme.
            updateRegistration(0, themeField);
            long itemDirtyFlags = dirtyFlags & 0x44L;
            if (itemDirtyFlags != 0L) {
                Goods itemGoods;
                if (item != null) {
                    labelValue = item.getMinute();
                    labelName = item.getHour();
                    news = item.getNews();
                    itemGoods = item.getGoods();
                    // The source is read only when news is present; a missing item leaves all of
                    // these values null.
                    sourceText = news != null ? news.getSource() : null;
                } else {
                    labelName = null;
                    labelValue = null;
                    news = null;
                    itemGoods = null;
                    sourceText = null;
                }
                String labelPrefix = labelName + ":";
                // hasGoods drives the visibility of headerRow.
                if (itemGoods != null) {
                    hasGoods = true;
                } else {
                    hasGoods = false;
                }
                String subTitle;
                if (news != null) {
                    summary = news.getSummary();
                    smallImage = news.getSmallImage();
                    subTitle = news.getSubTitle();
                } else {
                    summary = null;
                    smallImage = null;
                    subTitle = null;
                }
                // Example: hour "09" and minute "30" give "09:30", which clockView shows and the
                // time label may reuse.
                labelText = labelPrefix + labelValue;
                boolean noImage = TextUtils.isEmpty(smallImage);
                boolean noSubTitle = TextUtils.isEmpty(subTitle);
                if (itemDirtyFlags != 0L) {
                    dirtyFlags |= noImage ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= noSubTitle ? 1024L : 512L;
                }
                // titleView is shown only for a non-empty subtitle and coverView only for a
                // non-empty small image; TextUtils.isEmpty treats null as empty.
                titleVisibility = View.GONE;
                if (noImage) {
                    coverVisibility = View.GONE;
                } else {
                    coverVisibility = View.VISIBLE;
                }
                if (!noSubTitle) {
                    titleVisibility = View.VISIBLE;
                }
            } else {
                // Only theme or goods changed here; these placeholders are never written, since
                // every view write that reads them is guarded by mask 0x44.
                labelName = null;
                labelValue = null;
                labelText = null;
                hasGoods = false;
                coverVisibility = 0;
                titleVisibility = 0;
                news = null;
                summary = null;
                sourceText = null;
                smallImage = null;
            }
            ObservableField<Goods> goodsField;
            if (item != null) {
                // Re-registering slot 1 on each pass moves the listener to the current item's
                // goods field; with no item the field is null and the slot is cleared.
                goodsField = item.getGoodsField();
            } else {
                goodsField = null;
            }
            updateRegistration(1, goodsField);
            ThemeColors colors;
            if (themeField != null) {
                colors = themeField.get();
            } else {
                colors = null;
            }
            Goods goods;
            if (goodsField != null) {
                goods = goodsField.get();
            } else {
                goods = null;
            }
            // The percent colour depends on both theme and goods, so it is recomputed whenever
            // this block runs and written under the same 0x47 mask.
            percentColor = ColorUtils.getColorByZD(colors, goods, 84);
            // Name and percent text depend only on goods, item or full rebind, so a theme-only
            // change skips them.
            if ((dirtyFlags & 0x46L) != 0L) {
                if (goods != null) {
                    goodsName = goods.getName();
                } else {
                    goodsName = null;
                }
                percentText = DataUtils.formatZDF(goods, 85);
            } else {
                percentText = null;
                goodsName = null;
            }
            // A null theme value leaves every colour and resource id at 0.
            if ((dirtyFlags & 0x41L) != 0L && colors != null) {
                goodsTextColor = colors.goodsTextColor;
                actionBackgroundRes = colors.actionBackgroundRes;
                coverPlaceholderRes = colors.coverPlaceholderRes;
                actionIconRes = colors.actionIconRes;
                coverOverlayColor = colors.coverOverlayColor;
                itemBackgroundColor = colors.itemBackgroundColor;
                timeTextColor = colors.timeTextColor;
            } else {
                coverOverlayColor = 0;
                timeTextColor = 0;
                actionBackgroundRes = 0;
                coverPlaceholderRes = 0;
                actionIconRes = 0;
                goodsTextColor = 0;
                itemBackgroundColor = 0;
            }
            // The title colour comes from the item combined with the theme, so it is recomputed
            // when either changes; the summary and source views reuse it.
            if ((dirtyFlags & 0x45L) != 0L && item != null) {
                title = item.getCleanTitle();
                contentColor = item.getTitleColor(colors);
            } else {
                title = null;
                contentColor = 0;
            }
        } else {
            // These defaults are never written to views, because every mask that guards their use
            // is zero here; the label is rebuilt further down when needed.
            coverOverlayColor = 0;
            smallImage = null;
            coverPlaceholderRes = 0;
            summary = null;
            actionIconRes = 0;
            coverVisibility = 0;
            sourceText = null;
            actionBackgroundRes = 0;
            titleVisibility = 0;
            hasGoods = false;
            labelName = null;
            labelValue = null;
            labelText = null;
            news = null;
            contentColor = 0;
            percentColor = 0;
            percentText = null;
            goodsName = null;
            timeTextColor = 0;
            itemBackgroundColor = 0;
            goodsTextColor = 0;
            title = null;
        }
        long expandedDirtyFlags = dirtyFlags & 0x54L;
        boolean showLabel = true;
        boolean collapsed;
        if (expandedDirtyFlags != 0L) {
            // collapsed is the inverse of expanded; bit 0x8000 marks an expanded item, whose
            // publish time must be looked up to choose between label and date.
            collapsed = !expanded;
            if (expandedDirtyFlags != 0L) {
                if (collapsed) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            collapsed = false;
        }
        long highlightedDirtyFlags = dirtyFlags & 0x60L;
        int summaryMaxLines;
        int titleMaxLines;
        if (highlightedDirtyFlags != 0L) {
            if (highlightedDirtyFlags != 0L) {
                long linesFlags;
                long summaryLinesFlag;
                if (highlighted) {
                    linesFlags = dirtyFlags | 0x100L;
                    summaryLinesFlag = 16384L;
                } else {
                    linesFlags = dirtyFlags | 0x80L;
                    summaryLinesFlag = 8192L;
                }
                dirtyFlags = linesFlags | summaryLinesFlag;
            }
            // Example: highlighted gives 1000 lines for both title and summary; otherwise the
            // title is capped at 2 and the summary at 5.
            summaryMaxLines = 1000;
            titleMaxLines = highlighted ? 1000 : 2;
            if (!highlighted) {
                summaryMaxLines = 5;
            }
        } else {
            titleMaxLines = 0;
            summaryMaxLines = 0;
        }
        long publishTime;
        boolean today;
        // Only expanded items read the publish time; a missing item or news uses 0 for the isToday
        // check.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (item != null) {
                news = item.getNews();
            }
            if (news != null) {
                publishTime = news.getPublishTime();
            } else {
                publishTime = 0L;
            }
            today = DateUtils.isToday(publishTime);
        } else {
            today = false;
            publishTime = 0L;
        }
        // collapsed items and today's news show the label, others the publish date
        long labelDirtyFlags = dirtyFlags & 0x54L;
        if (labelDirtyFlags != 0L) {
            if (!collapsed) {
                // Example: an expanded item published today keeps showLabel true, while one from
                // an earlier day sets it false and marks 0x800 so a date is formatted.
                showLabel = today;
            }
            if (labelDirtyFlags != 0L) {
                if (showLabel) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            showLabel = false;
        }
        String timeText;
        if ((dirtyFlags & 0x1800L) != 0L) {
            if ((dirtyFlags & 0x1000L) != 0L) {
                // Hour and minute are re-read because, when only expanded changed, the item block
                // above was skipped and labelText is still null.
                if (item != null) {
                    labelValue = item.getMinute();
                    labelName = item.getHour();
                }
                String labelPrefix = labelName + ":";
                labelText = labelPrefix + labelValue;
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                if (item != null) {
                    news = item.getNews();
                }
                // The date uses the "MM-dd" pattern, re-reading the publish time from the item's
                // news and falling back to the value computed above.
                timeText = DateUtils.formatInfoDate(news != null ? news.getPublishTime() : publishTime, "MM-dd");
            } else {
                timeText = null;
            }
        } else {
            timeText = null;
        }
        long timeTextDirtyFlags = dirtyFlags & 0x54L;
        // changeView is written under this same mask, so when it is clear timeText is forced to
        // null and never used.
        if (timeTextDirtyFlags != 0L) {
            if (showLabel) {
                timeText = labelText;
            }
        } else {
            timeText = null;
        }
        // Item-driven views: coverView gets both its visibility and the image URI, timeView shows
        // the summary and countView the news source.
        if ((dirtyFlags & 0x44L) != 0L) {
            coverView.setVisibility(coverVisibility);
            BindingAdapters.bindImageUri(coverView, smallImage);
            BindingAdapters.setVisible(headerRow, hasGoods);
            clockView.setTime(labelText);
            titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(timeView, summary);
            TextViewBindingAdapter.setText(countView, sourceText);
        }
        if ((0x41L & dirtyFlags) != 0L) {
            // Theme-driven views: titleView5 and changeView share the time text colour, and
            // priceView takes the goods text colour.
            BindingAdapters.setOverlayColor(coverView, coverOverlayColor);
            BindingAdapters.setPlaceholderImage(coverView, coverPlaceholderRes);
            BindingAdapters.setImageResource(arrowView, actionIconRes);
            footerRow.setBackgroundResource(actionBackgroundRes);
            titleView5.setTextColor(timeTextColor);
            ViewBindingAdapter.setBackground(backgroundView, Converters.convertColorToDrawable(itemBackgroundColor));
            changeView.setTextColor(timeTextColor);
            priceView.setTextColor(goodsTextColor);
        }
        if ((0x48L & dirtyFlags) != 0L) {
            // backgroundView is visible only while the row is selected.
            BindingAdapters.setVisible(backgroundView, selected);
        }
        if (timeTextDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(changeView, timeText);
        }
        if ((dirtyFlags & 0x46L) != 0L) {
            TextViewBindingAdapter.setText(priceView, goodsName);
            TextViewBindingAdapter.setText(percentView, percentText);
        }
        if ((0x47L & dirtyFlags) != 0L) {
            percentView.setTextColor(percentColor);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            titleView.setMaxLines(titleMaxLines);
            // timeView holds the summary text, so it takes the summary line limit.
            timeView.setMaxLines(summaryMaxLines);
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            titleView.setTextColor(contentColor);
            TextViewBindingAdapter.setText(titleView, title);
            timeView.setTextColor(contentColor);
            countView.setTextColor(contentColor);
        }
    }
}
