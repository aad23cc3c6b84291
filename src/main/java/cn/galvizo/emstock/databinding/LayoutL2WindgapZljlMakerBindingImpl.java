/*
 * Applies theme colors to a small bubble marker: the bubble's border and fill, and the text color
 * of upText and one untagged text view. It observes ThemeUtil.themeHolder as local field 0, where
 * a change sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears the bits
 * under the lock and reapplies all three settings when either bit is set.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;

import com.cpiz.android.bubbleview.BubbleLinearLayout;

public class LayoutL2WindgapZljlMakerBindingImpl extends LayoutL2WindgapZljlMakerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // One view is located by the resource id registered here instead of by a binding tag, and
        // it lands in slot 3, which becomes downText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131299248, 3);
    }
    @NonNull
    private final TextView mboundView2;

    public LayoutL2WindgapZljlMakerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots (0 to 3), and slot 3 comes from the id lookup above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutL2WindgapZljlMakerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed local field is the theme holder.
        super(bindingComponent, root, 1
            , (BubbleLinearLayout) bindings[0]
            , (DigitalTextView) bindings[1]
            , (DigitalTextView) bindings[3]
            );
        this.bubbleLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // downText came from the id lookup and carries no binding tag, so it needs no clearing,
        // and executeBindings gives it no theme color either.
        this.upText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x2, which the 0x3 mask treats as "reapply everything".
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
    protected  boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // The handler only reacts to BR._all; returning true makes ViewDataBinding schedule a
        // rebind.
        switch (fieldId) {
            // 0 is BR._all: any change of the field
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
        // Taking and zeroing the flags together under the lock keeps a change that arrives during
        // the pass from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeDataB1Alpha80Color = 0;
        ObservableField<ThemeColors> ThemeHolder = null;
        ThemeColors themeDataColors = null;
        int themeDataT1Color = 0;
        int themeDataC1Color = 0;

        // For example, both dirty 0x1 and dirty 0x2 pass the 0x3 mask, and a null holder or an
        // empty holder leaves every color at 0.
        if ((dirtyFlags & 0x3L) != 0) {

                ThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeHolder);

                themeDataColors = (ThemeHolder != null) ? ThemeHolder.get() : null;

                if (themeDataColors != null) {
                    themeDataB1Alpha80Color = themeDataColors.b1Alpha80Color;
                    themeDataT1Color = themeDataColors.t1Color;
                    themeDataC1Color = themeDataColors.c1Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The colors are passed in the order c1, then b1Alpha80, and the same t1 text color
            // goes to both views below.
            BindingAdapters.bindBubbleBorderAndFill(this.bubbleLayout, themeDataC1Color, themeDataB1Alpha80Color);
            this.mboundView2.setTextColor(themeDataT1Color);
            this.upText.setTextColor(themeDataT1Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
