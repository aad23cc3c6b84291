/*
 * Colours the goods edit menu bubble from the app-wide ThemeUtil.theme field and has no variables
 * of its own. executeBindings runs its theme part when bit 0x1 (theme changed) or 0x2
 * (invalidate-all) is set, and registers the theme as local field 0. It pushes fill and border
 * colours to the BubbleFrameLayout root through BindingAdapters, text colours to the two texts, a
 * selector to valueText and a colour to the divider. Later set() calls on the theme return through
 * onChangeState.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import com.cpiz.android.bubbleview.BubbleFrameLayout;

public class PopOptionalGoodsEditMenuBindingImpl extends PopOptionalGoodsEditMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final BubbleFrameLayout view;
    @NonNull
    private final View viewDivider;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public PopOptionalGoodsEditMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the bubble root, valueText, the divider and labelText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopOptionalGoodsEditMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // labelText is slot 3 and valueText slot 1; the single local field is the theme.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.view = (BubbleFrameLayout) bindings[0];
        this.view.setTag(null);
        this.viewDivider = (View) bindings[2];
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is invalidate-all, covered by the 0x3 mask in executeBindings.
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
                return onChangeState((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> State, int fieldId) {
        // Only a whole-object change marks bit 0x1 and returns true to request a rebind; other
        // field ids are ignored.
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
            // Snapshot and clear under the lock, so a theme set during the writes below gets its
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeColors = null;
        long themeFlags = dirtyFlags & 0x3L;
        int primaryTextColor = 0;
        int selectorListItem;
        int backgroundColor;
        int dividerColor;
        int bubbleBorderColor;

        if (themeFlags != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            if (theme != null) {
                themeColors = theme.get();
            }
        }
        // With no theme or no value every colour is 0; primaryTextColor keeps its initial 0.
        if (themeColors != null) {
            bubbleBorderColor = themeColors.bubbleBorderColor;
            primaryTextColor = themeColors.primaryTextColor;
            selectorListItem = themeColors.selectorListItem;
            backgroundColor = themeColors.backgroundColor;
            dividerColor = themeColors.dividerColor;
        } else {
            bubbleBorderColor = 0;
            dividerColor = 0;
            selectorListItem = 0;
            backgroundColor = 0;
        }
        // batch finished
        if (themeFlags != 0) {
            // labelText and valueText share primaryTextColor; only valueText gets the selector
            // background.
            this.labelText.setTextColor(primaryTextColor);
            this.valueText.setTextColor(primaryTextColor);
            this.valueText.setBackgroundResource(selectorListItem);
            BindingAdapters.bindBubbleFrameFillColor(this.view, backgroundColor);
            BindingAdapters.bindBubbleFrameBorderColor(this.view, bubbleBorderColor);
            ViewBindingAdapter.setBackground(this.viewDivider, Converters.convertColorToDrawable(dividerColor));
        }
    }

}
