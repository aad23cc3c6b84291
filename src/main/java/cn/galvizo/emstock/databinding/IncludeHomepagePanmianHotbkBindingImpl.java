/*
 * Binds one hot-sector cell. It takes the Goods at position from the model's hotBkList and shows
 * its texts, with colors from the shared ThemeUtil.theme. setPosition, setModel and the two
 * observable callbacks only set bits in mDirtyFlags and request a rebind; executeBindings takes
 * the bits and rewrites just the affected views. A tap on the root layout reaches onItemClick
 * through a ClickListener, which passes the view and the stored position to the model's
 * onHotBkClicked.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

/**
 * Dirty bits: 0x1 theme changed, 0x2 hotBkList changed, 0x4 position set, 0x8 model set, 0x10 full
 * invalidation.
 */
public class IncludeHomepagePanmianHotbkBindingImpl extends IncludeHomepagePanmianHotbkBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public IncludeHomepagePanmianHotbkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeHomepagePanmianHotbkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local ids 0 (theme) and 1 (hotBkList) are reserved here. bindings 1, 2 and 3 become
        // nameText, zdfText and valueText.
        super(bindingComponent, root, 2
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        this.nameText.setTag(null);
        this.zdfText.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll, so the first binding pass that attaches it
        // finds it already set.
        mCallback1 = new ClickListener(this, 1);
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
        // Ids 93 and 286 route to setPosition and setModel. The (int) cast unboxes, so a null or
        // non-Integer value for id 93 throws.
        if (93 == variableId) {
            setPosition((int) variable);
        }
        else if (286 == variableId) {
            setModel((cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            // Bit 0x4 makes executeBindings pick the item again and redo its texts and change
            // color.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x8 leads to re-reading model.hotBkList and registering it under local id 1.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(286);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the theme and id 1 is the model's hotBkList; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsListChanged((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0x2; any other field id returns false.
     */
    private boolean onGoodsListChanged(androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods> HotBkList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pos = this.position;
        int t1Color = 0;
        java.lang.String formattedZdf = null;
        Goods goods = null;
        java.lang.String goodsValue = null;
        int rippleColor = 0;
        int zdColor = 0;
        PanmianViewModel model = this.model;
        int t3Color = 0;
        ThemeColors theme = null;
        ObservableField<ThemeColors> themeField = null;
        ObservableArrayList<Goods> hotBkList = null;
        java.lang.String goodsZdf = null;
        java.lang.String valueWithZdf = null;

        // 0x1f matches any cause. The theme and list are fetched and registered on every pass, so
        // a new model's list takes over local id 1.
        if ((dirtyFlags & 0x1fL) != 0) {
                themeField = ThemeUtil.theme;
                updateRegistration(0, themeField);
                if (themeField != null) {
                    theme = themeField.get();
                }
                if (model != null) {
                    hotBkList = model.hotBkList;
                }
                updateRegistration(1, hotBkList);

                // 0x11 is a theme change or full invalidation. On other passes these fixed colors
                // stay 0, and their views are not written below.
                if ((dirtyFlags & 0x11L) != 0 && theme != null) {
                    // read theme.t1Color
                    t1Color = theme.t1Color;
                    // read theme.b4Color
                    rippleColor = theme.b4Color;
                    // read theme.t3Color
                    t3Color = theme.t3Color;
                }
                // With no model or no list, goods stays null, and the DataUtils and ColorUtils
                // calls receive null.
                if (hotBkList != null) {
                    goods = getFromList(hotBkList, pos);
                }
                // read ColorUtils.getColorByZD(theme, goods, 84)
                zdColor = ColorUtils.getColorByZD(theme, goods, 84);
                // 0x1e is any cause except a pure theme change; the texts are formatted again.
                if ((dirtyFlags & 0x1eL) != 0) {
                    // read DataUtils.formatZDF(goods, 85)
                    formattedZdf = DataUtils.formatZDF(goods, 85);
                    // read DataUtils.getValue(goods, 0)
                    goodsValue = DataUtils.getValue(goods, 0);
                    // read DataUtils.formatZDF(goods, -3)
                    goodsZdf = DataUtils.formatZDF(goods, -3);
                    // read DataUtils.getValue(goods, -1)
                    valueWithZdf = DataUtils.getValue(goods, -1);
                    // valueText gets the value and the change joined by an ideographic space
                    // (U+3000). For example, value A and change B give A, U+3000, B. String
                    // concatenation turns a null part into the text null.
                    valueWithZdf = (valueWithZdf) + ("\u3000");
                    valueWithZdf = valueWithZdf + goodsZdf;
                }
        }

        // The click listener is attached only on full invalidation, which the constructor triggers
        // once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueWithZdf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, goodsValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zdfText, formattedZdf);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.bindForegroundRippleColor(this.mboundView0, rippleColor);
            this.valueText.setTextColor(t3Color);
            this.nameText.setTextColor(t1Color);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            this.zdfText.setTextColor(zdColor);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Uses the position field and the model as they are at click time; with no model set, the
        // click does nothing.
        int pos = this.position;
        boolean modelNotNull = false;
        cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel model = this.model;



        modelNotNull = (model) != null;
        if (modelNotNull) {





            model.onHotBkClicked(view, pos);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
