/*
 * Binds a news row in the option list from three sources: the NewsItem2 model gives the title, the
 * formatted publish time and the checked state, the model's observable goods gives name, code and
 * a formatted change value, and the shared theme gives the colors. Setters and observable
 * callbacks OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock and touches only the views whose inputs changed. Bits 0x1 to 0x8 track
 * the theme, goods name, goods code and goods field, 0x10 the news model and 0x20 a full
 * invalidation, so 0x3f means everything.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemOptionNewsBindingImpl extends ItemOptionNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the bottom layout is looked up by id; it lands at index 5 of the bindings array,
        // which the private constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_layout, 5);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final DigitalTextView priceView;

    public ItemOptionNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array with the layout's views, indexes 0 to 5, which the
        // private constructor then casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOptionNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the number of observable slots, matching cases 0 to 3 in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[5]
            , (DigitalTextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.priceView = (DigitalTextView) bindings[3];
        this.priceView.setTag(null);
        this.digitalText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x20 alone is part of every mask
                // executeBindings tests, so this one bit refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than 185 returns false so the caller knows nothing was set.
            if (185 == variableId) {
                setNewsModel((NewsItem2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marking bit 0x10 makes the next pass recompute the title, the time, the checked color and
     * the goods values, and re-register the goods field of the new model.
     */
    public void setNewsModel(@Nullable NewsItem2 NewsModel) {
        this.newsItem = NewsModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 theme, 1 goods name, 2 goods
        // code, 3 goods field; returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onGoodsCodeChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onGoodsChanged((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (BR._all), which an ObservableField sends on set, mark the
     * bit; any other field id is ignored and returns false. The three handlers below follow the
     * same pattern for bits 0x2, 0x4 and 0x8.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGoodsNameChanged(ObservableField<String> GoodsName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGoodsCodeChanged(ObservableField<String> GoodsCode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGoodsChanged(ObservableField<Goods> Goods, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing the flags inside the lock means a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NewsItem2 newsModel = this.newsItem;
        String newsTitle;
        String formattedPublishTime;
        boolean newsModelChecked;
        Goods goodsGetValue;
        String goodsNameAndCode;
        String formatZDFGoods;
        boolean hasGoods;
        // Values whose mask bits are clear stay null, 0 or false and are never written, because
        // each view update below tests the same mask that produced its value.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x30L) != 0L) {
                News news;
                if (newsModel != null) {
                    news = newsModel.getNews();
                } else {
                    news = null;
                }
                long publishTime;
                if (news != null) {
                    publishTime = news.getPublishTime();
                    newsTitle = news.getTitle();
                } else {
                    // With no news the time falls back to 0, which is still passed through
                    // InfoUtils.formatDate.
                    publishTime = 0L;
                    newsTitle = null;
                }
                formattedPublishTime = InfoUtils.formatDate(publishTime);
            } else {
                newsTitle = null;
                formattedPublishTime = null;
            }
            // The checked state is also read on a theme change (0x31), since the title color
            // depends on both the theme and the checked flag.
            long checkedFlags = dirtyFlags & 0x31L;
            if (checkedFlags != 0L) {
                if (newsModel != null) {
                    newsModelChecked = newsModel.isChecked();
                } else {
                    newsModelChecked = false;
                }
                // 0x80 selects the checked title color, 0x40 the normal one
                if (checkedFlags != 0L) {
                    if (newsModelChecked) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                newsModelChecked = false;
            }
            // The goods field is read and registered in slot 3 on every pass that reaches this
            // block, so replacing the model moves the listener to the new model's goods field.
            ObservableField<Goods> goodsField;
            if (newsModel != null) {
                goodsField = newsModel.getGoodsField();
            } else {
                goodsField = null;
            }
            updateRegistration(3, goodsField);
            if (goodsField != null) {
                goodsGetValue = goodsField.get();
            } else {
                goodsGetValue = null;
            }
            // Name and code are re-read when either string, the goods object, the model or a full
            // refresh is dirty, and they are joined with two spaces: "ABC" and "123" give "ABC
            // 123". Java renders a null part as the text null.
            if ((dirtyFlags & 0x3eL) != 0L) {
                ObservableField<String> goodsName;
                ObservableField<String> goodsCode;
                if (goodsGetValue != null) {
                    goodsName = goodsGetValue.goodsName;
                    goodsCode = goodsGetValue.goodsCode;
                } else {
                    goodsName = null;
                    goodsCode = null;
                }
                updateRegistration(1, goodsName);
                updateRegistration(2, goodsCode);
                String goodsNameGetValue = goodsName != null ? goodsName.get() : null;
                String goodsCodeGetValue = goodsCode != null ? goodsCode.get() : null;
                goodsNameAndCode = goodsNameGetValue + "  " + goodsCodeGetValue;
            } else {
                goodsNameAndCode = null;
            }
            // 0x38 covers the goods field, the model and a full refresh; hasGoods drives the
            // visibility of both the price view and the name/code text.
            if ((dirtyFlags & 0x38L) != 0L) {
                formatZDFGoods = DataUtils.formatZDF(goodsGetValue, 85);
                hasGoods = goodsGetValue != null;
            } else {
                formatZDFGoods = null;
                hasGoods = false;
            }
        } else {
            goodsGetValue = null;
            newsTitle = null;
            formattedPublishTime = null;
            goodsNameAndCode = null;
            formatZDFGoods = null;
            hasGoods = false;
            newsModelChecked = false;
        }
        // The change color needs both the theme and the goods, so it is recomputed when either of
        // them, the model or a full refresh is dirty. The theme holder is the shared ThemeUtil
        // observable, registered in slot 0, so a theme switch anywhere sets bit 0x1.
        long themeFlags = dirtyFlags & 0x39L;
        ThemeColors themeGetValue;
        int t3Color;
        int selectorListItem;
        int colorByZD;
        if (themeFlags != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            if (theme != null) {
                themeGetValue = theme.get();
            } else {
                themeGetValue = null;
            }
            // The background selector and the secondary color change only with the theme or a full
            // refresh; otherwise they stay 0 and the 0x21 block below skips them.
            if ((dirtyFlags & 0x21L) != 0L && themeGetValue != null) {
                t3Color = themeGetValue.t3Color;
                selectorListItem = themeGetValue.selectorListItem;
            } else {
                selectorListItem = 0;
                t3Color = 0;
            }
            colorByZD = ColorUtils.getColorByZD(themeGetValue, goodsGetValue, 84);
        } else {
            colorByZD = 0;
            selectorListItem = 0;
            themeGetValue = null;
            t3Color = 0;
        }
        // Title color example: a checked item adds 0x80, so t3Color is taken; an unchecked item
        // adds 0x40 and gets t1Color; without a theme both fall back to 0.
        int titleColor = (dirtyFlags & 0x40L) != 0L && themeGetValue != null ? themeGetValue.t1Color : 0;
        if ((dirtyFlags & 0x80L) != 0L && themeGetValue != null) {
            t3Color = themeGetValue.t3Color;
        }
        // When the checked state was not recomputed, the title color is zeroed but not applied
        // either, since the titleView color update tests the same mask.
        long titleColorFlags = 0x31L & dirtyFlags;
        if (titleColorFlags != 0L) {
            if (newsModelChecked) {
                titleColor = t3Color;
            }
        } else {
            titleColor = 0;
        }
        // digitalText and summaryText share the secondary color t3Color, set together with the
        // row's selector background.
        if ((dirtyFlags & 0x21L) != 0L) {
            this.rootLayout.setBackgroundResource(selectorListItem);
            this.digitalText.setTextColor(t3Color);
            this.summaryText.setTextColor(t3Color);
        }
        if (titleColorFlags != 0L) {
            this.titleView.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, newsTitle);
            TextViewBindingAdapter.setText(this.summaryText, formattedPublishTime);
        }
        if (themeFlags != 0L) {
            this.priceView.setTextColor(colorByZD);
        }
        if ((0x38L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, formatZDFGoods);
            VisibilityUtils.bindGoneUnless(this.priceView, hasGoods);
            VisibilityUtils.bindGoneUnless(this.digitalText, hasGoods);
        }
        if ((dirtyFlags & 0x3eL) != 0L) {
            TextViewBindingAdapter.setText(this.digitalText, goodsNameAndCode);
        }
    }
}
