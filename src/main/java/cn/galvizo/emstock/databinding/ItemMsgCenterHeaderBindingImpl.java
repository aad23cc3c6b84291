/*
 * Binds the message-center group header row to its item and to the shared theme in
 * ThemeUtil.currentTheme. The theme field and the item's visible flag are observed as local fields
 * 0 and 1; their callbacks, like setMessage, only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits and updates three groups of views: theme
 * backgrounds and colours, the image and name taken from the item, and titleText's visibility.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.message.MessageCenterAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemMsgCenterHeaderBindingImpl extends ItemMsgCenterHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final SimpleDraweeView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView5;
    // Dirty bits: 0x1 theme, 0x2 title visibility flag, 0x4 message, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ItemMsgCenterHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped; index 4 becomes the public titleText and the rest go to the
        // private fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMsgCenterHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots are reserved: 0 for the theme field and 1 for the item's visible flag.
        super(bindingComponent, root, 2
                , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies in masks 0x9, 0xe and 0xc, so it alone drives every branch of
            // executeBindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 155 goes to setMessage; any other id returns false.
        if (155 == variableId) {
            setMessage((MessageCenterAdapter.MessageCenterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable MessageCenterAdapter.MessageCenterItem Message) {
        this.mMessage = Message;
        synchronized (this) {
            // Bit 0x4 matches masks 0xe and 0xc, so the image, name text and title visibility are
            // all redone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 1, the ObservableBoolean registered from message.visible; its bit 0x2 only
     * re-applies titleText visibility.
     */
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so changes that arrive mid-pass mark the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MessageCenterAdapter.MessageCenterItem message = mMessage;
        long themeDirty = 0x9L & dirtyFlags;
        int headerBackgroundRes;
        int textColorSecondary;
        int backgroundColor;
        int dividerColor;
        readTheme:
        {
            // With no theme change or no theme, all four values fall through to 0, but they are
            // written only when themeDirty is set.
            if (themeDirty != 0L) {
                ObservableField<ThemeColors> currentTheme = ThemeUtil.currentTheme;
                updateRegistration(0, currentTheme);
                ThemeColors theme;
                if (currentTheme != null) {
                    theme = currentTheme.get();
                } else {
                    theme = null;
                }
                if (theme != null) {
                    headerBackgroundRes = theme.headerBackgroundRes;
                    textColorSecondary = theme.textColorSecondary;
                    backgroundColor = theme.backgroundColor;
                    dividerColor = theme.dividerColor;
                    break readTheme;
                }
            }
            dividerColor = 0;
            headerBackgroundRes = 0;
            textColorSecondary = 0;
            backgroundColor = 0;
        }
        long titleDirty = 0xeL & dirtyFlags;
        boolean titleVisible;
        String groupIconUrl;
        String groupName;
        if (titleDirty != 0L) {
            ObservableBoolean titleVisibleFlag;
            if (message != null) {
                titleVisibleFlag = message.visible;
            } else {
                titleVisibleFlag = null;
            }
            // Re-registered on each visibility or item pass, so a new item's flag replaces the old
            // listener; a null item unregisters the slot.
            updateRegistration(1, titleVisibleFlag);
            // A missing item or flag passes false for the title.
            titleVisible = titleVisibleFlag != null ? titleVisibleFlag.get() : false;
            // Only item or full-rebind changes (0xc) re-read the texts. A flag-only change (0x2)
            // leaves them null, but the 0xc write below is skipped then.
            if ((dirtyFlags & 0xcL) != 0L && message != null) {
                // message.tagline is given to mboundView2 as its image URL, and message.subtitle
                // becomes mboundView3's text.
                groupIconUrl = message.tagline;
                groupName = message.subtitle;
            } else {
                groupName = null;
                groupIconUrl = null;
            }
        } else {
            groupName = null;
            groupIconUrl = null;
            titleVisible = false;
        }
        if (themeDirty != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            this.mboundView1.setBackgroundResource(headerBackgroundRes);
            this.mboundView3.setTextColor(textColorSecondary);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(dividerColor));
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingAdapters.setImageUrl(this.mboundView2, groupIconUrl);
            TextViewBindingAdapter.setText(this.mboundView3, groupName);
        }
        // Example: after setMessage, 0x4 matches 0xe and 0xc but not 0x9, so the image, text and
        // title visibility update while the colours stay.
        if (titleDirty != 0L) {
            BindingAdapters.bindGoneUnless(this.titleText, titleVisible);
        }
    }
}
