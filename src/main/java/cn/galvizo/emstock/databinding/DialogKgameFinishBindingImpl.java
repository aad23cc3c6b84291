/*
 * Binds a game-finish dialog layout to a stock result item, a show-reward flag and the app-wide
 * theme, and pushes text, visibility and one colour into its views. Each setter or observed theme
 * change ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and recomputes only the view groups whose mask overlaps them. The bits are 0x1 theme,
 * 0x2 title field, 0x4 finish data, 0x8 show-reward flag and 0x10 full invalidation, so the
 * constructor's invalidateAll makes the first pass touch every group.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.share.binding.BindingAdapters;

import cn.galvizo.emstock.BR;

import kgame.KgameData;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class DialogKgameFinishBindingImpl extends DialogKgameFinishBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        // The layout has no included bindings, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry pairs a view id with the slot in the bindings array where mapBindings stores
        // that view; none of the views in slots 9 to 14 is touched by executeBindings.
        sViewsWithIds.put(2131297555, 9);
        sViewsWithIds.put(2131297266, 10);
        sViewsWithIds.put(2131297272, 11);
        sViewsWithIds.put(2131298983, 12);
        sViewsWithIds.put(2131298984, 13);
        sViewsWithIds.put(2131298949, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogKgameFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, slots 0 to 14, with the root FrameLayout in slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogKgameFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local observable ids this binding may register, matching the two cases
        // in onFieldChange: 0 for the theme and 1 for the title field.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[13]
            );
        // Clearing each tag frees the view's tag slot once mapBindings has used it to find the
        // view.
        this.rewardGroup.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.descView.setTag(null);
        this.rankView.setTag(null);
        this.scoreText.setTag(null);
        this.bonusLabel.setTag(null);
        this.coinText.setTag(null);
        this.unitLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all three masks that executeBindings tests (0x15, 0x14, 0x18), so
                // this one bit refreshes every view group.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings snapshots and
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // An id not listed here makes the method return false, telling the caller this layout
            // has no such variable.
            if (308 == variableId) {
                setTitleField((androidx.databinding.ObservableField<java.lang.String>) variable);
            }
            else if (38 == variableId) {
                setFinishData((KgameData.StockItem) variable);
            }
            else if (138 == variableId) {
                // The value is unboxed into setShowReward's boolean parameter, so passing null
                // here throws NullPointerException.
                setShowReward((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setTitleField(@Nullable androidx.databinding.ObservableField<java.lang.String> TitleField) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the id given to updateRegistration; returning true tells the
                // caller a rebind is needed.
                return onChangeTheme((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTheme(androidx.databinding.ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the theme
        // dirty; any other property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFinishData(@Nullable KgameData.StockItem FinishData) {
        // The field is written before the flag is set, so the next executeBindings, which reads
        // mFinishData after taking the flags, sees the new item.
        this.mFinishData = FinishData;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        // 38 is the same id setVariable routes to this setter, so property listeners on this
        // binding hear of the change.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setShowReward(boolean ShowReward) {
        this.mShowReward = ShowReward;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter running during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field data
        androidx.databinding.ObservableField<ThemeColors> themeField = null;
        int valueColor = 0;
        ThemeColors theme = null;
        KgameData.StockItem finishData = mFinishData;
        String valueBonusFinishData = null;
        String valueCoinFinishData = null;
        String valueUnitFinishData = null;
        String valueFormatZDFFinishDataZdf = null;
        boolean showReward = mShowReward;
        boolean valueShowRewardBoolean = false;
        String valueTitleFinishData = null;
        int valueFinishDataZdf = 0;

        // Entered for a theme, finish-data or full change. Example: after only setFinishData the
        // flags are 0x4; that hits 0x15 and 0x14 but not 0x18, so colour and texts are redone and
        // reward visibility is left alone.
        if ((dirtyFlags & 0x15L) != 0) {
            // read ThemeUtil.theme.get()
            themeField = cn.galvizo.acg.util.ThemeUtil.theme;


            // Registering under local id 0 makes a later theme set call onChangeTheme, and
            // repeating it each pass follows ThemeUtil.theme if that field is replaced.
            updateRegistration(0, themeField);
            theme = themeField != null ? themeField.get() : null;


            // read finishData.zdf
            valueFinishDataZdf = (finishData != null) ? finishData.zdf : 0;

            // read ColorUtils.getColorByZD(theme, finishData.zdf)
            valueColor = cn.galvizo.acg.util.ColorUtils.getColorByZD(theme, valueFinishDataZdf);

            if ((dirtyFlags & 0x14L) != 0) {

                // read DataUtils.formatZDF(finishData.zdf)
                valueFormatZDFFinishDataZdf = cn.galvizo.acg.util.DataUtils.formatZDF(valueFinishDataZdf);
            }

            if ((dirtyFlags & 0x14L) != 0) {
                // With a null item every text value stays null and the text views are given null.
                if(finishData != null) {
                    // read finishData.bonus
                    valueBonusFinishData = finishData.bonus;
                    // read finishData.coin
                    valueCoinFinishData = finishData.coin;
                    // read finishData.title
                    valueTitleFinishData = finishData.title;
                    // read finishData.unit
                    valueUnitFinishData = finishData.unit;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read !showReward
                valueShowRewardBoolean = !showReward;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, valueTitleFinishData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, valueTitleFinishData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, valueFormatZDFFinishDataZdf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusLabel, valueBonusFinishData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinText, valueCoinFinishData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitLabel, valueUnitFinishData);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.setVisible(this.rewardGroup, valueShowRewardBoolean);
            BindingAdapters.setVisible(this.rankView, showReward);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Only the score text takes the zdf-based colour.
            this.scoreText.setTextColor(valueColor);
        }
    }

}
