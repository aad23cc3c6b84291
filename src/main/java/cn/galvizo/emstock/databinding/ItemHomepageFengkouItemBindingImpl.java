package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.home.FengKouDto;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/item_homepage_fengkou_item from its FengKouDto: the sector's name and change, its leading stock's
 * name and change (up/down coloured) and the fengkou text.
 * Dirty bits: 0x1 theme, 0x2 fengKouItem, 0x4 invalidate-all.
 */
public class ItemHomepageFengkouItemBindingImpl extends ItemHomepageFengkouItemBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView blockName;
    @NonNull
    private final TextView blockZdf;
    @NonNull
    private final TextView stockName;
    @NonNull
    private final TextView stockZdf;
    @NonNull
    private final TextView summaryText;

    public ItemHomepageFengkouItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemHomepageFengkouItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.blockName = (TextView) bindings[1];
        this.blockName.setTag(null);
        this.blockZdf = (TextView) bindings[2];
        this.blockZdf.setTag(null);
        this.stockName = (TextView) bindings[3];
        this.stockName.setTag(null);
        this.stockZdf = (TextView) bindings[4];
        this.stockZdf.setTag(null);
        this.summaryText = (TextView) bindings[5];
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

    public void setFengKouItem(@Nullable FengKouDto fengKouItem) {
        this.mFengKouItem = fengKouItem;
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
        FengKouDto item = mFengKouItem;
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        updateRegistration(0, themeHolder);
        ThemeColors theme = themeHolder != null ? themeHolder.get() : null;
        Goods blockGoods = item != null ? item.blockGoods : null;
        Goods stockGoods = item != null ? item.stockGoods : null;
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.blockName, blockGoods != null ? blockGoods.getName() : "--");
            TextViewBindingAdapter.setText(this.blockZdf, FengKouDto.formatBlockZDF(blockGoods));
            TextViewBindingAdapter.setText(this.stockName, stockGoods != null ? stockGoods.getName() : "--");
            TextViewBindingAdapter.setText(this.stockZdf, DataUtils.formatZDF(stockGoods, 85));
            TextViewBindingAdapter.setText(this.summaryText, item != null ? item.text : null);
        }
        if (theme != null) {
            this.blockName.setTextColor(theme.t1Color);
            this.stockName.setTextColor(theme.t1Color);
            this.summaryText.setTextColor(theme.t3Color);
            this.blockZdf.setTextColor(ColorUtils.getColorByZD(theme, blockGoods, 84));
            this.stockZdf.setTextColor(ColorUtils.getColorByZD(theme, stockGoods, 84));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
