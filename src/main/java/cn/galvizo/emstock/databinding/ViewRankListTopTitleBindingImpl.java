/*
 * Binds the rank list top title layout: it sets the title text, rotates the icon 180 degrees when
 * reversed is true, and colors the title from the theme. The dirty bits are theme 0x1, title 0x2,
 * reversed 0x4 and initial 0x8. The setters and the theme callback set these bits and request a
 * rebind, and executeBindings takes and clears them under the lock and updates only the views
 * whose masks match.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ViewRankListTopTitleBindingImpl extends ViewRankListTopTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ViewRankListTopTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root, 1 is the title text and 2 is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRankListTopTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in the 0xc, 0x9 and 0xa masks, so the first pass sets the rotation, the
                // color and the text.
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
        // 272 is the id of the title variable, 151 that of reversed
        if (272 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (151 == variableId) {
            setReversed((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }
    /**
     * Not declared on the parent type, so callers need this class or setVariable with id 151.
     */
    public void setReversed(boolean Reversed) {
        this.mReversed = Reversed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markThemeDirty((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean markThemeDirty(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // 0 is the id for "all properties"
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
        // title
        java.lang.String title = mTitle;
        // reversed
        boolean reversed = mReversed;
        // Theme.get().t5Color
        int themeColor = 0;
        // reversed ? 180 : 0
        int reversedAngle = 0;
        // reversedRotation
        int reversedRotation = 0;
        // Theme
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme = null;
        // Theme.get()
        cn.galvizo.acg.helper.theme.ThemeColors themeGet = null;


        // 0xc is reversed 0x4 or initial 0x8. For example, reversed true gives an angle of 180 and
        // false gives 0.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(reversed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read reversed ? 180 : 0
                reversedAngle = ((reversed) ? (180) : (0));
            // read reversedRotation
            reversedRotation = reversedAngle;
        }
        // 0x9 is theme 0x1 or initial 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

                // read Theme
                Theme = cn.galvizo.acg.util.ThemeUtil.theme;
                // Registering on each pass keeps the listener on whatever observable
                // ThemeUtil.theme holds now.
                updateRegistration(0, Theme);

                if (Theme != null) {
                    // read Theme.get()
                    themeGet = Theme.get();
                }
                // Without a theme value, themeColor stays 0.
                if (themeGet != null) {
                    // read Theme.get().t5Color
                    themeColor = themeGet.t5Color;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.icon.setRotation(reversedRotation);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleText.setTextColor(themeColor);
        }
        // 0xa is title 0x2 or initial 0x8, so a theme change alone does not reset the text.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): title
        flag 2 (0x4L): reversed
        flag 3 (0x8L): null
        flag 4 (0x10L): reversed ? 180 : 0
        flag 5 (0x20L): reversed ? 180 : 0
    flag mapping end*/
}
