/*
 * Binds a footer row's two text views to the app-wide theme held in ThemeUtil.currentTheme. Each
 * view gets the theme's title colour and a left drawable built from a theme resource id. The
 * constructor maps the three views, clears their tags and calls invalidateAll, which sets the
 * full-rebind bit and schedules executeBindings. executeBindings registers the theme field as
 * local field 0, so a whole-value change reaches onFieldChange, sets the theme bit and triggers
 * another pass. Both dirty bits live in dirtyFlags, guarded by the instance lock.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class ItemFundOptionFooterBindingImpl extends ItemFundOptionFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Bit 0x1 marks a theme change and 0x2 a full rebind; starting at -1L keeps every bit set
     * until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public ItemFundOptionFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root FrameLayout and indexes 1 and 2 are the two TextViews handed to the base
     * class; the count of 1 reserves one observable slot, used for the theme.
     */
    private ItemFundOptionFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the binding tags that mapBindings read from the inflated views leaves the tags
        // free for ordinary use.
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending theme bit, which is harmless because
                // 0x2 alone satisfies the 0x3 mask in executeBindings and redoes every expression.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here; the method reports true for any id.
        boolean variableSet = true;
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
    private boolean onThemeChanged(ObservableField<ThemeColors> themeField, int fieldId) {
        // Only whole-value notifications, such as a new ThemeColors being set on the field, mark
        // the theme bit; other property ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int theme_TitleColor = 0;
        int firstIconRes = 0;
        int secondIconRes = 0;
        ThemeColors currentTheme = null;
        Drawable drawableLeftFirst = null;
        Drawable drawableLeftSecond = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read ThemeUtil.currentTheme
                ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
                // Re-registering on every pass keeps slot 0 attached to whichever ObservableField
                // ThemeUtil.currentTheme holds now.
                updateRegistration(0, themeField);
                if (themeField != null) {
                    currentTheme = themeField.get();
                }

                // With no theme the colour stays 0 and both resource ids stay 0, and those zeros
                // are still passed to ThemeUtil.getDrawble and applied to the views.
                if (currentTheme != null) {
                    theme_TitleColor = currentTheme.titleColor;
                    firstIconRes = currentTheme.imgBtnAddOption;
                    secondIconRes = currentTheme.imgBtnImportImg;
                }

                drawableLeftFirst = ThemeUtil.getDrawble(firstIconRes);
                drawableLeftSecond = ThemeUtil.getDrawble(secondIconRes);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.firstText, drawableLeftFirst);
            this.firstText.setTextColor(theme_TitleColor);
            TextViewBindingAdapter.setDrawableLeft(this.secondText, drawableLeftSecond);
            this.secondText.setTextColor(theme_TitleColor);
        }
    }
}
