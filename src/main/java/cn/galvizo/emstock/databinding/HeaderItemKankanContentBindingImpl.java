package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.galvizo.acg.act.kankan.KankanHelper;
import cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/header_item_kankan_content: the publisher of a kankan post (avatar, name) and its time; the
 * container beside them shows while forwardVisible. Dirty bits: 0x1 theme, 0x2 contentItem, 0x4 forwardVisible,
 * 0x8 full invalidation.
 */
public class HeaderItemKankanContentBindingImpl extends HeaderItemKankanContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView4;
    /**
     * All bits start set, so everything counts as dirty until invalidateAll narrows the flags to
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public HeaderItemKankanContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeaderItemKankanContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the theme ObservableField.
        super(bindingComponent, root, 1, (com.facebook.drawee.view.SimpleDraweeView) bindings[1], (android.widget.FrameLayout) bindings[2], (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Always false; contentItem and forwardVisible are set only through their own setters.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public void setContentItem(@Nullable cn.galvizo.acg.act.kankan.KankanItemEntity contentItem) {
        this.contentItem = contentItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // BR._all tells observers of this binding that any of its properties may have changed.
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    public void setForwardVisible(boolean forwardVisible) {
        this.forwardVisible = forwardVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks the theme dirty, which is the id ObservableField.set reports.
     * Other field ids return false and cause no rebind.
     */
    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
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
        // Flags are copied and cleared under the lock. A change arriving mid-pass sets fresh bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.kankan.KankanItemEntity contentItem = this.contentItem;
        boolean forwardVisible = this.forwardVisible;
        ThemeColors themeGet = null;
        // 0x9 is theme (0x1) or full (0x8). Registering the field makes later theme swaps arrive
        // in onChangeTheme.
        if ((dirtyFlags & 0x9L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            themeGet = theme != null ? theme.get() : null;
        }
        String publisherName = null;
        String publisherPhoto = null;
        String timeText = null;
        // With no theme both colours stay 0, which setTextColor shows as transparent.
        int t1_c = 0;
        int t3_c = 0;
        if ((dirtyFlags & 0x9L) != 0 && themeGet != null) {
            t1_c = themeGet.t1Color;
            t3_c = themeGet.t3Color;
        }
        // 0xa is contentItem (0x2) or full (0x8). A null item, inner item or publisher leaves name
        // and photo null. The time stays null unless the inner item exists.
        if ((dirtyFlags & 0xaL) != 0 && contentItem != null && contentItem.contentItem != null) {
            // read contentItem.contentItem.publisher
            LecturerModel publisher = contentItem.contentItem.publisher;
            if (publisher != null) {
                publisherName = publisher.getName();
                publisherPhoto = publisher.photo;
            }
            timeText = KankanHelper.formatShortTime(contentItem.contentItem.publishTime);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.bindImageUriExt(this.avatarView, publisherPhoto);
            TextViewBindingAdapter.setText(this.contentText, publisherName);
            TextViewBindingAdapter.setText(this.mboundView4, timeText);
        }
        // 0xc is forwardVisible (0x4) or full (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindGoneUnless(this.containerLayout, forwardVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.contentText.setTextColor(t1_c);
            this.mboundView4.setTextColor(t3_c);
        }
    }
}
