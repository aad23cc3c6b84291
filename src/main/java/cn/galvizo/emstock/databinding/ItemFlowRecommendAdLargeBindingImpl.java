package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds layout/item_flow_recommend_ad_large from its ad: the title, picture and short text; the close image removes the row.
 * Dirty bits: 0x1 theme, 0x2 advertisement, 0x4 invalidate-all.
 */
public class ItemFlowRecommendAdLargeBindingImpl extends ItemFlowRecommendAdLargeBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final SimpleDraweeView adImage;
    @NonNull
    private final TextView summaryText;

    public ItemFlowRecommendAdLargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemFlowRecommendAdLargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]);
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.adImage = (SimpleDraweeView) bindings[3];
        this.adImage.setTag(null);
        this.summaryText = (TextView) bindings[4];
        this.summaryText.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setAdvertisement(@Nullable Object advertisement) {
        this.mAdvertisement = advertisement;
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
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        updateRegistration(0, themeHolder);
        ThemeColors theme = themeHolder != null ? themeHolder.get() : null;
        AdvertisementsInfo ad = mAdvertisement instanceof AdvertisementsInfo ? (AdvertisementsInfo) mAdvertisement : null;
        TextViewBindingAdapter.setText(this.titleText, ad != null ? ad.title : null);
        TextViewBindingAdapter.setText(this.summaryText, ad != null ? (ad.buttonText != null ? ad.buttonText : ad.summary) : null);
        BindingAdapters.bindImageUriExt(this.adImage, ad != null ? ad.imageUrl : null);
        if (theme != null) {
            this.titleText.setTextColor(theme.t1Color);
            this.summaryText.setTextColor(theme.t3Color);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
