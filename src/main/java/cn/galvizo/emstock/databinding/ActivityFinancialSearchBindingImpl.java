/*
 * Binds the financial search screen to the theme, to a FinancialSearchViewModel and to two
 * included keyboard layouts. Each of these events sets its own bit in mDirtyFlags and asks for a
 * rebind: setting the view model, a theme change, or a change to the view model's title text or
 * visibility field. executeBindings then recomputes only the values whose mask matches. Theme
 * colours paint the root, the title frame, the title text, a plain View and the title bar, while
 * the view model supplies the title text and frame visibility. Each pass ends by handing both
 * keyboard bindings their turn.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;

public class ActivityFinancialSearchBindingImpl extends ActivityFinancialSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 5, the RelativeLayout, contains the two included layouts, which land in slots 6 and
        // 7 of the nine-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(5, 
            new String[] {"include_keyboard_digit", "include_keyboard_english"},
            new int[] {6, 7},
            new int[] {cn.galvizo.emstock.R.layout.include_keyboard_digit,
                cn.galvizo.emstock.R.layout.include_keyboard_english});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by id and stored at slot 8.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.recyclerView, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;

    public ActivityFinancialSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 title bar, 2 FrameLayout, 3 TextView, 4 plain View, 5 keyboard
        // container, 6 and 7 keyboard bindings, 8 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFinancialSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 local fields: the theme holder, the view model's two observables and the two
        // included bindings, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 5
            , (cn.galvizo.emstock.databinding.IncludeKeyboardDigitBinding) bindings[6]
            , (cn.galvizo.emstock.databinding.IncludeKeyboardEnglishBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        // Marks the included bindings as contained, so their rebind requests are routed through
        // this binding.
        setContainedBinding(this.keyboardDigit);
        setContainedBinding(this.keyboardEnglish);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the rebind-everything bit. Every mask in executeBindings includes it, so the
            // first pass computes all values.
            mDirtyFlags = 0x40L;
        }
        // The keyboard bindings keep their own flags, so they are invalidated separately.
        keyboardDigit.invalidateAll();
        keyboardEnglish.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either keyboard counts too, since those bindings run only when this
        // binding's executeBindings reaches executeBindingsOn.
        if (keyboardDigit.hasPendingBindings()) {
            return true;
        }
        if (keyboardEnglish.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284 is the same variable id that setViewModel passes to notifyPropertyChanged; any other
        // id returns false and changes nothing.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.market.financial.search.FinancialSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.market.financial.search.FinancialSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read both observables from the new model and move
            // the registrations for fields 1 and 2 onto them. A null model is accepted.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so the keyboard bindings observe with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        keyboardDigit.setLifecycleOwner(lifecycleOwner);
        keyboardEnglish.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls: 0 is the theme, 1 the title text
        // field and 2 the visibility flag, while 3 and 4 stand for the keyboard bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelSearchKeyword((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeKeyboardDigit((cn.galvizo.emstock.databinding.IncludeKeyboardDigitBinding) object, fieldId);
            case 4 :
                return onChangeKeyboardEnglish((cn.galvizo.emstock.databinding.IncludeKeyboardEnglishBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeField(ObservableField<ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            case cn.galvizo.emstock.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Any whole-field change sets 0x2, which the 0x62 mask uses to re-read the text.
     */
    private boolean onChangeViewModelSearchKeyword(androidx.databinding.ObservableField viewModelSearchKeyword, int fieldId) {
        switch (fieldId) {
            case cn.galvizo.emstock.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x4, which the 0x64 mask picks up to recompute the frame's visibility.
     */
    private boolean onChangeViewModelVisibleFlag(androidx.databinding.ObservableBoolean viewModelVisibleFlag, int fieldId) {
        switch (fieldId) {
            case cn.galvizo.emstock.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeKeyboardDigit(cn.galvizo.emstock.databinding.IncludeKeyboardDigitBinding KeyboardDigit, int fieldId) {
        switch (fieldId) {
            case cn.galvizo.emstock.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeKeyboardEnglish(cn.galvizo.emstock.databinding.IncludeKeyboardEnglishBinding KeyboardEnglish, int fieldId) {
        switch (fieldId) {
            case cn.galvizo.emstock.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock; changes that arrive during the pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchKeywordGet = null;
        androidx.databinding.ObservableBoolean viewModelVisibleFlag = null;
        boolean viewModelVisibleFlagGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchKeyword = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeField = null;
        int b1ColormboundView0 = 0;
        int bgColortitleBar = 0;
        int l2ColormboundView4 = 0;
        int l2ColortitleBar = 0;
        int t3ColormboundView3 = 0;
        int t5ColortitleBar = 0;
        // Read once into a local so the whole pass works with the same model even if setViewModel
        // runs meanwhile.
        cn.galvizo.acg.act.market.financial.search.FinancialSearchViewModel viewModel = this.viewModel;
        int viewModelVisibleFlagViewVISIBLEViewGONE = 0;

        // 0x41 means a theme change or a full rebind; view model changes alone skip the colour
        // reads.
        if ((dirtyFlags & 0x41L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Re-registering on every pass keeps field 0 pointed at the holder
            // ThemeUtil.themeHolder currently holds.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeField = themeHolder.get();
            }

            // Without a theme every colour stays 0, giving transparent backgrounds and a text
            // colour of 0.
            if (themeField != null) {
                // read themeField.b1Color
                b1ColormboundView0 = themeField.b1Color;
                // read themeField.titleBarBgColor
                bgColortitleBar = themeField.titleBarBgColor;
                // read themeField.l2Color
                l2ColormboundView4 = themeField.l2Color;
                // read themeField.l2Color
                l2ColortitleBar = themeField.l2Color;
                // read themeField.t3Color
                t3ColormboundView3 = themeField.t3Color;
                // read themeField.t5Color
                t5ColortitleBar = themeField.t5Color;
            }
        }
        // 0x66 combines the text, visibility, model and full-rebind bits, so theme-only changes
        // skip the model reads.
        if ((dirtyFlags & 0x66L) != 0) {


            // 0x62 covers a text change, a new model or a full rebind. For example, setViewModel
            // sets 0x20, and 0x20 & 0x62 = 0x20, so the text is re-read from viewModel.titleText.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchKeyword
                        viewModelSearchKeyword = viewModel.titleText;
                    }
                    // This runs even when the model is null, passing null, so field 1 stops
                    // listening to a previous model's text field.
                    updateRegistration(1, viewModelSearchKeyword);


                    // A null model or field leaves the text null.
                    if (viewModelSearchKeyword != null) {
                        // read viewModel.searchKeyword.get()
                        viewModelSearchKeywordGet = viewModelSearchKeyword.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibleFlag
                        viewModelVisibleFlag = viewModel.isTitleVisible;
                    }
                    // As with field 1, a null model clears the visibility registration.
                    updateRegistration(2, viewModelVisibleFlag);


                    // A null flag counts as false, so the title frame is GONE.
                    if (viewModelVisibleFlag != null) {
                        // read viewModel.visibleFlag.get()
                        viewModelVisibleFlagGet = viewModelVisibleFlag.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelVisibleFlagGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.visibleFlag.get() ? View.VISIBLE : View.GONE
                    viewModelVisibleFlagViewVISIBLEViewGONE = ((viewModelVisibleFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Colour setters run only under 0x41, so a text or visibility change never repaints.
        if ((dirtyFlags & 0x41L) != 0) {

            // The root and the FrameLayout share the b1 colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(b1ColormboundView0));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(b1ColormboundView0));
            this.mboundView3.setTextColor(t3ColormboundView3);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(l2ColormboundView4));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(bgColortitleBar));
            // l2Color is used twice: for the title bar's bottom line and for the plain View's
            // background.
            this.titleBar.setTitle_bottom_color(l2ColortitleBar);
            this.titleBar.setTitle_txt_color(t5ColortitleBar);
        }
        // For example, when the flag turns true, bit 0x4 is set, 0x4 & 0x64 is non-zero, and the
        // FrameLayout becomes VISIBLE.
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView2.setVisibility(viewModelVisibleFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSearchKeywordGet);
        }
        // Both keyboard bindings are handed their turn at the end of every pass, whatever bits
        // were set here.
        executeBindingsOn(keyboardDigit);
        executeBindingsOn(keyboardEnglish);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): viewModel.searchKeyword
        flag 2 (0x4L): viewModel.visibleFlag
        flag 3 (0x8L): keyboardDigit
        flag 4 (0x10L): keyboardEnglish
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.visibleFlag.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.visibleFlag.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
