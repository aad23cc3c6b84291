/*
 * Binds a message-list date row: the item's summary goes into a text view, and the shared
 * ThemeUtil.theme field colors that text and the frame behind it. setItem and the theme callback
 * set dirty bits and request a rebind. executeBindings clears the bits under the lock and writes
 * only the changed group. Only slot 0 is used, and it watches the theme field.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.message.MessageListAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemMsgListDateBindingImpl extends ItemMsgListDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemMsgListDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the frame and index 1 is the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMsgListDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single registration slot, used for the theme field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks 0x5 and 0x6, so the background, text color and text
                // are all redone.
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
        // Any id other than 155 returns false and leaves the item untouched.
        if (155 == variableId) {
            setItem((MessageListAdapter.MessageItem2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MessageListAdapter.MessageItem2 item) {
        this.mItem = item;
        synchronized(this) {
            // 0x2 lies only in mask 0x6, so a new item resets the text but not its colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> observable, int fieldId) {
        // Only whole-object changes set 0x1, which lies only in mask 0x5.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MessageListAdapter.MessageItem2 item = mItem;
        long themeDirty = 0x5L & dirtyFlags;
        String itemSummary = null;
        // colorL2 starts at 0, so a missing theme leaves a zero background color, just as colorT3
        // falls back to 0.
        int colorL2 = 0;
        int colorT3;
        if (themeDirty != 0L) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.theme;
            updateRegistration(0, themeHolder);
            ThemeColors themeColors;
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            } else {
                themeColors = null;
            }
            if (themeColors != null) {
                colorL2 = themeColors.backgroundColor;
                colorT3 = themeColors.primaryTextColor;
            } else {
                colorT3 = 0;
            }
        } else {
            colorT3 = 0;
        }
        long itemDirty = dirtyFlags & 0x6L;
        // A null item leaves itemSummary null, and that null is passed to setText.
        if (itemDirty != 0L && item != null) {
            itemSummary = item.summary;
        }
        if (themeDirty != 0L) {
            // Example: a theme change alone gives flags 0x1. Since 0x1 & 0x5 is nonzero the colors
            // are repainted here, while 0x1 & 0x6 = 0 skips the text.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorL2));
            this.mboundView1.setTextColor(colorT3);
        }
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, itemSummary);
        }
    }
    // 0x1: theme changed, 0x2: item set, 0x4: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
