package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.subject.Subject;
import cn.galvizo.acg.share.binding.BindingAdapters;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds layout/item_topic_cover from its Subject: the cover picture and the subject's title over it.
 * Dirty bits: 0x1 subject, 0x2 invalidate-all.
 */
public class ItemTopicCoverBindingImpl extends ItemTopicCoverBinding {

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final SimpleDraweeView coverImage;
    @NonNull
    private final TextView titleText;

    public ItemTopicCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the cover and the title. There are no includes and no id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemTopicCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coverImage = (SimpleDraweeView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone marks invalidate-all. executeBindings tests 0x3, so this bit or a new
            // subject both rebind.
            mDirtyFlags = 0x2L;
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
        // No variable ids are handled. The subject can only be given through setSubject.
        return false;
    }

    public void setSubject(@Nullable Subject subject) {
        this.subject = subject;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a setSubject arriving mid-pass schedules another pass.
            mDirtyFlags = 0;
        }
        Subject subject = this.subject;
        // A null subject passes null to both views, clearing the cover and the title.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindImageUriExt(this.coverImage, subject != null ? subject.topicImg : null);
            TextViewBindingAdapter.setText(this.titleText, subject != null ? subject.title : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
