/*
 * Binds one row of a news feed. It writes the publish time into a clock and a time label, the
 * item's title span into the content text, and the linked goods' name and formatted figure, and it
 * colours the row from the shared theme. setItem, a theme swap and the item's expanded flag each
 * set a dirty bit and request a rebind. executeBindings takes and clears those bits and refreshes
 * only the views they cover. The expanded flag sets how many lines the content text may show, and
 * the goods block's visibility follows whether the item has goods.
 */
package cn.galvizo.emstock.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.home.RollNewsItem;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.ClockView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemHomepage24hNewsBindingImpl extends ItemHomepage24hNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexMap;
    /**
     * Pending-work bits: 0x1 theme, 0x2 expanded flag, 0x4 item, 0x8 full refresh. 0x10 and 0x20
     * are set only on the local copy in executeBindings, to record the collapsed or expanded
     * choice. All access to this field is under synchronized(this).
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    // views
    @NonNull
    private final View divider;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ClockView clockView;
    @NonNull
    private final DigitalTextView timeText;
    @NonNull
    private final DigitalTextView changeText;
    @NonNull
    private final DigitalTextView percentText;

    static {
        includedLayouts = null;
        // With no id map, mapBindings fills all 11 slots from the layout's bound views.
        viewIndexMap = null;
    }

    public ItemHomepage24hNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexMap));
    }

    private ItemHomepage24hNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observables can be watched: the theme under local id 0 and the current item's
        // expanded flag under id 1.
        super(bindingComponent, root, 2
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[2]
        );
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        // The title label gets only a theme colour in this class; no text is bound to it.
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.clockView = (ClockView) bindings[3];
        this.clockView.setTag(null);
        this.timeText = (DigitalTextView) bindings[4];
        this.timeText.setTag(null);
        this.changeText = (DigitalTextView) bindings[6];
        this.changeText.setTag(null);
        this.percentText = (DigitalTextView) bindings[7];
        this.percentText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough, because it is part of every mask checked in executeBindings
            // (0x9, 0xc, 0xd, 0xe, 0xf).
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 155 is accepted, as the item; any other id returns false.
        if (155 == variableId) {
            setItem((RollNewsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable RollNewsItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x4 refreshes the time, title, goods texts and item colours, and moves the flag
            // watch to the new item.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the shared theme holder and slot 1 the current item's expanded flag, as
        // registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onChangeFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag(ObservableBoolean flag, int fieldId) {
        // A flip of the expanded flag sets 0x2, which affects only the max line count under mask
        // 0xe.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; bits raised during the pass survive for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        RollNewsItem item = this.item;
        // DateUtils.formatInfoDate(item.news.publishTime, "HH:mm")
        java.lang.String date = null;
        // (item.flag)
        boolean itemFlag = false;
        // item.buildTitleSpan()
        Spannable titleSpan = null;
        // item.goods != null
        boolean itemGoodsJavaLangObjectNull = false;
        // (item.flag) ? 1000 : collapsed line count
        int itemFlagItemGoodsJavaLangObjectNullJavaLangObjectNull = 0;
        // item.getTextColor(Theme.get())
        int itemRateColor = 0;
        // ColorUtils.getColorByZD(Theme.get(), item.goods, 84)
        int colorUtilsGetColorByZDThemeGetItemGoodsDataStyleCOLOR_ZDF = 0;
        // Theme.get().imgInfoRollShareBtn
        int themeGetImgInfoRollShareBtn = 0;
        // DataUtils.formatZDF(item.goods, 85)
        java.lang.String zdf = null;
        // Theme.get().selectorListItem
        int themeGetSelectorListItem = 0;
        // Theme.get().l2Color
        int themeGetL2Color = 0;
        // Theme.get()
        ThemeColors theme = null;
        // Theme.get().t2Color
        int themeGetT2Color = 0;
        // Theme.get().t3Color
        int themeGetT3Color = 0;
        // item.goods.name
        java.lang.String itemGoodsName = null;

        // 0xd is a theme, item or full refresh. The theme is fetched even for an item-only change,
        // because getRateColor and getColorByZD below need it.
        if ((dirtyFlags & 0xdL) != 0) {
            // read Theme
            ObservableField<ThemeColors> themeGet = ThemeUtil.themeHolder;
            updateRegistration(0, themeGet);

            if (themeGet != null) {
                // read Theme.get()
                theme = themeGet.get();
            }

            // Plain theme values are copied only on a theme or full refresh (0x9); with a null
            // theme they stay 0.
            if ((dirtyFlags & 0x9L) != 0 && theme != null) {
                // read Theme.get().t2Color
                themeGetT2Color = theme.t2Color;
                // read Theme.get().t3Color
                themeGetT3Color = theme.t3Color;
                // read Theme.get().l2Color
                themeGetL2Color = theme.l2Color;
                // read Theme.get().selectorListItem
                themeGetSelectorListItem = theme.selectorListItem;
                // read Theme.get().imgInfoRollShareBtn
                themeGetImgInfoRollShareBtn = theme.imgInfoRollShareBtn;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc, an item or full refresh, recomputes the time text and the title span.
            if ((dirtyFlags & 0xcL) != 0) {
                News itemNews = null;
                if (item != null) {
                    // read item.news
                    itemNews = item.getNews();
                    // read item.buildTitleSpan()
                    titleSpan = item.buildTitleSpan();
                }
                // read DateUtils.formatInfoDate(item.news.publishTime, "HH:mm")
                date = DateUtils.formatInfoDate(itemNews != null ? itemNews.getPublishTime() : 0L, "HH:mm");
            }
            // Colours that depend on both item and theme are redone when either changes; with no
            // item, itemRateColor stays 0 while getColorByZD still receives a null goods.
            if ((dirtyFlags & 0xdL) != 0) {
                Goods itemGoods = null;
                if (item != null) {
                    // read item.goods
                    itemGoods = item.getGoods();
                    // read item.getTextColor(Theme.get())
                    itemRateColor = item.getRateColor(theme);
                }
                // read ColorUtils.getColorByZD(Theme.get(), item.goods, 84)
                colorUtilsGetColorByZDThemeGetItemGoodsDataStyleCOLOR_ZDF = ColorUtils.getColorByZD(theme, itemGoods, 84);
                // Goods name, goods presence and the formatted figure depend on the item alone, so
                // a theme change skips them.
                if ((dirtyFlags & 0xcL) != 0) {
                    // read item.goods.name
                    itemGoodsName = itemGoods != null ? itemGoods.getName() : null;
                    // read item.goods != null
                    itemGoodsJavaLangObjectNull = itemGoods != null;
                    // read DataUtils.formatZDF(item.goods, 85)
                    zdf = DataUtils.formatZDF(itemGoods, 85);
                }
            }
            // 0xe is a flag, item or full refresh; re-registering under id 1 moves the watch onto
            // the current item's expanded flag.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean itemFlag1 = null;
                if (item != null) {
                    // read item.flag
                    itemFlag1 = item.expanded;
                }
                updateRegistration(1, itemFlag1);

                if (itemFlag1 != null) {
                    // read (item.flag)
                    itemFlag = itemFlag1.get();
                }
                // Records the choice on the local copy, 0x20 for expanded or 0x10 for collapsed,
                // for use just below.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (itemFlag) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
        }

        // collapsed line count, only needed while not expanded
        int collapsedLines = (dirtyFlags & 0x10L) != 0 ? RollNewsItem.COLLAPSED_MAX_LINES : 0;
        // Expanded gives 1000 max lines; collapsed gives RollNewsItem.COLLAPSED_MAX_LINES, because
        // 0x10 was set above. The 0 fallback is never used here, since whenever 0xe is set the
        // flag block has already set one of the two bits.
        if ((dirtyFlags & 0xeL) != 0) {
            // read (item.flag) ? 1000 : collapsed line count
            itemFlagItemGoodsJavaLangObjectNullJavaLangObjectNull = itemFlag ? 1000 : collapsedLines;
        }
        // On a theme pass, the header and root share the theme's list-item selector as background,
        // and the divider gets l2Color as a drawable.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.bindImageSrc(this.imageView, themeGetImgInfoRollShareBtn);
            this.headerLayout.setBackgroundResource(themeGetSelectorListItem);
            this.rootLayout.setBackgroundResource(themeGetSelectorListItem);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themeGetL2Color));
            this.titleText.setTextColor(themeGetT3Color);
            this.timeText.setTextColor(themeGetT3Color);
            this.changeText.setTextColor(themeGetT2Color);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The same formatted time string drives both clockView and timeText.
            BindingAdapters.bindGoneUnless(this.contentLayout, itemGoodsJavaLangObjectNull);
            this.clockView.setTime(date);
            TextViewBindingAdapter.setText(this.timeText, date);
            TextViewBindingAdapter.setText(this.changeText, itemGoodsName);
            TextViewBindingAdapter.setText(this.percentText, zdf);
            TextViewBindingAdapter.setText(this.contentText, titleSpan);
        }
        // Colours that mix item and theme are set under 0xd, so they follow a theme swap as well
        // as a new item.
        if ((dirtyFlags & 0xdL) != 0) {
            this.percentText.setTextColor(colorUtilsGetColorByZDThemeGetItemGoodsDataStyleCOLOR_ZDF);
            this.contentText.setTextColor(itemRateColor);
        }
        // Only this mask touches maxLines, so expanding or collapsing a row rebinds nothing else.
        if ((dirtyFlags & 0xeL) != 0) {
            this.contentText.setMaxLines(itemFlagItemGoodsJavaLangObjectNullJavaLangObjectNull);
        }
    }

}
