/*
 * Shows an empty or loading footer state: two TextViews and a ProgressBar are shown or hidden from
 * a showEmpty flag and an ObservableBoolean loading state. The root and both texts take their
 * colours from the shared ThemeUtil.currentTheme. Setters and observable callbacks record changes
 * as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

public class EmptyViewStrategyListBindingImpl extends EmptyViewStrategyListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Bits: 0x1 theme, 0x4 loading observable, 0x8 showEmpty, 0x10 full invalidation. Starts with
     * every bit set until the constructor's invalidateAll replaces it with 0x10, and any non-zero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public EmptyViewStrategyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 4 bound views into an array indexed 0 to 3, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmptyViewStrategyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is how many observable slots (local field ids 0 to 2) onFieldChange can be called for;
        // bindings[3] becomes the inherited progressBar field.
        super(bindingComponent, root, 3
                , (android.widget.ProgressBar) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces all earlier bits; 0x10 hits the 0x1c, 0x11
                // and 0x14 masks, so every view is refreshed on the next pass.
                mDirtyFlags = 0x10L;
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
    /**
     * Returns false for an unknown id. Id 116 is unboxed to boolean, so a null value there throws
     * NullPointerException, and a value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (116 == variableId) {
            setShowEmpty((boolean) variable);
        }
        else if (39 == variableId) {
            setEmptyState((androidx.databinding.ObservableBoolean) variable);
        }
        else if (139 == variableId) {
            setLoadingState((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowEmpty(boolean Empty) {
        this.showEmpty = Empty;
        synchronized(this) {
            // Bit 0x8 falls in the 0x1c mask, so the next pass recomputes both text visibilities;
            // notifyPropertyChanged(116) alerts listeners on this binding itself.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setEmptyState(@Nullable androidx.databinding.ObservableBoolean listObservable) {
    }
    @Override
    public void setLoadingState(@Nullable androidx.databinding.ObservableBoolean loadingObservable) {
        // updateRegistration moves the listener in slot 2 onto the new observable, or drops it for
        // null, so later set calls on it reach onChangeSecondBoolean and set 0x4 again.
        updateRegistration(2, loadingObservable);
        this.loadingState = loadingObservable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeFirstBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSecondBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeField(androidx.databinding.ObservableField<ThemeColors> ThemeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstBoolean(androidx.databinding.ObservableBoolean FirstBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondBoolean(androidx.databinding.ObservableBoolean SecondBoolean, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change arriving during the
            // pass sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean emptyState = showEmpty;
        androidx.databinding.ObservableBoolean loadingObservable = loadingState;
        ThemeColors theme = null;
        boolean notEmptyState = false;
        int themeBackground = 0;
        int themeTextColor = 0;
        boolean loading = false;
        boolean notLoading = false;
        boolean showFirstText = false;
        boolean showSecondText = false;

        if ((dirtyFlags & 0x1cL) != 0) {
                // 0x100/0x80 and 0x40/0x20 mark which branch of the conditionals below needs the loading state
                if (emptyState) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                notEmptyState = !emptyState;
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (notEmptyState) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // ThemeUtil.currentTheme is a shared static field, and registering it in slot 0
                // makes any theme change set bit 0x1 here. A null field or theme leaves both
                // colours at 0.
                androidx.databinding.ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
                updateRegistration(0, themeField);
                if (themeField != null) {
                    theme = themeField.get();
                }
                if (theme != null) {
                    themeBackground = theme.backgroundColor;
                    themeTextColor = theme.textColor;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                if (loadingObservable != null) {
                    loading = loadingObservable.get();
                }
        }
        // Whenever 0x1c was set, exactly one of 0x100 (emptyState) or 0x40 (notEmptyState) was
        // added above, so notLoading is always ready for the visibility step.
        if ((dirtyFlags & 0x140L) != 0) {
                if (loadingObservable != null) {
                    loading = loadingObservable.get();
                }
                notLoading = !loading;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                showSecondText = notEmptyState ? notLoading : false;
                showFirstText = emptyState ? notLoading : false;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackground));
            this.mboundView1.setTextColor(themeTextColor);
            this.mboundView2.setTextColor(themeTextColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setVisible(this.mboundView1, showFirstText);
            BindingAdapters.setVisible(this.mboundView2, showSecondText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setVisible(this.progressBar, loading);
        }
    }
}
