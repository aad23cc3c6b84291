/*
 * Binds the global search layout, which includes a digit keyboard and an English keyboard as child
 * bindings. The constructor pulls six slots out of the view tree, links the two keyboard bindings
 * to this one and requests a first pass. Each pass applies three title bar colours from
 * ThemeUtil.themeHolder when the theme bit or the full-refresh bit is set. It then always runs the
 * two keyboards' own pending bindings. Invalidation, pending-state checks and the lifecycle owner
 * are passed down to both keyboards as well.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGlobalSearchBindingImpl extends ActivityGlobalSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total: slot 2, the RelativeLayout, is the parent of the two includes, which
        // land in slots 3 and 4 in the order the layout names are given.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"include_keyboard_digit", "include_keyboard_english"},
            new int[] {3, 4},
            new int[] {R.layout.include_keyboard_digit,
                R.layout.include_keyboard_english});
        sViewsWithIds = new android.util.SparseIntArray();
        // This id is mapped to slot 5, which the constructor casts to the FrameLayout passed up as
        // contentFrame.
        sViewsWithIds.put(2131296927, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityGlobalSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGlobalSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 for the theme holder, and 1 and 2 for the keyboard bindings,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (cn.galvizo.emstock.databinding.IncludeKeyboardDigitBinding) bindings[3]
            , (cn.galvizo.emstock.databinding.IncludeKeyboardEnglishBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        // Links each keyboard binding to this one as its container before any pass runs.
        setContainedBinding(this.keyboardDigit);
        setContainedBinding(this.keyboardEnglish);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; executeBindings tests it through the 0x11 mask
                // together with the theme bit 0x1.
                mDirtyFlags = 0x10L;
        }
        // Both keyboards are invalidated too, so a full refresh reaches their views as well.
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
        // A pending keyboard counts as pending here, because this binding runs the keyboards'
        // passes.
        if (keyboardDigit.hasPendingBindings()) {
            return true;
        }
        if (keyboardEnglish.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.globalsearch.GlobalSearchCountModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.globalsearch.GlobalSearchCountModel ViewModel) {
        // Only stored; nothing is marked dirty and executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onKeyboardDigitChanged((cn.galvizo.emstock.databinding.IncludeKeyboardDigitBinding) object, fieldId);
            case 2 :
                return onKeyboardEnglishChanged((cn.galvizo.emstock.databinding.IncludeKeyboardEnglishBinding) object, fieldId);
        }
        return false;
    }
    private boolean onKeyboardDigitChanged(cn.galvizo.emstock.databinding.IncludeKeyboardDigitBinding KeyboardDigit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The keyboard bits 0x2 and 0x4 fall outside the 0x11 mask, so a pass they
                    // cause skips the theme colours and only re-runs the keyboards.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onKeyboardEnglishChanged(cn.galvizo.emstock.databinding.IncludeKeyboardEnglishBinding KeyboardEnglish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder_themeColors, int fieldId) {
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
            // Bits are captured and reset atomically, so a change arriving during the pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        int androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsL2Color = 0;
        int androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsBgColor = 0;
        int androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsT5Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderThemeColors = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;

        if ((dirtyFlags & 0x11L) != 0) {



                if (themeHolder != null) {
                    // read theme.get()
                    themeHolderThemeColors = themeHolder.get();
                }
                updateRegistration(0, themeHolder);


                if (themeHolderThemeColors != null) {
                    // read theme.get().l2Color
                    androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsL2Color = themeHolderThemeColors.l2Color;
                    // read theme.get().titleBarBgColor
                    androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsBgColor = themeHolderThemeColors.titleBarBgColor;
                    // read theme.get().t5Color
                    androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsT5Color = themeHolderThemeColors.t5Color;
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsBgColor));
            this.titleBar.setTitle_bottom_color(androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsL2Color);
            this.titleBar.setTitle_txt_color(androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsT5Color);
        }
        // These calls run after this binding's own views and on every pass regardless of the bits,
        // and each keyboard applies whatever it has pending.
        executeBindingsOn(keyboardDigit);
        executeBindingsOn(keyboardEnglish);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder.themeColors
        flag 1 (0x2L): keyboardDigit
        flag 2 (0x4L): keyboardEnglish
        flag 4 (0x10L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to both keyboards so their observers follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        keyboardDigit.setLifecycleOwner(lifecycleOwner);
        keyboardEnglish.setLifecycleOwner(lifecycleOwner);
    }
}
