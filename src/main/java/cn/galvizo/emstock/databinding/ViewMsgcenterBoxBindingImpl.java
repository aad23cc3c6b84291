package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/view_msgcenter_box: the title bar's message entry with the unread count (text) as a badge, hidden
 * while there is none.
 * Dirty bits: 0x1 text, 0x2 text variable, 0x4 unreadCount, 0x8 invalidate-all.
 */
public class ViewMsgcenterBoxBindingImpl extends ViewMsgcenterBoxBinding {

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView badgeText;

    public ViewMsgcenterBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ViewMsgcenterBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.badgeText = (TextView) bindings[2];
        this.badgeText.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setText(@Nullable ObservableField<String> text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setUnreadCount(@Nullable Object unreadCount) {
        this.mUnreadCount = unreadCount;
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
        ObservableField<String> text = mText;
        updateRegistration(0, text);
        String count = text != null ? text.get() : (mUnreadCount != null ? String.valueOf(mUnreadCount) : null);
        TextViewBindingAdapter.setText(this.badgeText, count);
        this.badgeText.setVisibility(Util.isEmpty(count) || "0".equals(count) ? View.GONE : View.VISIBLE);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
