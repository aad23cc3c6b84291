/*
 * Binds a message-center "more" row: a MessageCenterItem and the shared ThemeUtil.theme field
 * drive an icon, a text label and the backgrounds of three views. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, then reapplies only the view properties whose inputs changed. Two
 * observables are tracked through registration slots: slot 0 is the item's expanded boolean and
 * slot 1 is the theme field. A change to either marks the row dirty without the item being set
 * again.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.message.MessageCenterAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;

/**
 * The superclass holds moreIcon and mMessage; this subclass adds the other three bound views and
 * the dirty-bit state.
 */
public class ItemMsgCenterMoreBindingImpl extends ItemMsgCenterMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings is given no included layouts and no id-only views to
        // resolve.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemMsgCenterMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into the array the private constructor reads: indexes 0 to
        // 2 are the frame, constraint layout and text, and index 3 is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMsgCenterMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable registration slots, matching ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            );
        this.moreIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag ties root to this binding once the views have been taken and their tags
        // cleared.
        setRootTag(root);
        // Schedules the first full bind so every view gets its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the theme mask 0xa and the item mask 0xd in
                // executeBindings, so every group is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one not yet consumed by executeBindings, means a bind is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 155 is also the id notified by setItem. Any other id returns false, so the caller knows
        // the variable was not taken.
        if (155 == variableId) {
            setItem((MessageCenterAdapter.MessageCenterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MessageCenterAdapter.MessageCenterItem item) {
        this.mMessage = item;
        synchronized(this) {
            // 0x4 falls in the item mask 0xd but not the theme mask 0xa. A new item therefore
            // redoes the icon and text while the colors keep their values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true return tells the framework
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onBooleanChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onBooleanChanged(ObservableBoolean observable, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty; any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> observable, int fieldId) {
        // Bit 0x2 feeds only mask 0xa, so a theme switch repaints backgrounds and text color but
        // does not reread the item.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes arriving during the bind
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MessageCenterAdapter.MessageCenterItem item = mMessage;
        boolean isExpanded = false;
        int itemBackgroundLineColor;
        int itemTextColor;
        int itemBackgroundCol;
        // Mask 0xa covers a theme change and invalidate-all. Reading the theme here also renews
        // slot 1, so later theme changes are still heard.
        if ((dirtyFlags & 0xaL) != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(1, theme);
            ThemeColors themeColor;
            if (theme != null) {
                themeColor = theme.get();
            } else {
                themeColor = null;
            }
            // With no theme value, all three colors fall back to 0.
            if (themeColor != null) {
                itemBackgroundLineColor = themeColor.backgroundColor;
                itemTextColor = themeColor.moreTextColor;
                itemBackgroundCol = themeColor.moreBackgroundRes;
            } else {
                itemBackgroundCol = 0;
                itemBackgroundLineColor = 0;
                itemTextColor = 0;
            }
        } else {
            itemBackgroundCol = 0;
            itemBackgroundLineColor = 0;
            itemTextColor = 0;
        }
        // Mask 0xd covers an expanded change, item set and invalidate-all. For example, setItem
        // alone gives 0x4 & 0xd = 0x4, so the icon and text are redone, while 0x4 & 0xa = 0 skips
        // the theme block.
        long expandedDirty = dirtyFlags & 0xdL;
        Drawable moreIconDrawable;
        if (expandedDirty != 0L) {
            ObservableBoolean expanded;
            if (item != null) {
                expanded = item.expanded;
            } else {
                expanded = null;
            }
            // Registering slot 0 with the current item's flag moves the listener to the new item.
            // A null item registers null, and isExpanded stays false.
            updateRegistration(0, expanded);
            if (expanded != null) {
                isExpanded = expanded.get();
            }
            if (expandedDirty != 0L) {
                // These bits live only in the local copy for this pass. 0x10 marks the collapsed
                // case, the only one in which the item content is read below.
                if (isExpanded) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // The icon switches between two drawable resources by isExpanded.
            moreIconDrawable = AppCompatResources.getDrawable(moreIcon.getContext(), isExpanded ? 2131232176 : 2131232175);
        } else {
            moreIconDrawable = null;
        }
        // the item's own text is only read while collapsed (flag 0x10)
        String messageText = (dirtyFlags & 0x10L) != 0L && item != null ? item.content : null;
        // This is the same mask as expandedDirty. When expanded, the text becomes the
        // msg_group_unexpand string; when collapsed, it keeps the item content read above.
        long textDirty = 0xdL & dirtyFlags;
        if (textDirty != 0L) {
            if (isExpanded) {
                messageText = mboundView2.getResources().getString(R.string.msg_group_unexpand);
            }
        } else {
            messageText = null;
        }
        // Icon and text are written together only when the item group is dirty, so a theme-only
        // pass leaves them untouched.
        if (textDirty != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.moreIcon, moreIconDrawable);
            TextViewBindingAdapter.setText(this.mboundView2, messageText);
        }
        // The frame gets the theme background color as a drawable, the inner layout gets the theme
        // background resource, and the label gets the theme text color. A theme change alone
        // touches only these three.
        if ((dirtyFlags & 0xaL) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(itemBackgroundLineColor));
            this.mboundView1.setBackgroundResource(itemBackgroundCol);
            this.mboundView2.setTextColor(itemTextColor);
        }
    }
    // 0x1: expanded changed, 0x2: theme changed, 0x4: item set, 0x8: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
