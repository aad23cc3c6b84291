/*
 * Fills a live-room row with a picture, title, heat text, a lock icon and two dividers, and
 * restyles it from the shared theme; it has no time text and no child bindings. Each setter stores
 * its value, sets one dirty bit and requests a rebind, and a theme change sets bit 0x1 through
 * onFieldChange. executeBindings snapshots and clears the flags, then applies only the view groups
 * whose masks match; every mask includes 0x10, the bit invalidateAll sets, so a forced pass redoes
 * everything.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.live.LiveTextUtil;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;

public class ItemFocusJiepanYqqBindingImpl extends ItemFocusJiepanYqqBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ItemFocusJiepanYqqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, each found by binding tag: there are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFocusJiepanYqqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the theme holder.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.pictureView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10, so the first pass runs every group and
        // registers the theme holder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // The ids are those the setters notify: 155 item, 128 selected, 138 showIcon; any other id
        // returns false, and null for a boolean id throws on unboxing.
        if (155 == variableId) {
            setItem((LiveRoomListItem) variable);
        }
        else if (128 == variableId) {
            setSelected((boolean) variable);
        }
        else if (138 == variableId) {
            setShowIcon((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x4 matches only mask 0x14; for example setSelected(true) alone leaves flags
            // 0x4, so the next pass just hides mboundView5 and shows mboundView6.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setShowIcon(boolean ShowIcon) {
        this.mShowIcon = ShowIcon;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x18, the lock icon's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable LiveRoomListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 matches mask 0x12, redoing picture, heat text and title but not the colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        // Responds only to BR._all, the id reported when the ObservableField's whole value
        // changes; returning true lets the base class schedule the rebind.
        switch (fieldId) {
            case cn.galvizo.emstock.BR._all: {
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
        // Snapshot and clear under the lock; a setter racing this pass leaves its bit for a
        // following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRoomListItem item = mItem;
        boolean selected = mSelected;
        boolean showIcon = mShowIcon;
        int themeItemBackground = 0;
        int themeTitleTextColor = 0;
        int themeLockIcon = 0;
        int themeHeatTextColor = 0;
        int themeLineColor = 0;
        String itemTitle = null;
        String itemLiveRoomPic = null;
        String heatText = null;
        boolean notSelected = false;

        // Theme changes and forced passes both land here, and updateRegistration keeps slot 0
        // listening to the current holder.
        if ((dirtyFlags & 0x11L) != 0) {
            // registered so that a theme change rebinds the colors
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeColors;
            updateRegistration(0, themeHolder);
            ThemeColors themeHolderGet = null;
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            }
            if (themeHolderGet != null) {
                themeItemBackground = themeHolderGet.itemBackground;
                themeTitleTextColor = themeHolderGet.titleTextColor;
                themeLockIcon = themeHolderGet.lockIcon;
                themeHeatTextColor = themeHolderGet.heatTextColor;
                themeLineColor = themeHolderGet.lineColor;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            int itemHeatDegree = 0;
            // A null item leaves heat 0, which is still formatted, and null title and picture.
            if (item != null) {
                itemHeatDegree = item.heatDegree;
                itemTitle = item.title;
                itemLiveRoomPic = item.liveRoomPic;
            }
            heatText = LiveTextUtil.formatHeat(itemHeatDegree);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            notSelected = !selected;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.pictureView, itemLiveRoomPic);
            TextViewBindingAdapter.setText(this.mboundView4, heatText);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // With no theme value all five ints stay 0: background resource 0 removes the
            // background and text color 0 is fully transparent.
            this.mboundView0.setBackgroundResource(themeItemBackground);
            VisibilityUtils.setImageSrc(this.mboundView3, themeLockIcon);
            this.mboundView4.setTextColor(themeHeatTextColor);
            // The two dividers share the line color, converted to a ColorDrawable.
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(themeLineColor));
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(themeLineColor));
            this.titleView.setTextColor(themeTitleTextColor);
        }
        // Lock icon visibility follows showIcon alone; its image is set from the theme block
        // above.
        if ((dirtyFlags & 0x18L) != 0) {
            VisibilityUtils.setVisible(this.mboundView3, showIcon);
        }
        // selected and notSelected keep exactly one of the two dividers visible.
        if ((dirtyFlags & 0x14L) != 0) {
            VisibilityUtils.setVisible(this.mboundView5, notSelected);
            VisibilityUtils.setVisible(this.mboundView6, selected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): item
        flag 2 (0x4L): selected
        flag 3 (0x8L): showIcon
        flag 4 (0x10L): null
    flag mapping end*/
}
