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
 * Binds layout/item_guide_data: a recommended function's picture, title, description and note.
 * Dirty bits: 0x1 theme, 0x2 item, 0x4 invalidate-all.
 */
public class ItemGuideDataBindingImpl extends ItemGuideDataBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView descText;
    @NonNull
    private final TextView tagText;

    public ItemGuideDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemGuideDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.descText = (TextView) bindings[3];
        this.descText.setTag(null);
        this.tagText = (TextView) bindings[4];
        this.tagText.setTag(null);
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

    public void setItem(@Nullable GuideInfo item) {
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
        GuideInfo item = mItem;
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        updateRegistration(0, themeHolder);
        ThemeColors theme = themeHolder != null ? themeHolder.get() : null;
        BindingAdapters.bindImageSrc(this.iconImage, item != null ? item.resId : 0);
        TextViewBindingAdapter.setText(this.titleText, item != null ? item.title : null);
        TextViewBindingAdapter.setText(this.descText, item != null ? item.desc : null);
        TextViewBindingAdapter.setText(this.tagText, item != null ? item.tag : null);
        this.descText.setVisibility(item == null || item.desc == null ? View.GONE : View.VISIBLE);
        this.tagText.setVisibility(item == null || item.tag == null ? View.GONE : View.VISIBLE);
        if (theme != null) {
            this.titleText.setTextColor(theme.t1Color);
            this.descText.setTextColor(theme.t3Color);
            this.tagText.setTextColor(theme.accentColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (155 == variableId) {
            setItem((GuideInfo) variable);
            return true;
        }
        return false;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
