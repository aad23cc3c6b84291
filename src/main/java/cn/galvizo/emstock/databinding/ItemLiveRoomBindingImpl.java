/*
 * Binds one live-room list row. Theme colours set the row background, the text colours, the
 * divider colour and the icon image, while the live-room item supplies a formatted heat count, a
 * formatted latest-content line and a title. A boolean is passed to the icon view's visibility
 * helper. Setters and the theme callback only OR bits into a shared dirty mask and request a
 * rebind. executeBindings then takes and clears that mask and refreshes only the view groups whose
 * bits are set. The constructor ends with invalidateAll, so the first pass fills every view.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class ItemLiveRoomBindingImpl extends ItemLiveRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludedLayouts = null;
        // Views with binding expressions fill slots 0 to 6 of the bindings array, and these two
        // plain ids are placed at slots 7 and 8, which is why mapBindings is asked for nine slots.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(cn.galvizo.acg.R.id.iv_cover, 7);
        sViewIds.put(cn.galvizo.acg.R.id.title_text, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView contentView;
    @NonNull
    private final android.view.View dividerView;

    public ItemLiveRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the views indexed by slot. The private
        // constructor casts each slot to its expected type, so a layout whose views differ fails
        // here with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedLayouts, sViewIds));
    }
    private ItemLiveRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, used by the theme holder
        // registered as field 0 in executeBindings. Slots 7, 1, 8 and 2 become the public views of
        // the base class.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each captured view's tag removes the markers mapBindings used to locate it.
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[5];
        this.contentView.setTag(null);
        this.dividerView = (android.view.View) bindings[6];
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll comes last, after every
        // view field is assigned, so the first executeBindings can fill them all.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask, including its all-ones starting value, with bit 3 only. Because 0x8
        // is part of every mask tested in executeBindings (0x9, 0xa and 0xc), the next pass redoes
        // the theme, item and boolean groups.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has views to refresh. The lock keeps this read
        // consistent with setters on other threads.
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
        // Only ids 155 (a LiveRoomListItem) and 138 (a Boolean) are accepted, and any other id
        // returns false. A null for 138 fails when the Boolean is unboxed, and a value of the
        // wrong type throws ClassCastException.
        if (155 == variableId) {
            setLiveRoomItem((cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem) variable);
        }
        else if (138 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLiveRoomItem(@Nullable cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem LiveRoomItem) {
        this.mLiveRoomItem = LiveRoomItem;
        synchronized(this) {
            // Bit 1 matches only the 0xa tests, so the heat, content and title texts are rebuilt
            // while theme colours are left alone.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding that the item changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 2 matches only the 0xc test. For example, after setChecked(true) alone the mask
            // is 0x4, and both 0x4 & 0x9 and 0x4 & 0xa give 0, so the single call made is
            // bindInvisibleUnless on the icon view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme ObservableField registered in executeBindings and is the only
        // observed field, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        // Only a whole-value change (BR._all, as sent when the field's value is set) marks the
        // theme group dirty. Returning true tells the base class that a rebind is needed.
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
        // The mask is taken and cleared in one locked step. A setter that runs during this pass
        // sets its bit afresh for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass uses one consistent item and
        // flag.
        cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem liveRoomItem = this.mLiveRoomItem;
        java.lang.String titleViewNumberCount = null;
        java.lang.String titleText = null;
        java.lang.String contentViewFreshContent = null;
        java.lang.String contentViewText = null;
        int liveRoomItemHeatDegree = 0;
        boolean checked = this.mChecked;
        long contentViewFreshContentJavaLangLongLiveRoomItemFreshContentTime = 0;
        int titleTextColor = 0;
        int iconLock = 0;
        int contentViewTextColor = 0;
        int dividerColor = 0;
        int selectorListItem = 0;
        int titleViewTextColor = 0;
        android.graphics.drawable.Drawable selectorListItemDrawable = null;
        // The theme group runs for bit 0 (theme changed) or bit 3 (full invalidate).
        // Re-registering field 0 each time keeps the listener on whichever ObservableField
        // ThemeUtil.themeHolder currently holds. With no holder or no colours every value stays 0,
        // and getDrawble is still called with 0.
        if ((dirtyFlags & 0x9L) != 0) {
                // read ThemeUtil.themeHolder
                final androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeSelf = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeSelf);
                final cn.galvizo.acg.helper.theme.ThemeColors themeSelfGet = themeSelf != null ? themeSelf.get() : null;

                if (themeSelfGet != null) {
                    // read ThemeColors.t1Color
                    titleTextColor = themeSelfGet.t1Color;
                    // read ThemeColors.imgIconLock
                    iconLock = themeSelfGet.imgIconLock;
                    // read ThemeColors.t3Color
                    contentViewTextColor = themeSelfGet.t3Color;
                    // read ThemeColors.l2Color
                    dividerColor = themeSelfGet.l2Color;
                    // read ThemeColors.selectorListItem
                    selectorListItem = themeSelfGet.selectorListItem;
                    // read ThemeColors.c1Color
                    titleViewTextColor = themeSelfGet.c1Color;
                }
                // read ThemeUtil.getDrawble(ThemeColors.selectorListItem)
                selectorListItemDrawable = cn.galvizo.acg.util.ThemeUtil.getDrawble(selectorListItem);
        }
        // With a null item, heat and time stay 0 and the strings stay null. These defaults are
        // still passed to formatHeat and formatTimeText, so the formatters decide what an empty
        // row shows.
        if ((dirtyFlags & 0xaL) != 0) {
                if (liveRoomItem != null) {
                    // read LiveRoomItem.heatDegree
                    liveRoomItemHeatDegree = liveRoomItem.heatDegree;
                    // read LiveRoomItem.title
                    titleText = liveRoomItem.title;
                    // read LiveRoomItem.freshContent
                    contentViewFreshContent = liveRoomItem.freshContent;
                    // read LiveRoomItem.freshContentTime
                    contentViewFreshContentJavaLangLongLiveRoomItemFreshContentTime = liveRoomItem.freshContentTime;
                }
                // read LiveTextUtil.formatHeat(LiveRoomItem.heatDegree)
                titleViewNumberCount = cn.galvizo.acg.act.live.LiveTextUtil.formatHeat(liveRoomItemHeatDegree);
                // read LiveTextUtil.formatTimeText(LiveRoomItem.freshContentTime, LiveRoomItem.freshContent)
                contentViewText = cn.galvizo.acg.act.live.LiveTextUtil.formatTimeText(contentViewFreshContentJavaLangLongLiveRoomItemFreshContentTime, contentViewFreshContent);
        }
        // Views are written only after every value is read, each group behind the same mask as its
        // reads. The title view takes c1 and titleText takes t1.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, selectorListItemDrawable);
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.iconView, iconLock);
            this.titleView.setTextColor(titleViewTextColor);
            this.contentView.setTextColor(contentViewTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.iconView, checked);
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so unchanged
        // rows avoid extra layout work.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewNumberCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, contentViewText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): liveRoomItem
        flag 2 (0x4L): checked
        flag 3 (0x8L): null
    flag mapping end*/
}
