/*
 * Binds a live-room row to a LiveRoomListItem, a checked flag and the shared theme. Each source
 * owns one dirty bit: theme 0x1 through the local-field-0 listener, item 0x2 and checked 0x4. The
 * 0x8 bit from invalidateAll falls in all three masks (0x9, 0xa, 0xc). executeBindings takes and
 * clears the bits. It reads the theme colors and indicator icon and the item's title, content and
 * formatted time, then applies each group only when its bit is set. The indicator image takes its
 * icon from the theme and its visibility from checked.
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

public class ItemLiveDynamicBindingImpl extends ItemLiveDynamicBinding {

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
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    // dirty flag
    private  long mDirtyFlags = -1L;

    static {
        // No id-to-slot table is given, so mapBindings fills all six slots without one.
        sViewsWithIds = null;
    }

    public ItemLiveDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the title, 2 the time text, 3 the indicator image, 4 the
        // content text and 5 the plain View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLiveDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the shared theme.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks, 0x9, 0xa and 0xc, so it forces a full rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 155 and 138 match the ids that the two setters announce; any other id returns false.
        if (155 == variableId) {
            setLiveRoomItem((cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem) variable);
        }
        else if (138 == variableId) {
            // A null value with id 138 cannot be unboxed to boolean.
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x4 reaches only the 0xc test, so only the indicator's visibility is updated.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setLiveRoomItem(@Nullable cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem LiveRoomItem) {
        this.mLiveRoomItem = LiveRoomItem;
        synchronized(this) {
            // Bit 0x2 reaches only the 0xa test, so only the three item texts are rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem liveRoomItem = mLiveRoomItem;
        boolean checked = mChecked;
        java.lang.String infoUtilsFormatTimeFreshContentTime = null;
        int themeSecondaryTextColor = 0;
        int themePrimaryTextColor = 0;
        java.lang.String liveRoomItemTitle = null;
        int themeIndicatorIconRes = 0;
        ThemeColors themeGet = null;
        long liveRoomItemFreshContentTime = 0;
        int themeItemBackground = 0;
        int themeL2Color = 0;
        android.graphics.drawable.Drawable themeItemBackgroundDrawable = null;
        java.lang.String liveRoomItemFreshContent = null;

        if ((dirtyFlags & 0x9L) != 0) {
                ObservableField<ThemeColors> theme = ThemeUtil.theme;
                // Registers the listener on ThemeUtil.theme so that a later theme change marks bit
                // 0x1.
                updateRegistration(0, theme);
                if (theme != null) {
                    themeGet = theme.get();
                }
                // With no theme value the colors and icon resource stay 0, and getDrawble still
                // receives 0.
                if (themeGet != null) {
                    themeItemBackground = themeGet.itemBackground;
                    themePrimaryTextColor = themeGet.primaryTextColor;
                    themeIndicatorIconRes = themeGet.indicatorIconRes;
                    themeSecondaryTextColor = themeGet.secondaryTextColor;
                    themeL2Color = themeGet.l2Color;
                }

                // read ThemeUtil.getDrawble(theme.itemBackground)
                themeItemBackgroundDrawable = ThemeUtil.getDrawble(themeItemBackground);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // A null item leaves the title and content null and the time 0; formatTime still
                // receives that 0.
                if (liveRoomItem != null) {
                    // read liveRoomItem.freshContentTime
                    liveRoomItemFreshContentTime = liveRoomItem.freshContentTime;
                    // read liveRoomItem.freshContent
                    liveRoomItemFreshContent = liveRoomItem.freshContent;
                    // read liveRoomItem.title
                    liveRoomItemTitle = liveRoomItem.title;
                }

                // read cn.galvizo.acg.util.InfoUtils.formatTime(liveRoomItem.freshContentTime)
                infoUtilsFormatTimeFreshContentTime = cn.galvizo.acg.util.InfoUtils.formatTime(liveRoomItemFreshContentTime);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, themeItemBackgroundDrawable);
            this.mboundView2.setTextColor(themeSecondaryTextColor);
            // The theme supplies the indicator's image resource, while the same view's visibility
            // comes from checked below, so the two bits change independently.
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.mboundView3, themeIndicatorIconRes);
            this.mboundView4.setTextColor(themeSecondaryTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(themeL2Color));
            this.titleView.setTextColor(themePrimaryTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // mboundView2 shows the formatted freshContentTime, and mboundView4 shows the raw
            // freshContent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoUtilsFormatTimeFreshContentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, liveRoomItemFreshContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, liveRoomItemTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // For example, setChecked(true) alone leaves dirtyFlags at 0x4, so this is the only
            // call that runs, and it receives true.
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.mboundView3, checked);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): liveRoomItem
        flag 2 (0x4L): checked
        flag 3 (0x8L): null
    flag mapping end*/
}
