/*
 * Binds the simulated transfer-in screen's views to a SimulateTransferViewModel and to the shared
 * theme holder in ThemeUtil. A change can be a new model, a theme update, or a set() on one of
 * four observable model fields. Each of these only ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits and touches only the views whose
 * bits are set. Theme colours become text colours and backgrounds; bankName and bankTime are shown
 * as text, curMoney goes through SimulateUtil.formatPrice, and bankAccount goes through
 * String.valueOf.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.em.simulate.transfer.SimulateTransferViewModel;
import cn.galvizo.acg.data.protocol.simulate.SimulateUtil;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

/**
 * Eight views are handed to the base constructor, and the ten remaining views the layout binds are
 * held in the private mboundView fields below.
 */
public class ActSimulateTransferInBindingImpl extends ActSimulateTransferInBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is located through its binding tag rather than by view id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit set of pending work, laid out as in the flag mapping comment at the end. The
     * constructor's invalidateAll replaces the -1 start value with 0x40 before any bind runs.
     * Every read and write is done under synchronized (this), so bits set from another thread are
     * not lost.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root of the layout (slot 0); its background follows the theme's b2 colour.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Plain View whose background is filled with the theme's l2 colour, like mboundView8.
     */
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final LinearLayout mboundView9;

    public ActSimulateTransferInBindingImpl(@Nullable DataBindingComponent _bindingComponent,
                                            @NonNull View _root) {
        // mapBindings walks the view tree and fills an 18-slot array. The slot indices used in the
        // private constructor must match that layout, or the casts throw ClassCastException.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 18, sIncludes,
                sViewsWithIds));
    }

    private ActSimulateTransferInBindingImpl(DataBindingComponent _bindingComponent, View _root,
                                             Object[] _bindings) {
        // The 5 is the number of local observable slots (0 to 4) that updateRegistration and
        // onFieldChange use.
        super(_bindingComponent, _root, 5, (EditText) _bindings[11],
                (TitleBar) _bindings[1], (TextView) _bindings[16],
                (TextView) _bindings[7], (TextView) _bindings[14],
                (TextView) _bindings[17], (TextView) _bindings[5],
                (TextView) _bindings[12]);
        // Each view's tag is cleared once mapBindings has used it to locate the view.
        this.editText.setTag(null);
        this.mboundView0 = (LinearLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) _bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (TextView) _bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) _bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (LinearLayout) _bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) _bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) _bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) _bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (View) _bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) _bindings[9];
        this.mboundView9.setTag(null);
        this.titleBar.setTag(null);
        this.remarkText.setTag(null);
        this.unitText.setTag(null);
        this.valueText.setTag(null);
        this.actionButton.setTag(null);
        this.noteText.setTag(null);
        this.tipText.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(_root);
        // Schedules the first full bind; without it, no view would receive a colour or text until
        // something changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. 0x40 alone matches every mask tested in
            // executeBindings (0x41, 0x7e, 0x62, 0x64, 0x68, 0x70), so the next pass rebinds
            // everything.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, meaning a change has been recorded since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted, and it is the same id passed to notifyPropertyChanged in
        // setModel. Any other id returns false and changes nothing. A value of another type throws
        // ClassCastException at the cast.
        if (284 == variableId) {
            setModel((SimulateTransferViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable SimulateTransferViewModel Model) {
        // The model's observables are not registered here; executeBindings does that on the next
        // pass by reading this.model. Bit 0x20 matches all four model masks, so a new model (or
        // null) refreshes the four text views but not the theme colours.
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the theme
        // holder, 1 model.bankName, 2 model.bankTime, 3 model.curMoney and 4 model.bankAccount. An
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeModelTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onChangeModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeModelAmount((androidx.databinding.ObservableLong) object, fieldId);
            case 4:
                return onChangeModelPrice((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelTheme(ObservableField<ThemeColors> ModelTheme, int fieldId) {
        // Only a whole-value notification (BR._all, which set() on ObservableField and
        // ObservableLong sends) marks bit 0x1. Any other property id returns false, so no rebind
        // is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSubtitle(ObservableField<String> ModelSubtitle, int fieldId) {
        // Slot 1 (model.bankName) marks bit 0x2, which the 0x62 branch picks up.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelText(ObservableField<String> ModelText, int fieldId) {
        // Slot 2 (model.bankTime) marks bit 0x4, which the 0x64 branch picks up.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelAmount(ObservableLong ModelAmount, int fieldId) {
        // Slot 3 (model.curMoney) marks bit 0x8, which the 0x68 branch picks up.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPrice(ObservableLong ModelPrice, int fieldId) {
        // Slot 4 (model.bankAccount) marks bit 0x10, which the 0x70 branch picks up.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change arriving while the views
        // are being updated sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Colour ints default to 0. If the theme holder or its value is null, every themed view
        // gets colour 0 and actionButton gets background resource 0.
        int modelThemeC1 = 0;
        java.lang.String modelBankName = null;
        cn.galvizo.acg.helper.theme.ThemeColors modelTheme = null;
        int modelThemeB1 = 0;
        int modelThemeT1 = 0;
        java.lang.String modelBankTime = null;
        int modelThemeT5 = 0;
        java.lang.String ModelAmountGet = null;
        cn.galvizo.acg.act.em.simulate.transfer.SimulateTransferViewModel model = this.model;
        java.lang.String ModelAccountIdGet = null;
        int modelThemeC5 = 0;
        int modelThemeL2Color = 0;
        int modelThemeB2 = 0;
        int modelThemeTitleBarBg = 0;
        int modelThemeSelectorBgC1 = 0;
        int modelThemeT3 = 0;
        androidx.databinding.ObservableField<java.lang.String> ModelSubtitle = null;
        androidx.databinding.ObservableLong ModelPrice = null;

        // Bit 0x1 (theme) or 0x40 (invalidate all). For example, a theme-only change leaves
        // dirtyFlags at 0x1, which matches here but not 0x7e, so no model field is read and no
        // text is reset.
        if ((dirtyFlags & 0x41L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Slot 0 is re-registered on each theme pass so that a later set() on the holder
            // reaches onChangeModelTheme; a null holder clears the slot.
            updateRegistration(0, themeHolder);

            if (themeHolder != null) {
                modelTheme = themeHolder.get();
            }

            if (modelTheme != null) {
                modelThemeT1 = modelTheme.t1Color;
                modelThemeB2 = modelTheme.b2Color;
                modelThemeB1 = modelTheme.b1Color;
                modelThemeT3 = modelTheme.t3Color;
                modelThemeL2Color = modelTheme.l2Color;
                modelThemeT5 = modelTheme.t5Color;
                modelThemeSelectorBgC1 = modelTheme.selectorBgC1;
                modelThemeC5 = modelTheme.c5Color;
                modelThemeC1 = modelTheme.c1Color;
                modelThemeTitleBarBg = modelTheme.titleBarBgColor;
            }
        }
        // 0x7e covers bits 1 to 6, so this block runs only when a model field, the model itself or
        // invalidate-all is dirty.
        if ((dirtyFlags & 0x7eL) != 0) {


            // 0x62 is bankName (0x2), model (0x20) and invalidate all (0x40). After setModel,
            // dirtyFlags holds 0x20, and 0x20 & 0x62 is nonzero, so the new model's bankName is
            // registered and read.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.bankName
                        ModelSubtitle = model.bankName;
                    }
                    // With a null model, ModelSubtitle stays null and slot 1 is cleared, so an
                    // earlier model's bankName stops triggering rebinds; modelBankName stays null
                    // and the view's text is set to null.
                    updateRegistration(1, ModelSubtitle);


                    if (ModelSubtitle != null) {
                        // read model.bankName.get()
                        modelBankName = ModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // The local is reused for bankTime, so it is reset first; otherwise a null
                    // model would leave the bankName field registered in slot 2.
                    ModelSubtitle = null;
                    if (model != null) {
                        // read model.bankTime
                        ModelSubtitle = model.bankTime;
                    }
                    updateRegistration(2, ModelSubtitle);


                    if (ModelSubtitle != null) {
                        // read model.bankTime.get()
                        modelBankTime = ModelSubtitle.get();
                    }
            }
            // 0x68 is curMoney (0x8), model (0x20) and invalidate all (0x40).
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.curMoney
                        ModelPrice = model.curMoney;
                    }
                    // A null model or field falls back to 0L, so formatPrice always receives a
                    // number.
                    updateRegistration(3, ModelPrice);


                    // read SimulateUtil.formatPrice(model.curMoney.get())
                    ModelAmountGet = SimulateUtil.formatPrice(ModelPrice != null ? ModelPrice.get() : 0L);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // Reset for the same reason as above: with a null model, slot 4 must be
                    // cleared rather than given curMoney. String.valueOf of the 0L fallback yields
                    // "0".
                    ModelPrice = null;
                    if (model != null) {
                        // read model.bankAccount
                        ModelPrice = model.bankAccount;
                    }
                    updateRegistration(4, ModelPrice);


                    // read String.valueOf(model.bankAccount.get())
                    ModelAccountIdGet = java.lang.String.valueOf(ModelPrice != null ? ModelPrice.get() : 0L);
            }
        }
        // This uses the same mask as the theme read above, so the colour locals always hold this
        // pass's theme values when applied.
        if ((dirtyFlags & 0x41L) != 0) {
            this.editText.setTextColor(modelThemeT1);
            this.editText.setHintTextColor(modelThemeT3);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(modelThemeB2));
            this.mboundView10.setTextColor(modelThemeT1);
            this.mboundView13.setTextColor(modelThemeT3);
            this.mboundView15.setTextColor(modelThemeT3);
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(modelThemeB1));
            this.mboundView3.setTextColor(modelThemeT1);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(modelThemeL2Color));
            this.mboundView6.setTextColor(modelThemeC1);
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(modelThemeL2Color));
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(modelThemeB1));
            this.titleBar.setTitle_txt_color(modelThemeT5);
            this.titleBar.setTitle_bottom_color(modelThemeL2Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(modelThemeTitleBarBg));
            this.remarkText.setTextColor(modelThemeC1);
            this.unitText.setTextColor(modelThemeC5);
            this.valueText.setTextColor(modelThemeT3);
            // This background takes a resource id from selectorBgC1; the other backgrounds wrap
            // colour ints in drawables through Converters.convertColorToDrawable.
            this.actionButton.setBackgroundResource(modelThemeSelectorBgC1);
            this.actionButton.setTextColor(modelThemeT5);
            this.noteText.setTextColor(modelThemeT3);
            this.tipText.setTextColor(modelThemeT3);
        }
        // Each text write uses the same mask as the read that filled its local, so a text is only
        // written on a pass that computed it.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, ModelAmountGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, modelBankName);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, modelBankTime);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, ModelAccountIdGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): model.bankName
        flag 2 (0x4L): model.bankTime
        flag 3 (0x8L): model.curMoney
        flag 4 (0x10L): model.bankAccount
        flag 5 (0x20L): model
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
