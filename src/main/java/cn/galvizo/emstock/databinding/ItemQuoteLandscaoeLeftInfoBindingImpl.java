/*
 * Shows a title and a value in two text views and tints them, plus a plain View's background, from
 * the shared ThemeUtil.themeHolder. setValue, setTitle and the theme listener each set their own
 * dirty bit (0x2, 0x4 and 0x1) and request a rebind, while 0x8 is the full refresh.
 * executeBindings then rewrites only the views whose bit, or 0x8, is set, so a new title never
 * re-sets the value text.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemQuoteLandscaoeLeftInfoBindingImpl extends ItemQuoteLandscaoeLeftInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public ItemQuoteLandscaoeLeftInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 bound views, indexed 0 to 3: the root frame, the title text, the value text and the
        // background view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQuoteLandscaoeLeftInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the only observed field and holds the theme holder.
        super(bindingComponent, root, 1
        );
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in all three masks used by executeBindings, so this pass sets every text
                // and color.
                mDirtyFlags = 0x8L;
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
        // 279 and 192 are the ids that setValue and setTitle pass to notifyPropertyChanged; an
        // unknown id returns false.
        if (279 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (192 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable java.lang.String Value) {
        // The string is only stored; bit 0x2 limits the next pass to the value text.
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(192);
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
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // ObservableField.set notifies with BR._all, which is the only id that marks the theme
        // dirty.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that updates made during this pass queue another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = mValue;
        java.lang.String title = mTitle;
        int themeHolderTitleColor = 0;
        int themeHolderValueColor = 0;
        ThemeColors themeHolderThemeColors = null;
        int themeHolderPlaceHolderId = 0;

        // Example: a theme swap gives 0x1, which matches 0x9 here but neither 0xc nor 0xa, so only
        // the colors change.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Keeps slot 0 listening to the current holder; a missing holder or theme leaves all
            // three colors at 0.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderThemeColors = themeHolder.get();
            }
            if (themeHolderThemeColors != null) {
                // The title takes t2Color, the value t1Color and the background view l2Color.
                themeHolderTitleColor = themeHolderThemeColors.t2Color;
                themeHolderValueColor = themeHolderThemeColors.t1Color;
                themeHolderPlaceHolderId = themeHolderThemeColors.l2Color;
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setTextColor(themeHolderTitleColor);
            this.mboundView2.setTextColor(themeHolderValueColor);
            // The color int is wrapped as a drawable before it is set as the background.
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(themeHolderPlaceHolderId));
        }
        // 0xc means the title changed or a full refresh is pending.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // 0xa means the value changed or a full refresh is pending.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, value);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
