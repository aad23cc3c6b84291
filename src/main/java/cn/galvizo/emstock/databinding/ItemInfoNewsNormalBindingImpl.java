/*
 * Binds a plain news row: title, formatted publish date and view count from a news item, theme
 * colors from ThemeUtil.themeHolder, and the news object passed to an included tags layout.
 * Setting the item, or a whole-value theme change, sets dirty bits and requests a rebind.
 * executeBindings reads and clears those bits, updates only the affected views and then runs the
 * included binding. Bit 0x1 marks the theme, 0x2 the item and 0x4 a full refresh; 0x8 or 0x10 is
 * added per pass to pick the title color.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;

public class ItemInfoNewsNormalBindingImpl extends ItemInfoNewsNormalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots. The include_news_tags layout is included into the view at slot 2,
        // and its binding is stored at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"include_news_tags"},
            new int[] {6},
            new int[] {R.layout.include_news_tags});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    /**
     * Binding of the included tags layout. It receives the news object and is invalidated, checked
     * for pending work, given the lifecycle owner and executed together with this binding.
     */
    @Nullable
    private final IncludeNewsTagsBinding mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ItemInfoNewsNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemInfoNewsNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, used for the theme holder. Slot 3 becomes dateView and slot 4
        // countView.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (IncludeNewsTagsBinding) bindings[6];
        // Links the included binding to this one as its parent.
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.dateView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so both rebind on the next pass.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the tags binding also counts, because executeBindings runs it at its
        // end.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 185, which setNewsItem also reports, is accepted; other ids return false.
        if (185 == variableId) {
            setNewsItem((NewsItem2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewsItem(@Nullable NewsItem2 NewsItem) {
        // Stores the item and sets bit 0x2. The item is not observed, so changes inside it need
        // another set or invalidateAll.
        this.mNewsItem = NewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included tags layout follows the same lifecycle.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeObj, int fieldId) {
        // Only a whole-object change marks the theme dirty; per-property notifications are
        // ignored.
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
        long dirtyFlags = 0;
        // Take and clear the bits under the lock so concurrent changes are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsItem2 newsItem = mNewsItem;
        long newsItemPublishTime = 0;
        News newsItemNews = null;
        String infoUtilsFormatDateNewsItemNewsPublishTime = null;
        String newsItemNewsTitle = null;
        ObservableField<ThemeColors> themeThemeObj = null;
        String infoUtilsFormatViewCountNewsItemNews = null;
        ThemeColors themeThemeObjGet = null;
        boolean newsItemChecked = false;
        int themeSelectorListItem = 0;
        int themeT3Color = 0;
        int themeT1Color = 0;
        int titleColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // A null item or news gives a null title and publish time 0. The null news is
                // still passed to InfoUtils.formatViewCount and to the tags binding.
                if (newsItem != null) {
                    newsItemNews = newsItem.getNews();
                }

                if (newsItemNews != null) {
                    newsItemPublishTime = newsItemNews.getPublishTime();
                    newsItemNewsTitle = newsItemNews.getTitle();
                }

                    infoUtilsFormatViewCountNewsItemNews = InfoUtils.formatViewCount(newsItemNews);

                    infoUtilsFormatDateNewsItemNewsPublishTime = InfoUtils.formatDate(newsItemPublishTime);
            }
 
                if (newsItem != null) {
                    newsItemChecked = newsItem.isChecked();
                }
                // 0x10 selects the checked title color, 0x8 the unchecked one
                if((dirtyFlags & 0x7L) != 0) {
                    // Example: a theme-only change (0x1) on an unchecked row adds 0x8, so both
                    // theme blocks run and titleColor ends up as t1Color.
                    if(newsItemChecked) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        // Theme or full refresh: registers the holder as slot 0, then reads the row selector and
        // the t3Color used by the three secondary texts.
        if ((dirtyFlags & 0x5L) != 0) {

                themeThemeObj = ThemeUtil.themeHolder;
            updateRegistration(0, themeThemeObj);

            if (themeThemeObj != null) {
                themeThemeObjGet = themeThemeObj.get();
            }

            if (themeThemeObjGet != null) {
                themeSelectorListItem = themeThemeObjGet.selectorListItem;
                themeT3Color = themeThemeObjGet.t3Color;
            }
        }
        // Also reached on an item-only change, so the title color is fetched here even when the
        // 0x5 block was skipped.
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
            // Checked rows use t3Color, unchecked rows t1Color.
            titleColor = newsItemChecked ? themeT3Color : themeT1Color;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Theme-only views: the row background and the t3 color of mboundView5, dateView and
            // countView.
            this.mboundView0.setBackgroundResource(themeSelectorListItem);
            this.mboundView5.setTextColor(themeT3Color);
            this.dateView.setTextColor(themeT3Color);
            this.countView.setTextColor(themeT3Color);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // mboundView1 is the title view; its color is set here and its text under 0x6.
            this.mboundView1.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, newsItemNewsTitle);
            // The news object, possibly null, goes to the tags binding, which executes at the end
            // of this pass.
            this.mboundView4.setNews(newsItemNews);
            TextViewBindingAdapter.setText(this.dateView, infoUtilsFormatDateNewsItemNewsPublishTime);
            TextViewBindingAdapter.setText(this.countView, infoUtilsFormatViewCountNewsItemNews);
        }
        // Runs the included binding's pending work even when none of this binding's bits were set.
        executeBindingsOn(mboundView4);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
