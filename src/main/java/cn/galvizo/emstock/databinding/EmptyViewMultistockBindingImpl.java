/*
 * Drives an empty state from two booleans and the shared theme: it sets the message text, whether
 * an included info block shows, and whether the content layout shows. setSelfSelect and setVisible
 * set dirty bits 0x2 and 0x4, a theme change sets 0x1 through onFieldChange, and invalidateAll
 * sets 0x8. executeBindings then recomputes only the values whose bits are set. The included
 * empty_view_info binding is invalidated, checked and flushed together with this one.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmptyViewMultistockBindingImpl extends EmptyViewMultistockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root FrameLayout, 1 the ConstraintLayout, 2 emptyText, 3
        // the included info binding inside the root, and 4 the icon.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"empty_view_info"},
            new int[] {3},
            new int[] {R.layout.empty_view_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon has no binding expression, so it is found by id alone and placed in slot 4.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.icon, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @Nullable
    private final cn.galvizo.emstock.databinding.EmptyViewInfoBinding mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public EmptyViewMultistockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyViewMultistockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, is tracked for the theme holder.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.mboundView3 = (cn.galvizo.emstock.databinding.EmptyViewInfoBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone satisfies every mask used in executeBindings: 0x9, 0xa and 0xe.
                mDirtyFlags = 0x8L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 141 sets selfSelect and 124 sets visible, and any other id returns false. A null
        // variable throws NullPointerException when unboxed.
        if (141 == variableId) {
            setSelfSelect((boolean) variable);
        }
        else if (124 == variableId) {
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Bit 0x4 feeds only the visibility block (mask 0xe), because the text does not depend
            // on visible.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setSelfSelect(boolean SelfSelect) {
        this.mSelfSelect = SelfSelect;
        synchronized(this) {
            // Bit 0x2 feeds both the text block (mask 0xa) and the visibility block (mask 0xe).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-value change to the theme holder marks the color dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selfSelect = mSelfSelect;
        boolean notSelfSelect = false;
        boolean notSelfSelectAndNotVisible = false;
        java.lang.String selfSelectEmptyText = null;
        int notSelfSelectAndNotVisibleViewVISIBLEViewGONE = 0;
        boolean visible = mVisible;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeHolderGet = null;
        int emptyTextColorT1 = 0;

        // Runs when the theme changed or on a full invalidate. The holder is registered again, and
        // a null holder or value leaves the color at 0.
        if ((dirtyFlags & 0x9L) != 0) {

                    androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    updateRegistration(0, ThemeHolder);

                if (ThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    ThemeHolderGet = ThemeHolder.get();
                }

                if (ThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().t1Color
                    emptyTextColorT1 = ThemeHolderGet.t1Color;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if((dirtyFlags & 0xeL) != 0) {
                if(selfSelect) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(selfSelect) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The text depends only on selfSelect: one fixed message when it is true, another when
            // it is false.
            if((dirtyFlags & 0xaL) != 0) {
                    // read selfSelect ? "请先添加自选股" : "请先添加持仓个股"
                    selfSelectEmptyText = ((selfSelect) ? ("\u8bf7\u5148\u6dfb\u52a0\u81ea\u9009\u80a1") : ("\u8bf7\u5148\u6dfb\u52a0\u6301\u4ed3\u4e2a\u80a1"));
            }

                    // read !selfSelect
                    notSelfSelect = !selfSelect;
            if((dirtyFlags & 0xeL) != 0) {
                if(notSelfSelect) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // notSelfSelectAndNotVisible becomes !visible only when selfSelect is false, because bit
        // 0x20 is set only in that case.
        if ((dirtyFlags & 0x60L) != 0 && (dirtyFlags & 0x20L) != 0) {
                notSelfSelectAndNotVisible = !visible;
        }
        // Here visible becomes selfSelect || visible for the content layout. Worked cases:
        // selfSelect true gives info GONE and content true; selfSelect false with visible false
        // gives info VISIBLE and content false; selfSelect false with visible true gives info GONE
        // and content true.
        if ((dirtyFlags & 0xeL) != 0) {
                // read !selfSelect && !visible
                if (!notSelfSelect) {
                    notSelfSelectAndNotVisible = false;
                }
                // read selfSelect || visible
                if (selfSelect) {
                    visible = true;
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(notSelfSelectAndNotVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // Uses GONE rather than INVISIBLE, so the info block takes no space when hidden.
                notSelfSelectAndNotVisibleViewVISIBLEViewGONE = ((notSelfSelectAndNotVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        else {
                visible = false;
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView3.getRoot().setVisibility(notSelfSelectAndNotVisibleViewVISIBLEViewGONE);
            // Passes the combined selfSelect || visible value to the shared
            // BindingAdapters.bindGoneUnless.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.mboundView1, visible);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, selfSelectEmptyText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Applies the theme's t1Color.
            this.emptyText.setTextColor(emptyTextColorT1);
        }
        // Flushes the included info binding in this same pass.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
}
