/*
 * Binds a guide tips row whose single TextView shows GuideInfo.title in the theme's t2Color. Two
 * inputs feed mDirtyFlags: setGuideInfo sets bit 0x2 and schedules a rebind, and a change to the
 * theme observable registered in slot 0 sets bit 0x1 through onFieldChange. invalidateAll sets
 * 0x4, which means everything. executeBindings takes and clears the flags under the lock, then
 * updates only the text, only the color, or both, depending on which bits were set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemGuideTipsBindingImpl extends ItemGuideTipsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemGuideTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: the LinearLayout root in bindings[0] and the TextView in bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGuideTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass binds both the title and the color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 155 selects the guide info; any other id returns false.
        if (155 == variableId) {
            setGuideInfo((cn.galvizo.acg.data.protocol.guide.GuideInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGuideInfo(@Nullable cn.galvizo.acg.data.protocol.guide.GuideInfo GuideInfo) {
        this.mGuideInfo = GuideInfo;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the title; the color branch is skipped.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 155 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> StatusThemeField, int fieldId) {
        // Only whole-object notifications (BR._all) count; any other field id returns false and
        // triggers nothing.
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
        java.lang.String guideInfoTitle = null;
        int statusThemeT2Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> statusTheme = null;
        cn.galvizo.acg.helper.theme.ThemeColors statusThemeGet = null;
        // Read once into a local so the whole pass works on one GuideInfo even if the setter runs
        // meanwhile.
        cn.galvizo.acg.data.protocol.guide.GuideInfo guideInfo = mGuideInfo;

        // Mask 0x5 means theme or full rebind; with no theme object the color stays 0.
        if ((dirtyFlags & 0x5L) != 0) {

                statusTheme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, statusTheme);


                if (statusTheme != null) {
                    // read ThemeUtil.themeHolder.get()
                    statusThemeGet = statusTheme.get();
                }


                if (statusThemeGet != null) {
                    // read ThemeUtil.themeHolder.get().t2Color
                    statusThemeT2Color = statusThemeGet.t2Color;
                }
        }
        // Mask 0x6 means guide info or full rebind. For example, after setGuideInfo alone
        // dirtyFlags is 0x2: 0x2 & 0x6 = 0x2, so the title is rebound, while 0x2 & 0x5 = 0 leaves
        // the color as it was.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null guideInfo leaves the title null, which clears the TextView's text.
                if (guideInfo != null) {
                    // read guideInfo.title
                    guideInfoTitle = guideInfo.title;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, guideInfoTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setTextColor(statusThemeT2Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): guideInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
