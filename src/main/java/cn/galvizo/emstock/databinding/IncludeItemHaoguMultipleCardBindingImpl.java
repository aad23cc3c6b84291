package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.galvizo.acg.act.haogu.HaoguHomeCardAdapter;
import cn.galvizo.acg.act.haogu.HaoguInfo;
import cn.galvizo.acg.data.config.HaoguConfig;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/include_item_haogu_multiple_card: one strategy of a 好股 group card: its name, its update time and
 * its summary (入选N只股票); a tap hands the summary to the listener's onModelUrlClick. A null item hides the cell.
 * Dirty bits: 0x1 theme, 0x2 cardItem, 0x4 haogu, 0x8 listener, 0x10 full invalidation.
 */
public class IncludeItemHaoguMultipleCardBindingImpl extends IncludeItemHaoguMultipleCardBinding {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    private long mDirtyFlags = -1L;

    public IncludeItemHaoguMultipleCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeItemHaoguMultipleCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        if (77 == variableId) {
            setHaogu(variable);
        } else if (176 == variableId) {
            setListener(variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardItem(@Nullable java.lang.Object cardItem) {
        this.mCardItem = cardItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    public void setHaogu(@Nullable java.lang.Object haogu) {
        this.mHaogu = haogu;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public void setListener(@Nullable java.lang.Object listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(176);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object cardItem = mCardItem;
        java.lang.Object haogu = mHaogu;
        java.lang.Object listener = mListener;
        ThemeColors themeGet = null;
        if ((dirtyFlags & 0x11L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            themeGet = theme != null ? theme.get() : null;
        }
        final HaoguInfo.StrategySummary item = (HaoguInfo.StrategySummary) cardItem;
        final HaoguHomeCardAdapter.CardListener cardListener = (HaoguHomeCardAdapter.CardListener) listener;
        final HaoguConfig.Haogu cardHaogu = (HaoguConfig.Haogu) haogu;
        String itemTitle = null;
        String itemUpdateText = null;
        String itemSummary = null;
        int t1_c = 0;
        int t3_c = 0;
        int c1_c = 0;
        if ((dirtyFlags & 0x12L) != 0 && item != null) {
            // read item.title, item.getUpdateText(), item.getSummary()
            itemTitle = item.title;
            itemUpdateText = item.getUpdateText();
            itemSummary = item.getSummary();
        }
        if ((dirtyFlags & 0x11L) != 0 && themeGet != null) {
            t1_c = themeGet.t1Color;
            t3_c = themeGet.t3Color;
            c1_c = themeGet.c1Color;
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.bindInvisibleUnless(this.mboundView0, item != null);
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView2, itemUpdateText);
            TextViewBindingAdapter.setText(this.mboundView3, itemSummary);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.mboundView0.setOnClickListener(cardListener == null || item == null ? null : v -> cardListener.onModelUrlClick(cardHaogu, item));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView1.setTextColor(t1_c);
            this.mboundView2.setTextColor(t3_c);
            this.mboundView3.setTextColor(c1_c);
        }
    }
}
