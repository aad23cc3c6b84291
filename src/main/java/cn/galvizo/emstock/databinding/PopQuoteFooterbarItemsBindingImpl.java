/*
 * Keeps the background of a footer container in step with the app-wide theme. executeBindings
 * reads ThemeUtil.themeHolder, observes it as local field 0 and paints the container with the
 * theme's bUnderscore3Color. A theme change sets bit 0x1 and a full invalidation sets bit 0x2, and
 * either bit triggers the same recompute and repaint. The layout has no bindable variables.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PopQuoteFooterbarItemsBindingImpl extends PopQuoteFooterbarItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags: 0x1 theme, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public PopQuoteFooterbarItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single binding slot: the container is the root view itself, at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PopQuoteFooterbarItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough because both blocks in executeBindings test mask 0x3.
                mDirtyFlags = 0x2L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolderTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolderTheme(ObservableField<ThemeColors> ThemeHolderTheme, int fieldId) {
        // Only a whole-field change (BR._all) dirties the theme; any other field id returns false
        // and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped out under the lock, so a theme change that arrives during this
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors colors = null;
        int colorsBUnderscore3Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                ObservableField<ThemeColors> themeHolderTheme = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolderTheme);

                if (themeHolderTheme != null) {
                    // read themeHolder.theme
                    colors = themeHolderTheme.get();
                }


                // With a null theme the color stays 0, which gives the container a transparent
                // ColorDrawable background.
                if (colors != null) {
                    // read themeHolder.theme.bUnderscore3Color
                    colorsBUnderscore3Color = colors.bUnderscore3Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(colorsBUnderscore3Color));
        }
    }
}
