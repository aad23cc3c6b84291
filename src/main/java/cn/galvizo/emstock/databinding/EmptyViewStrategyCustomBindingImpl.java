/*
 * Binds two observable flags and the shared theme holder to the custom-strategy empty view. Each
 * setter registers its flag as an observed local field, sets a dirty bit and requests a rebind.
 * Theme changes arrive through onFieldChange. executeBindings takes and clears the bits, colors
 * the container and text, and shows either the text or the progress bar, depending on loading and
 * expanded.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class EmptyViewStrategyCustomBindingImpl extends EmptyViewStrategyCustomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts and no views found by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 theme, 0x2 expanded, 0x4 loading, 0x8 everything; 0x10 to 0x80 only ever
     * appear in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final android.widget.TextView textView;

    public EmptyViewStrategyCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmptyViewStrategyCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 theme, 1 expanded, 2 loading.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[2]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in both masks tested later, 0x9 and 0xe, so it alone forces a
                // full pass.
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
        // 37 and 135 are the ids the two setters report through notifyPropertyChanged; any other
        // id returns false.
        if (37 == variableId) {
            setExpanded((androidx.databinding.ObservableBoolean) variable);
        }
        else if (135 == variableId) {
            setLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(@Nullable androidx.databinding.ObservableBoolean Expanded) {
        // The flag is itself observable, so it is registered as local field 1 immediately; passing
        // null drops the observer on the previous flag.
        updateRegistration(1, Expanded);
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable androidx.databinding.ObservableBoolean Loading) {
        // The same pattern applies to loading, which is registered as local field 2.
        updateRegistration(2, Loading);
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onExpandedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only whole-value changes mark a bit; returning true makes the base class request a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onExpandedChanged(androidx.databinding.ObservableBoolean Expanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean Loading, int fieldId) {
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
        // Bits are taken and cleared under the lock, so a change that comes in during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean expanded = this.expanded;
        ObservableBoolean loading = this.loading;
        ThemeColors themeObj = null;
        boolean textVisible = false;
        int themeObjTextMinorTips;
        int themeObjBG;

        // Theme colors are read on a theme or full change, and fall back to 0 if no theme object
        // exists.
        if (((dirtyFlags & 0x9L) != 0)) {
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            if (theme != null) {
                themeObj = theme.get();
            }
            if (themeObj != null) {
                themeObjTextMinorTips = themeObj.TextMinorTips;
                themeObjBG = themeObj.BG;
            } else {
                themeObjBG = 0;
                themeObjTextMinorTips = 0;
            }
        } else {
            themeObjBG = 0;
            themeObjTextMinorTips = 0;
        }
        // 0xe covers everything, expanded and loading; the visibility rule uses both flags, so
        // loading is read when either of them changed.
        long loadingFlags = dirtyFlags & 0xeL;
        boolean isLoading;
        boolean notLoading;
        if (loadingFlags != 0L) {
            if (loading != null) {
                isLoading = loading.get();
            } else {
                isLoading = false;
            }
            if (loadingFlags != 0L) {
                // When loading, both 0x80 and 0x10 get set; expanded is read below only in those
                // cases, because while not loading the text is shown regardless of expanded.
                if (isLoading) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            notLoading = !isLoading;
            if ((dirtyFlags & 0xeL) != 0L) {
                dirtyFlags |= notLoading ? 0x20L : 0x10L;
            }
        } else {
            isLoading = false;
            notLoading = false;
        }
        boolean isExpanded;
        boolean notExpanded;
        if ((dirtyFlags & 0x90L) != 0L) {
            if (expanded != null) {
                isExpanded = expanded.get();
            } else {
                isExpanded = false;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                notExpanded = !isExpanded;
            } else {
                notExpanded = false;
            }
        } else {
            isExpanded = false;
            notExpanded = false;
        }
        long visibilityFlags = dirtyFlags & 0xeL;
        boolean progressVisible;
        // text: !loading || expanded; progress: loading && !expanded
        if (visibilityFlags != 0L) {
            if (notLoading) {
                isExpanded = true;
            }
            if (isLoading) {
                textVisible = notExpanded;
            }
            progressVisible = textVisible;
            textVisible = isExpanded;
        } else {
            progressVisible = false;
        }

        // The container background and the text color come from the theme's BG and TextMinorTips.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(themeObjBG));
            this.textView.setTextColor(themeObjTextMinorTips);
        }
        // Text and progress are updated together under the same mask, so they never take values
        // from different passes.
        if (visibilityFlags != 0) {
            BindingAdapters.bindInvisibleUnless(this.textView, textVisible);
            BindingAdapters.bindInvisibleUnless(this.progressBar, progressVisible);
        }
    }
}
