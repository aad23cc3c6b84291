/*
 * Binds a layout's views to the global theme colors and to the view model's selected count. Four
 * things set a bit in mDirtyFlags under this object's lock and then ask for a rebind: theme
 * changes (slot 0), selected-count changes (slot 1), setViewModel and invalidateAll.
 * executeBindings then takes and clears the bits, reads only the values those bits need, and
 * writes them to the views. The name text is enabled, and switches from one theme color pair to
 * another, once the selected count reaches 2.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActFundPkBindingImpl extends ActFundPkBinding {

    /**
     * Null because this layout has no included sub-bindings to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that need an id but no expression go into fixed slots 5 to 7 of the 8-slot array
        // that mapBindings fills, and the constructor reads them back at these same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_icon_left, 5);
        sViewsWithIds.put(R.id.select_icon_right, 6);
        sViewsWithIds.put(R.id.choice_list, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView3;

    /**
     * Bits: 0x1 theme, 0x2 selected count, 0x4 view model, 0x8 full invalidation. Bits 0x10 to
     * 0x80 are only ever set inside executeBindings. The field starts with every bit set, but the
     * constructor's invalidateAll replaces that with 0x8 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActFundPkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an 8-element array of the views it finds, which the
        // private constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActFundPkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers (theme and selected
        // count). The array slots passed after it decide which view lands in each superclass
        // field, so they must stay in step with sViewsWithIds and the layout.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        // Tags are cleared once the views are mapped; the id-only views in slots 5 to 7 are left
        // untouched.
        this.nameText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value, even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: earlier bits are replaced by 0x8, which masks 0x9, 0xf
                // and 0xe all contain, so every view update reruns.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial all-ones value, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 287 is the only variable id accepted. Any other id returns false and changes nothing,
        // and a value of another type fails at the cast.
        if (287 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.pk.FundPkPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.pk.FundPkPage ViewModel) {
        // The field is written before the dirty bit is set, so the rebind sees the new model. A
        // null model is accepted and binds as a selected count of 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: slot 0 is ThemeUtil.theme and slot 1 is the view
        // model's selected count, as registered in executeBindings. Returning true reports that
        // the change was recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeField(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty; a change reported for a
        // specific field id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCount(androidx.databinding.ObservableInt ViewModelSelectedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.fund.pk.FundPkPage viewModel = mViewModel;
        boolean viewModelSelectedCountGrte2 = false;
        int theme_b4Color = 0;
        int theme_b2Color = 0;
        int theme_c1Color = 0;
        int viewModelSelectedCountIntGet = 0;
        int theme_t5Color = 0;
        int viewModelSelectedCountGrte2Theme_t5Color = 0;
        int theme_t4Color = 0;
        int viewModelSelectedCountGrte2ThemeC1ColorTheme_b2Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        androidx.databinding.ObservableInt viewModelSelectedCount = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme_ = null;

        // 0x9 means a theme change or a full invalidation. The theme field is registered again on
        // each pass so that later theme changes still reach onChangeThemeField.
        if ((dirtyFlags & 0x9L) != 0) {
                // read ThemeUtil.theme
                theme_ = ThemeUtil.theme;
                updateRegistration(0, theme_);

            // A missing holder or a missing theme leaves these colors at 0.
            if (theme_ != null) {
                theme = theme_.get();
            }

            if (theme != null) {
                theme_b4Color = theme.b4Color;
                theme_c1Color = theme.c1Color;
                theme_t5Color = theme.t5Color;
            }
        }

        // 0xf covers every source bit, because both the enabled state and the name colors depend
        // on the count. A null view model or null count reads as 0.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedCount
                    viewModelSelectedCount = viewModel.getSelectedCount();
                }
                // Registering in slot 1 routes later count changes to
                // onChangeViewModelSelectedCount.
                updateRegistration(1, viewModelSelectedCount);

                if (viewModelSelectedCount != null) {
                    viewModelSelectedCountIntGet = viewModelSelectedCount.get();
                }

                // read viewModel.selectedCount.get() >= 2
                viewModelSelectedCountGrte2 = (viewModelSelectedCountIntGet) >= (2);
            // bits 0x10-0x80 record which theme colors the selection state needs
            if(viewModelSelectedCountGrte2) {
                    // Example: a count of 3 gives true, so 0x20 and 0x80 select t5Color and
                    // c1Color; a count of 1 gives false, so 0x10 and 0x40 select t4Color and
                    // b2Color.
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }

        // Runs whenever the selection block ran, reading the theme again so the chosen colors are
        // current even when only the count changed.
        if ((dirtyFlags & 0xf0L) != 0) {
                theme_ = ThemeUtil.theme;
                updateRegistration(0, theme_);

            if (theme_ != null) {
                theme = theme_.get();
            }

            if ((dirtyFlags & 0x40L) != 0 && theme != null) {
                theme_b2Color = theme.b2Color;
            }
            if ((dirtyFlags & 0x80L) != 0 && theme != null) {
                theme_c1Color = theme.c1Color;
            }
            if ((dirtyFlags & 0x10L) != 0 && theme != null) {
                theme_t4Color = theme.t4Color;
            }
            if ((dirtyFlags & 0x20L) != 0 && theme != null) {
                theme_t5Color = theme.t5Color;
            }
        }

        // At 2 or more the name text gets text t5 on background c1; below that it gets text t4 on
        // background b2.
        if ((dirtyFlags & 0xfL) != 0) {
            if(viewModelSelectedCountGrte2) {
                    viewModelSelectedCountGrte2Theme_t5Color = theme_t5Color;
            }
            else {
                    viewModelSelectedCountGrte2Theme_t5Color = theme_t4Color;
            }
            if(viewModelSelectedCountGrte2) {
                    viewModelSelectedCountGrte2ThemeC1ColorTheme_b2Color = theme_c1Color;
            }
            else {
                    viewModelSelectedCountGrte2ThemeC1ColorTheme_b2Color = theme_b2Color;
            }
        }

        // 0xe leaves out the theme bit, so a theme-only change does not touch the enabled state.
        if ((dirtyFlags & 0xeL) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindEnabled(this.nameText, viewModelSelectedCountGrte2);
        }
        // These views depend only on the theme, so they update on theme changes and full
        // invalidation.
        if ((dirtyFlags & 0x9L) != 0) {
            VisibilityUtils.bindForegroundRippleColor(this.nameText, theme_b4Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(theme_c1Color));
            this.mboundView3.setTextColor(theme_t5Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(theme_c1Color));
            this.titleBar.setTitle_bottom_color(theme_c1Color);
            this.titleBar.setTitle_txt_color(theme_t5Color);
        }
        // Both name colors are reapplied on any change, theme included, because each pair is taken
        // from the current theme.
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nameText, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelSelectedCountGrte2ThemeC1ColorTheme_b2Color));
            this.nameText.setTextColor(viewModelSelectedCountGrte2Theme_t5Color);
        }
    }
}
