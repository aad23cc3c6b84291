package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.message.MessageCenterAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds layout/item_msg_center_child: a message's title, time, text and picture; a read message's title is dimmed.
 * Dirty bits: 0x1 theme, 0x2 item's read state, 0x4 item, 0x8 invalidate-all.
 */
public class ItemMsgCenterChildBindingImpl extends ItemMsgCenterChildBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final SimpleDraweeView imageView;

    public ItemMsgCenterChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemMsgCenterChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.imageView = (SimpleDraweeView) bindings[4];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setItem(@Nullable MessageCenterAdapter.MessageCenterItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageCenterAdapter.MessageCenterItem item = mItem;
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        updateRegistration(0, themeHolder);
        ThemeColors theme = themeHolder != null ? themeHolder.get() : null;
        ObservableBoolean read = item != null ? item.checkedState : null;
        updateRegistration(1, read);
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, item != null ? item.title : null);
            TextViewBindingAdapter.setText(this.timeText, item != null ? item.displayTime : null);
            TextViewBindingAdapter.setText(this.contentText, item != null ? item.content : null);
            this.imageView.setVisibility(item == null || Util.isEmpty(item.imageUrl) ? View.GONE : View.VISIBLE);
            BindingAdapters.bindImageUriExt(this.imageView, item != null ? item.imageUrl : null);
        }
        if (theme != null) {
            this.titleText.setTextColor(read != null && read.get() ? theme.t3Color : theme.t1Color);
            this.timeText.setTextColor(theme.t3Color);
            this.contentText.setTextColor(theme.t3Color);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (155 == variableId) {
            setItem((MessageCenterAdapter.MessageCenterItem) variable);
            return true;
        }
        return false;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
