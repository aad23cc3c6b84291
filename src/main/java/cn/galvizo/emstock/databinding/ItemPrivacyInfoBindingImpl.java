/*
 * Fills one privacy setting row: the setting name, an open or closed status text, and theme colors
 * for the row background, both texts and the divider. Two sources trigger a rebind. setPrivacyInfo
 * sets bit 0x2, and the shared ThemeUtil.themeHolder observable, registered as local field 0 while
 * binding, sets bit 0x1 through onFieldChange when it changes. executeBindings consumes the bits,
 * re-reading the theme under mask 0x5 and the privacy data under mask 0x6. Bit 0x4 from
 * invalidateAll matches both masks.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemPrivacyInfoBindingImpl extends ItemPrivacyInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon gets an id-based slot, index 5; the other views are found through their
        // binding tags, which gives six slots in all.
        sViewsWithIds.put(R.id.icon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.view.View divider;

    public ItemPrivacyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPrivacyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: slot 0 is the theme holder, registered inside executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The icon is not cleared here because it was located by id rather than by a binding tag.
        this.rowLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        setRootTag(root);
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
        // Only id 155 is accepted; a value that is not a PrivacyInfo fails the cast with
        // ClassCastException.
        if (155 == variableId) {
            setPrivacyInfo((cn.galvizo.acg.data.protocol.webapi.PrivacyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrivacyInfo(@Nullable cn.galvizo.acg.data.protocol.webapi.PrivacyInfo PrivacyInfo) {
        // The field is assigned before the bit is set, so executeBindings, which reads
        // mPrivacyInfo after taking the bits, sees the new object.
        this.mPrivacyInfo = PrivacyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme holder; any other slot reports no change.
                return onThemeFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeField, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the theme dirty. Returning true makes the
            // base class schedule a rebind.
            case BR._all :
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
        java.lang.String privacyinfoName = null;
        int themeTextPrimaryThemeTextAndioid = 0;
        int themeTextCaptionThemeTextAndioid = 0;
        cn.galvizo.acg.data.protocol.webapi.PrivacyInfo privacyInfo = mPrivacyInfo;
        int themeLine2AndiodColorThemeDividersThemeLine2 = 0;
        int themeSelectorListItemBgThemeXmlLayoutSelectorListItemBgThemeXml = 0;
        java.lang.String statusTextAndroidStringClose = null;
        boolean privacyinfoOpen = false;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeThemeTextAndioid = null;

        // Mask 0x5 means theme or invalidate. If the holder or its value is null, every theme
        // value stays 0, so the row gets background resource 0 and the texts get color 0.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read ThemeUtil.themeHolder
                    theme = ThemeUtil.themeHolder;
                if((dirtyFlags & 0x5L) != 0) {
                        // Registering slot 0 on each pass makes later theme changes reach
                        // onFieldChange; the inner test repeats the outer one.
                        this.updateRegistration(0, theme);

                        // read ThemeUtil.themeHolder.theme
                        themeThemeTextAndioid = (theme != null) ? theme.get() : null;

                        if (themeThemeTextAndioid != null) {
                            // read ThemeUtil.themeHolder.theme.textPrimary
                            themeTextPrimaryThemeTextAndioid = themeThemeTextAndioid.textPrimary;
                            // read ThemeUtil.themeHolder.theme.selectorListItemBg
                            themeSelectorListItemBgThemeXmlLayoutSelectorListItemBgThemeXml = themeThemeTextAndioid.selectorListItemBg;
                            // read ThemeUtil.themeHolder.theme.textCaption
                            themeTextCaptionThemeTextAndioid = themeThemeTextAndioid.textCaption;
                            // read ThemeUtil.themeHolder.theme.line2
                            themeLine2AndiodColorThemeDividersThemeLine2 = themeThemeTextAndioid.line2;
                        }
                }
        }
        // Mask 0x6 means privacyInfo or invalidate. A null privacyInfo leaves the name null and
        // isOpen false, so the status shows the close string.
        if ((dirtyFlags & 0x6L) != 0) {

                if (privacyInfo != null) {
                        // read privacyInfo.name
                        privacyinfoName = privacyInfo.name;
                        // read privacyInfo.isOpen
                        privacyinfoOpen = privacyInfo.isOpen;
                }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(privacyinfoOpen) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                        // status text depends on privacyInfo.isOpen
                        statusTextAndroidStringClose = statusText.getResources().getString(privacyinfoOpen ? R.string.privacy_setting_open : R.string.privacy_setting_close);
        }
        // The theme results are applied only when they were recomputed; convertColorToDrawable
        // wraps the divider color in a ColorDrawable.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rowLayout.setBackgroundResource(themeSelectorListItemBgThemeXmlLayoutSelectorListItemBgThemeXml);
            this.nameText.setTextColor(themeTextPrimaryThemeTextAndioid);
            this.statusText.setTextColor(themeTextCaptionThemeTextAndioid);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeLine2AndiodColorThemeDividersThemeLine2));
        }
        // A theme change alone leaves 0x1, which matches 0x5 but not 0x6, so the two texts are not
        // rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, privacyinfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextAndroidStringClose);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): privacyInfo
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): privacyInfo.isOpen is false
        flag 4 (0x10L): privacyInfo.isOpen is true
    flag mapping end*/
}
