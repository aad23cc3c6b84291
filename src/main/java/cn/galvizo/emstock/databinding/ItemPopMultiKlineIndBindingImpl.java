package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/item_pop_multi_kline_ind: the root and 2 views, found by their binding tags.
 */
public class ItemPopMultiKlineIndBindingImpl extends ItemPopMultiKlineIndBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemPopMultiKlineIndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPopMultiKlineIndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every setter sets this same single bit, so any change makes executeBindings
                // rewrite every view.
                mDirtyFlags = 0x1L;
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
        // No variable id is accepted here, so the four variables can be set only through their
        // typed setters.
        return false;
    }

    public void setDimmed(@Nullable Object dimmed) {
        this.mDimmed = dimmed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setHighlighted(@Nullable Object highlighted) {
        this.mHighlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setLabel(@Nullable Object label) {
        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setSelected(@Nullable Object selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because each pass rewrites the text,
            // selection, colour, alpha and typeface regardless of which setter ran.
            mDirtyFlags = 0;
        }
        // The theme is read fresh on each pass and is not observed, so a theme change shows only
        // after something else triggers a rebind.
        cn.galvizo.acg.helper.theme.ThemeColors theme = cn.galvizo.acg.util.ThemeUtil.getTheme();
        // Any value other than Boolean.TRUE counts as not selected, including null or a string.
        boolean selected = Boolean.TRUE.equals(mSelected);
        // A label that is not a CharSequence throws ClassCastException here; a null label clears
        // the text.
        this.mboundView1.setText((CharSequence) mLabel);
        this.mboundView1.setSelected(selected);
        this.mboundView1.setTextColor(selected ? theme.textColorHighlight : theme.textColorNormal);
        // Dimming applies only to unselected rows. For example, dimmed and unselected gives alpha
        // 0.6, while dimmed and selected gives 1.
        this.mboundView1.setAlpha(Boolean.TRUE.equals(mDimmed) && !selected ? 0.6f : 1f);
        this.mboundView1.setTypeface(null, Boolean.TRUE.equals(mHighlighted) ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
