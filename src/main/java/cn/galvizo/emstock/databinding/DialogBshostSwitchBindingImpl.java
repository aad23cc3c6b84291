/*
 * Keeps a two-radio dialog in step with the shared theme and an int switchState. State 0 checks
 * the first radio and state 1 the second; the chosen radio's text takes c1 and an unchosen one t1.
 * setSwitchState and theme callbacks each set a dirty bit and request a rebind. executeBindings
 * takes the bits under the lock, adds derived bits recording which radio is chosen, reads
 * ThemeUtil.themeHolder and applies only the groups whose bits are set. Field 0 is the theme
 * holder and variable id 25 is switchState.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class DialogBshostSwitchBindingImpl extends DialogBshostSwitchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // host_radio_group is found by id into slot 6; it keeps its tag and no binding touches it.
        sViewsWithIds.put(R.id.host_radio_group, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogBshostSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogBshostSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the FrameLayout root and slot 1 a text view kept as mboundView1; the base
        // class receives the other five.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (cn.galvizo.acg.widget.RadiusTextView) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[6]
            );
        this.logoImage.setTag(null);
        this.confirmText.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, which sets off every block in executeBindings.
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
            // 25 is the same id setSwitchState passes to notifyPropertyChanged. The cast unboxes
            // an Integer, so a null value throws NullPointerException and any other type
            // ClassCastException.
            if (25 == variableId) {
                setSwitchState((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSwitchState(int switchState) {
        // The field is written before the dirty bit, so the pass that requestRebind schedules sees
        // the new value.
        this.mSwitchState = switchState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding as an Observable; redrawing is handled separately by
        // requestRebind.
        notifyPropertyChanged(25);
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
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        // Only the whole-object notice from ObservableField.set marks the theme dirty.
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
            mDirtyFlags = 0;
        }
        // Read once into a local; both comparisons use this copy, so the two radios are never both
        // checked.
        int switchState = mSwitchState;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderThemeGet = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderThemeGet1 = null;
        boolean switchStateEqualTo0 =(switchState) == (0);
        int themeHolderThemeGetDefaultColor = 0;
        int themeHolderThemeGetT1Color = 0;
        int themeHolderThemeGetT5Color = 0;
        int themeHolderThemeGetShapeRoundDialogBgB1 = 0;
        int themeHolderThemeGetC1Color = 0;
        int themeHolderThemeGetImgIconCloseDialog = 0;
        int firstRadioTextColor = 0;
        boolean switchStateEqualTo1 = (switchState) == (1);
        int secondRadioTextColor = 0;

        // flags 0x8/0x10 and 0x80/0x100 mark which theme colors the radio text colors depend on
        if ((dirtyFlags & 0x7L) != 0) {
            // Each comparison is either true or false, so any pass with a set bit in 0x7 gains one
            // of 0x80/0x100 and one of 0x8/0x10.
            dirtyFlags |= switchStateEqualTo1 ? 0x100L : 0x80L;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= switchStateEqualTo1 ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= switchStateEqualTo0 ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= switchStateEqualTo0 ? 0x40L : 0x20L;
            }
        }

        // 0x5 is theme plus invalidate-all; a change to switchState alone skips this full read.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read ThemeUtil.themeHolder
                    themeHolderThemeGet = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    updateRegistration(0, themeHolderThemeGet);
            if (themeHolderThemeGet != null) {
                themeHolderThemeGet1 = themeHolderThemeGet.get();
            }

                if (themeHolderThemeGet1 != null) {
                    themeHolderThemeGetDefaultColor = themeHolderThemeGet1.defaultColor;
                    themeHolderThemeGetT1Color = themeHolderThemeGet1.t1Color;
                    themeHolderThemeGetT5Color = themeHolderThemeGet1.t5Color;
                    themeHolderThemeGetShapeRoundDialogBgB1 = themeHolderThemeGet1.shapeRoundDialogBgB1;
                    themeHolderThemeGetC1Color = themeHolderThemeGet1.c1Color;
                    themeHolderThemeGetImgIconCloseDialog = themeHolderThemeGet1.imgIconCloseDialog;
                }
        }

        // 0x198 is the union of the four choice bits, so this runs on every such pass, including a
        // switchState-only change where the block above did not read the theme; it fetches just t1
        // and c1 for the radio text.
        if ((dirtyFlags & 0x198L) != 0) {
                    // read ThemeUtil.themeHolder
                    themeHolderThemeGet = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    updateRegistration(0, themeHolderThemeGet);
            if (themeHolderThemeGet != null) {
                themeHolderThemeGet1 = themeHolderThemeGet.get();
            }

            // 0x88 means some radio is unchosen and needs t1; because 0 and 1 cannot both match,
            // this holds on every such pass.
            if ((dirtyFlags & 0x88L) != 0 && themeHolderThemeGet1 != null) {
                themeHolderThemeGetT1Color = themeHolderThemeGet1.t1Color;
            }
            // 0x110 means state 0 or 1 matched, so one radio needs c1. Example: switchState 1 with
            // only 0x2 dirty gives 0x100 and 0x8, so both colors are read; the second radio gets
            // c1 and the first t1.
            if ((dirtyFlags & 0x110L) != 0 && themeHolderThemeGet1 != null) {
                themeHolderThemeGetC1Color = themeHolderThemeGet1.c1Color;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For a state other than 0 or 1 both radios get t1, and neither is checked below.
            firstRadioTextColor = switchStateEqualTo0 ? themeHolderThemeGetC1Color : themeHolderThemeGetT1Color;
            secondRadioTextColor = switchStateEqualTo1 ? themeHolderThemeGetC1Color : themeHolderThemeGetT1Color;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // These views depend on the theme alone, so a switchState-only change leaves them as
            // they are.
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.logoImage, themeHolderThemeGetImgIconCloseDialog);
            this.confirmText.setTextColor(themeHolderThemeGetT5Color);
            this.confirmText.setSolidColor(themeHolderThemeGetC1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstRadio, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderThemeGetDefaultColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondRadio, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderThemeGetDefaultColor));
            this.mboundView0.setBackgroundResource(themeHolderThemeGetShapeRoundDialogBgB1);
            this.mboundView1.setTextColor(themeHolderThemeGetT1Color);
        }
        // The check state depends only on switchState and invalidate-all;
        // CompoundButtonBindingAdapter.setChecked skips a radio already in the requested state.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstRadio, switchStateEqualTo0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondRadio, switchStateEqualTo1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.firstRadio.setTextColor(firstRadioTextColor);
            this.secondRadio.setTextColor(secondRadioTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): switchState
        flag 2 (0x4L): null
    flag mapping end*/
}
