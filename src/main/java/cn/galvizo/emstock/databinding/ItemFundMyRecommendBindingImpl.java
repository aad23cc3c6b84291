/*
 * Keeps one row of a selectable recommended-fund list in sync with its data: a check box, an icon
 * driven by the position, the fund abbreviation, its one-year yield as a percentage, and theme
 * text colors. Setters and observable callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits and writes only to views whose
 * inputs changed. Two observables are watched: the shared ThemeUtil.themeHolder and the current
 * item's selected flag. User toggles of the check box are written back into that flag, which comes
 * round again as a selected-bit rebind.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.fund.my.FundMyRecommendAdapter;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemFundMyRecommendBindingImpl extends ItemFundMyRecommendBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // iconSpace carries no expression, so mapBindings finds it by id and puts it at index 6,
        // after the six tagged views at 0 to 5; that is why the constructor leaves its tag alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconSpace, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        // A user toggle lands here and copies the state into item.selected. That set fires
        // onChangeItemSelected, which sets bit 0x2 and rebinds. The library's checked adapter then
        // skips the view because its state already matches, so the round trip does not loop.
        @Override
        public void onChange() {
            // writes the check box state back into item.selected
            boolean checked = checkBox.isChecked();
            // item is read once into a local, so the null check and the write use the same item.
            FundMyRecommendAdapter.SelectableItem item = ItemFundMyRecommendBindingImpl.this.item;
            if (item != null) {
                ObservableBoolean itemSelected = item.selected;
                // With no item or no selected flag the toggle is dropped, and the check box keeps
                // its new state until a later selected, item or full pass sets it from the data.
                if (itemSelected != null) {
                    itemSelected.set(checked);
                }
            }
        }
    };

    // dirty bits: 0x1 theme, 0x2 item.selected, 0x4 item, 0x8 position, 0x10 all
    private long mDirtyFlags = -1L;
    /**
     * mDirtyFlags starts as all ones, so the binding reports pending work before construction
     * ends. invalidateAll in the private constructor then sets only the all bit 0x10, which each
     * mask in executeBindings includes.
     */
    public ItemFundMyRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFundMyRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: 0 for the theme holder and 1 for item.selected,
        // the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[2]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[5]
            , (DigitalTextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.checkBox.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Id 155 goes to setItem and 90 to setPosition; any other id returns false so the caller knows
     * this layout lacks it. A value for 90 must be a non-null Integer, since it is unboxed to int.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setItem((FundMyRecommendAdapter.SelectableItem) variable);
        }
        else if (90 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FundMyRecommendAdapter.SelectableItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeItemSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only whole-object notifications count; set on ObservableField and ObservableBoolean
        // sends that id, and returning true makes the library schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(ObservableBoolean ItemSelected, int fieldId) {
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
        synchronized(this) {
            // Reading and clearing under the lock means bits set by another thread while this pass
            // runs stay in mDirtyFlags and drive the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        FundMyRecommendAdapter.SelectableItem item = this.item;
        // position
        int position = this.position;
        // 0x15 is theme, item and all. The item bit is included because the value color depends on
        // both the theme and the item's yield, so a new item re-reads the theme holder even when
        // the theme has not changed.
        long themeDirty = dirtyFlags & 0x15L;
        // theme
        ThemeColors theme;
        // theme.t1Color
        int themeT1Color;
        // theme.t3Color
        int themeT3Color;
        if (themeDirty != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                theme = themeHolder.get();
            }
            else {
                theme = null;
            }
            // Title and subtitle colors depend only on the theme (0x11). After an item-only change
            // they stay 0 here, but the matching 0x11 check below also skips writing them.
            if ((dirtyFlags & 0x11L) != 0 && theme != null) {
                themeT1Color = theme.t1Color;
                themeT3Color = theme.t3Color;
            }
            else {
                themeT1Color = 0;
                themeT3Color = 0;
            }
        }
        else {
            theme = null;
            themeT1Color = 0;
            themeT3Color = 0;
        }
        // position != 0
        boolean positionVisible = true;
        // item.selected.get()
        boolean itemSelected;
        // item.fundItem.fundAbbr
        String itemFundAbbr;
        // ColorUtils.getColorByZD(theme, item.fundItem.yieldYear1)
        int colorByZD;
        // DataUtils.formatRatio100Keep2(item.fundItem.yieldYear1)
        String yieldRatio;
        // 0x17 adds the selected bit. When only item.selected changed (dirty 0x2) the theme branch
        // is skipped, so the texts and value color are left as they were and only the check box is
        // rewritten.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableBoolean selectedField;
                if (item != null) {
                    // read item.selected
                    selectedField = item.selected;
                }
                else {
                    selectedField = null;
                }
                // Re-registering slot 1 moves the listener onto the current item's selected flag,
                // or drops it when there is none.
                updateRegistration(1, selectedField);
                if (selectedField != null) {
                    // read item.selected.get()
                    itemSelected = selectedField.get();
                }
                else {
                    itemSelected = false;
                }
            }
            else {
                itemSelected = false;
            }
            if (themeDirty != 0) {
                FundListItem fundItem;
                if (item != null) {
                    // read item.fundItem
                    fundItem = item.fundItem;
                }
                else {
                    fundItem = null;
                }
                long itemDirty = dirtyFlags & 0x14L;
                // Texts change only with the item or a full pass (0x14). On a theme-only pass they
                // stay null but are not written, while the value color is still recomputed from
                // the same fundItem.
                itemFundAbbr = itemDirty != 0 && fundItem != null ? fundItem.fundAbbr : null;
                Double yieldYear1;
                if (fundItem != null) {
                    yieldYear1 = fundItem.yieldYear1;
                }
                else {
                    yieldYear1 = null;
                }
                yieldRatio = itemDirty != 0 ? DataUtils.formatRatio100Keep2(yieldYear1) : null;
                colorByZD = ColorUtils.getColorByZD(theme, yieldYear1);
            }
            else {
                colorByZD = 0;
                itemFundAbbr = null;
                yieldRatio = null;
            }
        }
        else {
            colorByZD = 0;
            itemSelected = false;
            itemFundAbbr = null;
            yieldRatio = null;
        }
        long positionDirty = dirtyFlags & 0x18L;
        // positionVisible is true only when the position or all bit is set and the position is
        // nonzero. For example, setPosition(0) gives positionDirty 0x8 and position 0, so false
        // reaches bindInvisibleUnless, while setPosition(3) passes true.
        if (positionDirty == 0 || position == 0) {
            positionVisible = false;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemSelected);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The inverse listener is attached once per full pass; no plain checked-change
            // listener is set.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedListener);
        }
        if (positionDirty != 0) {
            BindingAdapters.setImageResource(this.icon, position);
            BindingAdapters.bindInvisibleUnless(this.icon, positionVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.titleView.setTextColor(themeT1Color);
            this.subtitleView.setTextColor(themeT3Color);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemFundAbbr);
            TextViewBindingAdapter.setText(this.valueView, yieldRatio);
        }
        if (themeDirty != 0) {
            this.valueView.setTextColor(colorByZD);
        }
    }
}
