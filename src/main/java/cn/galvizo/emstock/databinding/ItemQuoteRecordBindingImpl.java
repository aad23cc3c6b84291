/*
 * Binds one record row: a summary title, a note with an empty-state hint, and a checkbox. The
 * checkbox's visibility input comes from an ObservableBoolean, and its checked state is kept
 * two-way with the item's own checked flag. Three observables are watched in fixed slots: the
 * theme holder in 0, the current item's checked flag in 1 and checkedState in 2. The dirty bits
 * are 0x1 theme, 0x2 item.checked, 0x4 checkedState, 0x8 new item and 0x10 full refresh;
 * executeBindings applies only the views whose bits are set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.quote.record.QuoteRecordAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;

public class ItemQuoteRecordBindingImpl extends ItemQuoteRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Its background is a drawable resource id taken from the theme's imgOptionRecordBg.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Shows the item's note, with its visibility input passed to bindGoneUnless.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.checked.get()
            boolean checkBoxCheckboxChecked = checkBox.isChecked();
            // item
            QuoteRecordAdapter.RecordDetailItem item = mItem;
            if (item != null) {
                // read item.checked
                ObservableBoolean itemChecked = item.checked;
                if (itemChecked != null) {
                    // item.checked.set(inverse)
                    itemChecked.set(checkBoxCheckboxChecked);
                }
            }
        }
    };

    public ItemQuoteRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 bound views: index 2 is the checkbox, 3 the title and 5 the empty hint, while 0, 1 and
        // 4 are the frame, the inner layout and the note text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemQuoteRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 for the theme holder, 1 for the current item's checked flag and
        // 2 for checkedState.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
        );
        this.mDirtyFlags = -1;
        this.checkBox.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.emptyHintView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask of executeBindings and is the only bit that attaches the
                // checkbox listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 155 selects item and 114 selects checkedState, the same ids the setters notify; other
        // ids return false.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.act.quote.record.QuoteRecordAdapter.RecordDetailItem) variable);
        }
        else if (114 == variableId) {
            setCheckedState((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.act.quote.record.QuoteRecordAdapter.RecordDetailItem Item) {
        // The item is only stored here; its checked flag is registered in slot 1 during the next
        // executeBindings, so switching items moves the listener to the new item's flag.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setCheckedState(@Nullable androidx.databinding.ObservableBoolean CheckedState) {
        // The value is registered before it is stored, so slot 2 drops the old ObservableBoolean
        // and follows the new one; null just unregisters.
        updateRegistration(2, CheckedState);
        this.mCheckedState = CheckedState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the theme, 1 for item.checked and
        // 2 for checkedState.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onItemCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onCheckedStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onItemCheckedChanged(androidx.databinding.ObservableBoolean item, int fieldId) {
        // A set on item.checked reports BR._all and marks bit 0x2, which reapplies only the
        // checked state.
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
    private boolean onCheckedStateChanged(androidx.databinding.ObservableBoolean CheckedState, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that changes made during binding schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSummary = null;
        QuoteRecordAdapter.RecordDetailItem item = mItem;
        java.lang.String itemNote = null;
        boolean itemCheckedGet = false;
        ObservableBoolean checkedState = mCheckedState;
        ThemeColors themeHolderThemeColors = null;
        boolean checkedGet = false;
        int themeHolderImgOptionRecordBg = 0;
        int themeHolderC1Color = 0;
        int themeHolderT3Color = 0;
        int themeHolderT1Color = 0;
        boolean itemNoteIsNotEmpty = false;
        boolean itemNoteIsEmpty = false;

        // 0x11 means a theme change or a full refresh; a missing holder or theme leaves all four
        // values at 0.
        if ((dirtyFlags & 0x11L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderThemeColors = themeHolder.get();
            }
            if (themeHolderThemeColors != null) {
                themeHolderImgOptionRecordBg = themeHolderThemeColors.imgOptionRecordBg;
                themeHolderT1Color = themeHolderThemeColors.t1Color;
                themeHolderC1Color = themeHolderThemeColors.c1Color;
                themeHolderT3Color = themeHolderThemeColors.t3Color;
            }
        }

        // 0x1a covers item.checked, a new item and a full refresh; summary and note are re-read
        // only for the latter two, under 0x18.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (item != null) {
                    // read item.summary
                    itemSummary = item.getSummary();
                    // read item.note
                    itemNote = item.getNote();
                }

                // read cn.galvizo.acg.util.Util.isNotEmpty(item.note)
                itemNoteIsNotEmpty = Util.isNotEmpty(itemNote);
                // read cn.galvizo.acg.util.Util.isEmpty(item.note)
                itemNoteIsEmpty = Util.isEmpty(itemNote);
            }
            ObservableBoolean itemChecked = null;
            if (item != null) {
                // read item.checked
                itemChecked = item.checked;
            }
            // Re-registered on each such pass so that slot 1 follows whichever item is current; a
            // null flag leaves the box unchecked.
            updateRegistration(1, itemChecked);
            if (itemChecked != null) {
                itemCheckedGet = itemChecked.get();
            }
        }

        // A null checkedState yields false as the checkbox's visibility input.
        if ((dirtyFlags & 0x14L) != 0 && checkedState != null) {
            checkedGet = checkedState.get();
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemCheckedGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.bindGoneUnless(this.checkBox, checkedGet);
        }
        // Only a full refresh attaches the listeners, and the constructor's invalidateAll sets
        // that bit for the first pass; the plain change listener is null, leaving just the inverse
        // listener.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // setBackgroundResource is used here, so imgOptionRecordBg is a resource id, unlike
            // the color ints given to the text views.
            this.mboundView1.setBackgroundResource(themeHolderImgOptionRecordBg);
            this.mboundView4.setTextColor(themeHolderT1Color);
            this.emptyHintView.setTextColor(themeHolderC1Color);
            this.titleView.setTextColor(themeHolderT3Color);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The note view receives itemNoteIsNotEmpty and the hint receives itemNoteIsEmpty;
            // both are recomputed only together with the note, under 0x18, and a null item gives a
            // null note.
            TextViewBindingAdapter.setText(this.mboundView4, itemNote);
            BindingAdapters.bindGoneUnless(this.mboundView4, itemNoteIsNotEmpty);
            BindingAdapters.bindGoneUnless(this.emptyHintView, itemNoteIsEmpty);
            TextViewBindingAdapter.setText(this.titleView, itemSummary);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
