/*
 * Binds a live-list row to one LiveDetail and the shared theme. setLiveDetail marks bit 0x2, a
 * theme change marks 0x1 through the local-field-0 listener, and invalidateAll marks 0x4, which
 * both masks contain. executeBindings snapshots and clears the bits. It formats the detail's heat,
 * time and tag text through LiveTextUtil and reads six theme values. Then it writes text, colors,
 * backgrounds and the tag's visibility to the row's views. Theme values and detail values are
 * refreshed on their own, so a theme change never re-formats the detail text.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemLiveBindingImpl extends ItemLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    // dirty flag
    private  long mDirtyFlags = -1L;

    static {
        // The avatar is located by its id and placed in slot 7, after the seven views held in
        // slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.avatarView, 7);
    }

    public ItemLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the container, 2 to 5 the text views, 6 the plain View and
        // 7 the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the shared theme.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 so the first pass runs both the detail
        // branch and the theme branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x5 and 0x6, so it forces a full rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 185 is accepted; it is the same id that setLiveDetail announces.
        if (185 == variableId) {
            setLiveDetail((cn.galvizo.acg.data.protocol.webapi.LiveDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveDetail(@Nullable cn.galvizo.acg.data.protocol.webapi.LiveDetail LiveDetail) {
        this.mLiveDetail = LiveDetail;
        synchronized(this) {
            // Bit 0x2 selects only the detail branch, so the colors taken from the theme are left
            // as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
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
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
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
            // Snapshot and clear under the lock, so a change made during this pass sets new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.LiveDetail liveDetail = mLiveDetail;
        int themeSecondaryTextColor = 0;
        int themePrimaryTextColor = 0;
        java.lang.String tagNameStr = null;
        ThemeColors themeGet = null;
        long liveDetailLastModifyTime = 0;
        java.lang.String liveDetailTagNameStr = null;
        int themeTagBackgroundColor = 0;
        int themeItemBackground = 0;
        boolean tagNameStrEmpty = false;
        int liveDetailHot = 0;
        int themeAccentTextColor = 0;
        java.lang.String liveTextUtilFormatHeatLiveDetailHot = null;
        java.lang.String liveDetailLiveRoomName = null;
        java.lang.String liveDetailContent = null;
        java.lang.String liveTextUtilFormatTimeTextLiveDetailLastModifyTimeLiveDetailContent = null;
        android.graphics.drawable.Drawable themeItemBackgroundDrawable = null;
        int themeL2Color = 0;
        int tagNameStrVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null detail every value keeps its default (0 or null), and the formatting
                // helpers below still run on those defaults.
                if (liveDetail != null) {
                    // read liveDetail.lastModifyTime
                    liveDetailLastModifyTime = liveDetail.lastModifyTime;
                    // read liveDetail.liveRoomName
                    liveDetailLiveRoomName = liveDetail.liveRoomName;
                    // read liveDetail.tagNameStr
                    liveDetailTagNameStr = liveDetail.tagNameStr;
                    // read liveDetail.content
                    liveDetailContent = liveDetail.content;
                    // read liveDetail.hot
                    liveDetailHot = liveDetail.hot;
                }

                liveTextUtilFormatHeatLiveDetailHot = cn.galvizo.acg.act.live.LiveTextUtil.formatHeat(liveDetailHot);
                // The tag view shows the normalized string, and emptiness is tested after
                // normalization.
                tagNameStr = cn.galvizo.acg.act.live.LiveTextUtil.normalizeSeparators(liveDetailTagNameStr);
                liveTextUtilFormatTimeTextLiveDetailLastModifyTimeLiveDetailContent = cn.galvizo.acg.act.live.LiveTextUtil.formatTimeText(liveDetailLastModifyTime, liveDetailContent);
                // TextUtils.isEmpty is true for both null and "", so a detail without tag text
                // gives GONE, while "abc" gives VISIBLE.
                tagNameStrEmpty = android.text.TextUtils.isEmpty(tagNameStr);
            if((dirtyFlags & 0x6L) != 0) {
                if(tagNameStrEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // hide the tag view when there is no tag text
                tagNameStrVisibility = tagNameStrEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                ObservableField<ThemeColors> theme = ThemeUtil.theme;
                // Registers the listener on ThemeUtil.theme so that a later change to it reaches
                // onChangeTheme.
                updateRegistration(0, theme);
                if (theme != null) {
                    themeGet = theme.get();
                }
                // With no theme value every color and itemBackground stay 0, and getDrawble still
                // receives 0.
                if (themeGet != null) {
                    themePrimaryTextColor = themeGet.primaryTextColor;
                    themeSecondaryTextColor = themeGet.secondaryTextColor;
                    themeL2Color = themeGet.l2Color;
                    themeItemBackground = themeGet.itemBackground;
                    themeTagBackgroundColor = themeGet.tagBackgroundColor;
                    themeAccentTextColor = themeGet.accentTextColor;
                }

                // read ThemeUtil.getDrawble(theme.itemBackground)
                themeItemBackgroundDrawable = ThemeUtil.getDrawble(themeItemBackground);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The container takes the item background drawable. The tag view (mboundView5) gets
            // its filled tag color and text color here, and its text and visibility in the detail
            // branch.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, themeItemBackgroundDrawable);
            this.mboundView2.setTextColor(themePrimaryTextColor);
            this.mboundView3.setTextColor(themeAccentTextColor);
            this.mboundView4.setTextColor(themeSecondaryTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(themeTagBackgroundColor));
            this.mboundView5.setTextColor(themeSecondaryTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(themeL2Color));
        }
        // This runs after the theme block, but the two blocks set different properties, so a
        // theme-only or detail-only pass leaves the other group untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, liveDetailLiveRoomName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, liveTextUtilFormatHeatLiveDetailHot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, liveTextUtilFormatTimeTextLiveDetailLastModifyTimeLiveDetailContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tagNameStr);
            // tagNameStrVisibility is computed under the same 0x6 mask, so it always holds a fresh
            // value when it is applied here.
            this.mboundView5.setVisibility(tagNameStrVisibility);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): liveDetail
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(tagNameStr) ? 8 : 0 is 0
        flag 4 (0x10L): TextUtils.isEmpty(tagNameStr) ? 8 : 0 is 8
    flag mapping end*/
}
