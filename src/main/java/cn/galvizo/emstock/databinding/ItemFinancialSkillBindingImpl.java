/*
 * Binds a list row whose only view is a TextView. The text is the title of the item's News, and
 * the text color is a theme color picked by the item's checked state. setNews and theme
 * notifications only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits in one locked step and refreshes only what they cover. Bit 0x1 marks a
 * theme change, 0x2 a new item and 0x4 a full refresh, while 0x8 and 0x10 live only inside
 * executeBindings to choose which theme color is read.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemFinancialSkillBindingImpl extends ItemFinancialSkillBinding {

    /**
     * With no included layouts and no id-only views, every slot mapBindings fills is a bound view,
     * here just slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mboundView0;
    // Dirty Flag
    private long mDirtyFlags = -1L;
    public ItemFinancialSkillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for exactly one view slot, and slot 0 must hold the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFinancialSkillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (TextView) bindings[0];
        // The root TextView's layout tag is cleared before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1L with 0x4 and schedules the first bind, so the row
        // shows data only after executeBindings has run once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a setter, a theme change or invalidateAll has not yet been
            // applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone is enough: both the 0x7 and 0x6
                // checks in executeBindings include it.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 is the news variable's id. Any other id changes nothing and returns false, and a
        // value of another type fails the cast with ClassCastException.
        if (185 == variableId) {
            setNews((NewsItem2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNews(@Nullable NewsItem2 News) {
        // Stores into the item field inherited from the abstract binding, which executeBindings
        // reads back.
        this.item = News;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings reread both the title and the checked state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme holder registered by updateRegistration in
                // executeBindings; any other id returns false.
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeChanged, int fieldId) {
        // Only a whole-value notification counts. Returning true lets the base class schedule a
        // rebind, which then sees bit 0x1.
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
        synchronized(this) {
            // Copying and clearing under the same lock means a setter called during this bind
            // re-dirties the flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsItem2 news = item;
        String newsNewsTitle = null;
        boolean newsChecked = false;
        int themeHolderGetT1Color = 0;
        int themeHolderGetT3Color = 0;
        int newsCheckedTextColor = 0;

        // Example: a theme change alone gives dirtyFlags 0x1, so the title block (0x6) is skipped.
        // isChecked is still read, because the color choice depends on it.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    News newsNews = null;
                    if (news != null) {
                        // read news.getNews()
                        newsNews = news.getNews();
                    }
                    if (newsNews != null) {
                        // read news.getNews().getTitle()
                        newsNewsTitle = newsNews.getTitle();
                    }
                }

                if (news != null) {
                    // read news.isChecked()
                    newsChecked = news.isChecked();
                }


                if ((dirtyFlags & 0x7L) != 0) {
                    // Exactly one of 0x10 (checked) or 0x8 (unchecked) is added, so the theme
                    // block below reads only the color that will be used. A null item counts as
                    // unchecked.
                    if (newsChecked) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                    // read ThemeUtil.themeHolder
                    ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                    // read ThemeUtil.themeHolder.get()
                    ThemeColors themeHolderGet = null;

                    // Registering on each theme pass keeps local field 0 bound to the current
                    // ThemeUtil.themeHolder, so its later changes reach onThemeChanged.
                    this.updateRegistration(0, themeHolder);

                    // A null holder or a null theme value leaves the chosen color at 0.
                    if (themeHolder != null) {
                        themeHolderGet = themeHolder.get();
                    }


                    if ((dirtyFlags & 0x8L) != 0) {

                            if (themeHolderGet != null) {
                                // read ThemeUtil.themeHolder.get().t1Color
                                themeHolderGetT1Color = themeHolderGet.t1Color;
                            }
                    }
                    if ((dirtyFlags & 0x10L) != 0) {

                            if (themeHolderGet != null) {
                                // read ThemeUtil.themeHolder.get().t3Color
                                themeHolderGetT3Color = themeHolderGet.t3Color;
                            }
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // checked items use the t3 color, others the t1 color
            newsCheckedTextColor = newsChecked ? themeHolderGetT3Color : themeHolderGetT1Color;
            this.mboundView0.setTextColor(newsCheckedTextColor);
        }
        // The title is set only when the item changed or on a full refresh, so theme-only passes
        // keep the current text. A null item or null News sets null text.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, newsNewsTitle);
        }
    }
}
