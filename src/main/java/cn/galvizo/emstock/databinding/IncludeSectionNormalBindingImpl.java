/*
 * Binds the plain section header declared by IncludeSectionNormalBinding. setTitle stores the
 * title and sets bit 0x2; a change to the global ThemeUtil.theme observable sets bit 0x1;
 * invalidateAll sets bit 0x4. Each of these requests a rebind. executeBindings then applies the
 * theme to the root background, the title colour and the divider, and sets the title text, but
 * only for the groups whose bits are set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeSectionNormalBindingImpl extends IncludeSectionNormalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is reached by id alone, so mapBindings fills its three slots only from the
        // binding tags: 0 is the root, 1 the title and 2 the divider.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public IncludeSectionNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeSectionNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the theme observable, which is registered in slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6, so a single pass after this refreshes the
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
        // In this layout id 222 is the title, the same id that setTitle passes to
        // notifyPropertyChanged. Any other id returns false.
        if (222 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0x6, so a title change does not reapply the theme colours.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change to the theme field marks it dirty; other field ids are
            // ignored.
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
        // The flags are taken and reset under the lock, so a change made during this pass
        // schedules a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        ObservableField<ThemeColors> Theme = null;
        int backgroundColor = 0;
        int titleColor = 0;
        int dividerColor = 0;
        ThemeColors ThemeThemeColors = null;

        // If ThemeUtil.theme or its value is null, all three colours stay 0. That gives a fully
        // transparent background, text colour and divider.
        if ((dirtyFlags & 0x5L) != 0) {
                Theme = ThemeUtil.theme;
                // Calling updateRegistration again on each theme pass keeps the listener on
                // whatever field ThemeUtil.theme holds now.
                updateRegistration(0, Theme);
                if (Theme != null) {
                    ThemeThemeColors = Theme.get();
                }

                if (ThemeThemeColors != null) {
                    backgroundColor = ThemeThemeColors.backgroundColor;
                    titleColor = ThemeThemeColors.titleColor;
                    dividerColor = ThemeThemeColors.dividerColor;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            this.titleView.setTextColor(titleColor);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
        }
        // Example: a theme change alone gives flags 0x1. 0x1 & 0x6 is 0, so the title text is not
        // set again; only the colours above are applied.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
