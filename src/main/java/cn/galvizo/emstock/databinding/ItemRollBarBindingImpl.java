/*
 * Shows a News item's title in a single text view, colored with the current theme's text color.
 * Calling setNews or changing the theme holder sets a dirty bit and requests a rebind.
 * executeBindings then redoes only the work behind the set bits: it reads the theme through
 * ThemeUtil.themeHolder and the title through News.getTitle.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.BR;

public class ItemRollBarBindingImpl extends ItemRollBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Bits: 0x1 means the theme changed, 0x2 means the news item was replaced, and 0x4 is the full
     * refresh set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemRollBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With a count of 1 the bindings array holds a single view, the root text view, which the
        // constructor stores in mboundView1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemRollBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView1 = (android.widget.TextView) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 176 is the id that setNews reports through notifyPropertyChanged; any other id
            // leaves the binding unchanged and returns false.
            if (176 == variableId) {
                setNews((cn.galvizo.acg.data.protocol.webapi.info.News) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setNews(@Nullable cn.galvizo.acg.data.protocol.webapi.info.News News) {
        // Stores the item first, then sets bit 0x2, notifies listeners of id 176 and schedules a
        // rebind; the title is read later in executeBindings, not here.
        this.news = News;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilT, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so that every use in this pass sees the same item.
        cn.galvizo.acg.data.protocol.webapi.info.News news = this.news;
        java.lang.String newsTitle = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilT1 = null;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilT1Data = null;
        int ThemeUtilT1DataTextColor = 0;

        // 0x5 is the theme bit or full refresh; for example setNews alone leaves 0x2, and 0x2 &
        // 0x5 is 0, so the theme holder is neither read nor re-registered.
        if ((dirtyFlags & 0x5L) != 0) {
            // read ThemeUtil.themeHolder
            ThemeUtilT1 = cn.galvizo.acg.util.ThemeUtil.themeHolder;

            updateRegistration(0, ThemeUtilT1);

            if (ThemeUtilT1 != null) {
                // read ThemeUtil.themeHolder.get()
                ThemeUtilT1Data = ThemeUtilT1.get();
            }

            if (ThemeUtilT1Data != null) {
                // read ThemeUtil.themeHolder.get().textColor
                ThemeUtilT1DataTextColor = ThemeUtilT1Data.textColor;
            }
        }
        // 0x6 is the news bit or full refresh; a null item leaves the title null, and that null is
        // what the text view receives.
        if ((dirtyFlags & 0x6L) != 0) {
                if (news != null) {
                    // read news.title
                    newsTitle = news.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setTextColor(ThemeUtilT1DataTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, newsTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): news
        flag 2 (0x4L): null
    flag mapping end*/
}
