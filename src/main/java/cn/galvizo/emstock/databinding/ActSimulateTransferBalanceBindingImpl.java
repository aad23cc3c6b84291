/*
 * Binds a layout of labelled rows to a SimulateBankDetailViewModel and to the shared
 * ThemeUtil.themeHolder theme. setViewModel and the observable callbacks OR bits into mDirtyFlags
 * under the object lock and ask for a rebind. executeBindings later snapshots and clears those
 * bits and reads just the sources whose bits are set. It then re-registers each observable it read
 * and writes texts and colors into the views the constructor cached. The viewModel's usedMoney,
 * maxMoney and curMoney go through SimulateUtil.formatPrice, bankAccount goes through
 * String.valueOf, and bankName and moneyName are shown as read.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ActSimulateTransferBalanceBindingImpl extends ActSimulateTransferBalanceBinding {

    /**
     * Both tables are null, so mapBindings only fills slots for views found by their binding tags,
     * and those are the views the constructor casts below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;
    @NonNull
    private final android.widget.TextView mAmountFirst;
    @NonNull
    private final android.view.View mDividerTop;
    @NonNull
    private final android.widget.RelativeLayout mRowTop;
    @NonNull
    private final android.widget.TextView mLabelFirst;
    @NonNull
    private final android.widget.TextView mValueFirst;
    @NonNull
    private final android.view.View mDividerSecond;
    @NonNull
    private final android.widget.TextView mLabelSecond;
    @NonNull
    private final android.view.View mDividerThird;
    @NonNull
    private final android.widget.TextView mValueSecond;
    @NonNull
    private final android.view.View mDividerFourth;
    @NonNull
    private final android.widget.TextView mLabelThird;
    @NonNull
    private final android.widget.TextView mValueThird;
    @NonNull
    private final android.view.View mDividerFifth;
    @NonNull
    private final android.widget.TextView mValueFourth;
    @NonNull
    private final android.view.View mDividerSixth;
    @NonNull
    private final android.widget.TextView mLabelFourth;
    @NonNull
    private final android.view.View mDividerSeventh;
    @NonNull
    private final android.widget.LinearLayout mSectionBottom;
    @NonNull
    private final android.widget.TextView mValueFifth;
    @NonNull
    private final android.view.View mDividerEighth;
    @NonNull
    private final android.widget.RelativeLayout mRowBottom;
    @NonNull
    private final android.widget.TextView mLabelFifth;
    @NonNull
    private final android.widget.TextView mValueSixth;
    @NonNull
    private final android.view.View mDividerNinth;
    @NonNull
    private final android.widget.RelativeLayout mRowLast;
    @NonNull
    private final android.widget.TextView mLabelSixth;

    /**
     * Holds one bit per source, as listed in the flag mapping at the end of the class, with 0x100
     * standing for a full invalidation. Starting with every bit set makes hasPendingBindings
     * report true even before the constructor's invalidateAll replaces the value with 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public ActSimulateTransferBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree into a 28-slot array; the private constructor
        // casts slot 0 to the root layout, slot 1 to the TitleBar and slots 2 to 27 to the cached
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActSimulateTransferBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots this binding tracks, matching local field ids 0 to 6
        // used by updateRegistration and onFieldChange; slot 1 is handed to the base class as its
        // titleBar.
        super(bindingComponent, root, 7
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view, leaving the
        // bound view with no tag.
        this.mRoot.setTag(null);
        this.mAmountFirst = (android.widget.TextView) bindings[10];
        this.mAmountFirst.setTag(null);
        this.mDividerTop = (android.view.View) bindings[11];
        this.mDividerTop.setTag(null);
        this.mRowTop = (android.widget.RelativeLayout) bindings[12];
        this.mRowTop.setTag(null);
        this.mLabelFirst = (android.widget.TextView) bindings[13];
        this.mLabelFirst.setTag(null);
        this.mValueFirst = (android.widget.TextView) bindings[14];
        this.mValueFirst.setTag(null);
        this.mDividerSecond = (android.view.View) bindings[15];
        this.mDividerSecond.setTag(null);
        this.mLabelSecond = (android.widget.TextView) bindings[16];
        this.mLabelSecond.setTag(null);
        this.mDividerThird = (android.view.View) bindings[17];
        this.mDividerThird.setTag(null);
        this.mValueSecond = (android.widget.TextView) bindings[18];
        this.mValueSecond.setTag(null);
        this.mDividerFourth = (android.view.View) bindings[19];
        this.mDividerFourth.setTag(null);
        this.mLabelThird = (android.widget.TextView) bindings[2];
        this.mLabelThird.setTag(null);
        this.mValueThird = (android.widget.TextView) bindings[20];
        this.mValueThird.setTag(null);
        this.mDividerFifth = (android.view.View) bindings[21];
        this.mDividerFifth.setTag(null);
        this.mValueFourth = (android.widget.TextView) bindings[22];
        this.mValueFourth.setTag(null);
        this.mDividerSixth = (android.view.View) bindings[23];
        this.mDividerSixth.setTag(null);
        this.mLabelFourth = (android.widget.TextView) bindings[24];
        this.mLabelFourth.setTag(null);
        this.mDividerSeventh = (android.view.View) bindings[25];
        this.mDividerSeventh.setTag(null);
        this.mSectionBottom = (android.widget.LinearLayout) bindings[26];
        this.mSectionBottom.setTag(null);
        this.mValueFifth = (android.widget.TextView) bindings[27];
        this.mValueFifth.setTag(null);
        this.mDividerEighth = (android.view.View) bindings[3];
        this.mDividerEighth.setTag(null);
        this.mRowBottom = (android.widget.RelativeLayout) bindings[4];
        this.mRowBottom.setTag(null);
        this.mLabelFifth = (android.widget.TextView) bindings[5];
        this.mLabelFifth.setTag(null);
        this.mValueSixth = (android.widget.TextView) bindings[6];
        this.mValueSixth.setTag(null);
        this.mDividerNinth = (android.view.View) bindings[7];
        this.mDividerNinth.setTag(null);
        this.mRowLast = (android.widget.RelativeLayout) bindings[8];
        this.mRowLast.setTag(null);
        this.mLabelSixth = (android.widget.TextView) bindings[9];
        this.mLabelSixth.setTag(null);
        this.titleBar.setTag(null);
        // Tags the root with this binding so it can be looked up from the view; invalidateAll then
        // sets the full-refresh bit and schedules the first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone is enough because every mask tested in
                // executeBindings includes 0x100, so the next pass reads the theme and all six
                // viewModel fields and rewrites every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from setViewModel or an observable
            // change not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284 is the variable id of the view model
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.em.simulate.transfer.SimulateBankDetailViewModel) variable);
        }
        else {
            // Unknown ids are left unset and reported with false, so the caller can tell the
            // variable does not belong to this binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.em.simulate.transfer.SimulateBankDetailViewModel viewModel) {
        // Sets only bit 0x80, which every viewModel mask (0x188, 0x182, 0x184, 0x190, 0x1c0,
        // 0x1a0) contains but the theme mask 0x101 does not. 0x80 & 0x188 = 0x80 triggers a
        // reread, while 0x80 & 0x101 = 0 leaves colors untouched. A null viewModel is accepted;
        // the next pass then unregisters the six field observers and shows null names,
        // String.valueOf(0) and SimulateUtil.formatPrice(0).
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on the binding itself that variable 284 changed.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 theme holder,
        // 1 bankName, 2 moneyName, 3 usedMoney, 4 curMoney, 5 maxMoney, 6 bankAccount. So
        // onBalanceChanged serves usedMoney, onAmountChanged curMoney, onTotalChanged maxMoney and
        // onRatioChanged bankAccount, and each sets bit 1 shifted left by its slot number.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onNameChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onBalanceChanged((ObservableLong) object, fieldId);
            case 4 :
                return onAmountChanged((ObservableLong) object, fieldId);
            case 5 :
                return onTotalChanged((ObservableLong) object, fieldId);
            case 6 :
                return onRatioChanged((ObservableLong) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId equal to BR._all) sets the theme bit and returns true,
     * which makes the base class schedule a rebind; any other fieldId returns false and schedules
     * nothing.
     */
    private boolean onThemeChanged(ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, viewModel.bankAccount: sets 0x40, picked up by mask 0x1c0 to refresh mValueSecond.
     */
    private boolean onRatioChanged(ObservableLong ratio, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, viewModel.bankName: sets 0x2, picked up by mask 0x182 to refresh mValueFifth.
     */
    private boolean onNameChanged(ObservableField<java.lang.String> name, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, viewModel.curMoney: sets 0x10, picked up by mask 0x190 to refresh mValueSixth.
     */
    private boolean onAmountChanged(ObservableLong amount, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, viewModel.maxMoney: sets 0x20, picked up by mask 0x1a0 to refresh mValueFirst.
     */
    private boolean onTotalChanged(ObservableLong total, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, viewModel.moneyName: sets 0x4, picked up by mask 0x184 to refresh mValueFourth.
     */
    private boolean onTitleChanged(ObservableField<java.lang.String> title, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, viewModel.usedMoney: sets 0x8, picked up by mask 0x188 to refresh mAmountFirst.
     */
    private boolean onBalanceChanged(ObservableLong balance, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and gets its own rebind instead of being wiped when the pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.em.simulate.transfer.SimulateBankDetailViewModel viewModel = this.viewModel;
        // Locals keep their defaults when a source is null, so views then receive null text, 0, or
        // a color of 0, which is fully transparent.
        java.lang.String amountText = null;
        java.lang.String valueThirdText = null;
        long remainAmount = 0;
        int titleSubColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        int commonBackgroundColor = 0;
        int itemLabelColor = 0;
        long maxMoney = 0;
        int colorDivider = 0;
        int itemValueColor = 0;
        java.lang.String bankAccountText = null;
        long bankAccount = 0;
        java.lang.String labelFifthText = null;
        java.lang.String labelFirsText = null;
        java.lang.String shadowcolorDivider = null;
        int titleBgColor = 0;
        int mainLments = 0;
        long usedMoney = 0;

        // The theme block runs on a theme change (0x1) or a full invalidation (0x100), but not on
        // setViewModel alone.
        if ((dirtyFlags & 0x101L) != 0) {

                // read ThemeUtil.themeHolder
                ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Re-registering on each pass keeps slot 0 observing whichever holder
            // ThemeUtil.themeHolder currently refers to.
            updateRegistration(0, themeHolder);

                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    theme = themeHolder.get();
                }

                    // With no theme every color stays 0, which setTextColor and
                    // convertColorToDrawable apply as transparent.
                    if (theme != null) {
                        // read theme.t1Color
                        itemValueColor = theme.t1Color;
                        // read theme.b2Color
                        commonBackgroundColor = theme.b2Color;
                        // read theme.b1Color
                        itemLabelColor = theme.b1Color;
                        // read theme.t3Color
                        titleSubColor = theme.t3Color;
                        // read theme.l2Color
                        colorDivider = theme.l2Color;
                        // read theme.t5Color
                        mainLments = theme.t5Color;
                        // read theme.titleBgColor
                        titleBgColor = theme.titleBgColor;
                    }
        }
        // Mask 0x188 = usedMoney 0x8 | viewModel 0x80 | full 0x100. Example: if only curMoney
        // changed, dirty = 0x10, and 0x10 & 0x188 = 0, so usedMoney is neither read nor
        // re-registered and mAmountFirst keeps its text.
        if ((dirtyFlags & 0x188L) != 0) {
                ObservableLong usedMoneyField = null;

                if (viewModel != null) {
                    // read viewModel.usedMoney
                    usedMoneyField = viewModel.usedMoney;
                }
                // Registering null when there is no viewModel drops any listener left on a
                // previous model's field.
                updateRegistration(3, usedMoneyField);

                // formatPrice is still called when the field is missing, on the default 0.
                if (usedMoneyField != null) {
                    // read viewModel.usedMoney.get()
                    usedMoney = usedMoneyField.get();
                }

                // read SimulateUtil.formatPrice(viewModel.usedMoney.get())
                amountText = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.formatPrice(usedMoney);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<java.lang.String> bankNameField = null;

                if (viewModel != null) {
                    // read viewModel.bankName
                    bankNameField = viewModel.bankName;
                }
                updateRegistration(1, bankNameField);

                if (bankNameField != null) {
                    // read viewModel.bankName.get()
                    labelFifthText = bankNameField.get();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<java.lang.String> moneyNameField = null;

                if (viewModel != null) {
                    // read viewModel.moneyName
                    moneyNameField = viewModel.moneyName;
                }
                updateRegistration(2, moneyNameField);

                if (moneyNameField != null) {
                    // read viewModel.moneyName.get()
                    labelFirsText = moneyNameField.get();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {
                ObservableLong curMoneyField = null;

                if (viewModel != null) {
                    // read viewModel.curMoney
                    curMoneyField = viewModel.curMoney;
                }
                updateRegistration(4, curMoneyField);

                if (curMoneyField != null) {
                    // read viewModel.curMoney.get()
                    remainAmount = curMoneyField.get();
                }

                // read SimulateUtil.formatPrice(viewModel.curMoney.get())
                valueThirdText = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.formatPrice(remainAmount);
        }
        // bankAccount's long is turned into text with String.valueOf and kept in
        // shadowcolorDivider, giving "0" when the field is absent.
        if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableLong bankAccountField = null;

                if (viewModel != null) {
                    // read viewModel.bankAccount
                    bankAccountField = viewModel.bankAccount;
                }
                updateRegistration(6, bankAccountField);

                if (bankAccountField != null) {
                    // read viewModel.bankAccount.get()
                    bankAccount = bankAccountField.get();
                }

                // read String.valueOf(viewModel.bankAccount.get())
                shadowcolorDivider = java.lang.String.valueOf(bankAccount);
        }
        // maxMoney formatted here is kept in bankAccountText, which is the text mValueFirst shows.
        if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableLong maxMoneyField = null;

                if (viewModel != null) {
                    // read viewModel.maxMoney
                    maxMoneyField = viewModel.maxMoney;
                }
                updateRegistration(5, maxMoneyField);

                if (maxMoneyField != null) {
                    // read viewModel.maxMoney.get()
                    maxMoney = maxMoneyField.get();
                }

                // read SimulateUtil.formatPrice(viewModel.maxMoney.get())
                bankAccountText = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.formatPrice(maxMoney);
        }
        // Uses the same 0x101 mask as the read block, so these colors come from this pass's read.
        // theme.l2Color fills every divider and the title bar's bottom color. theme.b1Color fills
        // the row and section backgrounds plus mValueSecond and mValueFourth, and theme.b2Color
        // fills the root. theme.t1Color and theme.t3Color color the texts, theme.t5Color the title
        // text, and theme.titleBgColor the title bar background.
        if ((dirtyFlags & 0x101L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(commonBackgroundColor));
            this.mAmountFirst.setTextColor(itemValueColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerTop, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDivider));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mRowTop, androidx.databinding.adapters.Converters.convertColorToDrawable(itemLabelColor));
            this.mLabelFirst.setTextColor(itemValueColor);
            this.mValueFirst.setTextColor(itemValueColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerSecond, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDivider));
            this.mLabelSecond.setTextColor(titleSubColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerThird, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDivider));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mValueSecond, androidx.databinding.adapters.Converters.convertColorToDrawable(itemLabelColor));
            this.mValueSecond.setTextColor(itemValueColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerFourth, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDivider));
            this.mLabelThird.setTextColor(titleSubColor);
            this.mValueThird.setTextColor(titleSubColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerFifth, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDivider));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mValueFourth, androidx.databinding.adapters.Converters.convertColorToDrawable(itemLabelColor));
            this.mValueFourth.setTextColor(itemValueColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerSixth, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDivider));
            this.mLabelFourth.setTextColor(titleSubColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerSeventh, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDivider));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mSectionBottom, androidx.databinding.adapters.Converters.convertColorToDrawable(itemLabelColor));
            this.mValueFifth.setTextColor(itemValueColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerEighth, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDivider));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mRowBottom, androidx.databinding.adapters.Converters.convertColorToDrawable(itemLabelColor));
            this.mLabelFifth.setTextColor(itemValueColor);
            this.mValueSixth.setTextColor(itemValueColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerNinth, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDivider));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mRowLast, androidx.databinding.adapters.Converters.convertColorToDrawable(itemLabelColor));
            this.mLabelSixth.setTextColor(itemValueColor);
            this.titleBar.setTitle_txt_color(mainLments);
            this.titleBar.setTitle_bottom_color(colorDivider);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(titleBgColor));
        }
        // Each text write is gated by the same mask as the block that computed its value, so a
        // view is touched only when its source, the viewModel or the full-invalidation bit
        // changed.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAmountFirst, amountText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mValueFirst, bankAccountText);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mValueSecond, shadowcolorDivider);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mValueFourth, labelFirsText);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mValueFifth, labelFifthText);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mValueSixth, valueThirdText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): bankName
        flag 2 (0x4L): moneyName
        flag 3 (0x8L): usedMoney
        flag 4 (0x10L): curMoney
        flag 5 (0x20L): maxMoney
        flag 6 (0x40L): bankAccount
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
