/*
 * Fills one character cell with a themed underline. Four bindable inputs (fullNumber, digitIndex,
 * mask, text) and the observed ThemeUtil.themeHolder each set a dirty bit and request a rebind.
 * executeBindings then tests text to decide whether the cell shows its own text or a character
 * picked out of fullNumber, picks the text colour by the same test, and sets the underline's
 * visibility and background. Branch bits above 0x20 exist only in the local copy of the flags and
 * record which side of the text test each output needs.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeUnbindPhoneOneNumberBindingImpl extends IncludeUnbindPhoneOneNumberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public IncludeUnbindPhoneOneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: the root FrameLayout at 0, the text view at 1 and the
        // underline view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeUnbindPhoneOneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the rebind-all bit; the input bits are 0x1 theme, 0x2 fullNumber, 0x4
                // digitIndex, 0x8 mask and 0x10 text.
                mDirtyFlags = 0x20L;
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
        // Ids not listed return false, so the caller learns this layout has no such variable.
        if (103 == variableId) {
            setFullNumber((java.lang.String) variable);
        }
        else if (93 == variableId) {
            setDigitIndex((int) variable);
        }
        else if (182 == variableId) {
            setMask((java.lang.String) variable);
        }
        else if (181 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullNumber(@Nullable java.lang.String FullNumber) {
        // Each setter stores the value, marks its own bit, notifies property listeners and
        // schedules a pass; the value is only read in executeBindings.
        this.fullNumber = FullNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setDigitIndex(int DigitIndex) {
        this.digitIndex = DigitIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Override
    public void setMask(@Nullable java.lang.String Mask) {
        this.mask = Mask;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // field id 0 means every property of the observed field changed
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
            // Flags are taken and cleared together; the local copy then gains branch bits without
            // touching mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fullNumber = this.fullNumber;
        int digitIndex = this.digitIndex;
        java.lang.String mask = this.mask;
        java.lang.String text = this.text;
        java.lang.String[] fullNumberChars = null;
        int digitPosition = 0;
        java.lang.String digitText = null;
        boolean textIsEmpty = false;
        int mThemeHolderC1Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors mThemeHolderC1ColorMThemeHolderGet = null;
        int mThemeHolderGetT1Color = 0;
        int mThemeHolderGetC1Color = 0;

        // 0x21 (theme or rebind-all) refreshes t1Color, which is used for the underline background
        // and for the text colour when text is not empty.
        if ((dirtyFlags & 0x21L) != 0) {

                // read ThemeUtil.themeHolder
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    mThemeHolderC1ColorMThemeHolderGet = themeHolder.get();
                }


                if (mThemeHolderC1ColorMThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().t1Color
                    mThemeHolderGetT1Color = mThemeHolderC1ColorMThemeHolderGet.t1Color;
                }
        }
        // 0x3f means any input changed. Only the literal empty string counts as empty, so a null
        // text leaves textIsEmpty false and the cell shows that null text in t1Color.
        if ((dirtyFlags & 0x3fL) != 0) {


            // read "".equals(text)
            textIsEmpty = "".equals(text);
            // 0x3e covers every input of the shown string; it chooses 0x80 (a character is needed)
            // when text is empty, else 0x40.
            if((dirtyFlags & 0x3eL) != 0) {
                if(textIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0x31 covers the text colour's inputs; it chooses 0x200 (read c1Color) for empty
            // text, else 0x100 (read t1Color).
            if((dirtyFlags & 0x31L) != 0) {
                if(textIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Runs when the colour test picked either side, and reads only the colour that side needs.
        if ((dirtyFlags & 0x300L) != 0) {

                // read ThemeUtil.themeHolder
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    mThemeHolderC1ColorMThemeHolderGet = themeHolder.get();
                }


                if ((dirtyFlags & 0x100L) != 0 && mThemeHolderC1ColorMThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().t1Color
                    mThemeHolderGetT1Color = mThemeHolderC1ColorMThemeHolderGet.t1Color;
                }


                if ((dirtyFlags & 0x200L) != 0 && mThemeHolderC1ColorMThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().c1Color
                    mThemeHolderGetC1Color = mThemeHolderC1ColorMThemeHolderGet.c1Color;
                }
        }
        // Computed only when the cell must show a character. Example: digitIndex 5 with the first
        // * of mask at index 3 gives position 5 - 3 + 1 = 3. A null mask counts as 0, and a mask
        // without * makes indexOf -1, so the position becomes digitIndex + 2.
        if ((dirtyFlags & 0x80L) != 0) {

                if (fullNumber != null) {
                    // read fullNumber.split("")
                    fullNumberChars = fullNumber.split("");
                }

                // position of the digit shown here: digitIndex - mask.indexOf("*") + 1
                digitPosition = digitIndex - (mask != null ? mask.indexOf("*") : 0) + 1;

                if (fullNumberChars != null) {
                    // getFromArray returns null for an index outside the array, so an out-of-range
                    // position yields a null character.
                    digitText = ViewDataBinding.getFromArray(fullNumberChars, digitPosition);
                }
        }
        if ((dirtyFlags & 0x3eL) != 0) {

            // An empty text shows the picked character; any other value, including null, is shown
            // as it is.
            TextViewBindingAdapter.setText(this.mboundView1, textIsEmpty ? digitText : text);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // read "".equals(text) ? c1Color : t1Color
            mThemeHolderC1Color = ((textIsEmpty) ? (mThemeHolderGetC1Color) : (mThemeHolderGetT1Color));
            this.mboundView1.setTextColor(mThemeHolderC1Color);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // 0x30 (text or rebind-all) ties the underline's visibility to textIsEmpty through
            // bindGoneUnless.
            BindingAdapters.bindGoneUnless(this.mboundView2, textIsEmpty);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The underline background uses t1Color whether or not the cell is empty.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mThemeHolderGetT1Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
