/*
 * Binds a message-list content row from a MessageItem2 and the shared ThemeUtil.theme field:
 * avatar image, title, subtitle, content and time texts, the visibility of several views,
 * backgrounds and text colors. setItem and the two observable callbacks only set dirty bits and
 * request a rebind. executeBindings takes and clears the bits, recomputes values for the groups
 * that changed, and writes only those views. Slot 0 watches the theme field and slot 1 the item's
 * readFlag. The read state chooses between the primary and secondary theme text colors for title,
 * subtitle and time.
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

import cn.galvizo.acg.act.message.MessageListAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Adds the six views the base type does not expose, plus the dirty-bit state.
 */
public class ItemMsgListContentBindingImpl extends ItemMsgListContentBinding {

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
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final FrameLayout badgeFrame;
    @NonNull
    private final View mboundView9;

    public ItemMsgListContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 10 views. Indexes 8, 2, 3 and 5 go to the base type as avatar,
        // container, content and time; the rest are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMsgListContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 registration slots: 0 for the theme field and 1 for the item's read flag.
        super(bindingComponent, root, 2
            , (SimpleDraweeView) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.avatar.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.badgeFrame = (FrameLayout) bindings[7];
        this.badgeFrame.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Starts the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in every mask used in executeBindings (9, 0xf and 0xc), so all groups
                // are rebound.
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
        // Only id 155 is accepted; setItem notifies that same id.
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
            // 0x4 falls in masks 0xf and 0xc but not 9. A new item rereads texts, visibility and
            // read state, while the container, divider and content colors keep their values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots here are the reverse of the more-row binding: 0 is the theme and 1 is the read
        // flag.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onBooleanChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> observable, int fieldId) {
        // Bit 0x1 falls in masks 9 and 0xf. A theme change repaints backgrounds and every text
        // color, but not the texts, which need mask 0xc.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanChanged(ObservableBoolean observable, int fieldId) {
        // Bit 0x2 falls only in mask 0xf, so a read-state change recolors title, subtitle and time
        // without rewriting any text.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets bits set while this pass runs survive for the next one.
            mDirtyFlags = 0L;
        }
        MessageListAdapter.MessageItem2 item = mItem;
        int itemBackgroundRes;
        int colorPrimary;
        int dividerColor;
        ThemeColors themeColors;
        // Mask 9 means a theme change or invalidate-all. Reading the theme here also renews the
        // slot 0 registration.
        if ((dirtyFlags & 9L) != 0L) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.theme;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            } else {
                themeColors = null;
            }
            // A missing theme gives 0 for the primary text color, the divider color and the
            // background resource.
            if (themeColors != null) {
                colorPrimary = themeColors.primaryTextColor;
                dividerColor = themeColors.dividerColor;
                itemBackgroundRes = themeColors.itemBackgroundRes;
            } else {
                colorPrimary = 0;
                dividerColor = 0;
                itemBackgroundRes = 0;
            }
        } else {
            themeColors = null;
            colorPrimary = 0;
            dividerColor = 0;
            itemBackgroundRes = 0;
        }
        // Mask 0xf accepts any bit. Inside it, mask 0xc limits reading the item's own fields to
        // item set or invalidate-all.
        long itemDirty = dirtyFlags & 0xfL;
        String itemTime;
        String itemUrl;
        String itemConTitle;
        int backgroundRes;
        boolean showDivider;
        boolean hasTime;
        boolean isRead;
        String itemContent;
        boolean noTime;
        boolean hasImage;
        if (itemDirty != 0L) {
            if ((dirtyFlags & 0xcL) != 0L) {
                boolean itemFlag;
                if (item != null) {
                    itemFlag = item.flag;
                    itemContent = item.content;
                    itemTime = item.time;
                    itemUrl = item.imageUrl;
                    itemConTitle = item.title;
                    // With an item, the row background takes the theme resource found above; with
                    // no item it is 0.
                    backgroundRes = itemBackgroundRes;
                } else {
                    backgroundRes = 0;
                    itemFlag = false;
                    itemContent = null;
                    itemConTitle = null;
                    itemTime = null;
                    itemUrl = null;
                }
                // flag true gives showDivider false for the divider view. noTime goes to
                // titleText, hasTime to subtitle and time, and hasImage to badgeFrame, each
                // through bindGoneUnless.
                showDivider = !itemFlag;
                hasTime = Util.isNotEmpty(itemTime);
                noTime = Util.isEmpty(itemTime);
                hasImage = Util.isNotEmpty(itemUrl);
            } else {
                backgroundRes = 0;
                showDivider = false;
                hasTime = false;
                itemContent = null;
                itemConTitle = null;
                itemTime = null;
                itemUrl = null;
                noTime = false;
                hasImage = false;
            }
            ObservableBoolean readFlag;
            if (item != null) {
                readFlag = item.readFlag;
            } else {
                readFlag = null;
            }
            // Registration runs whenever any bit is set, so the listener follows the current
            // item's readFlag. A null item registers null, and isRead stays false.
            updateRegistration(1, readFlag);
            if (readFlag != null) {
                isRead = readFlag.get();
            } else {
                isRead = false;
            }
            if (itemDirty != 0L) {
                // Local bits 0x10 (unread) and 0x20 (read) choose the color source in the next
                // block; they exist only for this pass.
                if (isRead) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        } else {
            isRead = false;
            backgroundRes = 0;
            showDivider = false;
            hasTime = false;
            noTime = false;
            hasImage = false;
            itemContent = null;
            itemConTitle = null;
            itemTime = null;
            itemUrl = null;
        }
        int textColor;
        // 0x10 / 0x20 select which theme color the texts take
        if ((dirtyFlags & 0x30L) != 0L) {
            // Reading the theme again gives themeColors a value even when the mask 9 block was
            // skipped, as with a read-flag change alone (0x2).
            ObservableField<ThemeColors> theme2 = ThemeUtil.theme;
            updateRegistration(0, theme2);
            if (theme2 != null) {
                themeColors = theme2.get();
            }
            // Unread items take secondaryTextColor. For read items, colorPrimary is replaced with
            // primaryTextColor, which is used below.
            if ((dirtyFlags & 0x10L) != 0L && themeColors != null) {
                textColor = themeColors.secondaryTextColor;
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 0x20L) != 0L && themeColors != null) {
                colorPrimary = themeColors.primaryTextColor;
            }
        } else {
            textColor = 0;
        }
        // Example: for a read item with a theme set, the 0x20 path refreshes colorPrimary and
        // isRead makes textColor equal to it. An unread item keeps secondaryTextColor.
        long textColorDirty = dirtyFlags & 0xfL;
        if (textColorDirty != 0L) {
            if (isRead) {
                textColor = colorPrimary;
            }
        } else {
            textColor = 0;
        }
        // Mask 0xc writes the item's own content: avatar URL, row background, both title views,
        // visibilities, content and time.
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingAdapters.bindImageUriExt(this.avatar, itemUrl);
            this.mboundView1.setBackgroundResource(backgroundRes);
            TextViewBindingAdapter.setText(this.titleText, itemConTitle);
            BindingAdapters.bindGoneUnless(this.titleText, noTime);
            TextViewBindingAdapter.setText(this.subtitleText, itemConTitle);
            BindingAdapters.bindGoneUnless(this.subtitleText, hasTime);
            BindingAdapters.bindGoneUnless(this.badgeFrame, hasImage);
            BindingAdapters.bindGoneUnless(this.mboundView9, showDivider);
            TextViewBindingAdapter.setText(this.contentText, itemContent);
            TextViewBindingAdapter.setText(this.timeText, itemTime);
            BindingAdapters.bindGoneUnless(this.timeText, hasTime);
        }
        // contentText uses colorPrimary, which on a read pass was refreshed from primaryTextColor
        // above.
        if ((dirtyFlags & 9L) != 0L) {
            this.container.setBackgroundResource(itemBackgroundRes);
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(dividerColor));
            this.contentText.setTextColor(colorPrimary);
        }
        // Title, subtitle and time share the read-dependent color and are rewritten for any dirty
        // bit.
        if (textColorDirty != 0L) {
            this.titleText.setTextColor(textColor);
            this.subtitleText.setTextColor(textColor);
            this.timeText.setTextColor(textColor);
        }
    }
    // 0x1: theme changed, 0x2: read flag changed, 0x4: item set, 0x8: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
