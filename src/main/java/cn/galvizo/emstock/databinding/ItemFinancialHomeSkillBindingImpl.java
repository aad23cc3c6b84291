/*
 * Binds one skill entry to a clickable row that holds a title TextView, with visibility, title,
 * background and text color driven by data. setSkillItem and setPage store their value, set a bit
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * instance lock and updates only the views whose inputs changed. The theme comes from the static
 * ThemeUtil.theme field, which is watched as local field 0 so that its changes come back through
 * onFieldChange. A click on the row goes through a ClickListener to onItemClick, which hands the
 * currently bound item to page.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.financial.FinancialPage;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialHomeResponse;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

public class ItemFinancialHomeSkillBindingImpl extends ItemFinancialHomeSkillBinding implements ClickListener.ViewClickCallback {

    /**
     * There are no included layouts, so mapBindings collects only the views of this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView titleText;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bit 0x2 marks the visibility and title as stale. notifyPropertyChanged informs observers of
     * the bindable value, and requestRebind schedules executeBindings instead of running it now.
     */
    @Override
    public void setSkillItem(@Nullable FinancialHomeResponse.SkillItem skillItem) {
        this.skillItem = skillItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is set here, but executeBindings tests only the masks 0xa, 0x9 and 0x8, so a new
     * page alone changes no view. onItemClick reads the field when the row is clicked.
     */
    @Override
    public void setPage(@Nullable FinancialPage.FinancialClickListener page) {
        this.page = page;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    public ItemFinancialHomeSkillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 means bindings[0] is the root row and bindings[1] is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
    }

    private ItemFinancialHomeSkillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Slot 0 is the theme field that
        // executeBindings registers.
        super(bindingComponent, root, 1);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // This replaces the all-ones start value with the initial-binding bit, so the first
        // executeBindings sets every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Every mask tested in executeBindings (0xa, 0x9, 0x8)
            // contains 0x8, so this bit alone forces a full redraw.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id selects the setter to call. A value of the wrong type throws ClassCastException
        // at the cast, and an unknown id returns false without storing anything.
        if (185 == variableId) {
            setSkillItem((FinancialHomeResponse.SkillItem) variable);
        }
        else if (76 == variableId) {
            setPage((FinancialPage.FinancialClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ObservableField, int fieldId) {
        switch (fieldId) {
            // Only a BR._all change marks the theme dirty and returns true, which asks for a
            // rebind. Any other field id returns false, and nothing is redrawn.
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A setter that runs during this
            // pass therefore sets new bits for the next pass instead of having them erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int skillItemVis = 0;
        String skillItemTitle = null;
        ThemeColors themeThemeColors = null;
        Drawable themeGetDrbleTheme = null;
        int themeT1Color = 0;
        FinancialHomeResponse.SkillItem skillItem = this.skillItem;

        // 0xa is the initial bit 0x8 plus the skillItem bit 0x2. For example, after setSkillItem
        // the flags are 0x2, and 0x2 & 0xa is non-zero.
        if ((dirtyFlags & 0xaL) != 0) {

                if (skillItem != null) {
                    skillItemTitle = skillItem.title;
                }

                boolean skillItemJavaLangObjectNull = (skillItem) == (null);

                if((dirtyFlags & 0xaL) != 0) {
                    if(skillItemJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // the item is hidden while no skill item is bound
                    skillItemVis = ((skillItemJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x9 is the initial bit 0x8 plus the theme bit 0x1.
        if ((dirtyFlags & 0x9L) != 0) {

                ObservableField<ThemeColors> themeField = ThemeUtil.theme;
                // Registering on every theme pass keeps the watch pointed at whatever object the
                // static field holds now.
                updateRegistration(0, themeField);
                if (themeField != null) {
                    themeThemeColors = themeField.get();
                }

                // With no theme colors, getDrawble receives 0 and the text color stays 0.
                int themeSelectorListItem = 0;
                if(themeThemeColors != null) {
                    themeSelectorListItem = themeThemeColors.selectorListItem;
                    themeT1Color = themeThemeColors.t1Color;
                }
                themeGetDrbleTheme = ThemeUtil.getDrawble(themeSelectorListItem);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.root.setVisibility(skillItemVis);
            TextViewBindingAdapter.setText(this.titleText, skillItemTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.root, themeGetDrbleTheme);
            this.titleText.setTextColor(themeT1Color);
        }
        // Only the initial bit reaches this step, so the listener is attached once and stays
        // attached after that.
        if ((dirtyFlags & 0x8L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int index, View callbackArg_0) {
        // Both fields are read when the click happens. The item may be null, and nothing happens
        // while page is null.
        FinancialHomeResponse.SkillItem skillItem = this.skillItem;
        FinancialPage.FinancialClickListener page = this.page;

        if(page != null) {

            page.onSkillItemClick(callbackArg_0, skillItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): skillItem
        flag 2 (0x4L): page
        flag 3 (0x8L): initial binding
        flag 4 (0x10L): skillItem != null
        flag 5 (0x20L): skillItem == null
    flag mapping end*/
}
