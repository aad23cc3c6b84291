/*
 * Binds one message-center content row to its item and to the app-wide theme in
 * ThemeUtil.currentTheme. setMessage and the callbacks of the two observed fields only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The theme field is registered as local field 0 and the
 * item's checkedState flag as local field 1, so a change to either reaches onFieldChange. Four of
 * the ten mapped views are exposed through the parent's fields; the other six are kept privately
 * here.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemMsgCenterContentBindingImpl extends ItemMsgCenterContentBinding {

    /**
     * Both tables are null: the layout has no included layouts and no views mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final FrameLayout mboundView7;
    @NonNull
    private final View mboundView9;
    // Dirty bits: 0x1 theme, 0x2 unread flag, 0x4 message, 0x8 full rebind,
    // 0x10/0x20 isLast false/true, 0x40/0x80 unread false/true
    private long mDirtyFlags = -1L;

    public ItemMsgCenterContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects ten views into an array indexed 0 to 9. The private constructor
        // casts each slot to a fixed view type, so these indexes must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemMsgCenterContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are reserved: 0 for the theme field and 1 for the item's
        // checkedState flag. Slots 8, 2, 3 and 5 become the public icon, contentLayout,
        // summaryText and titleText.
        super(bindingComponent, root, 2
                , (SimpleDraweeView) bindings[8]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        // Each mapped view's tag, which located it during mapping, is cleared once the view has
        // been taken from the array.
        this.icon.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.summaryText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Ends by marking a full rebind, so the first executeBindings fills every view even before
        // any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x8 alone is enough, because every caller-driven mask
            // in executeBindings (0x9, 0xd, 0xc, 0xf) includes it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as a pending binding, including one added by a field callback.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 155 is handled, and it is routed to setMessage; any other id returns
        // false so the caller knows it was not taken.
        if (155 == variableId) {
            setMessage((MessageCenterAdapter.MessageCenterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable MessageCenterAdapter.MessageCenterItem Message) {
        // Null is accepted. executeBindings then writes null texts, reads the pinned flag as false
        // and unregisters slot 1.
        this.mMessage = Message;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read every item field; requestRebind only schedules
            // that pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; each handler returns
        // true only when it marked something dirty.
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
            // Only the whole-object change id marks the theme dirty; any other property id is
            // ignored and returns false.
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
     * Handles slot 1, the ObservableBoolean registered from message.checkedState. Its bit 0x2 only
     * reaches the text-colour path, so titles, texts and backgrounds are not rewritten.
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
            // Bits are taken and cleared inside the lock, so a change that arrives while views are
            // updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MessageCenterAdapter.MessageCenterItem message = mMessage;
        int backgroundColor;
        int textColorPrimary;
        int dividerColor;
        int itemBackgroundRes;
        ThemeColors theme;
        readTheme:
        {
            // Theme values are read only on a theme change or a full rebind. The labelled block
            // exits through break when a theme is present; otherwise all four values fall through
            // to 0.
            if ((dirtyFlags & 0x9L) != 0L) {
                ObservableField<ThemeColors> currentTheme = ThemeUtil.currentTheme;
                // Registering slot 0 keeps this binding listening to the shared theme field, and
                // moves the listener if the field object has changed.
                updateRegistration(0, currentTheme);
                if (currentTheme != null) {
                    theme = currentTheme.get();
                } else {
                    theme = null;
                }
                if (theme != null) {
                    backgroundColor = theme.backgroundColor;
                    textColorPrimary = theme.textColorPrimary;
                    dividerColor = theme.dividerColor;
                    itemBackgroundRes = theme.itemBackgroundRes;
                    break readTheme;
                }
            } else {
                // Left null here, so the later 0xf0 block, which re-reads the theme, supplies the
                // row's item background and text colours.
                theme = null;
            }
            backgroundColor = 0;
            textColorPrimary = 0;
            dividerColor = 0;
            itemBackgroundRes = 0;
        }
        boolean isLast;
        String summary;
        String title;
        String iconUrl;
        String content;
        boolean hasTitle;
        boolean unread;
        boolean showDivider;
        boolean noTitle;
        boolean hasIcon;
        // Bits 0x10 to 0x80 are never set by callers. They are derived here to record which pinned
        // and unread cases apply, so the 0xf0 block reads only the theme entries those cases need.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                if (message != null) {
                    // isLast comes from message.pinned, and a null item counts as false. Example:
                    // with a theme-only change (0x1) and pinned true, 0x20 is added and the row
                    // later gets msgItemLastBackgroundRes.
                    isLast = message.pinned;
                } else {
                    isLast = false;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (isLast) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    // The divider view is driven by the negated pinned flag, and only when the
                    // item changes or on a full rebind.
                    showDivider = !isLast;
                } else {
                    showDivider = false;
                }
            } else {
                isLast = false;
                showDivider = false;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                if (message != null) {
                    summary = message.summary;
                    title = message.title;
                    iconUrl = message.imageUrl;
                    content = message.content;
                } else {
                    content = null;
                    summary = null;
                    title = null;
                    iconUrl = null;
                }
                // hasTitle and noTitle both come from the title and feed the visibility bindings
                // of mboundView6/titleText and mboundView4; hasIcon drives mboundView7.
                hasTitle = Util.isNotEmpty(title);
                noTitle = Util.isEmpty(title);
                hasIcon = Util.isNotEmpty(iconUrl);
            } else {
                content = null;
                hasTitle = false;
                summary = null;
                title = null;
                iconUrl = null;
                noTitle = false;
                hasIcon = false;
            }
            ObservableBoolean unreadFlag;
            if (message != null) {
                unreadFlag = message.checkedState;
            } else {
                unreadFlag = null;
            }
            // Slot 1 is re-registered on each pass through this block, so switching items moves
            // the listener to the new item's checkedState. A null item clears the slot.
            updateRegistration(1, unreadFlag);
            if (unreadFlag != null) {
                // The item counts as unread when checkedState is false; a missing flag counts as
                // read.
                unread = !unreadFlag.get();
            } else {
                unread = false;
            }
            if ((dirtyFlags & 0xfL) != 0L) {
                if (unread) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            unread = false;
            content = null;
            hasTitle = false;
            summary = null;
            title = null;
            isLast = false;
            iconUrl = null;
            showDivider = false;
            noTitle = false;
            hasIcon = false;
        }
        int textColorSecondary;
        int itemBackground;
        int lastItemBackground;
        // Runs when any derived bit was set above, and reads from the theme only the colours and
        // backgrounds those bits select.
        if ((dirtyFlags & 0xf0L) != 0L) {
            ObservableField<ThemeColors> currentTheme = ThemeUtil.currentTheme;
            updateRegistration(0, currentTheme);
            if (currentTheme != null) {
                theme = currentTheme.get();
            }
            if ((dirtyFlags & 0x40L) != 0L && theme != null) {
                textColorSecondary = theme.textColorSecondary;
            } else {
                textColorSecondary = 0;
            }
            if ((dirtyFlags & 0x80L) != 0L && theme != null) {
                // For unread rows, textColorPrimary is read again here because the first block
                // skips the theme on an item-only change.
                textColorPrimary = theme.textColorPrimary;
            }
            if ((dirtyFlags & 0x10L) != 0L && theme != null) {
                itemBackground = theme.msgItemBackgroundRes;
            } else {
                itemBackground = 0;
            }
            // Only pinned rows (0x20) get msgItemLastBackgroundRes; otherwise the value is 0.
            lastItemBackground = (dirtyFlags & 0x20L) != 0L && theme != null ? theme.msgItemLastBackgroundRes : 0;
        } else {
            itemBackground = 0;
            lastItemBackground = 0;
            textColorSecondary = 0;
        }
        // Example: pinned false with 0x10 leaves itemBackground as msgItemBackgroundRes, while
        // pinned true swaps in lastItemBackground below.
        long isLastDirty = dirtyFlags & 0xdL;
        if (isLastDirty != 0L) {
            if (isLast) {
                itemBackground = lastItemBackground;
            }
        } else {
            itemBackground = 0;
        }
        long unreadDirty = dirtyFlags & 0xfL;
        int messageTextColor;
        if (unreadDirty != 0L) {
            // Unread rows use textColorPrimary and read rows use textColorSecondary; with no
            // theme, both are 0.
            messageTextColor = unread ? textColorPrimary : textColorSecondary;
        } else {
            messageTextColor = 0;
        }
        // Each group of view updates is guarded by the same mask that computed its values, so
        // defaults left by a skipped branch are never written.
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingAdapters.setImageUrl(this.icon, iconUrl);
            TextViewBindingAdapter.setText(this.mboundView4, content);
            BindingAdapters.bindGoneUnless(this.mboundView4, noTitle);
            TextViewBindingAdapter.setText(this.mboundView6, content);
            BindingAdapters.bindGoneUnless(this.mboundView6, hasTitle);
            BindingAdapters.bindGoneUnless(this.mboundView7, hasIcon);
            BindingAdapters.bindGoneUnless(this.mboundView9, showDivider);
            TextViewBindingAdapter.setText(this.summaryText, summary);
            TextViewBindingAdapter.setText(this.titleText, title);
            BindingAdapters.bindGoneUnless(this.titleText, hasTitle);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            // summaryText always takes textColorPrimary, whatever the unread state, unlike the
            // three views coloured below.
            this.contentLayout.setBackgroundResource(itemBackgroundRes);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(dividerColor));
            this.summaryText.setTextColor(textColorPrimary);
        }
        if (isLastDirty != 0L) {
            // Applied on theme, item or full-rebind changes, because itemBackground depends on
            // both the pinned flag and the theme.
            this.mboundView1.setBackgroundResource(itemBackground);
        }
        if (unreadDirty != 0L) {
            // All three views share messageTextColor, so a checkedState change alone (0x2)
            // recolours them together.
            this.mboundView4.setTextColor(messageTextColor);
            this.mboundView6.setTextColor(messageTextColor);
            this.titleText.setTextColor(messageTextColor);
        }
    }
}
