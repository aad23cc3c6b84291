/*
 * Binds the learning-history section header from a title string, an expanded flag and the
 * ThemeUtil.themeHolder colors. Each input has its own dirty bit (theme 0x1, expanded 0x2, title
 * 0x4), plus 0x8 from invalidateAll. executeBindings tests three masks, 0x9, 0xa and 0xc, each
 * being one input bit together with 0x8. A full refresh thus applies everything, while a single
 * setter redoes only its own views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemLearnHistoryHeaderBindingImpl extends ItemLearnHistoryHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; all four slots are filled from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View dividerLine;

    public ItemLearnHistoryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLearnHistoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are root 0, divider 1, title 2 and dividerLine 3; the base class keeps title and
        // divider, and this class the other two.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerLine = (android.view.View) bindings[3];
        this.dividerLine.setTag(null);
        this.titleView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in all three masks, so assigning it alone refreshes the title,
                // the dividers and the colors.
                mDirtyFlags = 0x8L;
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
        // The cast unboxes the expanded value, so it must be a non-null Boolean; null there throws
        // NullPointerException.
        if (118 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (264 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // 0x2 matches only mask 0xa. For example, setExpanded(true) then recomputes notExpanded as
        // false and leaves the title and colors as they are.
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        // 0x4 matches only mask 0xc, so a new title touches only titleView's text; a null title is
        // passed through to setText.
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme holder registered in executeBindings; returning true makes
        // the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Whole-value changes set theme bit 0x1; other field ids return false.
        switch (fieldId) {
            // 0: the observable as a whole changed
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
        // Flags are swapped to 0 under the lock, so bits set by a setter during this pass survive
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        java.lang.String title = this.title;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderB2Color = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderT1Color = 0;
        boolean notExpanded = false;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeHolderGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color = 0;

        // Without a theme holder value, the three colors stay 0, and the dividers and title then
        // get that color.
        if ((dirtyFlags & 0x9L) != 0) {



                // read ThemeUtil.themeHolder
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                // Re-registered on each color pass so that slot 0 follows the current holder.
                updateRegistration(0, themeHolder);

                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    ThemeHolderGet = themeHolder.get();
                }

                if (ThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().t1Color
                    androidxDatabindingViewDataBindingSafeUnboxThemeHolderT1Color = ThemeHolderGet.t1Color;
                    // read ThemeUtil.themeHolder.get().b2Color
                    androidxDatabindingViewDataBindingSafeUnboxThemeHolderB2Color = ThemeHolderGet.b2Color;
                    // read ThemeUtil.themeHolder.get().l2Color
                    androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color = ThemeHolderGet.l2Color;
                }
        }
        // Both dividers share the negation of expanded, which is passed to bindGoneUnless:
        // expanded true gives false, and expanded false gives true.
        if ((dirtyFlags & 0xaL) != 0) {

                // read !expanded
                notExpanded = !expanded;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.bindGoneUnless(this.dividerLine, notExpanded);
            BindingAdapters.bindGoneUnless(this.divider, notExpanded);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The divider colors are ints turned into drawables by
            // Converters.convertColorToDrawable before becoming backgrounds: l2Color for
            // dividerLine and b2Color for divider.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerLine, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color));
            this.titleView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeHolderT1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxThemeHolderB2Color));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): expanded
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
