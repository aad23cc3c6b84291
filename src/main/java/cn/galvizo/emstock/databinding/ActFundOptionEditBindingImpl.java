/*
 * Binds the option edit screen to two sources. One is the app-wide theme colors in
 * ThemeUtil.themeHolder; the other is a FundOptionEditModel whose hasSelected and allSelected
 * ObservableBooleans drive the cancel text color and the confirm text label. setViewModel and the
 * three change callbacks only set bits in mDirtyFlags under the instance lock. executeBindings
 * snapshots those bits, reads only the sources they cover, registers each observable in its slot
 * (0 theme, 1 hasSelected, 2 allSelected) and writes to the views. During a pass it adds the
 * derived bits 0x80 and 0x100 to its local copy to pick which theme color the cancel text needs.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActFundOptionEditBindingImpl extends ActFundOptionEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // recycler_view has an id but no expression, so it sits at index 9, after the nine tagged
        // views at indexes 0 to 8; that gives 10 slots.
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public ActFundOptionEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActFundOptionEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: theme, hasSelected and allSelected. Index 8 is the cancel text
        // and index 7 the confirm text.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.titleBar.setTag(null);
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // invalidateAll narrows the all-ones initial flags to 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every top-level mask in executeBindings (0x11, 0x1b, 0x1c and
                // 0x1f), so this bit alone makes the next pass read both the theme and the model.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id 287 is accepted; its value must be a FundOptionEditModel or null. Any other
        // id returns false.
        if (287 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.my.edit.FundOptionEditModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.my.edit.FundOptionEditModel ViewModel) {
        // Sets bit 0x8, which both the hasSelected and the allSelected branches include. It then
        // announces the change and schedules a rebind, so the views change on that later pass, not
        // here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 is the theme holder, 1 is
        // viewModel.hasSelected and 2 is viewModel.allSelected.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSwitchChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A hasSelected change sets 0x2. That bit lies only in masks 0x1b and 0x1f, so only the cancel
     * text color is re-derived.
     */
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean SelectedChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * An allSelected change sets 0x4, which mask 0x1c covers, so only the confirm label is
     * rebuilt.
     */
    private boolean onSwitchChanged(androidx.databinding.ObservableBoolean SwitchChanged, int fieldId) {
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
            // Snapshot and clear under the lock, so changes that arrive while painting set bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works with one instance.
        cn.galvizo.acg.act.fund.my.edit.FundOptionEditModel viewModel = mViewModel;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        // Colors start at 0 and booleans at false, so a missing theme or model gives transparent
        // backgrounds, text color 0 and the false branches.
        int themeHolderT1Color = 0;
        int themeHolderB3Color = 0;
        int themeHolderT3Color = 0;
        int themeHolderL2Color = 0;
        int themeHolderT5Color = 0;
        int themeHolderNav4Color = 0;
        int themeHolderTitleBgColor = 0;
        int themeHolderC1Color = 0;
        androidx.databinding.ObservableBoolean viewModelHasSelected = null;
        boolean viewModelHasSelectedGet = false;
        androidx.databinding.ObservableBoolean viewModelAllSelected = null;
        boolean viewModelAllSelectedGet = false;
        java.lang.String viewModelAllSelectedText = null;
        int viewModelHasSelectedTextColor = 0;

        // 0x11 is theme or invalidate-all: it reads every theme color that the theme-only views
        // use.
        if ((dirtyFlags & 0x11L) != 0) {



                // read themeHolder
                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);


            if (themeHolder != null) {
                // read themeHolder.get()
                themeHolderGet = themeHolder.get();
            }


            if (themeHolderGet != null) {
                themeHolderT1Color = themeHolderGet.t1Color;
                themeHolderB3Color = themeHolderGet.b3Color;
                themeHolderT3Color = themeHolderGet.t3Color;
                themeHolderL2Color = themeHolderGet.l2Color;
                themeHolderT5Color = themeHolderGet.t5Color;
                themeHolderNav4Color = themeHolderGet.nav4Color;
                themeHolderTitleBgColor = themeHolderGet.titleBgColor;
            }
        }
        // 0x1f covers the first five bits; the two inner blocks narrow this to the bits each model
        // property depends on.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b is theme, hasSelected, viewModel and invalidate-all. The theme bit is included
            // because the cancel color comes from the theme.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSelected
                        viewModelHasSelected = viewModel.hasSelected;
                    }
                    // Registering even a null observable keeps slot 1 matched to the current
                    // model: passing null clears the slot, and a new model's hasSelected replaces
                    // the old listener.
                    updateRegistration(1, viewModelHasSelected);


                    if (viewModelHasSelected != null) {
                        // read viewModel.hasSelected.get()
                        viewModelHasSelectedGet = viewModelHasSelected.get();
                    }
                    // Adds 0x100 when hasSelected is true and 0x80 when it is false, and only to
                    // the local copy. The 0x180 block below then reads only the one color needed.
                    if ((dirtyFlags & 0x1bL) != 0) {
                        if (viewModelHasSelectedGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
            }
            // 0x1c is allSelected, viewModel and invalidate-all. The theme bit is not included
            // because the label is plain text.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allSelected
                        viewModelAllSelected = viewModel.allSelected;
                    }
                    updateRegistration(2, viewModelAllSelected);


                    if (viewModelAllSelected != null) {
                        // read viewModel.allSelected.get()
                        viewModelAllSelectedGet = viewModelAllSelected.get();
                    }
                    // Bits 0x40 and 0x20 record the true and false branches of allSelected in the
                    // same way.
                    if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModelAllSelectedGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // label of confirmText depends on viewModel.allSelected.get()
                    viewModelAllSelectedText = ((viewModelAllSelectedGet) ? (confirmText.getResources().getString(R.string.unselect_all)) : (confirmText.getResources().getString(R.string.select_all)));
            }
        }
        // 0x180 can only be set within this pass, by the hasSelected branch above.
        if ((dirtyFlags & 0x180L) != 0) {



                // read themeHolder
                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);


            if (themeHolder != null) {
                // read themeHolder.get()
                themeHolderGet = themeHolder.get();
            }

            // False branch: reads t3Color, the same value the theme block may already have read.
            if ((dirtyFlags & 0x80L) != 0) {

                if (themeHolderGet != null) {
                    // read themeHolder.get().t3Color
                    themeHolderT3Color = themeHolderGet.t3Color;
                }
            }
            // True branch: reads c1Color, which is read only here.
            if ((dirtyFlags & 0x100L) != 0) {

                if (themeHolderGet != null) {
                    // read themeHolder.get().c1Color
                    themeHolderC1Color = themeHolderGet.c1Color;
                }
            }
        }

        if ((dirtyFlags & 0x1bL) != 0) {

                // read viewModel.hasSelected.get() ? themeHolder.get().c1Color : themeHolder.get().t3Color
                viewModelHasSelectedTextColor = ((viewModelHasSelectedGet) ? (themeHolderC1Color) : (themeHolderT3Color));
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // These writes depend only on the theme, so they run only under 0x11. The view at
                // index 2 gets b3Color, indexes 3 and 4 get t3Color text, index 5 gets l2Color,
                // index 6 gets nav4Color, the title bar gets titleBgColor with t5Color text, and
                // the confirm text gets t1Color.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderB3Color));
                this.mboundView3.setTextColor(themeHolderT3Color);
                this.mboundView4.setTextColor(themeHolderT3Color);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderL2Color));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderNav4Color));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderTitleBgColor));
                this.titleBar.setTitle_txt_color(themeHolderT5Color);
                this.confirmText.setTextColor(themeHolderT1Color);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                // This also runs on a theme change alone, because 0x1b includes bit 0x1.
                this.cancelText.setTextColor(viewModelHasSelectedTextColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // The label is rewritten only for 0x1c bits, so a theme change alone leaves it
                // untouched while the confirm text color is still updated above.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, viewModelAllSelectedText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): viewModel.hasSelected
        flag 2 (0x4L): viewModel.allSelected
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): !viewModel.allSelected.get()
        flag 6 (0x40L): viewModel.allSelected.get()
        flag 7 (0x80L): !viewModel.hasSelected.get()
        flag 8 (0x100L): viewModel.hasSelected.get()
    flag mapping end*/
}
