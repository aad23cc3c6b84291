/*
 * Binds one fund-subject row from a FundSearchItem's subject: subject name, formatted turnover and
 * change ratio. Colours come from the shared ThemeUtil.theme observable. setViewModel and theme
 * changes only raise bits in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears those bits and rewrites just the affected views. The ratio text's colour is derived from
 * both the theme and the change ratio, so it is refreshed on every pass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemFundExpandListFundsubjectBindingImpl extends ItemFundExpandListFundsubjectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.TextView ratioText;
    @NonNull
    private final android.view.View divider;

    public ItemFundExpandListFundsubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views are collected. Indices 2 and 3 go to the base class's public fields,
        // and the rest go to private fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFundExpandListFundsubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        this.ratioText = (android.widget.TextView) bindings[4];
        this.ratioText.setTag(null);
        // The two base-class views are cleared only after super has stored them.
        this.subjectNameView.setTag(null);
        this.turnoverView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 falls inside the 0x5, 0x6 and 0x7 masks, so every view
                // is rewritten.
                mDirtyFlags = 0x4L;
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
        // Only variable id 185 is handled. Any other id returns false without touching the
        // binding.
        if (185 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.search.FundSearchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.search.FundSearchItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers the text rewrite and the ratio colour, but not the theme-coloured
            // backgrounds.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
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
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ui, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports BR._all, so replacing the theme value sets bit 0x1 and
            // returns true to schedule a rebind.
            case BR._all: {
                synchronized(this) {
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
        // Copying and clearing in one locked step means flags raised during binding trigger a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.fund.search.FundSearchItem viewModel = this.viewModel;
        java.lang.String viewModelSubjectSubjectName = null;
        java.lang.String viewModelSubjectTurnoverValueCapitalText = null;
        java.lang.String viewModelSubjectChangeRatio100Keep2 = null;
        java.lang.Double viewModelSubjectChangeRatio = null;
        cn.galvizo.acg.data.protocol.webapi.fund.FundSubject viewModelSubject = null;
        java.lang.Double viewModelSubjectTurnoverValue = null;

        int viewModelThemeColorByZD = 0;
        int viewModelThemeSelectorListItem = 0;
        ThemeColors themeColors = null;
        int viewModelThemeT1Color = 0;
        int viewModelThemeL2Color = 0;
        int viewModelThemeImgSectorPlus = 0;

        // Runs on any flag. The theme is re-registered in slot 0, and the subject and its change
        // ratio are read every time because the ratio colour needs them even on a theme-only pass.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            if (viewModel != null) {
                // read viewModel.subject
                viewModelSubject = viewModel.subject;
            }
            if (theme != null) {
                // read ThemeUtil.theme.get()
                themeColors = theme.get();
            }
            if (viewModelSubject != null) {
                // read viewModel.subject.changeRatio
                viewModelSubjectChangeRatio = viewModelSubject.changeRatio;
            }


                // read ColorUtils.getColorByZD(theme, viewModel.subject.changeRatio)
                viewModelThemeColorByZD = cn.galvizo.acg.util.ColorUtils.getColorByZD(themeColors, viewModelSubjectChangeRatio);
            // Texts are computed only for view-model or full rebinds. For example, flags 0x1 give
            // 0x1 & 0x6 = 0, so the name, turnover and ratio texts keep their current values.
            if ((dirtyFlags & 0x6L) != 0) {


                // read DataUtils.formatRatio100Keep2(viewModel.subject.changeRatio)
                viewModelSubjectChangeRatio100Keep2 = cn.galvizo.acg.util.DataUtils.formatRatio100Keep2(viewModelSubjectChangeRatio);

            // subjectName and turnoverValue stay null when the subject is null, and formatCapital
            // then receives null.
            if (viewModelSubject != null) {
                // read viewModel.subject.subjectName
                viewModelSubjectSubjectName = viewModelSubject.subjectName;
                // read viewModel.subject.turnoverValue
                viewModelSubjectTurnoverValue = viewModelSubject.turnoverValue;
            }

                // read DataUtils.formatCapital(viewModel.subject.turnoverValue)
                viewModelSubjectTurnoverValueCapitalText = cn.galvizo.acg.util.DataUtils.formatCapital(viewModelSubjectTurnoverValue);
            }
            // A view-model-only pass gives 0x2 & 0x5 = 0, so the colours stay 0, and the block
            // that would apply them is skipped too.
            if ((dirtyFlags & 0x5L) != 0 && themeColors != null) {
                viewModelThemeSelectorListItem = themeColors.selectorListItem;
                viewModelThemeImgSectorPlus = themeColors.imgSectorPlus;
                viewModelThemeT1Color = themeColors.t1Color;
                viewModelThemeL2Color = themeColors.l2Color;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratioText, viewModelSubjectChangeRatio100Keep2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectNameView, viewModelSubjectSubjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.turnoverView, viewModelSubjectTurnoverValueCapitalText);
        }
        // Example: after a theme change the ratio text keeps its value but picks the colour
        // getColorByZD returns for the new theme.
        if ((dirtyFlags & 0x7L) != 0) {
            this.ratioText.setTextColor(viewModelThemeColorByZD);
        }
        // With no ThemeColors the values stay 0. That removes the container background and makes
        // the name and turnover texts transparent.
        if ((dirtyFlags & 0x5L) != 0) {
            this.containerLayout.setBackgroundResource(viewModelThemeSelectorListItem);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeL2Color));
            BindingAdapters.bindDrawableLeft(this.subjectNameView, viewModelThemeImgSectorPlus);
            this.subjectNameView.setTextColor(viewModelThemeT1Color);
            this.turnoverView.setTextColor(viewModelThemeT1Color);
        }
    }
    // dirty flag: 0x1 theme, 0x2 view model, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
