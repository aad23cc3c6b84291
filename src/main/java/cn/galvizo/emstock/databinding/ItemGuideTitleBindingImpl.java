/*
 * Binds a guide title row: a ConstraintLayout root with a title TextView, the exposed
 * descriptionView and an ImageView. These are filled from GuideInfo's title, desc and resId, and
 * both texts are colored with the theme's t1Color. setGuideInfo sets bit 0x2, a theme change on
 * slot 0 sets bit 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings takes and
 * clears those bits under the lock. It rewrites the GuideInfo-driven views when 0x2 or 0x4 is set,
 * and recolors the two TextViews when 0x1 or 0x4 is set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemGuideTitleBindingImpl extends ItemGuideTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemGuideTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: bindings[2] is the description TextView handed to the base class, and
        // the others are kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGuideTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot for the theme holder; descriptionView is passed up so the base class
        // can expose it.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // descriptionView is reached through the base-class field because it has no mboundView
        // field of its own.
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the first pass fills the text, image and colors.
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
        // Id 155 is the only accepted variable; any other id returns false.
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
            // Bit 0x2 makes the next pass rewrite the title, image and description but leave the
            // colors untouched.
            mDirtyFlags |= 0x2L;
        }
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
        // Only BR._all changes set bit 0x1; a true result makes the base class schedule the
        // rebind.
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
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> statusTheme = null;
        int guideInfoResId = 0;
        java.lang.String guideInfoDesc = null;
        int statusThemeT1Color = 0;
        java.lang.String guideInfoTitle = null;
        // Read once so every view in this pass is filled from the same GuideInfo.
        cn.galvizo.acg.data.protocol.guide.GuideInfo guideInfo = mGuideInfo;
        cn.galvizo.acg.helper.theme.ThemeColors statusThemeGet = null;

        // Mask 0x5 means theme or full rebind; re-registering slot 0 follows whatever object
        // themeHolder holds now.
        if ((dirtyFlags & 0x5L) != 0) {

                statusTheme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, statusTheme);


                if (statusTheme != null) {
                    // read ThemeUtil.themeHolder.get()
                    statusThemeGet = statusTheme.get();
                }


                if (statusThemeGet != null) {
                    // read ThemeUtil.themeHolder.get().t1Color
                    statusThemeT1Color = statusThemeGet.t1Color;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // If guideInfo is null, title and desc stay null and resId stays 0, and the next
                // block still pushes those values to the views.
                if (guideInfo != null) {
                    // read guideInfo.title
                    guideInfoTitle = guideInfo.title;
                    // read guideInfo.resId
                    guideInfoResId = guideInfo.resId;
                    // read guideInfo.desc
                    guideInfoDesc = guideInfo.desc;
                }
        }
        // Mask 0x6 means guide info or full rebind. For example, dirtyFlags 0x2 gives 0x2 & 0x6 =
        // 0x2, so the text and image update, while 0x2 & 0x5 = 0 skips recoloring.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, guideInfoTitle);
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.mboundView3, guideInfoResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, guideInfoDesc);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both texts share t1Color; it stays 0 (transparent as an ARGB int) when no theme
            // object is set.
            this.mboundView1.setTextColor(statusThemeT1Color);
            this.descriptionView.setTextColor(statusThemeT1Color);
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
