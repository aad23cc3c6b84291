/*
 * Binds a title row. Theme colours give the root a b2 background, the title a c1 text colour and
 * the divider an l2 background, and the title string sets the text. setTitle and theme changes set
 * bits in a shared dirty mask and request a rebind. executeBindings takes and clears the mask,
 * repainting colours for bits 0 or 2 and the text for bits 1 or 2. invalidateAll sets bit 2, so
 * the first pass fills everything.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class ItemLiveTitleBindingImpl extends ItemLiveTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludedLayouts = null;
        sViewIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.view.View dividerView;

    public ItemLiveTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, the root at 0, the title view at 1 and the divider at 2,
        // which the private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewIds));
    }
    private ItemLiveTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No public views are passed up, and the single local field slot holds the theme holder.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.dividerView = (android.view.View) bindings[2];
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is in both masks tested, 0x5 and 0x6, so a full invalidate repaints the
                // colours and the text.
                mDirtyFlags = 0x4L;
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
        // Only id 155 sets the title, and any other id returns false. A non-String value throws
        // ClassCastException, while null is accepted and clears the text on the next pass.
        if (155 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // For bit 1, 0x2 & 0x5 = 0 and 0x2 & 0x6 = 0x2, so only the title text is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            // A whole-value change of the theme field marks bit 0 and asks for a rebind, and other
            // ids return false.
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
        // The take-and-clear is locked, so a setTitle during this pass keeps its bit for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        int androidxDatabindingAdaptersConvertersConvertColorToDrawable = 0;
        int androidxDatabindingViewBindingAdapterViewGetBackgroundColor = 0;
        int androidxDatabindingViewBindingAdapterViewGetBackgroundColor1 = 0;
        // With no holder or no colours, all three values stay 0 and are still applied to the root,
        // title and divider.
        if ((dirtyFlags & 0x5L) != 0) {
                // read ThemeUtil.themeHolder
                final androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeSelf = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeSelf);
                final cn.galvizo.acg.helper.theme.ThemeColors themeSelfGet = themeSelf != null ? themeSelf.get() : null;

                if (themeSelfGet != null) {
                    // read ThemeColors.b2Color
                    androidxDatabindingAdaptersConvertersConvertColorToDrawable = themeSelfGet.b2Color;
                    // read ThemeColors.c1Color
                    androidxDatabindingViewBindingAdapterViewGetBackgroundColor = themeSelfGet.c1Color;
                    // read ThemeColors.l2Color
                    androidxDatabindingViewBindingAdapterViewGetBackgroundColor1 = themeSelfGet.l2Color;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingAdaptersConvertersConvertColorToDrawable));
            this.titleView.setTextColor(androidxDatabindingViewBindingAdapterViewGetBackgroundColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewBindingAdapterViewGetBackgroundColor1));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
