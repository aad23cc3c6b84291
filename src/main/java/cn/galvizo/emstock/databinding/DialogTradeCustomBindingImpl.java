/*
 * Applies the current theme colors to the eight views of a trade dialog. The constructor takes the
 * views from the layout and calls invalidateAll, which schedules the first pass of
 * executeBindings. Each pass reads the shared ThemeUtil.theme holder and listens to it in local
 * slot 0. When that holder reports a change, onThemeChanged sets bit 0x1 and another pass runs. A
 * pass starts whenever bit 0x1 (theme changed) or bit 0x2 (full rebind) is set, and it repaints
 * every themed view together.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class DialogTradeCustomBindingImpl extends DialogTradeCustomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private final static android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DialogTradeCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 8 views into an array with indexes 0 to 7. Both null statics mean
        // the layout has no included layouts and no views that are looked up only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogTradeCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable slots. Slot 0 holds ThemeUtil.theme, which
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );

        // The tag of each mapped view is reset to null once the view is held in a field.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.closeIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.amountView.setTag(null);
        // Links the root view to this binding so ViewDataBinding can find the binding from the
        // view.
        setRootTag(root);
        // Without this call no pass would be scheduled, and the views would keep their layout
        // colors until the theme changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of OR-ing them in. Dropping a pending 0x1 loses
                // nothing, because executeBindings tests 0x1 and 0x2 with the same mask.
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
        // The layout declares no variables. For that reason this returns true for any id and
        // stores nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme holder that executeBindings registers with updateRegistration(0,
        // ...).
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            // Only an all-properties notification marks the binding dirty. Any other fieldId
            // returns false and causes no rebind.
            case BR._all: {
                synchronized(this) {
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
        // The flags are copied and cleared under the lock. A theme change that arrives during the
        // pass then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each color stays 0 when the holder or its value is null, and that 0 is then applied to
        // the views.
        int themeButtonTextColor = 0;
        int themeDialogBackground = 0;
        int themeAccentColor = 0;
        int themeButtonBackground = 0;
        ThemeColors themeHolderTheme = null;
        int themeDividerColor = 0;
        int themeTextColor = 0;
        int themeHighlightTextColor = 0;

        // Mask 0x3 covers theme change (0x1) and full rebind (0x2). Right after construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the first pass reads the theme.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read ThemeUtil.theme
                    ObservableField<ThemeColors> themeHolder = ThemeUtil.theme;
                    // The listener is attached before the null checks, so a later set on the
                    // holder reaches onFieldChange even if the current value is null.
                    updateRegistration(0, themeHolder);
                    if (themeHolder != null) {
                        themeHolderTheme = themeHolder.get();
                    }
                    if (themeHolderTheme != null) {
                        themeButtonBackground = themeHolderTheme.buttonBackground;
                        themeTextColor = themeHolderTheme.textColor;
                        themeHighlightTextColor = themeHolderTheme.highlightTextColor;
                        themeDialogBackground = themeHolderTheme.dialogBackground;
                        themeAccentColor = themeHolderTheme.accentColor;
                        themeDividerColor = themeHolderTheme.dividerColor;
                        themeButtonTextColor = themeHolderTheme.buttonTextColor;
                    }
        }
        // This is the same mask as the read above, so the views are only written in a pass where
        // the theme values were read.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelButton.setTextColor(themeTextColor);
            this.confirmButton.setTextColor(themeHighlightTextColor);
            // Converters.convertColorToDrawable wraps the int color in a ColorDrawable. The close
            // icon and the divider both use dividerColor.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.closeIcon, androidx.databinding.adapters.Converters.convertColorToDrawable(themeDividerColor));
            // dialogBackground is passed as a drawable resource id, not a color. The same holds
            // for buttonBackground on amountView below.
            this.rootLayout.setBackgroundResource(themeDialogBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeDividerColor));
            this.titleView.setTextColor(themeTextColor);
            this.priceView.setTextColor(themeAccentColor);
            this.amountView.setBackgroundResource(themeButtonBackground);
            this.amountView.setTextColor(themeButtonTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.theme
        flag 1 (0x2L): null
    flag mapping end*/
}
