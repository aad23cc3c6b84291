/*
 * Keeps an alert-settings screen and a GoodsAlarmViewModel in sync in both directions. Each
 * observable the screen reads is registered under a local id from 0 to 14. When one reports a
 * whole-value change, onFieldChange sets that id's bit in mDirtyFlags and a rebind follows.
 * executeBindings then takes and clears the flags under the lock, reads only the values whose
 * masks match, derives colors and pushes the results into views. Six check boxes and four edit
 * fields carry inverse listeners that copy user input back into the view model, which in turn
 * marks its own bits dirty. Theme colors come from the shared ThemeUtil.currentTheme observable,
 * registered under id 10 like any view-model field.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.alert.GoodsAlarmViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;

/**
 * Binds the alert-settings layout. Views beyond those held by the superclass are kept as final
 * fields set once in the constructor. mDirtyFlags is the mutable state shared between threads, and
 * every access to it after construction happens inside synchronized(this); mViewModel is assigned
 * outside that lock.
 */
public class PageAlertSetBindingImpl extends PageAlertSetBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, for views located by id rather than by a
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 45 and 46 are the last two of the 47 that mapBindings fills. The constructor hands
        // both to the superclass as LinearLayouts.
        sViewsWithIds.put(R.id.guideline64, 45);
        sViewsWithIds.put(R.id.divider2, 46);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The views below come from fixed slots of the bindings array. Later code only recolors them
     * or changes their text; it never reassigns them.
     */
    @NonNull
    private final View dividerView;
    @NonNull
    private final TextView labelView1;
    @NonNull
    private final TextView labelView2;
    @NonNull
    private final TextView labelView3;
    @NonNull
    private final TextView labelView4;
    @NonNull
    private final TextView labelView5;
    @NonNull
    private final TextView labelView6;
    @NonNull
    private final TextView labelView7;
    /**
     * Shows viewModel.goods.get().goodsCode, which is refreshed when either goods or goodsCode
     * changes. Its text color is the theme's t1.
     */
    @NonNull
    private final TextView codeText;
    @NonNull
    private final TextView labelView8;
    /**
     * Hidden together with changeRow whenever viewModel.isNotHkGoods returns true for the current
     * goods.
     */
    @NonNull
    private final LinearLayout priceRow;
    /**
     * Colored by labelColor, which switches between t1 and t3 according to viewModel.alarmEnabled,
     * unlike valueLabel2, which always takes t3.
     */
    @NonNull
    private final TextView valueLabel1;
    @NonNull
    private final TextView valueLabel2;
    @NonNull
    private final LinearLayout changeRow;
    /**
     * Shares labelColor with valueLabel1, so both switch color together when alarmEnabled flips.
     */
    @NonNull
    private final TextView changeLabel;
    @NonNull
    private final DigitalTextView changeValue1;
    @NonNull
    private final TextView unitLabel;
    @NonNull
    private final View unitDivider;
    @NonNull
    private final TextView unitText;
    /**
     * priceText1, priceText3 and priceText5 get formatted goods values and the color from
     * ColorUtils.getColorByZD. priceText2 and priceText4 only receive the theme's t3 color.
     */
    @NonNull
    private final DigitalTextView priceText1;
    @NonNull
    private final DigitalTextView priceText2;
    @NonNull
    private final DigitalTextView priceText3;
    @NonNull
    private final DigitalTextView priceText4;
    @NonNull
    private final DigitalTextView priceText5;
    // Inverse Binding Event Handlers
    private InverseBindingListener limitUpCheckedListener = new InverseBindingListener() {
        // Runs when the limit-up check box changes state and copies isChecked() into
        // viewModel.enableLimitUp. With no view model, or a null field, the user's change is
        // written nowhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.enableLimitUp.get()
            //         is viewModel.enableLimitUp.set((boolean) callbackArg_0)
            boolean callbackArg_0 = limitUpCheck.isChecked();
            // mViewModel is read at call time. A listener attached during the first bind therefore
            // writes into whichever view model is set later, without being re-attached.
            GoodsAlarmViewModel viewModel = PageAlertSetBindingImpl.this.mViewModel;
            // A null view model is possible before setViewModel is called, or after it is called
            // with null.
            if (viewModel != null) {
                ObservableBoolean viewModelEnableLimitUp = viewModel.enableLimitUp;
                if (viewModelEnableLimitUp != null) {
                    // Setting the observable marks bit 0x2000 through onEnableLimitUpChanged, so
                    // the next executeBindings calls setChecked with this same value. The adapter
                    // only touches the view when the state differs, which keeps this round trip
                    // from looping.
                    viewModelEnableLimitUp.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the limit-down box state into viewModel.enableLimitDown; the write marks bit 0x1000
     * and comes back to the box as an unchanged setChecked.
     */
    private InverseBindingListener limitDownCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.enableLimitDown.get()
            //         is viewModel.enableLimitDown.set((boolean) callbackArg_0)
            boolean callbackArg_0 = limitDownCheck.isChecked();
            // Read on each call for the same reason as in the limit-up listener.
            GoodsAlarmViewModel viewModel = PageAlertSetBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelEnableLimitDown = viewModel.enableLimitDown;
                if (viewModelEnableLimitDown != null) {
                    viewModelEnableLimitDown.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the price-below box state into viewModel.enablePriceBelow, which marks bit 0x100 for
     * the next bind.
     */
    private InverseBindingListener priceBelowCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.enablePriceBelow.get()
            //         is viewModel.enablePriceBelow.set((boolean) callbackArg_0)
            boolean callbackArg_0 = priceBelowCheck.isChecked();
            // Missing view model or field: the change is dropped and the box keeps its new state
            // until the next rebind.
            GoodsAlarmViewModel viewModel = PageAlertSetBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelEnablePriceBelow = viewModel.enablePriceBelow;
                if (viewModelEnablePriceBelow != null) {
                    viewModelEnablePriceBelow.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the change-below box state into viewModel.enableChangeBelow, which marks bit 0x4000.
     */
    private InverseBindingListener changeBelowCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.enableChangeBelow.get()
            //         is viewModel.enableChangeBelow.set((boolean) callbackArg_0)
            boolean callbackArg_0 = changeBelowCheck.isChecked();
            // Same null handling as the other box listeners.
            GoodsAlarmViewModel viewModel = PageAlertSetBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelEnableChangeBelow = viewModel.enableChangeBelow;
                if (viewModelEnableChangeBelow != null) {
                    viewModelEnableChangeBelow.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the price-above box state into viewModel.enablePriceAbove, which marks bit 0x800.
     */
    private InverseBindingListener priceAboveCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.enablePriceAbove.get()
            //         is viewModel.enablePriceAbove.set((boolean) callbackArg_0)
            boolean callbackArg_0 = priceAboveCheck.isChecked();
            // Same null handling as the other box listeners.
            GoodsAlarmViewModel viewModel = PageAlertSetBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelEnablePriceAbove = viewModel.enablePriceAbove;
                if (viewModelEnablePriceAbove != null) {
                    viewModelEnablePriceAbove.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the change-above box state into viewModel.enableChangeAbove, which marks bit 0x10.
     */
    private InverseBindingListener changeAboveCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.enableChangeAbove.get()
            //         is viewModel.enableChangeAbove.set((boolean) callbackArg_0)
            boolean callbackArg_0 = changeAboveCheck.isChecked();
            // Same null handling as the other box listeners.
            GoodsAlarmViewModel viewModel = PageAlertSetBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelEnableChangeAbove = viewModel.enableChangeAbove;
                if (viewModelEnableChangeAbove != null) {
                    viewModelEnableChangeAbove.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Runs on each text edit of priceBelowEdit and writes the text, as a String from
     * getTextString, into viewModel.priceBelow. The write marks bit 0x2, so the next bind also
     * refreshes clearIcon1's visibility from the new text.
     */
    private InverseBindingListener priceBelowTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.priceBelow.get()
            //         is viewModel.priceBelow.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(priceBelowEdit);
            // Read at call time, so edits made before any view model is set are not stored.
            GoodsAlarmViewModel viewModel = PageAlertSetBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPriceBelow = viewModel.priceBelow;
                if (viewModelPriceBelow != null) {
                    // On the following bind, setText is called with this same string. The adapter
                    // compares it with the current contents and leaves the edit untouched when
                    // they match, so the cursor does not jump.
                    viewModelPriceBelow.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes changeBelowEdit's text into viewModel.changeBelow; bit 0x8 then refreshes clearIcon2.
     */
    private InverseBindingListener changeBelowTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.changeBelow.get()
            //         is viewModel.changeBelow.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(changeBelowEdit);
            // Same null handling as the other text listeners.
            GoodsAlarmViewModel viewModel = PageAlertSetBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelChangeBelow = viewModel.changeBelow;
                if (viewModelChangeBelow != null) {
                    viewModelChangeBelow.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes priceAboveEdit's text into viewModel.priceAbove; bit 0x20 then refreshes clearIcon3.
     */
    private InverseBindingListener priceAboveTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.priceAbove.get()
            //         is viewModel.priceAbove.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(priceAboveEdit);
            // Same null handling as the other text listeners.
            GoodsAlarmViewModel viewModel = PageAlertSetBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPriceAbove = viewModel.priceAbove;
                if (viewModelPriceAbove != null) {
                    viewModelPriceAbove.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes changeAboveEdit's text into viewModel.changeAbove; bit 0x200 then refreshes
     * clearIcon4.
     */
    private InverseBindingListener changeAboveTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.changeAbove.get()
            //         is viewModel.changeAbove.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(changeAboveEdit);
            // Same null handling as the other text listeners.
            GoodsAlarmViewModel viewModel = PageAlertSetBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelChangeAbove = viewModel.changeAbove;
                if (viewModelChangeAbove != null) {
                    viewModelChangeAbove.set(callbackArg_0);
                }
            }
        }
    };
    // one bit per observed field (0x1..0x4000), 0x8000 for the view model, 0x10000 for a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and returns 47 slots, filled from the views' binding
     * tags and from sViewsWithIds.
     */
    public PageAlertSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * The 15 tells the superclass how many local observable registrations to keep, matching ids 0
     * to 14 used by updateRegistration and onFieldChange. Each slot index must match the layout; a
     * wrong one yields the wrong view or a ClassCastException.
     */
    private PageAlertSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (ImageView) bindings[21]
            , (ImageView) bindings[31]
            , (ImageView) bindings[16]
            , (ImageView) bindings[26]
            , (CheckBox) bindings[34]
            , (CheckBox) bindings[38]
            , (CheckBox) bindings[18]
            , (CheckBox) bindings[28]
            , (CheckBox) bindings[13]
            , (CheckBox) bindings[23]
            , (View) bindings[10]
            , (EditText) bindings[20]
            , (EditText) bindings[30]
            , (EditText) bindings[15]
            , (EditText) bindings[25]
            , (LinearLayout) bindings[46]
            , (LinearLayout) bindings[45]
            , (TitleBar) bindings[1]
            , (TextView) bindings[42]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[43]
            );
        // Clears the tags that mapBindings used to find each view, so they no longer hold binding
        // markers.
        this.clearIcon1.setTag(null);
        this.clearIcon2.setTag(null);
        this.clearIcon3.setTag(null);
        this.clearIcon4.setTag(null);
        this.limitUpCheck.setTag(null);
        this.limitDownCheck.setTag(null);
        this.priceBelowCheck.setTag(null);
        this.changeBelowCheck.setTag(null);
        this.priceAboveCheck.setTag(null);
        this.changeAboveCheck.setTag(null);
        this.topBgView.setTag(null);
        this.priceBelowEdit.setTag(null);
        this.changeBelowEdit.setTag(null);
        this.priceAboveEdit.setTag(null);
        this.changeAboveEdit.setTag(null);
        // Slot 0 is the root LinearLayout itself.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[12];
        this.dividerView.setTag(null);
        this.labelView1 = (TextView) bindings[14];
        this.labelView1.setTag(null);
        this.labelView2 = (TextView) bindings[17];
        this.labelView2.setTag(null);
        this.labelView3 = (TextView) bindings[19];
        this.labelView3.setTag(null);
        this.labelView4 = (TextView) bindings[22];
        this.labelView4.setTag(null);
        this.labelView5 = (TextView) bindings[24];
        this.labelView5.setTag(null);
        this.labelView6 = (TextView) bindings[27];
        this.labelView6.setTag(null);
        this.labelView7 = (TextView) bindings[29];
        this.labelView7.setTag(null);
        this.codeText = (TextView) bindings[3];
        this.codeText.setTag(null);
        this.labelView8 = (TextView) bindings[32];
        this.labelView8.setTag(null);
        this.priceRow = (LinearLayout) bindings[33];
        this.priceRow.setTag(null);
        this.valueLabel1 = (TextView) bindings[35];
        this.valueLabel1.setTag(null);
        this.valueLabel2 = (TextView) bindings[36];
        this.valueLabel2.setTag(null);
        this.changeRow = (LinearLayout) bindings[37];
        this.changeRow.setTag(null);
        this.changeLabel = (TextView) bindings[39];
        this.changeLabel.setTag(null);
        this.changeValue1 = (DigitalTextView) bindings[4];
        this.changeValue1.setTag(null);
        this.unitLabel = (TextView) bindings[40];
        this.unitLabel.setTag(null);
        this.unitDivider = (View) bindings[41];
        this.unitDivider.setTag(null);
        this.unitText = (TextView) bindings[44];
        this.unitText.setTag(null);
        this.priceText1 = (DigitalTextView) bindings[5];
        this.priceText1.setTag(null);
        this.priceText2 = (DigitalTextView) bindings[6];
        this.priceText2.setTag(null);
        this.priceText3 = (DigitalTextView) bindings[7];
        this.priceText3.setTag(null);
        this.priceText4 = (DigitalTextView) bindings[8];
        this.priceText4.setTag(null);
        this.priceText5 = (DigitalTextView) bindings[9];
        this.priceText5.setTag(null);
        this.titleBar.setTag(null);
        this.actionText.setTag(null);
        this.noticeText.setTag(null);
        this.nameText.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings attaches every listener and reads
        // every value.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10000 instead of OR-ing into them. Nothing pending is lost,
     * because every test of the stored bits in executeBindings also tests 0x10000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Only schedules the work; the views change when executeBindings runs.
        requestRebind();
    }

    /**
     * True while any dirty bit remains. That includes the initial -1 and the 0x10000 from
     * invalidateAll, until executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 287 is accepted, the same id setViewModel announces. Any other id returns
     * false and leaves the binding unchanged, and a value of another type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (287 == variableId) {
            setViewModel((GoodsAlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets 0x8000. Every view-model mask in executeBindings includes that
     * bit, so each field is re-read and re-registered against the new object. With null, texts
     * become null and boxes unchecked.
     */
    @Override
    public void setViewModel(@Nullable GoodsAlarmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding that variable 287 changed, before the views are
        // refreshed.
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    /**
     * Dispatches on the local id that executeBindings gave to updateRegistration; each cast relies
     * on that id having been registered with the matching observable type. Returning true makes
     * the superclass schedule a rebind, while unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGoodsChanged((ObservableField<Goods>) object, fieldId);
            case 1 :
                return onPriceBelowChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onGoodsCodeChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeBelowChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onEnableChangeAboveChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onPriceAboveChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onAlarmEnabledChanged((ObservableBoolean) object, fieldId);
            case 7 :
                return onHasAlarmDataChanged((ObservableBoolean) object, fieldId);
            case 8 :
                return onEnablePriceBelowChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeAboveChanged((ObservableField<String>) object, fieldId);
            case 10 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 11 :
                return onEnablePriceAboveChanged((ObservableBoolean) object, fieldId);
            case 12 :
                return onEnableLimitDownChanged((ObservableBoolean) object, fieldId);
            case 13 :
                return onEnableLimitUpChanged((ObservableBoolean) object, fieldId);
            case 14 :
                return onEnableChangeBelowChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onGoodsChanged(ObservableField<Goods> object, int fieldId) {
        // Only whole-value changes set bit 0x1; a notification for any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes priceBelowEdit's text and clearIcon1 and nothing else.
     */
    private boolean onPriceBelowChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only codeText, not the other goods values such as the name or prices.
     */
    private boolean onGoodsCodeChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes changeBelowEdit and clearIcon2.
     */
    private boolean onChangeBelowChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only re-checks changeAboveCheck.
     */
    private boolean onEnableChangeAboveChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes priceAboveEdit and clearIcon3.
     */
    private boolean onPriceAboveChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 enables or disables both limit boxes and recolors valueLabel1 and changeLabel.
     */
    private boolean onAlarmEnabledChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 recolors actionText, redraws its background and sets its enabled state.
     */
    private boolean onHasAlarmDataChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 only re-checks priceBelowCheck.
     */
    private boolean onEnablePriceBelowChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes changeAboveEdit and clearIcon4.
     */
    private boolean onChangeAboveChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 matches the full color mask 0x10400 and the goods, alarmEnabled and hasAlarmData
     * masks. A theme change therefore recolors everything and re-derives the conditional colors.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 only re-checks priceAboveCheck.
     */
    private boolean onEnablePriceAboveChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 only re-checks limitDownCheck.
     */
    private boolean onEnableLimitDownChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 only re-checks limitUpCheck.
     */
    private boolean onEnableLimitUpChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 only re-checks changeBelowCheck.
     */
    private boolean onEnableChangeBelowChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values are gathered into locals under masks, then colors are derived, then views are
     * updated. A view update tests the same mask as the read it depends on, so a value that was
     * not re-read never overwrites its view with a default.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setViewModel during this pass only affects the next pass.
        GoodsAlarmViewModel viewModel = mViewModel;
        // These defaults (null, false, 0) are what the views receive when the view model or one of
        // its fields is null.
        Goods viewModelGoodsGet = null;
        String goodsCode = null;
        boolean isNoSupport = false;
        String price = null;
        String preClose = null;
        String changePercent = null;
        String goodsName = null;
        String viewModelPriceBelowGet = null;
        boolean priceBelowNotEmpty = false;
        String viewModelChangeBelowGet = null;
        boolean changeBelowNotEmpty = false;
        String viewModelPriceAboveGet = null;
        boolean priceAboveNotEmpty = false;
        String viewModelChangeAboveGet = null;
        boolean changeAboveNotEmpty = false;
        boolean viewModelEnableChangeAboveGet = false;
        boolean viewModelAlarmEnabledGet = false;
        boolean viewModelHasAlarmDataGet = false;
        boolean viewModelEnablePriceBelowGet = false;
        boolean viewModelEnablePriceAboveGet = false;
        boolean viewModelEnableLimitDownGet = false;
        boolean viewModelEnableLimitUpGet = false;
        boolean viewModelEnableChangeBelowGet = false;

        // 0x1ffff covers the 17 stored bits. The derived bits above them are only added inside
        // this block, in the local copy.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // 0x18405: goods is re-read on its own change, on a code change, on a theme change
            // (the price colors need goods), or on a view-model or full rebind.
            if ((dirtyFlags & 0x18405L) != 0) {
                // read viewModel.goods
                ObservableField<Goods> viewModelGoods = (viewModel != null) ? viewModel.goods : null;
                // Moves registration 0 onto the current goods observable and drops any listener on
                // the previous one; with null it only unregisters.
                updateRegistration(0, viewModelGoods);
                // read viewModel.goods.get()
                viewModelGoodsGet = (viewModelGoods != null) ? viewModelGoods.get() : null;
                // Re-read on a goods change as well, so a new Goods object moves registration 2
                // onto its own goodsCode field.
                if ((dirtyFlags & 0x18005L) != 0) {
                    // read viewModel.goods.get().goodsCode
                    ObservableField<String> viewModelGoodsGetGoodsCode = (viewModelGoodsGet != null) ? viewModelGoodsGet.goodsCode : null;
                    updateRegistration(2, viewModelGoodsGetGoodsCode);
                    goodsCode = (viewModelGoodsGetGoodsCode != null) ? viewModelGoodsGetGoodsCode.get() : null;
                }
                // 0x18001 leaves out the theme and code bits, so those changes alone skip
                // formatting and the isNotHkGoods call.
                if ((dirtyFlags & 0x18001L) != 0) {
                    // read viewModel.isNotHkGoods(viewModel.goods.get())
                    isNoSupport = (viewModel != null) ? viewModel.isNotHkGoods(viewModelGoodsGet) : false;
                    price = DataUtils.formatPrice(viewModelGoodsGet, 6);
                    preClose = DataUtils.formatPrice(viewModelGoodsGet, 84);
                    changePercent = DataUtils.formatZDF(viewModelGoodsGet, 85);
                    // read viewModel.goods.get().name
                    goodsName = (viewModelGoodsGet != null) ? viewModelGoodsGet.getName() : null;
                }
            }
            // 0x18002: re-read on its own change or on a view-model or full rebind.
            if ((dirtyFlags & 0x18002L) != 0) {
                // read viewModel.priceBelow
                ObservableField<String> viewModelPriceBelow = (viewModel != null) ? viewModel.priceBelow : null;
                updateRegistration(1, viewModelPriceBelow);
                viewModelPriceBelowGet = (viewModelPriceBelow != null) ? viewModelPriceBelow.get() : null;
                // Kept so clearIcon1's visibility follows Util.isNotEmpty of the bound text.
                priceBelowNotEmpty = Util.isNotEmpty(viewModelPriceBelowGet);
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                // read viewModel.changeBelow
                ObservableField<String> viewModelChangeBelow = (viewModel != null) ? viewModel.changeBelow : null;
                updateRegistration(3, viewModelChangeBelow);
                viewModelChangeBelowGet = (viewModelChangeBelow != null) ? viewModelChangeBelow.get() : null;
                // Same visibility rule, for clearIcon2.
                changeBelowNotEmpty = Util.isNotEmpty(viewModelChangeBelowGet);
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                // read viewModel.enableChangeAbove
                ObservableBoolean viewModelEnableChangeAbove = (viewModel != null) ? viewModel.enableChangeAbove : null;
                updateRegistration(4, viewModelEnableChangeAbove);
                viewModelEnableChangeAboveGet = (viewModelEnableChangeAbove != null) ? viewModelEnableChangeAbove.get() : false;
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                // read viewModel.priceAbove
                ObservableField<String> viewModelPriceAbove = (viewModel != null) ? viewModel.priceAbove : null;
                updateRegistration(5, viewModelPriceAbove);
                viewModelPriceAboveGet = (viewModelPriceAbove != null) ? viewModelPriceAbove.get() : null;
                // Same visibility rule, for clearIcon3.
                priceAboveNotEmpty = Util.isNotEmpty(viewModelPriceAboveGet);
            }
            // 0x18440 includes the theme bit, so a theme change also recomputes which color the
            // labels need.
            if ((dirtyFlags & 0x18440L) != 0) {
                // read viewModel.alarmEnabled
                ObservableBoolean viewModelAlarmEnabled = (viewModel != null) ? viewModel.alarmEnabled : null;
                updateRegistration(6, viewModelAlarmEnabled);
                viewModelAlarmEnabledGet = (viewModelAlarmEnabled != null) ? viewModelAlarmEnabled.get() : false;
                // mark which theme colors the label color needs
                if (viewModelAlarmEnabledGet) {
                        // 0x1000000 later loads t1 and the else branch's 0x800000 loads t3.
                        // Neither bit is ever stored back in mDirtyFlags.
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // 0x18480 includes the theme bit for the same reason as alarmEnabled.
            if ((dirtyFlags & 0x18480L) != 0) {
                // read viewModel.hasAlarmData
                ObservableBoolean viewModelHasAlarmData = (viewModel != null) ? viewModel.hasAlarmData : null;
                updateRegistration(7, viewModelHasAlarmData);
                viewModelHasAlarmDataGet = (viewModelHasAlarmData != null) ? viewModelHasAlarmData.get() : false;
                // mark which theme colors the action text needs
                if (viewModelHasAlarmDataGet) {
                        // The 0x40000 and 0x400000 bits make the later block load the accent
                        // color, which is used for the stroke and the text.
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        // 0x20000 loads t3 for the text, 0x80000 b2 for the fill and 0x200000 the
                        // line color for the stroke.
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                // read viewModel.enablePriceBelow
                ObservableBoolean viewModelEnablePriceBelow = (viewModel != null) ? viewModel.enablePriceBelow : null;
                updateRegistration(8, viewModelEnablePriceBelow);
                viewModelEnablePriceBelowGet = (viewModelEnablePriceBelow != null) ? viewModelEnablePriceBelow.get() : false;
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                // read viewModel.changeAbove
                ObservableField<String> viewModelChangeAbove = (viewModel != null) ? viewModel.changeAbove : null;
                updateRegistration(9, viewModelChangeAbove);
                viewModelChangeAboveGet = (viewModelChangeAbove != null) ? viewModelChangeAbove.get() : null;
                // Same visibility rule, for clearIcon4.
                changeAboveNotEmpty = Util.isNotEmpty(viewModelChangeAboveGet);
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                // read viewModel.enablePriceAbove
                ObservableBoolean viewModelEnablePriceAbove = (viewModel != null) ? viewModel.enablePriceAbove : null;
                updateRegistration(11, viewModelEnablePriceAbove);
                viewModelEnablePriceAboveGet = (viewModelEnablePriceAbove != null) ? viewModelEnablePriceAbove.get() : false;
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                // read viewModel.enableLimitDown
                ObservableBoolean viewModelEnableLimitDown = (viewModel != null) ? viewModel.enableLimitDown : null;
                updateRegistration(12, viewModelEnableLimitDown);
                viewModelEnableLimitDownGet = (viewModelEnableLimitDown != null) ? viewModelEnableLimitDown.get() : false;
            }
            // 0x1a000 is this field's bit 0x2000 plus the view-model and full bits.
            if ((dirtyFlags & 0x1a000L) != 0) {
                // read viewModel.enableLimitUp
                ObservableBoolean viewModelEnableLimitUp = (viewModel != null) ? viewModel.enableLimitUp : null;
                updateRegistration(13, viewModelEnableLimitUp);
                viewModelEnableLimitUpGet = (viewModelEnableLimitUp != null) ? viewModelEnableLimitUp.get() : false;
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                // read viewModel.enableChangeBelow
                ObservableBoolean viewModelEnableChangeBelow = (viewModel != null) ? viewModel.enableChangeBelow : null;
                updateRegistration(14, viewModelEnableChangeBelow);
                viewModelEnableChangeBelowGet = (viewModelEnableChangeBelow != null) ? viewModelEnableChangeBelow.get() : false;
            }
        }
        // 0x18401: a theme, goods, view-model or full change needs the theme for the price colors
        // from getColorByZD.
        long themeOrGoodsDirty = dirtyFlags & 0x18401L;
        ThemeColors currentColor = null;
        int currentColorLine = 0;
        int currentColorT3 = 0;
        int currentColorAccent = 0;
        int currentColorT1 = 0;
        int currentColorB2 = 0;
        int currentColorForeground = 0;
        int currentColorT5 = 0;
        int currentColorTitleBarBgColor = 0;
        int currentColorByZD = 0;
        if (themeOrGoodsDirty != 0) {
            // read ThemeUtil.currentTheme
            ObservableField<ThemeColors> themeUtilCurrentTheme = ThemeUtil.currentTheme;
            updateRegistration(10, themeUtilCurrentTheme);
            currentColor = (themeUtilCurrentTheme != null) ? themeUtilCurrentTheme.get() : null;
            // The full set of colors is loaded only on a theme change or full rebind. A goods or
            // view-model change alone reads the theme just for getColorByZD, and the colors stay
            // 0.
            if ((dirtyFlags & 0x10400L) != 0 && currentColor != null) {
                currentColorLine = currentColor.lineColor;
                currentColorT3 = currentColor.t3;
                currentColorAccent = currentColor.accentColor;
                currentColorT1 = currentColor.t1;
                currentColorB2 = currentColor.b2;
                currentColorForeground = currentColor.foreground;
                currentColorT5 = currentColor.t5;
                currentColorTitleBarBgColor = currentColor.titleBarBgColor;
            }
            // Receives the goods read above, or null when goods was not re-read. The numeric
            // argument is the same one passed when formatting preClose.
            currentColorByZD = ColorUtils.getColorByZD(currentColor, viewModelGoodsGet, 84);
        }
        // theme colors needed only by the conditional action text and label colors
        if ((dirtyFlags & 0x1ee0000L) != 0) {
            // Re-read because this block can run when the one above did not. Example: with flags
            // 0x80 alone, 0x80 & 0x18401 is 0, so currentColor is still null at this point.
            ObservableField<ThemeColors> themeUtilCurrentTheme = ThemeUtil.currentTheme;
            updateRegistration(10, themeUtilCurrentTheme);
            if (themeUtilCurrentTheme != null) {
                currentColor = themeUtilCurrentTheme.get();
            }
            // Line color, only needed as the stroke when hasAlarmData is false.
            if ((dirtyFlags & 0x200000L) != 0 && currentColor != null) {
                currentColorLine = currentColor.lineColor;
            }
            // 0x820000: t3 serves a disabled-alarm label (0x800000) or the action text without
            // alarm data (0x20000).
            if ((dirtyFlags & 0x820000L) != 0 && currentColor != null) {
                currentColorT3 = currentColor.t3;
            }
            // 0x440000: accent serves both the stroke (0x40000) and the text (0x400000) when alarm
            // data exists.
            if ((dirtyFlags & 0x440000L) != 0 && currentColor != null) {
                currentColorAccent = currentColor.accentColor;
            }
            // t1 is only needed for the labels when the alarm is enabled.
            if ((dirtyFlags & 0x1000000L) != 0 && currentColor != null) {
                currentColorT1 = currentColor.t1;
            }
            // b2 is only needed as the fill when there is no alarm data.
            if ((dirtyFlags & 0x80000L) != 0 && currentColor != null) {
                currentColorB2 = currentColor.b2;
            }
        }
        // Uses the same mask as the hasAlarmData read, so these colors are computed exactly when
        // that value was read.
        long hasAlarmDataDirty = dirtyFlags & 0x18480L;
        int actionFillColor = 0;
        int actionStrokeColor = 0;
        int actionTextColor = 0;
        if (hasAlarmDataDirty != 0) {
            // Example with flags 0x80 and hasAlarmData true: derived bits 0x440000 load the
            // accent, giving fill 0 and accent for both stroke and text. With false, the fill is
            // b2, the stroke the line color and the text t3.
            actionFillColor = viewModelHasAlarmDataGet ? 0 : currentColorB2;
            actionStrokeColor = viewModelHasAlarmDataGet ? currentColorAccent : currentColorLine;
            actionTextColor = viewModelHasAlarmDataGet ? currentColorAccent : currentColorT3;
        }
        // Same mask as the alarmEnabled read, so labelColor is never computed from a stale
        // boolean.
        long alarmEnabledDirty = dirtyFlags & 0x18440L;
        int labelColor = 0;
        if (alarmEnabledDirty != 0) {
            // Enabled gives t1 and disabled gives t3, both loaded through the derived bits set at
            // the alarmEnabled read.
            labelColor = viewModelAlarmEnabledGet ? currentColorT1 : currentColorT3;
        }
        // Icon and text change together, so the clear icon always reflects the text just bound.
        if ((dirtyFlags & 0x18002L) != 0) {
            BindingAdapters.setVisible(this.clearIcon1, priceBelowNotEmpty);
            TextViewBindingAdapter.setText(this.priceBelowEdit, viewModelPriceBelowGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            BindingAdapters.setVisible(this.clearIcon2, changeBelowNotEmpty);
            TextViewBindingAdapter.setText(this.changeBelowEdit, viewModelChangeBelowGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            BindingAdapters.setVisible(this.clearIcon3, priceAboveNotEmpty);
            TextViewBindingAdapter.setText(this.priceAboveEdit, viewModelPriceAboveGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            BindingAdapters.setVisible(this.clearIcon4, changeAboveNotEmpty);
            TextViewBindingAdapter.setText(this.changeAboveEdit, viewModelChangeAboveGet);
        }
        // 0x18040 leaves out the theme bit, so recoloring never changes whether the limit boxes
        // are enabled.
        if ((dirtyFlags & 0x18040L) != 0) {
            this.limitUpCheck.setEnabled(viewModelAlarmEnabledGet);
            this.limitDownCheck.setEnabled(viewModelAlarmEnabledGet);
        }
        // setChecked skips a box already in that state, so the echo of a user click stops here.
        if (((dirtyFlags & 0x1a000L) != 0)) {
            CompoundButtonBindingAdapter.setChecked(this.limitUpCheck, viewModelEnableLimitUpGet);
        }
        // Listeners are attached only on a full rebind; they read mViewModel on each call, so a
        // model change needs no re-attaching.
        if ((dirtyFlags & 0x10000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.limitUpCheck, (null), limitUpCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.limitDownCheck, (null), limitDownCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.priceBelowCheck, (null), priceBelowCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.changeBelowCheck, (null), changeBelowCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.priceAboveCheck, (null), priceAboveCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.changeAboveCheck, (null), changeAboveCheckedListener);
            TextViewBindingAdapter.setTextWatcher(this.priceBelowEdit, (null), (null), (null), priceBelowTextListener);
            TextViewBindingAdapter.setTextWatcher(this.changeBelowEdit, (null), (null), (null), changeBelowTextListener);
            TextViewBindingAdapter.setTextWatcher(this.priceAboveEdit, (null), (null), (null), priceAboveTextListener);
            TextViewBindingAdapter.setTextWatcher(this.changeAboveEdit, (null), (null), (null), changeAboveTextListener);
        }
        // Each box below is only re-checked for its own bit or a view-model or full rebind.
        if (((dirtyFlags & 0x19000L) != 0)) {
            CompoundButtonBindingAdapter.setChecked(this.limitDownCheck, viewModelEnableLimitDownGet);
        }
        if (((dirtyFlags & 0x18100L) != 0)) {
            CompoundButtonBindingAdapter.setChecked(this.priceBelowCheck, viewModelEnablePriceBelowGet);
        }
        if (((dirtyFlags & 0x1c000L) != 0)) {
            CompoundButtonBindingAdapter.setChecked(this.changeBelowCheck, viewModelEnableChangeBelowGet);
        }
        if (((dirtyFlags & 0x18800L) != 0)) {
            CompoundButtonBindingAdapter.setChecked(this.priceAboveCheck, viewModelEnablePriceAboveGet);
        }
        if (((dirtyFlags & 0x18010L) != 0)) {
            CompoundButtonBindingAdapter.setChecked(this.changeAboveCheck, viewModelEnableChangeAboveGet);
        }
        // Runs on a theme change or full rebind. If the theme observable is null or holds null,
        // every color here stays 0.
        if ((dirtyFlags & 0x10400L) != 0) {
            ViewBindingAdapter.setBackground(this.topBgView, Converters.convertColorToDrawable(currentColorB2));
            this.priceBelowEdit.setHintTextColor(currentColorT3);
            this.priceBelowEdit.setTextColor(currentColorT1);
            // Passes the theme line color and one dimension resource read from the edit's own
            // resources; the remaining arguments are fixed values. All four edits receive the same
            // call.
            Drawables.setViewBackground(this.priceBelowEdit, 0, null, currentColorLine, 0.0F, 2, 0.0F, 0.0F, 0.0F, this.priceBelowEdit.getResources().getDimension(2131167320), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
            // changeBelowEdit gets the same hint color, text color and background as
            // priceBelowEdit.
            this.changeBelowEdit.setHintTextColor(currentColorT3);
            this.changeBelowEdit.setTextColor(currentColorT1);
            Drawables.setViewBackground(this.changeBelowEdit, 0, null, currentColorLine, 0.0F, 2, 0.0F, 0.0F, 0.0F, this.changeBelowEdit.getResources().getDimension(2131167320), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
            // priceAboveEdit gets the same hint color, text color and background as the edits
            // above.
            this.priceAboveEdit.setHintTextColor(currentColorT3);
            this.priceAboveEdit.setTextColor(currentColorT1);
            Drawables.setViewBackground(this.priceAboveEdit, 0, null, currentColorLine, 0.0F, 2, 0.0F, 0.0F, 0.0F, this.priceAboveEdit.getResources().getDimension(2131167320), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
            // changeAboveEdit gets the same hint color, text color and background as the edits
            // above.
            this.changeAboveEdit.setHintTextColor(currentColorT3);
            this.changeAboveEdit.setTextColor(currentColorT1);
            Drawables.setViewBackground(this.changeAboveEdit, 0, null, currentColorLine, 0.0F, 2, 0.0F, 0.0F, 0.0F, this.changeAboveEdit.getResources().getDimension(2131167320), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
            // The divider takes the theme line color as its background, as does unitDivider below.
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(currentColorLine));
            this.labelView1.setTextColor(currentColorT1);
            this.labelView2.setTextColor(currentColorT1);
            this.labelView3.setTextColor(currentColorT1);
            this.labelView4.setTextColor(currentColorT1);
            this.labelView5.setTextColor(currentColorT1);
            this.labelView6.setTextColor(currentColorT1);
            this.labelView7.setTextColor(currentColorT1);
            this.codeText.setTextColor(currentColorT1);
            this.labelView8.setTextColor(currentColorT1);
            // Secondary texts take t3 here. valueLabel1 and changeLabel are colored later through
            // labelColor instead.
            this.valueLabel2.setTextColor(currentColorT3);
            this.changeValue1.setTextColor(currentColorT3);
            this.unitLabel.setTextColor(currentColorT3);
            ViewBindingAdapter.setBackground(this.unitDivider, Converters.convertColorToDrawable(currentColorLine));
            this.unitText.setTextColor(currentColorT3);
            this.priceText2.setTextColor(currentColorT3);
            this.priceText4.setTextColor(currentColorT3);
            // The title bar background and title color follow the theme, so they only change in
            // this block.
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(currentColorTitleBarBgColor));
            this.titleBar.setTitle_txt_color(currentColorT5);
            // actionText gets its foreground here, but its text color and background depend on
            // hasAlarmData and are set further down.
            BindingAdapters.bindForeground(this.actionText, currentColorForeground);
            this.noticeText.setTextColor(currentColorT1);
            this.nameText.setTextColor(currentColorT1);
            this.footerText.setTextColor(currentColorT5);
            BindingAdapters.bindForeground(this.footerText, currentColorForeground);
            // The footer's background uses the accent color and a dimension resource from the
            // footer's resources; this call does not depend on any alarm value.
            Drawables.setViewBackground(this.footerText, 0, currentColorAccent, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.footerText.getResources().getDimension(2131167209),
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
        }
        // 0x18005 matches the mask under which goodsCode was read, so the text is never replaced
        // by the default null unintentionally.
        if ((dirtyFlags & 0x18005L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, goodsCode);
        }
        // With null goods, each text gets whatever DataUtils returns for null and the name becomes
        // null.
        if ((dirtyFlags & 0x18001L) != 0) {
            BindingAdapters.setGone(this.priceRow, isNoSupport);
            BindingAdapters.setGone(this.changeRow, isNoSupport);
            TextViewBindingAdapter.setText(this.priceText1, price);
            TextViewBindingAdapter.setText(this.priceText3, preClose);
            TextViewBindingAdapter.setText(this.priceText5, changePercent);
            TextViewBindingAdapter.setText(this.nameText, goodsName);
        }
        // Applied under the same mask as the labelColor computation.
        if (alarmEnabledDirty != 0) {
            this.valueLabel1.setTextColor(labelColor);
            this.changeLabel.setTextColor(labelColor);
        }
        // The three price texts share one color from getColorByZD, which is recomputed whenever
        // the theme or goods changes.
        if (themeOrGoodsDirty != 0) {
            this.priceText1.setTextColor(currentColorByZD);
            this.priceText3.setTextColor(currentColorByZD);
            this.priceText5.setTextColor(currentColorByZD);
        }
        // The action text and its background always update together from the three colors chosen
        // by hasAlarmData.
        if (hasAlarmDataDirty != 0) {
            this.actionText.setTextColor(actionTextColor);
            Drawables.setViewBackground(this.actionText, 0, actionFillColor, actionStrokeColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, this.actionText.getResources().getDimension(2131167209),
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
        }
        // 0x18080 leaves out the theme bit, so a theme change recolors the action text but keeps
        // its enabled state.
        if ((dirtyFlags & 0x18080L) != 0) {
            this.actionText.setEnabled(viewModelHasAlarmDataGet);
        }
    }
}
