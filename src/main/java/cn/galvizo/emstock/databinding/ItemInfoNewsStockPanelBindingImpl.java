/*
 * Binds a news row that carries a stock panel: the news title and date, the name and a formatted
 * value of the item's goods, an item-chosen background drawable for the current theme, theme
 * colors, and an included tags layout. Three observables are registered: slot 0 is the theme
 * holder, slot 1 the goods' name field and slot 2 the item's goods field. Each raises its own
 * dirty bit on a whole-value change. Bits are 0x1 theme, 0x2 goods name, 0x4 goods, 0x8 item and
 * 0x10 full refresh. executeBindings adds 0x20 or 0x40 for the title color and finally runs the
 * included binding.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;

public class ItemInfoNewsStockPanelBindingImpl extends ItemInfoNewsStockPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots. The tags layout is included into the view at slot 5, which becomes panel,
        // and its binding is stored at slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(5, 
            new String[] {"include_news_tags"},
            new int[] {8},
            new int[] {R.layout.include_news_tags});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Shows the goods value formatted by DataUtils.formatZDF.
     */
    @NonNull
    private final DigitalTextView mboundView4;
    /**
     * Included tags binding, invalidated, checked, given the lifecycle owner and executed with
     * this one.
     */
    @Nullable
    private final IncludeNewsTagsBinding mboundView6;
    @NonNull
    private final TextView mboundView7;

    public ItemInfoNewsStockPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemInfoNewsStockPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: theme, goods name and goods. Slot 5 becomes panel, slot 1 frame
        // and slot 7 dateView.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[5]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[7]
            );
        this.panel.setTag(null);
        this.frame.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (IncludeNewsTagsBinding) bindings[8];
        setContainedBinding(this.mboundView6);
        // Slot 6 holds the title text view, colored by the item's checked state.
        this.mboundView7 = (TextView) bindings[6];
        this.mboundView7.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests, so this one bit rebinds every
                // view.
                mDirtyFlags = 0x10L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (185 == variableId) {
            setNewsItem((NewsItem2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewsItem(@Nullable NewsItem2 NewsItem) {
        this.mNewsItem = NewsItem;
        synchronized(this) {
            // In this row the item bit is 0x8, not 0x2, because 0x2 and 0x4 belong to the goods
            // observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations in executeBindings: 0 theme holder, 1 goods name, 2
        // goods field.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onGoodsChanged((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks only the name text dirty (0x2), so a rename leaves the formatted value untouched.
     */
    private boolean onGoodsNameChanged(ObservableField<String> GoodsObjGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new goods value sets 0x4, which refreshes both the name registration and the formatted
     * value.
     */
    private boolean onGoodsChanged(ObservableField<Goods> GoodsObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Take and clear the bits under the lock so changes arriving mid-pass trigger another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsItem2 newsItem = mNewsItem;
        Drawable backgroundDrawable = null;
        long newsItemPublishTime = 0;
        News newsItemNews = null;
        String infoUtilsFormatDateNewsItemNewsPublishTime = null;
        String cnEmoneyAcgUtilDataUtilsFormatZDFGoodsIntInt = null;
        String goodsGoodsNameGet = null;
        ObservableField<String> goodsGoodsName = null;
        String newsItemNewsTitle = null;
        boolean newsItemChecked = false;
        ObservableField<ThemeColors> themeThemeObj = null;
        ThemeColors themeThemeObjGet = null;
        ObservableField<Goods> goodsObj = null;
        Goods goodsObjGet = null;
        int themeT3Color = 0;
        int themeT5Color = 0;
        int themeSelectorListItem = 0;
        int titleColor = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x18 is an item change or a full refresh; only these change the news title, the date
            // and the news passed to the tags layout.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (newsItem != null) {
                        newsItemNews = newsItem.getNews();
                    }

                    if (newsItemNews != null) {
                        newsItemPublishTime = newsItemNews.getPublishTime();
                        newsItemNewsTitle = newsItemNews.getTitle();
                    }

                        infoUtilsFormatDateNewsItemNewsPublishTime = InfoUtils.formatDate(newsItemPublishTime);
            }

            // 0x19 covers theme, item or full refresh, all of which affect the title color and the
            // background drawable.
            if ((dirtyFlags & 0x19L) != 0) {
                if (newsItem != null) {
                    newsItemChecked = newsItem.isChecked();
                }
                // 0x40 selects the checked title color, 0x20 the unchecked one
                if((dirtyFlags & 0x19L) != 0) {
                    if(newsItemChecked) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }

            // 0x1e is any change except theme-only. The goods name text must follow a new item, a
            // new goods object or a renamed goods.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (newsItem != null) {
                        goodsObj = newsItem.getGoodsField();
                    }
                // Registering on every pass moves the slot-2 listener to the current item's goods
                // field, so the row stops following a previous item's goods.
                updateRegistration(2, goodsObj);

                if (goodsObj != null) {
                    goodsObjGet = goodsObj.get();
                }

                if (goodsObjGet != null) {
                    goodsGoodsName = goodsObjGet.goodsName;
                }
                // Registered after the goods is read, so replacing the goods object also moves the
                // slot-1 listener to the new name field. A null goods leaves the name null.
                updateRegistration(1, goodsGoodsName);

                if (goodsGoodsName != null) {
                    goodsGoodsNameGet = goodsGoodsName.get();
                }

                // 0x1c leaves out 0x2, so a name-only change skips reformatting, and the matching
                // setter below skips too.
                if ((dirtyFlags & 0x1cL) != 0) {
                        cnEmoneyAcgUtilDataUtilsFormatZDFGoodsIntInt = DataUtils.formatZDF(goodsObjGet, 85);
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                themeThemeObj = ThemeUtil.themeHolder;
            updateRegistration(0, themeThemeObj);

            if (themeThemeObj != null) {
                themeThemeObjGet = themeThemeObj.get();
            }

            if (newsItem != null) {
                // The drawable is recomputed with the current theme value; a null item leaves it
                // null, and that null is still set as the background.
                backgroundDrawable = newsItem.getChangeDrawable(themeThemeObjGet);
            }

            // The theme colors are read only on a theme change or full refresh. An item-only pass
            // leaves them 0, but their setters under 0x11 are skipped as well.
            if ((dirtyFlags & 0x11L) != 0 && themeThemeObjGet != null) {
                themeT3Color = themeThemeObjGet.t3Color;
                themeT5Color = themeThemeObjGet.t5Color;
                themeSelectorListItem = themeThemeObjGet.selectorListItem;
            }
        }
        // Example: an item is set on an unchecked row. dirtyFlags 0x8 gains 0x20, and the theme
        // was fetched under 0x19, so titleColor becomes t1Color while the 0x11 colors stay unread.
        if ((dirtyFlags & 0x20L) != 0 && themeThemeObjGet != null) {
            titleColor = themeThemeObjGet.t1Color;
        }
        if ((dirtyFlags & 0x40L) != 0 && themeThemeObjGet != null) {
            themeT3Color = themeThemeObjGet.t3Color;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Checked rows overwrite titleColor with t3Color. The else branch runs only when the
            // title color setter below is skipped anyway.
            if (newsItemChecked) {
                titleColor = themeT3Color;
            }
        } else {
            titleColor = 0;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // Theme-only: the frame and root backgrounds, the goods name and value colors, and the
            // date color.
            this.frame.setBackgroundResource(themeSelectorListItem);
            this.mboundView0.setBackgroundResource(themeSelectorListItem);
            this.mboundView3.setTextColor(themeT5Color);
            this.mboundView4.setTextColor(themeT5Color);
            this.dateView.setTextColor(themeT3Color);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The item's drawable goes onto mboundView2, and the chosen color onto the title.
            ViewBindingAdapter.setBackground(this.mboundView2, backgroundDrawable);
            this.mboundView7.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, goodsGoodsNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, cnEmoneyAcgUtilDataUtilsFormatZDFGoodsIntInt);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView6.setNews(newsItemNews);
            TextViewBindingAdapter.setText(this.mboundView7, newsItemNewsTitle);
            TextViewBindingAdapter.setText(this.dateView, infoUtilsFormatDateNewsItemNewsPublishTime);
        }
        // Runs the tags binding's pending work after setNews above, even on passes with no local
        // bits.
        executeBindingsOn(mboundView6);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
