/*
 * Binds a category entry's title and selection state to a text view, coloring it from the app-wide
 * theme. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates just the views that depend on
 * them. The bits are 0x1 for a theme change, 0x2 for a change to the category's selected flag, 0x4
 * for a new category and 0x8 for full invalidation; 0x10 and 0x20 exist only inside
 * executeBindings to pick the text color.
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

import cn.galvizo.acg.act.value.custom.StrategyCustomCategoryAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class ItemStrategyCustomCatogoryBindingImpl extends ItemStrategyCustomCatogoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemStrategyCustomCatogoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        // mapBindings collects the two tagged views into a two-slot array: slot 0 is the root
        // frame and slot 1 is the text view, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemStrategyCustomCatogoryBindingImpl(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
        // The 2 reserves two observable slots: 0 for the theme holder and 1 for the category's
        // selected flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the title and colors even before a
        // category is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x8 alone is enough because both masks used in
            // executeBindings, 0xf and 0xc, include it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 155 is accepted; any other id returns false so the caller knows this
        // layout does not use that variable.
        if (155 == variableId) {
            setCategory((cn.galvizo.acg.act.value.custom.StrategyCustomCategoryAdapter.CategoryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(
        @Nullable StrategyCustomCategoryAdapter.CategoryItem Category) {
        this.mCategory = Category;
        synchronized (this) {
            // 0x4 falls inside both 0xf and 0xc, so a new category refreshes the title as well as
            // the colors and re-registers the new item's selected flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeTheme(
                    (ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onChangeCategorySelected(
                    (ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeTheme(
        ObservableField<ThemeColors> ThemeTheme, int fieldId) {
        // Only a whole-value change (BR._all) dirties the binding; for any other property id this
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCategorySelected(
        ObservableBoolean CategorySelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final StrategyCustomCategoryAdapter.CategoryItem mCategory = this.mCategory;
        java.lang.String categoryTitle = null;
        boolean categorySelected = false;
        ThemeColors themeThemeColors = null;
        int textViewTextColor = 0;
        int t3_c = 0;
        int b5_c = 0;
        int c1_c = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // Registering on every pass keeps slot 0 on the current theme holder, so a change to
            // it calls onChangeThemeTheme and sets 0x1.
            ObservableField<ThemeColors> ThemeTheme = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeTheme);
            themeThemeColors = ThemeTheme != null ? ThemeTheme.get() : null;

            // read Category.selected
            ObservableBoolean CategorySelected = mCategory != null ? mCategory.selected : null;
            // Slot 1 follows whichever category is current; with no category it registers null,
            // and categorySelected stays false, giving the unselected color.
            updateRegistration(1, CategorySelected);

            if (themeThemeColors != null) {
                // read themeTheme.b5_c
                b5_c = themeThemeColors.b5Color;
            }
            if (CategorySelected != null) {
                // read Category.selected.get()
                categorySelected = CategorySelected.get();
            }
            // 0x20: selected text color, 0x10: unselected text color
            if (categorySelected) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }

            // The title is read only for 0x4 or 0x8, so a pass caused by a theme or selected
            // change alone leaves the text as it was.
            if ((dirtyFlags & 0xcL) != 0 && mCategory != null) {
                // read Category.title
                categoryTitle = mCategory.title;
            }
        }
        // Example: a selected item with a theme sets 0x20, so c1Color is read and t3_c stays 0.
        // With no theme, both stay 0 and the text color becomes 0.
        if ((dirtyFlags & 0x20L) != 0 && themeThemeColors != null) {
            // read themeTheme.c1_c
            c1_c = themeThemeColors.c1Color;
        }
        if ((dirtyFlags & 0x10L) != 0 && themeThemeColors != null) {
            // read themeTheme.t3_c
            t3_c = themeThemeColors.t3Color;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            textViewTextColor = categorySelected ? c1_c : t3_c;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, categoryTitle);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.mboundView1.setTextColor(textViewTextColor);
            // The corner radius comes from a dimension resource. It is passed together with the
            // selection color and the theme's b5 color, so the background is redrawn on every pass
            // where the text color can change.
            float _r_radius = this.mboundView1.getResources().getDimension(2131166987);
            Drawables.setViewBackground(this.mboundView1, 0, null, textViewTextColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, _r_radius, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
                    null, null, null, null, null, null, null, null, null, b5_c);
        }
    }
}
