/*
 * Binds one selectable option-group row: the group name, a " (n)" goods count, an optional title
 * line and a checkbox tied two-way to groupItem.selected, all coloured from the shared
 * ThemeUtil.currentTheme. Setters and observable callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits and touches only the views whose
 * inputs changed. Observables are tracked by local field slot, 0 for the theme and 1 for
 * groupItem.selected, and each slot number must match between updateRegistration and
 * onFieldChange. The checkbox writes back through checkedListener, which is attached on the full
 * pass.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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

import cn.galvizo.acg.act.market.option.OptionGroup;
import cn.galvizo.acg.act.market.option.OptionGroupPop;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemOptionGroupPopBindingImpl extends ItemOptionGroupPopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final DigitalTextView titleText;
    @NonNull
    private final DigitalTextView priceText;
    @NonNull
    private final TextView tvCount;
    @NonNull
    private final View viewLine;
    // listeners
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        // Copies the checkbox state into groupItem.selected. If groupItem or its selected field is
        // null, the click is dropped and the model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of groupItem.selected.get()
            //         is groupItem.selected.set(newValue)
            boolean isChecked = checkBox.isChecked();
            // groupItem
            OptionGroupPop.SelectableGroup groupItem = ItemOptionGroupPopBindingImpl.this.groupItem;
            // groupItem != null
            boolean groupItemJavaLangObjectNull = (groupItem) != (null);
            if (groupItemJavaLangObjectNull) {
                // groupItem.selected
                ObservableBoolean groupItemSelected = groupItem.selected;
                // groupItem.selected != null
                boolean groupItemSelectedJavaLangObjectNull = (groupItemSelected) != (null);
                if (groupItemSelectedJavaLangObjectNull) {
                    // Setting the observable fires slot 1 and marks bit 0x2. That schedules a pass
                    // which sets the checkbox to the value it already shows.
                    groupItemSelected.set(isChecked);
                }
            }
        }
    };

    public ItemOptionGroupPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots: 0 root, 1 checkbox, 2 title, 3 count text, 4 tvCount, 5 divider line.
        // sViewsWithIds is null, so no view is located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOptionGroupPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved for the observables watched here: the theme and
        // groupItem.selected.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[1]
            );
        this.checkBox.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (DigitalTextView) bindings[3];
        this.priceText.setTag(null);
        this.titleText = (DigitalTextView) bindings[2];
        this.titleText.setTag(null);
        this.tvCount = (TextView) bindings[4];
        this.tvCount.setTag(null);
        this.viewLine = (View) bindings[5];
        this.viewLine.setTag(null);
        setRootTag(root);
        // Queues the first pass. It replaces the all-ones initial value of mDirtyFlags with bit
        // 0x10 alone, and every mask in executeBindings includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because bit 0x10 by itself already selects
                // every block, so other pending bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits from observable changes that have not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false and leaves both fields untouched, and a value of the wrong type makes the
        // cast throw ClassCastException.
        if (155 == variableId) {
            setGroupItem((OptionGroupPop.SelectableGroup) variable);
        }
        else if (256 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupItem(@Nullable OptionGroupPop.SelectableGroup GroupItem) {
        this.groupItem = GroupItem;
        synchronized(this) {
            // Bit 0x4 refreshes the name, count, root visibility and checkbox, and moves slot 1 to
            // the new item's selected field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x8 only refreshes tvCount's text and visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration calls in executeBindings; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeGroupItemSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // ObservableField and ObservableBoolean report set() as a whole-object change, which is
        // the only id accepted here. Returning true lets the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupItemSelected(ObservableBoolean GroupItemSelected, int fieldId) {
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
            // Takes a snapshot and clears the flags under the lock, so a setter that runs while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // groupItem
        OptionGroupPop.SelectableGroup groupItem = this.groupItem;
        // title
        String title = this.title;
        // theme.t1Color
        int themeT1Color = 0;
        // theme.t3Color
        int themeT3Color = 0;
        // theme.l2Color
        int themeL2Color = 0;
        // groupItem.group.groupName
        String groupItemGroupGroupName = null;
        // " (" + groupItem.group.countGoods() + ")"
        String groupItemCountText = null;
        // groupItem != null
        boolean groupItemJavaLangObjectNull = false;
        // groupItem.selected.get()
        boolean groupItemSelectedGet = false;
        // title is not empty
        boolean titleNotEmpty = false;

        // Mask 0x11 means the theme changed or a full pass is due. The theme is re-registered each
        // time, so slot 0 follows the current value of ThemeUtil.currentTheme.
        if ((dirtyFlags & 0x11L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.currentTheme;
            updateRegistration(0, theme);
            // read theme
            ThemeColors theme_ = (theme != null) ? theme.get() : null;
            // With no current theme, all three colours stay 0, which as an ARGB colour is fully
            // transparent.
            if (theme_ != null) {
                themeT1Color = theme_.t1Color;
                themeT3Color = theme_.t3Color;
                themeL2Color = theme_.l2Color;
            }
        }

        // Mask 0x16 means selected changed, groupItem was replaced, or a full pass is due.
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                groupItemJavaLangObjectNull = (groupItem) != (null);
                // groupItem.group
                OptionGroup groupItemGroup = null;
                if (groupItemJavaLangObjectNull) {
                    groupItemGroup = groupItem.group;
                }
                // groupItem.group.countGoods()
                int groupItemCountGoods = 0;
                if (groupItemGroup != null) {
                    groupItemGroupGroupName = groupItemGroup.groupName;
                    groupItemCountGoods = groupItemGroup.countGoods();
                }
                // Built even when the group is null. For example, a group with 12 goods yields "
                // (12)", and a missing group yields " (0)".
                groupItemCountText = (" (" + groupItemCountGoods) + ")";
            }

            // groupItem.selected
            ObservableBoolean groupItemSelected = null;
            if (groupItem != null) {
                groupItemSelected = groupItem.selected;
            }
            // Re-registering moves slot 1 to the current item's observable. Passing null, when
            // groupItem or its field is null, stops watching the previous one.
            updateRegistration(1, groupItemSelected);
            if (groupItemSelected != null) {
                groupItemSelectedGet = groupItemSelected.get();
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 means the title changed or a full pass is due.
            titleNotEmpty = Util.isNotEmpty(title);
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // A null groupItem or selected field leaves groupItemSelectedGet false, so the box is
            // bound unchecked.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, groupItemSelectedGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on the full pass, so the listener is attached once and stays in place
            // across later rebinds.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The root's visibility is bound from whether groupItem is non-null, and the name and
            // count text are set from the values read above, which are null when the group is
            // missing.
            BindingAdapters.bindGoneUnless(this.rootLayout, groupItemJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.titleText, groupItemGroupGroupName);
            TextViewBindingAdapter.setText(this.priceText, groupItemCountText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.titleText.setTextColor(themeT1Color);
            this.priceText.setTextColor(themeT3Color);
            this.tvCount.setTextColor(themeT3Color);
            // The divider takes a colour drawable built from l2Color; title uses t1, and the count
            // texts use t3.
            ViewBindingAdapter.setBackground(this.viewLine, Converters.convertColorToDrawable(themeL2Color));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, title);
            // tvCount shows title, and its visibility is bound from Util.isNotEmpty(title) rather
            // than from the text view itself.
            BindingAdapters.bindGoneUnless(this.tvCount, titleNotEmpty);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): groupItem.selected
        flag 2 (0x4L): groupItem
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
