/*
 * Binds a list item's title, icon, selection marker and themed text color to its views, and
 * redraws only what changed. Each setter stores its value, sets a dirty bit and requests a rebind.
 * Theme changes arrive through onFieldChange once executeBindings has registered the shared
 * current-theme observable. executeBindings takes and clears the dirty mask under the lock, then
 * applies each view update whose bits are set. Every mask test includes the full-rebind bit, so
 * invalidateAll makes the next pass write all views.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemStrategyHomeTopBtnBindingImpl extends ItemStrategyHomeTopBtnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView2;

    // bit 0: theme, bit 1: count, bit 2: selected, bit 3: title, bit 4: full rebind
    private long mDirtyFlags = -1L;

    public ItemStrategyHomeTopBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers four views into slots 0 to 3, which the private constructor casts to
        // their widget types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemStrategyHomeTopBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used below as local field id 0 for the theme
        // observable.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first pass fills every view, not just those whose
        // setters have been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the theme bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the notifyPropertyChanged ids used by the setters; an unknown id leaves
        // the binding untouched and returns false.
        if (93 == variableId) {
            setCount((int) variable);
        }
        else if (159 == variableId) {
            setSelected((boolean) variable);
        }
        else if (200 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The change is notified first, then a rebind is scheduled so executeBindings later
        // applies the new value.
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the theme dirty; any other field id returns false and
     * schedules nothing.
     */
    private boolean onThemeFieldChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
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
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a setter called during binding
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = mCount;
        boolean selected = mSelected;
        java.lang.String title = mTitle;
        // This stays 0 when the theme or its value is null, and that 0 is then passed to
        // setTextColor.
        int themeTextValue2 = 0;
        java.lang.Object themeRTheme2 = null;
        // The theme is read from a shared static field on every pass, not from a bound variable.
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme = cn.galvizo.acg.util.ThemeUtil.currentTheme;

        if ((dirtyFlags & 0x11L) != 0) {

                // Registering in slot 0 is what routes later theme changes to onThemeFieldChanged.
                updateRegistration(0, theme);

                if (theme != null) {
                    // read Theme.get()
                    themeRTheme2 = theme.get();
                }


                if (themeRTheme2 != null) {
                    // read Theme.get().t2Color
                    themeTextValue2 = ((cn.galvizo.acg.helper.theme.ThemeColors) themeRTheme2).t2Color;
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            BindingAdapters.setImageResource(this.icon, count);
        }
        // For example, setTitle sets bit 0x8, so this 0x18 test passes and the text updates, while
        // the 0x11 color test fails and the color stays as it was.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView2.setTextColor(themeTextValue2);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapters.setVisible(this.mboundView3, selected);
        }
    }
}
