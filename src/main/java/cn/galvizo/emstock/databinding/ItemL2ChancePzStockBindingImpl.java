/*
 * Binds one stock cell. The Goods supplies a name and a percentage from DataUtils.formatZDF,
 * colored by ColorUtils.getColorByZD; the label string fills stockText; theme colors from
 * ThemeUtil.theme paint the background and text. Setters and the theme observer set bits in
 * mDirtyFlags, and executeBindings snapshots them and redraws only views whose inputs changed. The
 * presence of a Goods drives the root view's visibility through goneUnless, while the label's
 * emptiness drives only stockText's visibility through invisibleUnless.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class ItemL2ChancePzStockBindingImpl extends ItemL2ChancePzStockBinding  {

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
    private final FrameLayout mboundView0;
    @NonNull
    private final DigitalTextView nameText;
    @NonNull
    private final DigitalTextView percentText;
    @NonNull
    private final DigitalTextView stockText;

    public ItemL2ChancePzStockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root FrameLayout, then the three text views; there are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemL2ChancePzStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the theme at id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (DigitalTextView) bindings[1];
        this.nameText.setTag(null);
        this.percentText = (DigitalTextView) bindings[2];
        this.percentText.setTag(null);
        this.stockText = (DigitalTextView) bindings[3];
        this.stockText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so this forces a full redraw.
                mDirtyFlags = 0x8L;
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
        // Ids match the ones the setters pass to notifyPropertyChanged; an unknown id returns
        // false.
        boolean variableSet = true;
        if (71 == variableId) {
            setGoods((Goods) variable);
        }
        else if (270 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable Goods Goods) {
        // Setters store the value, set their bit (goods 0x2, text 0x4), notify and request a
        // rebind; a text-only change matches just the 0xc mask, so only stockText's text and
        // visibility are redrawn.
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the theme is observed, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy-and-clear under the lock keeps changes made during binding for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Goods goods = mGoods;
        String text = mText;
        int colorT1Color = 0;
        int colorB2Color = 0;
        int colorC1Color = 0;
        int colorT5Color = 0;
        String formattedZdf = null;
        boolean hasGoods = false;
        String goodsName = null;
        int colorByZD = 0;

        // 0xb covers theme, goods and full invalidation, because the percentage color needs both
        // the theme value and the Goods.
        if ((dirtyFlags & 0xbL) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            ThemeColors value = null;
            if (theme != null) {
                // read theme.get()
                value = theme.get();
            }
            colorByZD = ColorUtils.getColorByZD(value, goods, 84);
            // Theme colors are read only on a theme change or full invalidation. A goods-only
            // change leaves them 0, but the 0x9 block that applies them is skipped as well.
            if ((dirtyFlags & 0x9L) != 0 && value != null) {
                colorT1Color = value.t1Color;
                colorB2Color = value.b2Color;
                colorC1Color = value.c1Color;
                colorT5Color = value.t5Color;
            }
            // Goods-derived values are computed only on a goods change or full invalidation. With
            // a null Goods, hasGoods is false and goodsName stays null, while formatZDF still
            // receives the null.
            if ((dirtyFlags & 0xaL) != 0) {
                // read goods != null
                hasGoods = goods != null;
                formattedZdf = DataUtils.formatZDF(goods, 85);
                if (goods != null) {
                    // read goods.getName()
                    goodsName = goods.getName();
                }
            }
        }
        // Evaluated only when text or full invalidation is set; otherwise it stays false and is
        // not read.
        boolean hasText = (dirtyFlags & 0xcL) != 0 ? Util.isNotEmpty(text) : false;
        // Applies the B2 background to the root and the text colors, and hands colorC1Color to
        // Drawables.applyDrawable for stockText with every other argument fixed.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorB2Color));
            this.nameText.setTextColor(colorT1Color);
            this.stockText.setTextColor(colorT5Color);
            Drawables.applyDrawable(this.stockText, 0, colorC1Color, 0, 0.0F, 0, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);
        }
        // A null Goods passes false to goneUnless for the root and sets null text on the name and
        // percentage views.
        if ((dirtyFlags & 0xaL) != 0) {
            VisibilityUtils.goneUnless(this.mboundView0, hasGoods);
            TextViewBindingAdapter.setText(this.nameText, goodsName);
            TextViewBindingAdapter.setText(this.percentText, formattedZdf);
        }
        // Updated whenever the theme or the goods changes, since colorByZD depends on both.
        if ((dirtyFlags & 0xbL) != 0) {
            this.percentText.setTextColor(colorByZD);
        }
        // A null or empty label gives hasText false, which invisibleUnless receives for stockText.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.stockText, text);
            VisibilityUtils.invisibleUnless(this.stockText, hasText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): goods
        flag 2 (0x4L): text
        flag 3 (0x8L): null
    flag mapping end*/
}
