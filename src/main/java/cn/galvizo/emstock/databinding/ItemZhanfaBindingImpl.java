/*
 * Binds one list item to a ZhanfaInfo and to the app-wide theme. setZhanfaInfo, or a change in the
 * shared ThemeUtil.themeHolder, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views whose inputs changed. The info
 * supplies the title text and a formatted creation time. The theme supplies the logo's placeholder
 * and failure images, the root background, two text colours and a divider colour. Bit 0x1 marks a
 * theme change, 0x2 a new info object and 0x4 a full refresh, and after construction every access
 * to mDirtyFlags is under the instance lock.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemZhanfaBindingImpl extends ItemZhanfaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id, so mapBindings works from
        // the tagged views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to the
     * full-refresh bit 0x4.
     */
    private long mDirtyFlags = -1L;
    public ItemZhanfaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into five slots: slot 1 is the logo, handed to the
        // superclass, and slots 0, 2, 3 and 4 are kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemZhanfaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-field slots; only slot 0, the theme holder, is watched.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        // The tags served only to let mapBindings find these views, so they are cleared once each
        // view is captured.
        this.logoView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The first pass binds every view, because bit 0x4 passes both the 0x6 and the 0x5 checks
        // in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 already lies in every mask that
                // executeBindings tests, so any narrower pending bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings to ask, pending work means only that some own dirty bit is
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 is the only variable id this binding takes; any other id leaves state untouched and
        // returns false, so the caller knows it was not applied.
        if (185 == variableId) {
            setZhanfaInfo((cn.galvizo.acg.data.protocol.webapi.strategy.ZhanfaInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setZhanfaInfo(@Nullable cn.galvizo.acg.data.protocol.webapi.strategy.ZhanfaInfo ZhanfaInfo) {
        this.zhanfaInfo = ZhanfaInfo;
        synchronized(this) {
            // Bit 0x2 refreshes only the two text views, not the themed values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty and returns true; any other
        // field id returns false and causes no rebind.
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
            // Copying and clearing under one lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeThemeSelectorListItem = 0;
        java.lang.String zhanfaInfoTitle = null;
        cn.galvizo.acg.data.protocol.webapi.strategy.ZhanfaInfo zhanfaInfo = this.zhanfaInfo;
        int themeThemeImgInfoNoImage = 0;
        java.lang.String zhanfaInfoGetCreateTimeFormatInfoDatemFormatM_D_H_M = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeTheme = null;
        int themeThemeT1Color = 0;
        int themeThemeT3Color = 0;
        int themeThemeL2Color = 0;
        long zhanfaInfoCreateTime = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder = null;

        // 0x6 is new info or full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

                // With null info the title stays null and createTime stays 0, and that 0 is still
                // passed to formatInfoDate below.
                if (zhanfaInfo != null) {
                    // read zhanfaInfo.title
                    zhanfaInfoTitle = zhanfaInfo.title;
                    // read zhanfaInfo.createTime
                    zhanfaInfoCreateTime = zhanfaInfo.createTime;
                }


                // read DateUtils.formatInfoDate(zhanfaInfo.createTime, DateUtils.mFormatM_D_H_M)
                zhanfaInfoGetCreateTimeFormatInfoDatemFormatM_D_H_M = cn.galvizo.acg.util.DateUtils.formatInfoDate(zhanfaInfoCreateTime, cn.galvizo.acg.util.DateUtils.mFormatM_D_H_M);
        }
        // 0x5 is theme change or full refresh; for example, a theme-only change gives 0x1, which
        // passes 0x5 but not 0x6, so the text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // read ThemeUtil.themeHolder
                ThemeThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Registering on every pass keeps slot 0 attached to whichever holder
            // ThemeUtil.themeHolder references now.
            updateRegistration(0, ThemeThemeHolder);


                if (ThemeThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeTheme = ThemeThemeHolder.get();
                }


                // If the holder or its value is null, every themed value stays 0 and is still
                // applied below.
                if (themeTheme != null) {
                    // read themeTheme.selectorListItem
                    themeThemeSelectorListItem = themeTheme.selectorListItem;
                    // read themeTheme.imgInfoNoImage
                    themeThemeImgInfoNoImage = themeTheme.imgInfoNoImage;
                    // read themeTheme.t1Color
                    themeThemeT1Color = themeTheme.t1Color;
                    // read themeTheme.t3Color
                    themeThemeT3Color = themeTheme.t3Color;
                    // read themeTheme.l2Color
                    themeThemeL2Color = themeTheme.l2Color;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindFailureImage(this.logoView, themeThemeImgInfoNoImage);
            cn.galvizo.acg.share.binding.BindingAdapters.bindPlaceholderImage(this.logoView, themeThemeImgInfoNoImage);
            this.mboundView0.setBackgroundResource(themeThemeSelectorListItem);
            this.mboundView2.setTextColor(themeThemeT1Color);
            this.mboundView3.setTextColor(themeThemeT3Color);
            // The divider colour int is turned into a drawable before it is set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(themeThemeL2Color));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Title and formatted date share the 0x6 mask, so they are always refreshed together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, zhanfaInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, zhanfaInfoGetCreateTimeFormatInfoDatemFormatM_D_H_M);
        }
    }
}
