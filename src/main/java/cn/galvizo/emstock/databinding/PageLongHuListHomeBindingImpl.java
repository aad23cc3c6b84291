/*
 * Binds a page's tab indicator, content frame, page switcher and title text to the shared
 * ThemeUtil.themeHolder and a LonghuHintViewModel. mDirtyFlags uses 0x1 for theme changes, 0x2 for
 * hint changes, 0x4 for a new view model and 0x8 for a full invalidate. executeBindings takes and
 * clears these bits under the lock. It recolors three containers when 0x1 or 0x8 is set, and sets
 * the title from viewModel.hint when 0x2, 0x4 or 0x8 is set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class PageLongHuListHomeBindingImpl extends PageLongHuListHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, all five views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    /**
     * Starts at -1; the constructor's invalidateAll overwrites it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public PageLongHuListHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageLongHuListHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 matches onFieldChange cases 0 (theme) and 1 (hint).
        super(bindingComponent, root, 2
            , (cn.galvizo.sky.libs.widget.TabPageIndicator) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[4]
            );
        this.tabIndicator.setTag(null);
        this.contentContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.pager.setTag(null);
        // Stores the binding on the root, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in both masks, 0x9 and 0xe, so a full invalidate re-reads theme
                // and hint.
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
        // 287 is the only accepted id; anything else returns false and changes nothing.
        if (287 == variableId) {
            setViewModel((cn.galvizo.acg.act.market.suspensionAnalyze.longhulist.LonghuHintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.market.suspensionAnalyze.longhulist.LonghuHintViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 re-reads only the hint (mask 0xe); the backgrounds keep their colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the updateRegistration slots in executeBindings; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeInputHints((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        // Only whole-object changes mark 0x1 and trigger a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputHints(androidx.databinding.ObservableField<java.lang.String> InputModelHintUtil, int fieldId) {
        // Only whole-object changes mark 0x2, so a new hint string re-runs the title block.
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ThemeUtilthemeHolderHintUtil = null;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilthemeHolderGet = null;
        int ThemeUtilthemeHolderb3Color = 0;
        int ThemeUtilthemeHolderb1Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder = null;
        cn.galvizo.acg.act.market.suspensionAnalyze.longhulist.LonghuHintViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> InputModelHintUtil = null;
        int ThemeUtilthemeHolderc7Color = 0;


        if ((dirtyFlags & 0x9L) != 0) {

                // read ThemeUtil.themeHolder
                ThemeUtilthemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Slot 0 keeps a listener on the shared holder; a missing holder or theme leaves every
            // color at 0.
            updateRegistration(0, ThemeUtilthemeHolder);


                if (ThemeUtilthemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    ThemeUtilthemeHolderGet = ThemeUtilthemeHolder.get();
                }


                if (ThemeUtilthemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().c7Color
                    ThemeUtilthemeHolderc7Color = ThemeUtilthemeHolderGet.c7Color;
                    // read ThemeUtil.themeHolder.get().b1Color
                    ThemeUtilthemeHolderb1Color = ThemeUtilthemeHolderGet.b1Color;
                    // read ThemeUtil.themeHolder.get().b3Color
                    ThemeUtilthemeHolderb3Color = ThemeUtilthemeHolderGet.b3Color;
                }
        }
        // Example: setViewModel on a model whose hint holds "x" sets only 0x4, so this block
        // registers slot 1 and titleText becomes "x" while the 0x9 block is skipped.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.hint
                    InputModelHintUtil = viewModel.hint;
                }
            // Registering even a null hint drops the listener on the previous model's field.
            updateRegistration(1, InputModelHintUtil);


                if (InputModelHintUtil != null) {
                    // read viewModel.hint.get()
                    ThemeUtilthemeHolderHintUtil = InputModelHintUtil.get();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Each background is a ColorDrawable made from the theme color, or from 0 when there
            // is no theme.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabIndicator, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeUtilthemeHolderb3Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeUtilthemeHolderc7Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pager, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeUtilthemeHolderb1Color));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes null when the view model, its hint field or the hint value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ThemeUtilthemeHolderHintUtil);
        }
    }

}
