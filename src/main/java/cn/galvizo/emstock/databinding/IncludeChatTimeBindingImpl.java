/*
 * Binds a chat timestamp. The time string goes into a TextView, the visible flag shows or removes
 * the FrameLayout root, and the text colour follows the shared theme holder. The setters set bits
 * 0x2 (time) and 0x4 (visible), a theme change sets 0x1 through the slot-0 listener, and
 * invalidateAll sets 0x8. executeBindings then updates only the views whose masks match.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class IncludeChatTimeBindingImpl extends IncludeChatTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes, and no views are located by id; both views come from tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public IncludeChatTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two view slots: 0 for the root FrameLayout and 1 for the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeChatTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the theme holder.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks used below (0x9, 0xc and 0xa), so every view is
                // refreshed.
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
        // Id 269 sets the time and id 232 the flag; passing null for 232 fails when the value is
        // unboxed.
        if (269 == variableId) {
            setTime((java.lang.String) variable);
        }
        else if (232 == variableId) {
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservableField, int fieldId) {
        // Only a whole-value change of the theme holder counts; any other field id returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String time = mTime;
        boolean visible = mVisible;
        int visibleVISIBLEGONE = 0;
        int colorsT5Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors colorsValue = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeColorsThemeHolder = null;

        if ((dirtyFlags & 0x9L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeColorsThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    updateRegistration(0, ThemeColorsThemeHolder);

                    // read ThemeUtil.themeHolder.get()
                    colorsValue = ThemeColorsThemeHolder != null ? ThemeColorsThemeHolder.get() : null;
                // Without a theme, the text colour stays 0.
                if (colorsValue != null) {
                    // read ThemeUtil.themeHolder.get().t5Color
                    colorsT5Color = colorsValue.t5Color;
                }
        }
        // A hidden row uses GONE, so it takes no layout space; the 0x20 and 0x10 bits exist only
        // in the local copy.
        if ((dirtyFlags & 0xcL) != 0) {

                if(visible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read (visible) ? View.VISIBLE : View.GONE
                visibleVISIBLEGONE = (((visible) ? (View.VISIBLE) : (View.GONE)));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setVisibility(visibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setTextColor(colorsT5Color);
        }
        // 0xa covers a new time (0x2) and a full invalidation (0x8); a null time is passed to the
        // adapter as is.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, time);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
