/*
 * Binds the simulated transfer-out screen's views to a TransferViewModel and to the shared theme
 * holder in ThemeUtil. A new model, a theme change, or a set() on one of four model observables
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes those bits and
 * updates only the matching views. Theme colours go to text and backgrounds; bankName and bankTime
 * are shown as text, usableBalance is formatted with SimulateUtil.formatPrice, and accountId is
 * shown through String.valueOf. The flag mapping comment at the end names the source of each bit.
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

import cn.galvizo.acg.act.em.simulate.transfer.TransferViewModel;
import cn.galvizo.acg.data.protocol.simulate.SimulateUtil;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

/**
 * Eight views are held by the base class through its constructor, and the ten other bound views
 * are kept in the private mboundView fields.
 */
public class ActSimulateTransferOutBindingImpl extends ActSimulateTransferOutBinding {

    /**
     * Null since the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null since all bound views are found by binding tag, not by view id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits as listed in the flag mapping comment. The -1 start value is replaced
     * with 0x40 by invalidateAll in the constructor, and every access is inside synchronized
     * (this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Root layout in slot 0, backed by the theme's b2 colour.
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
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final LinearLayout mboundView9;

    public ActSimulateTransferOutBindingImpl(@Nullable DataBindingComponent _bindingComponent,
                                             @NonNull View _root) {
        // Fills an 18-slot array from the view tree. The casts in the private constructor rely on
        // these slot positions, and a mismatch throws ClassCastException.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 18, sIncludes,
                sViewsWithIds));
    }

    private ActSimulateTransferOutBindingImpl(DataBindingComponent _bindingComponent, View _root,
                                              Object[] _bindings) {
        // 5 local observable slots, numbered 0 to 4 in updateRegistration and onFieldChange.
        super(_bindingComponent, _root, 5, (EditText) _bindings[11],
                (TitleBar) _bindings[1], (TextView) _bindings[16],
                (TextView) _bindings[7], (TextView) _bindings[14],
                (TextView) _bindings[17], (TextView) _bindings[5],
                (TextView) _bindings[12]);
        // Tags are cleared once mapBindings has used them to locate the views.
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
        // Associates this binding with the root view so it can be retrieved from that view.
        setRootTag(_root);
        // Forces the first complete bind; otherwise the views would stay unthemed and empty until
        // some change arrived.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x40, which every mask in executeBindings includes, so the
            // following pass rewrites every colour and text.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while any change is recorded but not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is taken, matching the id that setModel announces through
        // notifyPropertyChanged; other ids return false without side effects, and a
        // non-TransferViewModel value fails the cast.
        if (284 == variableId) {
            setModel((TransferViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable TransferViewModel Model) {
        // Stores the model only; its observables are registered on the next executeBindings. Bit
        // 0x20 is in the four model masks but not in 0x41, so the theme colours are not reapplied.
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot number used in executeBindings: 0 theme holder, 1 bankName, 2
        // bankTime, 3 usableBalance, 4 accountId. Other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeModelTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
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
        // Only BR._all, the id that set() on these observables notifies with, counts as a change;
        // anything else returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSubtitle(ObservableField<String> ModelSubtitle, int fieldId) {
        // bankName sets bit 0x2, handled by the 0x62 branch.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelText(ObservableField<String> ModelText, int fieldId) {
        // bankTime sets bit 0x4, handled by the 0x64 branch.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelAmount(ObservableLong ModelAmount, int fieldId) {
        // usableBalance sets bit 0x8, handled by the 0x68 branch.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPrice(ObservableLong ModelPrice, int fieldId) {
        // accountId sets bit 0x10, handled by the 0x70 branch.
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
        // Copying and clearing under the lock means a change that lands during the view updates
        // sets new bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTextFormat = null;
        java.lang.String ModelSubtitleGet = null;
        java.lang.String modelAccountIdFormat = null;
        cn.galvizo.acg.helper.theme.ThemeColors modelTheme = null;
        int modelThemeB1 = 0;
        int modelThemeT1 = 0;
        androidx.databinding.ObservableField<java.lang.String> ModelSubtitle = null;
        cn.galvizo.acg.act.em.simulate.transfer.TransferViewModel model = this.model;
        int modelThemeC1 = 0;
        androidx.databinding.ObservableLong ModelPrice = null;
        // Long values start at 0, so with no model or field the balance is formatted from 0 and
        // the account text becomes "0".
        long modelAccountIdGet = 0;

        java.lang.String ModelAmountGet = null;
        int modelThemeC5 = 0;
        int modelThemeL2Color = 0;
        int modelThemeB2 = 0;
        int modelThemeTitleBarBg = 0;
        int modelThemeSelectorBgC1 = 0;
        int modelThemeT3 = 0;
        int modelThemeT5 = 0;
        long modelPriceGet = 0;
        // Runs for a theme change (0x1) or a full invalidation (0x40). For example, a later
        // setModel alone gives 0x20, which skips this block and leaves the current colours in
        // place.
        if ((dirtyFlags & 0x41L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Keeps the listener on the holder current so theme changes return through
            // onChangeModelTheme; a null holder clears slot 0.
            updateRegistration(0, themeHolder);

            if (themeHolder != null) {
                modelTheme = themeHolder.get();
            }

            // With no theme value, every colour local keeps 0, and the views below get colour 0
            // and background resource 0.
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
        // 0x7e spans bits 1 to 6: any model field, the model reference or invalidate-all.
        if ((dirtyFlags & 0x7eL) != 0) {


            // 0x62 = bankName 0x2 | model 0x20 | invalidate 0x40. A set() on bankName alone gives
            // 0x2, which runs only this branch and the matching text write.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.bankName
                        ModelSubtitle = model.bankName;
                    }
                    // A null model passes null here, clearing slot 1, so the old model's field no
                    // longer drives rebinds.
                    updateRegistration(1, ModelSubtitle);


                    if (ModelSubtitle != null) {
                        // read model.bankName.get()
                        ModelSubtitleGet = ModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // Reset because the same local carries bankTime; without it, a null model
                    // would register the bankName field in slot 2.
                    ModelSubtitle = null;
                    if (model != null) {
                        // read model.bankTime
                        ModelSubtitle = model.bankTime;
                    }
                    updateRegistration(2, ModelSubtitle);


                    if (ModelSubtitle != null) {
                        // read model.bankTime.get()
                        modelTextFormat = ModelSubtitle.get();
                    }
            }
            // 0x68 = usableBalance 0x8 | model 0x20 | invalidate 0x40.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.usableBalance
                        ModelPrice = model.usableBalance;
                    }
                    updateRegistration(3, ModelPrice);


                    // When the field is missing, modelPriceGet keeps 0, so formatPrice is called
                    // with 0.
                    if (ModelPrice != null) {
                        // read model.usableBalance.get()
                        modelPriceGet = ModelPrice.get();
                    }


                    // read SimulateUtil.formatPrice(model.usableBalance.get())
                    ModelAmountGet = SimulateUtil.formatPrice(modelPriceGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // Reset so that a null model clears slot 4 instead of registering
                    // usableBalance there.
                    ModelPrice = null;
                    if (model != null) {
                        // read model.accountId
                        ModelPrice = model.accountId;
                    }
                    updateRegistration(4, ModelPrice);


                    if (ModelPrice != null) {
                        // read model.accountId.get()
                        modelAccountIdGet = ModelPrice.get();
                    }


                    // read String.valueOf(model.accountId.get())
                    modelAccountIdFormat = java.lang.String.valueOf(modelAccountIdGet);
            }
        }
        // Same mask as the theme read, so the colour locals hold this pass's values whenever they
        // are applied.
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
            // This background comes from a resource id in selectorBgC1, while the others are
            // colour ints wrapped by Converters.convertColorToDrawable.
            this.actionButton.setBackgroundResource(modelThemeSelectorBgC1);
            this.actionButton.setTextColor(modelThemeT5);
            this.noteText.setTextColor(modelThemeT3);
            this.tipText.setTextColor(modelThemeT3);
        }
        // Each text write shares its mask with the read that produced its local, so no view gets a
        // value that was not computed on this pass.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, ModelAmountGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, ModelSubtitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, modelTextFormat);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, modelAccountIdFormat);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): model.bankName
        flag 2 (0x4L): model.bankTime
        flag 3 (0x8L): model.usableBalance
        flag 4 (0x10L): model.accountId
        flag 5 (0x20L): model
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
