/*
 * Binds a tab item's views to a title, a checked flag, an observable selected flag and the
 * app-wide theme in ThemeUtil.currentTheme. Setters and the two listeners only OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits, derives extra bits for the selected and checked cases, and updates only the views
 * whose inputs changed. The theme is observed through local slot 0 and the selected flag through
 * slot 1, and both come back through onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class ItemFocusTabCustomSetBindingImpl extends ItemFocusTabCustomSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a theme change, 0x2 the selected flag, 0x4 checked, 0x8 title and 0x10 a full
     * invalidation; executeBindings adds higher bits to its local copy only. The starting -1 is
     * replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemFocusTabCustomSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three bound views of the root into an array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFocusTabCustomSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clearing the view tags and setting the root tag come before invalidateAll, whose 0x10
        // bit makes the first executeBindings set visibility, text, text color and background.
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x10 alone is in every view-update mask (0x12,
                // 0x13, 0x17, 0x18), so this one bit forces a full rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is owed; executeBindings is what resets the field
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric id maps to one setter with an unchecked cast, so a value of the wrong type
        // throws ClassCastException; an unknown id returns false so the caller can tell the
        // variable is not part of this layout.
        if (146 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (165 == variableId) {
            setTitle((String) variable);
        }
        else if (115 == variableId) {
            setSelectedFlag((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedFlag(@Nullable ObservableBoolean SelectedFlag) {
        // updateRegistration moves the slot-1 listener to the new observable, so later flips of
        // its value reach onObservableBooleanChanged, and bit 0x2 then covers both a new object
        // and a new value.
        updateRegistration(1, SelectedFlag);
        this.mSelectedFlag = SelectedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        // Checked is a plain Boolean with no listener, so only another call to this setter marks
        // bit 0x4.
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme field registered in executeBindings and slot 1 the selected flag
        // registered in setSelectedFlag; returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onObservableBooleanChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications, the kind ObservableField.set sends, mark the theme
            // dirty; other field ids return false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onObservableBooleanChanged(ObservableBoolean SelectedFlag, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter running during binding
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean checked = mChecked;
        String title = mTitle;
        ObservableBoolean selectedFlag = mSelectedFlag;
        ThemeColors theme = null;
        int labelTextColor = 0;
        int themeTabBackgroundColor;
        int themeDividerColor;

        // Tab background and divider colors are needed when the theme, the selection or a full
        // invalidation changed, since the label background depends on all of them; a null field or
        // theme gives 0 for both.
        if ((dirtyFlags & 0x13L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            if (theme != null) {
                themeTabBackgroundColor = theme.tabBackgroundColor;
                themeDividerColor = theme.dividerColor;
            } else {
                themeTabBackgroundColor = 0;
                themeDividerColor = 0;
            }
        } else {
            themeTabBackgroundColor = 0;
            themeDividerColor = 0;
        }
        // Mask 0x17 adds the checked bit because the text color depends on checked as well as
        // selection; a null selectedFlag counts as not selected.
        long selectionDirty = dirtyFlags & 0x17L;
        boolean selectedFlagBoolean;
        int leftContainerVisibility;
        if (selectionDirty != 0) {
            if (selectedFlag != null) {
                selectedFlagBoolean = selectedFlag.get();
            } else {
                selectedFlagBoolean = false;
            }
            if (selectionDirty != 0) {
                if (selectedFlagBoolean) {
                        // Bit 0x20 marks an unselected tab and gates reading checked below; 0x400
                        // marks a selected tab in a background pass and gates reading the card
                        // color.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (selectedFlagBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= selectedFlagBoolean ? 0x1000L : 0x800L;
            }
            // the left container is hidden while the tab is not selected
            if ((dirtyFlags & 0x12L) != 0 && !selectedFlagBoolean) {
                leftContainerVisibility = View.GONE;
            } else {
                // 0 equals View.VISIBLE, so a selected tab shows the container; the value is only
                // applied under the 0x12 check further down.
                leftContainerVisibility = 0;
            }
        } else {
            selectedFlagBoolean = false;
            leftContainerVisibility = 0;
        }
        // Checked matters only for an unselected tab, so it is unboxed only when bit 0x20 was just
        // set; safeUnbox turns null into false, and 0x100 or 0x80 then record checked or
        // unchecked.
        long checkedDirty = dirtyFlags & 0x20L;
        boolean checkedBoolean;
        if (checkedDirty != 0) {
            checkedBoolean = ViewDataBinding.safeUnbox(checked);
            if (checkedDirty != 0) {
                if (checkedBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        } else {
            checkedBoolean = false;
        }
        int themeCardBackgroundColor;
        // The card background color is read only for a selected tab during a background pass; the
        // theme field is read and registered at slot 0 again here.
        if ((dirtyFlags & 0x400L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            if (theme != null) {
                themeCardBackgroundColor = theme.cardBackgroundColor;
            } else {
                themeCardBackgroundColor = 0;
            }
        } else {
            themeCardBackgroundColor = 0;
        }
        long backgroundDirty = 0x13L & dirtyFlags;
        // Example: after a theme change (0x1) with the flag false, the label gets the tab
        // background color; with the flag true, bit 0x400 is set and the card background color is
        // used instead.
        int labelBackgroundColor = backgroundDirty != 0 ? (!selectedFlagBoolean ? themeTabBackgroundColor : themeCardBackgroundColor) : 0;
        int uncheckedTextColor;
        int unselectedTextColor;
        // Runs once checked was resolved: with 0x100 the highlight color is taken, with 0x80 the
        // primary color, each 0 when the theme is null.
        if ((0x180L & dirtyFlags) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            uncheckedTextColor = (dirtyFlags & 0x80L) != 0 && theme != null ? theme.textColorPrimary : 0;
            unselectedTextColor = (dirtyFlags & 0x100L) != 0 && theme != null ? theme.textColorHighlight : 0;
        } else {
            unselectedTextColor = 0;
            uncheckedTextColor = 0;
        }
        // an unselected tab uses the highlight color when checked, the primary color otherwise
        if ((dirtyFlags & 0x20L) != 0) {
            if (!checkedBoolean) {
                unselectedTextColor = uncheckedTextColor;
            }
        } else {
            unselectedTextColor = 0;
        }
        long textColorDirty = 0x17L & dirtyFlags;
        if (textColorDirty != 0) {
            // Example: setChecked(true) alone on an unselected tab gives dirty 0x4, then 0x20 and
            // 0x100 are added; the visibility, title and background masks miss, 0x17 hits on 0x4,
            // so only the text color changes, to the highlight color. A selected tab takes a fixed
            // color resource through the label view instead.
            labelTextColor = selectedFlagBoolean ? ViewDataBinding.getColorFromResource(this.labelView, 2131100480) : unselectedTextColor;
        }

        // Visibility is pushed only when the flag or a full invalidation changed, so a theme-only
        // pass leaves the container as it was.
        if((dirtyFlags & 0x12L) != 0) {
            this.leftContainer.setVisibility(leftContainerVisibility);
        }
        // Title text updates on bit 0x8 or a full invalidation, and a null title is passed
        // straight to setText.
        if((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, title);
        }
        if(textColorDirty != 0) {
            this.labelView.setTextColor(labelTextColor);
        }
        if(backgroundDirty != 0) {
            // The label background gets the selection-dependent fill, the divider color and a
            // dimension read from resources; the tab background and divider colors appear again
            // later in the list, and most other arguments are 0, 0.0F or null.
            Drawables.setViewBackground(this.labelView, 0, labelBackgroundColor, themeDividerColor, 0.0F, 2, 0.0F, 0.0F, 0.0F, this.labelView.getResources().getDimension(2131166821), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, themeTabBackgroundColor, themeDividerColor, 0.0F, 2, 0.0F, 0.0F, 0.0F,
                    this.labelView.getResources().getDimension(2131166821), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, 0);
        }
    }
}
