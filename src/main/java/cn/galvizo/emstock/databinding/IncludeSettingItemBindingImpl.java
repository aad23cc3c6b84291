/*
 * Binds the settings row declared by IncludeSettingItemBinding. setTitle and setIcon store their
 * value, set bit 0x2 or 0x4 and request a rebind. A change to the global ThemeUtil.theme
 * observable sets bit 0x1, and invalidateAll sets the full bit 0x8. executeBindings applies the
 * icon drawable, the title text, and the theme's row background and text colour, each only when
 * one of its bits is set.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeSettingItemBindingImpl extends IncludeSettingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone, so the three slots come from binding tags: 0 is the root,
        // 1 the icon and 2 the title.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public IncludeSettingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeSettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the theme observable in slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask below (0x9, 0xc and 0xa), so one pass refreshes the
                // background, the colour, the icon and the title.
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
        // Ids 158 and 159 match the ones the setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (158 == variableId) {
            setTitle((String) variable);
        }
        else if (159 == variableId) {
            setIcon((Drawable) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0xc, so a new icon touches nothing but the icon view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme field registered in executeBindings; a whole-object change
                // is the only field change that marks it dirty.
                return onThemeFieldChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(ObservableField<ThemeColors> Theme, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock, so a setter running during the
        // bind queues another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        ObservableField<ThemeColors> Theme = null;
        Drawable icon = this.icon;
        ThemeColors ThemeThemeColors = null;
        Drawable settingItemBackgroundDrawable = null;
        int primaryTextColor = 0;
        int settingItemBackground = 0;

        if ((dirtyFlags & 0x9L) != 0) {

            Theme = ThemeUtil.theme;
            updateRegistration(0, Theme);
            // If the theme or its value is null, primaryTextColor and settingItemBackground stay
            // 0, and 0 is then passed to ThemeUtil.getDrawble.
            ThemeThemeColors = Theme != null ? Theme.get() : null;

                if (ThemeThemeColors != null) {
                    primaryTextColor = ThemeThemeColors.primaryTextColor;
                    settingItemBackground = ThemeThemeColors.settingItemBackground;
                }

                // The background is resolved as a drawable from the theme's settingItemBackground
                // value, not converted from a colour as the text colour is.
                settingItemBackgroundDrawable = ThemeUtil.getDrawble(settingItemBackground);
        }
        // Example: after setIcon(d) alone the flags are 0x4. 0x4 & 0x9 is 0 and 0x4 & 0xa is 0, so
        // only this branch runs and the icon view receives d.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, settingItemBackgroundDrawable);
            this.titleView.setTextColor(primaryTextColor);
        }
        // A title change alone (0x2) sets the text but keeps the current text colour, because 0x2
        // & 0x9 is 0.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): title
        flag 2 (0x4L): icon
        flag 3 (0x8L): null
    flag mapping end*/
}
