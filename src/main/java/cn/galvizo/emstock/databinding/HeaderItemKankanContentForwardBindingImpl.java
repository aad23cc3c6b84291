/*
 * Fills a forwarded-content header from a KankanItemEntity: the publisher photo goes into the
 * avatar, the publisher name and a short publish time go into two text views, and the theme colors
 * both texts. Three dirty bits drive the work: 0x1 when the theme observable changes, 0x2 when
 * setContentItem stores an item, and 0x4 as the construction bit set by invalidateAll.
 * executeBindings takes and clears the bits under the lock. It recomputes the content group when
 * 0x6 matches and the color group when 0x5 matches. So a theme switch recolors the text without
 * re-reading the item, and a new item leaves the colors untouched.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.kankan.KankanHelper;
import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class HeaderItemKankanContentForwardBindingImpl extends HeaderItemKankanContentForwardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView3;

    public HeaderItemKankanContentForwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 sizes the bindings array for those four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeaderItemKankanContentForwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
        );
        this.avatarView.setTag(null);
        this.containerLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 remains, and because 0x4 lies in both the 0x5 and 0x6 masks, the next pass
            // redoes content and colors.
            mDirtyFlags = 0x4L;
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
        // 155 is the same id that setContentItem reports through notifyPropertyChanged. Any other
        // id returns false, so the caller can tell the variable was not taken.
        if (155 == variableId) {
            setContentItem((cn.galvizo.acg.act.kankan.KankanItemEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContentItem(@Nullable cn.galvizo.acg.act.kankan.KankanItemEntity ContentItem) {
        // The field is written before the bit is set, so the pass triggered by that bit sees the
        // new item. A null item is accepted: the name and photo become null, and the time is
        // formatted from 0.
        this.contentItem = ContentItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        // The change is scheduled rather than bound at once, so several setter calls before the
        // pass runs lead to a single executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the theme holder registered in executeBindings, is handled; any other slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return markFieldDirty((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean markFieldDirty(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> object, int fieldId) {
        // field id 0 stands for any property of the observed object
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so the whole pass works from one item, even if setContentItem
        // runs meanwhile.
        KankanItemEntity contentItem = this.contentItem;

        int primaryTextColor = 0;
        int secondaryTextColor = 0;
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        ThemeColors themeHolderGet = null;
        ContentItemModel contentItemContentItem = null;
        LecturerModel contentItemContentItemAdditionalContentPublisher = null;
        java.lang.String avatarViewAndroidAttrTextContentItemContentItemAdditionalContentPublisherPhoto = null;
        java.lang.String contentItemContentItemAdditionalContentPublisherPhotoContentItemContentItemAdditionalContentPublisherGetName = null;
        ContentItemModel contentItemContentItemAdditionalContent = null;
        java.lang.String timeTextAndroidAttrTextKankanHelperFormatShortTime = null;
        long contentItemContentItemAdditionalContentPublishTime = 0;

        // 0x5 is the theme bit 0x1 or the construction bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            // Registering again on each pass keeps the listener on the holder that ThemeUtil
            // currently exposes.
            updateRegistration(0, themeHolder);

            if (themeHolder != null) {
                // read themeHolder.get()
                themeHolderGet = themeHolder.get();
            }


            // When there is no theme value, both colors stay 0.
            if (themeHolderGet != null) {
                // read themeHolder.get().primaryTextColor
                primaryTextColor = themeHolderGet.primaryTextColor;
                // read themeHolder.get().secondaryTextColor
                secondaryTextColor = themeHolderGet.secondaryTextColor;
            }
        }
        // 0x6 is the item bit 0x2 or the construction bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



            // Each step of item, contentItem, additionalContent and publisher is null-checked, so
            // a missing level leaves the later values null or 0 instead of throwing.
            if (contentItem != null) {
                // read contentItem.contentItem
                contentItemContentItem = contentItem.contentItem;
            }


            if (contentItemContentItem != null) {
                // read contentItem.contentItem.additionalContent
                contentItemContentItemAdditionalContent = contentItemContentItem.additionalContent;
            }


            if (contentItemContentItemAdditionalContent != null) {
                // read contentItem.contentItem.additionalContent.publisher
                contentItemContentItemAdditionalContentPublisher = contentItemContentItemAdditionalContent.publisher;
                // read contentItem.contentItem.additionalContent.publishTime
                contentItemContentItemAdditionalContentPublishTime = contentItemContentItemAdditionalContent.publishTime;
            }


            // Name and photo are read only when a publisher exists. The time text is formatted
            // outside this check, so an item with no additionalContent still gets
            // formatShortTime(0).
            if (contentItemContentItemAdditionalContentPublisher != null) {
                // read contentItem.contentItem.additionalContent.publisher.getName()
                contentItemContentItemAdditionalContentPublisherPhotoContentItemContentItemAdditionalContentPublisherGetName = contentItemContentItemAdditionalContentPublisher.getName();
                // read contentItem.contentItem.additionalContent.publisher.photo
                avatarViewAndroidAttrTextContentItemContentItemAdditionalContentPublisherPhoto = contentItemContentItemAdditionalContentPublisher.photo;
            }
            // read KankanHelper.formatShortTime(contentItem.contentItem.additionalContent.publishTime)
            timeTextAndroidAttrTextKankanHelperFormatShortTime = KankanHelper.formatShortTime(contentItemContentItemAdditionalContentPublishTime);
        }
        // The writes use the same 0x6 mask as the compute block because otherwise these locals
        // hold only defaults, which must not overwrite the views.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindImageUriExt(this.avatarView, avatarViewAndroidAttrTextContentItemContentItemAdditionalContentPublisherPhoto);
            TextViewBindingAdapter.setText(this.mboundView2, contentItemContentItemAdditionalContentPublisherPhotoContentItemContentItemAdditionalContentPublisherGetName);
            TextViewBindingAdapter.setText(this.mboundView3, timeTextAndroidAttrTextKankanHelperFormatShortTime);
        }
        // Colors are applied only when they were computed, so that the zero defaults never replace
        // the current text colors.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setTextColor(primaryTextColor);
            this.mboundView3.setTextColor(secondaryTextColor);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): contentItem
        flag 2 (0x4L): null
    flag mapping end*/
}
