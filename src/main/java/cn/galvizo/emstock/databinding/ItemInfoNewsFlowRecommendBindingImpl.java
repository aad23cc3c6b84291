/*
 * Binds one recommended-news row: the item's small image, title and formatted publish time, plus
 * theme colors and drawables from ThemeUtil.themeHolder. Setting the item, or a whole-value change
 * on the theme holder, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits and updates only the views whose inputs changed. Bit 0x1 marks the theme,
 * 0x2 the item and 0x4 a full refresh. Bits 0x8 or 0x10 are added during a pass to pick the title
 * color.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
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
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemInfoNewsFlowRecommendBindingImpl extends ItemInfoNewsFlowRecommendBinding {

    /**
     * Both tables are null, so mapBindings fills its four slots without include or id tables.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root row; its background is the theme's list-item selector.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Shows the news title, colored by the item's checked state.
     */
    @NonNull
    private final TextView mboundView2;

    public ItemInfoNewsFlowRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInfoNewsFlowRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one observable slot, id 0, which executeBindings uses for the theme holder. Slots
        // 1 and 3 become the base fields imageView and titleView.
        super(bindingComponent, root, 1
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tags the views carried into mapBindings.
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Queues the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 is in every mask executeBindings tests (0x7,
                // 0x5, 0x6), so this bit alone rebinds every view.
                mDirtyFlags = 0x4L;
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
        // Only id 185 is accepted, the same id setNewsItem reports through notifyPropertyChanged.
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (185 == variableId) {
            setNewsItem((NewsItem2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewsItem(@Nullable NewsItem2 NewsItem) {
        // Stores the item, then sets bit 0x2 so the next pass recomputes image, texts and title
        // color. The item itself is never registered, so later changes inside it appear only after
        // another set or invalidateAll.
        this.item = NewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the theme holder, is the only registered observable, so every other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeObj, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty; a single-property
        // notification returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and zero the flags under the lock. Bits set while the views are being updated then
        // stay for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsItem2 newsItem = item;
        String newsItemNewsSmallImage = null;
        long newsItemPublishTime = 0;
        boolean stringUtilIsNotEmptyNewsSmallImage = false;
        ObservableField<ThemeColors> themeThemeObj = null;
        String newsItemNewsTitle = null;
        boolean newsItemChecked = false;
        ThemeColors themeThemeObjGet = null;
        News newsItemNews = null;
        String infoUtilsFormatDateNewsItemNewsPublishTime = null;
        int themeImgLoadFailed1 = 0;
        int themeImgInfoNoImage = 0;
        int themeSelectorListItem = 0;
        int themeT3Color = 0;
        int themeT1Color = 0;
        int titleColor = 0;

        // Any of the three bits gets here, because the title color depends on both the item and
        // the theme.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                    // A null item or null news leaves the image URL and title null and the publish
                    // time 0; that 0 still goes to InfoUtils.formatDate.
                    if (newsItem != null) {
                        newsItemNews = newsItem.getNews();
                    }

                    if (newsItemNews != null) {
                        newsItemNewsSmallImage = newsItemNews.getSmallImage();
                        newsItemPublishTime = newsItemNews.getPublishTime();
                        newsItemNewsTitle = newsItemNews.getTitle();
                    }

                    stringUtilIsNotEmptyNewsSmallImage = Util.isNotEmpty(newsItemNewsSmallImage);
                    infoUtilsFormatDateNewsItemNewsPublishTime = InfoUtils.formatDate(newsItemPublishTime);
            }

                // The checked state is read on a theme-only change too, since it picks which theme
                // color the title gets.
                if (newsItem != null) {
                    newsItemChecked = newsItem.isChecked();
                }
                // 0x10 selects the checked title color, 0x8 the unchecked one
                if((dirtyFlags & 0x7L) != 0) {
                    // Example: an item was just set and is checked, so dirtyFlags goes from 0x2 to
                    // 0x12. The 0x5 block is skipped and the 0x18 block fetches t3Color for the
                    // title.
                    if(newsItemChecked) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        // Theme or full refresh: reads the holder and registers it as slot 0 so its changes reach
        // onThemeChanged. A null holder or value leaves the image, background and color values at
        // 0.
        if ((dirtyFlags & 0x5L) != 0) {

                themeThemeObj = ThemeUtil.themeHolder;
            updateRegistration(0, themeThemeObj);

            if (themeThemeObj != null) {
                themeThemeObjGet = themeThemeObj.get();
            }

            if (themeThemeObjGet != null) {
                themeImgLoadFailed1 = themeThemeObjGet.imgLoadFailed1;
                themeT3Color = themeThemeObjGet.t3Color;
                themeSelectorListItem = themeThemeObjGet.selectorListItem;
                themeImgInfoNoImage = themeThemeObjGet.imgInfoNoImage;
            }
        }
        // Also runs after an item-only change, so the holder is read and registered again here.
        // Only the color matching the bit chosen above is fetched.
        if ((dirtyFlags & 0x18L) != 0) {

                themeThemeObj = ThemeUtil.themeHolder;
            updateRegistration(0, themeThemeObj);

            if (themeThemeObj != null) {
                themeThemeObjGet = themeThemeObj.get();
            }

            if (themeThemeObjGet != null) {
                if ((dirtyFlags & 0x8L) != 0) {
                    themeT1Color = themeThemeObjGet.t1Color;
                }
                if ((dirtyFlags & 0x10L) != 0) {
                    themeT3Color = themeThemeObjGet.t3Color;
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Checked rows use t3Color and unchecked rows t1Color. themeT3Color may come from
            // either theme block; both read the same field.
            titleColor = newsItemChecked ? themeT3Color : themeT1Color;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The failure image, placeholder, row background and titleView color depend only on
            // the theme, so an item change alone leaves them untouched.
            BindingAdapters.setFailureImage(this.imageView, themeImgLoadFailed1);
            BindingAdapters.bindPlaceholderImage(this.imageView, themeImgInfoNoImage);
            this.mboundView0.setBackgroundResource(themeSelectorListItem);
            this.titleView.setTextColor(themeT3Color);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // titleView receives the formatted publish time, and mboundView2 receives the news
            // title.
            BindingAdapters.bindImageUriExt(this.imageView, newsItemNewsSmallImage);
            BindingAdapters.bindGoneUnless(this.imageView, stringUtilIsNotEmptyNewsSmallImage);
            TextViewBindingAdapter.setText(this.mboundView2, newsItemNewsTitle);
            TextViewBindingAdapter.setText(this.titleView, infoUtilsFormatDateNewsItemNewsPublishTime);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setTextColor(titleColor);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
