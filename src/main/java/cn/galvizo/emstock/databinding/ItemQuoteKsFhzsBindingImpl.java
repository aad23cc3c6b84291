/*
 * Shows two strings in two AutoShrinkTextViews inside a FrameLayout, plus a plain View whose
 * background comes from a theme color. Setters and the theme callback OR bits into mDirtyFlags:
 * 0x1 for the theme, 0x2 for the first value, 0x4 for the second value and 0x8 for all. They then
 * request a rebind. executeBindings reads and clears those bits and touches only the views they
 * cover. The theme comes from the static ThemeUtil.theme observable, registered in local slot 0.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.emstock.BR;

public class ItemQuoteKsFhzsBindingImpl extends ItemQuoteKsFhzsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AutoShrinkTextView mboundView1;
    @NonNull
    private final AutoShrinkTextView mboundView2;
    @NonNull
    private final View mboundView3;

    public ItemQuoteKsFhzsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four bound views arrive in layout order: the frame, the two text views and the plain
        // View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemQuoteKsFhzsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AutoShrinkTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AutoShrinkTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The all bit alone is enough, since each of the masks 0x9, 0xa and 0xc includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 174 and 211 are the ids dispatched to the two setters; other ids return false, and a
        // value that is not a String fails the cast.
        if (174 == variableId) {
            setFirstValue((String) variable);
        } else if (211 == variableId) {
            setSecondValue((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstValue(@Nullable String FirstValue) {
        this.mFirstValue = FirstValue;
        synchronized (this) {
            // Setting only 0x2 means the next pass rewrites just the first text, leaving the
            // colors and the second text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setSecondValue(@Nullable String SecondValue) {
        this.mSecondValue = SecondValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeFieldChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change of the theme marks bit 0x1; other property ids report no
            // change.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets a setter called during the pass queue its bit for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String firstValue = mFirstValue;
        String secondValue = mSecondValue;
        ThemeColors themeValue = null;
        int themeT1Color = 0;
        int themeL2Color = 0;

        // 0x9 means theme or all; a null observable or a null theme value leaves both colors at 0.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            if (theme != null) {
                themeValue = theme.get();
            }

            if (themeValue != null) {
                themeT1Color = themeValue.t1Color;
                themeL2Color = themeValue.l2Color;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setTextColor(themeT1Color);
            this.mboundView2.setTextColor(themeT1Color);
            // The divider's background is built from l2Color through
            // Converters.convertColorToDrawable.
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(themeL2Color));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, firstValue);
        }
        // Example: after only setSecondValue the flags are 0x4; 0x4 & 0x9 and 0x4 & 0xa are both
        // 0, so only this text is set.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, secondValue);
        }
    }
    /**
     * All bits start set, and the constructor's invalidateAll narrows them to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): firstValue
        flag 2 (0x4L): secondValue
        flag 3 (0x8L): all
    flag mapping end*/
}
