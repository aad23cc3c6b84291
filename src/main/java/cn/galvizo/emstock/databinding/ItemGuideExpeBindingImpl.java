package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.guide.GuideExpeInfo;
import cn.galvizo.acg.data.protocol.guide.GuideInfo;
import cn.galvizo.acg.data.protocol.guide.GuideQuestionItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/item_guide_expe: a trial function's picture, name and description.
 * Dirty bits: 0x1 theme, 0x2 item, 0x4 invalidate-all.
 */
public class ItemGuideExpeBindingImpl extends ItemGuideExpeBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView descText;

    public ItemGuideExpeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemGuideExpeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.descText = (TextView) bindings[3];
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setItem(@Nullable GuideExpeInfo item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        GuideExpeInfo item = mItem;
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        updateRegistration(0, themeHolder);
        ThemeColors theme = themeHolder != null ? themeHolder.get() : null;
        BindingAdapters.bindImageSrc(this.iconImage, item != null ? item.resId : 0);
        TextViewBindingAdapter.setText(this.nameText, item != null ? item.name : null);
        TextViewBindingAdapter.setText(this.descText, item != null ? item.desc : null);
        if (theme != null) {
            this.nameText.setTextColor(theme.t1Color);
            this.descText.setTextColor(theme.t3Color);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (155 == variableId) {
            setItem((GuideExpeInfo) variable);
            return true;
        }
        return false;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
