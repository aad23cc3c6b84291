/*
 * Applies the current theme to the keyboard: the root background colour, the key backgrounds, the
 * key text colour and the function-key image. Theme changes arrive through slot 0 and set bit 0x1,
 * and a full refresh sets 0x4; either bit lets executeBindings re-read ThemeUtil.themeHolder and
 * restyle every view. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass the call on to voiceLayout, so the included layout is refreshed and observed together
 * with this one.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;

public class IncludeKeyboardDigitBindingImpl extends IncludeKeyboardDigitBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are 23 slots; the root at slot 0 includes include_keyboard_voice, whose binding is
        // placed in slot 22.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"include_keyboard_voice"},
            new int[] {22},
            new int[] {R.layout.include_keyboard_voice});
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The ImageView at index 6 has no public field; it only receives the function-key background.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;

    public IncludeKeyboardDigitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills all 23 slots, with index 22 holding the included layout's binding rather than a
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private IncludeKeyboardDigitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots, 0 for the theme holder and 1 for voiceLayout, matching
        // onFieldChange. Index 6 is missing from this list because its ImageView is kept in a
        // private field.
        super(bindingComponent, root, 2
            , (cn.galvizo.emstock.databinding.IncludeKeyboardVoiceBinding) bindings[22]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[1]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[7]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[8]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[9]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[12]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[13]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[14]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[17]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[18]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Makes voiceLayout a child of this binding, so its rebind requests go through this
        // binding's pass.
        setContainedBinding(this.voiceLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.key1.setTag(null);
        this.key2.setTag(null);
        this.key3.setTag(null);
        this.key4.setTag(null);
        this.keyRowLayout.setTag(null);
        this.key5.setTag(null);
        this.key6.setTag(null);
        this.key7.setTag(null);
        this.key8.setTag(null);
        this.keyLabel1.setTag(null);
        this.key9.setTag(null);
        this.key10.setTag(null);
        this.key11.setTag(null);
        this.key12.setTag(null);
        this.keyLabel2.setTag(null);
        this.key13.setTag(null);
        this.key14.setTag(null);
        this.key15.setTag(null);
        this.keyLabel3.setTag(null);
        this.keyLabel4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x4, which lies inside mask 0x5, then invalidates voiceLayout too so both layouts
     * are fully redrawn on the same pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        voiceLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the included layout also counts as pending here.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (voiceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, and every id returns true without the value being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        voiceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 delivers voiceLayout's notifications, which set bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeVoiceLayout((cn.galvizo.emstock.databinding.IncludeKeyboardVoiceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoiceLayout(cn.galvizo.emstock.databinding.IncludeKeyboardVoiceBinding VoiceLayout, int fieldId) {
        // Bit 0x2 lies outside mask 0x5, so it restyles nothing here. Returning true still
        // requests a pass, and that pass's final executeBindingsOn reaches the included layout.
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
        // The bits are taken and cleared in one locked step, so changes made during the pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // colorKeyFont
        int colorKeyFont = 0;
        // Theme.themeHolder
        ObservableField<ThemeColors> themeThemeHolder = null;
        // Theme.themeHolder.get()
        ThemeColors themeThemeHolderGet = null;
        // drawableSpecialKey
        int drawableSpecialKey = 0;
        // bgKeyboard
        int bgKeyboard = 0;
        // drawableKey
        int drawableKey = 0;
        // drawableKeyImg
        int drawableKeyImg = 0;

        // This branch runs on a theme change (0x1) or a full refresh (0x4); without a theme, every
        // value stays 0.
        if ((dirtyFlags & 0x5L) != 0) {
            // read Theme.themeHolder
            themeThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeThemeHolder);
            if (themeThemeHolder != null) {
                // read Theme.themeHolder.get()
                themeThemeHolderGet = themeThemeHolder.get();
            }
            if (themeThemeHolderGet != null) {
                // read bgKeyboard
                bgKeyboard = themeThemeHolderGet.keyboardBgKeyboard;
                // The function-key drawable goes to the ImageView, while the normal and special
                // key drawables are split between the two key groups below.
                drawableKeyImg = themeThemeHolderGet.keyboardBgFunckey;
                drawableKey = themeThemeHolderGet.keyboardBgNormalkey;
                colorKeyFont = themeThemeHolderGet.keyTxtColor;
                drawableSpecialKey = themeThemeHolderGet.keyboardBgKeyprintScreen;
            }
        }
        // Example: a theme change gives 0x1, and 0x1 & 0x5 is nonzero, so every view is restyled;
        // a voiceLayout change alone (0x2) skips this block. key1, key5, key9, key13, key14,
        // keyRowLayout and all four labels get the special-key drawable, while key2-4, key6-8,
        // key10-12 and key15 get the normal one.
        if ((dirtyFlags & 0x5L) != 0) {
            // The colour is wrapped in a drawable for the root background; with no theme it is
            // colour 0.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(bgKeyboard));
            this.mboundView6.setBackgroundResource(drawableKeyImg);
            this.key1.setBackgroundResource(drawableSpecialKey);
            this.key1.setTextColor(colorKeyFont);
            this.key2.setTextColor(colorKeyFont);
            this.key2.setBackgroundResource(drawableKey);
            this.key3.setTextColor(colorKeyFont);
            this.key3.setBackgroundResource(drawableKey);
            this.key4.setTextColor(colorKeyFont);
            this.key4.setBackgroundResource(drawableKey);
            this.keyRowLayout.setBackgroundResource(drawableSpecialKey);
            this.key5.setTextColor(colorKeyFont);
            this.key5.setBackgroundResource(drawableSpecialKey);
            this.key6.setTextColor(colorKeyFont);
            this.key6.setBackgroundResource(drawableKey);
            this.key7.setTextColor(colorKeyFont);
            this.key7.setBackgroundResource(drawableKey);
            this.key8.setTextColor(colorKeyFont);
            this.key8.setBackgroundResource(drawableKey);
            this.keyLabel1.setTextColor(colorKeyFont);
            this.keyLabel1.setBackgroundResource(drawableSpecialKey);
            this.key9.setTextColor(colorKeyFont);
            this.key9.setBackgroundResource(drawableSpecialKey);
            this.key10.setTextColor(colorKeyFont);
            this.key10.setBackgroundResource(drawableKey);
            this.key11.setTextColor(colorKeyFont);
            this.key11.setBackgroundResource(drawableKey);
            this.key12.setTextColor(colorKeyFont);
            this.key12.setBackgroundResource(drawableKey);
            this.keyLabel2.setTextColor(colorKeyFont);
            this.keyLabel2.setBackgroundResource(drawableSpecialKey);
            this.key13.setTextColor(colorKeyFont);
            this.key13.setBackgroundResource(drawableSpecialKey);
            this.key14.setTextColor(colorKeyFont);
            this.key14.setBackgroundResource(drawableSpecialKey);
            this.key15.setTextColor(colorKeyFont);
            this.key15.setBackgroundResource(drawableKey);
            this.keyLabel3.setTextColor(colorKeyFont);
            this.keyLabel3.setBackgroundResource(drawableSpecialKey);
            this.keyLabel4.setTextColor(colorKeyFont);
            this.keyLabel4.setBackgroundResource(drawableSpecialKey);
        }
        // This runs whatever the mask was, so the included layout binds in step with this one.
        executeBindingsOn(voiceLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme.themeHolder
        flag 1 (0x2L): voiceLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
