package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.info.news.roll.RollNewsItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/item_info_roll_date_header from its RollNewsItem: the day, then month and year.
 * Dirty bits: 0x1 theme, 0x2 rollModel, 0x4 invalidate-all.
 */
public class ItemInfoRollDateHeaderBindingImpl extends ItemInfoRollDateHeaderBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView dayText;
    @NonNull
    private final TextView monthText;

    public ItemInfoRollDateHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemInfoRollDateHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dayText = (TextView) bindings[1];
        this.dayText.setTag(null);
        this.monthText = (TextView) bindings[2];
        this.monthText.setTag(null);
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

    public void setRollModel(@Nullable RollNewsItem rollModel) {
        this.mRollModel = rollModel;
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
        RollNewsItem item = mRollModel;
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        updateRegistration(0, themeHolder);
        ThemeColors theme = themeHolder != null ? themeHolder.get() : null;
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.dayText, item != null ? item.getDay() : null);
            TextViewBindingAdapter.setText(this.monthText, item != null ? item.getChineseMonth() + " " + item.getYear() : null);
        }
        if (theme != null) {
            this.dayText.setTextColor(theme.t1Color);
            this.monthText.setTextColor(theme.t3Color);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (214 == variableId) {
            setRollModel((RollNewsItem) variable);
            return true;
        }
        return false;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
