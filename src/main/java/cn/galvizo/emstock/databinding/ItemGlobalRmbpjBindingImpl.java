/*
 * Binds one stock row: a Goods item and the shared ThemeUtil.theme field drive the name, code,
 * price and range texts, their colors, the row background and the divider. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, then recomputes and applies only the views whose inputs
 * changed. Bit 0x1 is the goods code field, 0x2 the theme, 0x4 the goods variable and 0x8 a full
 * invalidation. 0x10 and 0x20 exist only inside one executeBindings pass, to pick where the name
 * color comes from.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemGlobalRmbpjBindingImpl extends ItemGlobalRmbpjBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only layoutStock is found by id, landing in slot 6 of the seven-slot bindings array; the
        // other slots come from the layout's binding tags.
        sViewsWithIds.put(R.id.layoutStock, 6);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView tvName;
    @NonNull
    private final DigitalTextView codeView;
    @NonNull
    private final DigitalTextView priceView;
    @NonNull
    private final DigitalTextView tvRange;

    public ItemGlobalRmbpjBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGlobalRmbpjBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observable slots, 0 for the goods code field and 1 for the theme, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (SimpleDraweeView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (View) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.codeView = (DigitalTextView) bindings[2];
        this.codeView.setTag(null);
        this.priceView = (DigitalTextView) bindings[3];
        this.priceView.setTag(null);
        this.tvRange = (DigitalTextView) bindings[4];
        this.tvRange.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        // Schedules the first full bind once every view reference is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone matches every mask checked in
                // executeBindings, so the next pass refreshes every view.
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
        boolean variableSet = true;
        // Only the goods variable id is accepted; any other id returns false, so the caller learns
        // this layout has no such variable.
        if (71 == variableId) {
            setGoods((cn.galvizo.acg.share.model.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only bit 0x4; the code field registration is redone in executeBindings, so a new Goods
     * also moves the listener to its own goodsCode.
     */
    public void setGoods(@Nullable cn.galvizo.acg.share.model.Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsCode(androidx.databinding.ObservableField<java.lang.String> goodsCode, int fieldId) {
        // Only a whole-object change notification (BR._all) marks the code dirty; a notification
        // for any other property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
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
            // Copying and clearing under the lock keeps any flag a callback raises during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Goods goods = this.mGoods;
        ThemeColors theme = null;
        int theThemeGetT1Color = 0;
        int theThemeGetT3Color = 0;
        int theThemeGetL2Color = 0;
        Drawable selectorListItemDrawable = null;
        boolean isOptionGoods = false;
        String goodsCodeGet = null;
        String longvalue = null;
        String longvalue1 = null;
        String longvalue2 = null;

        // On a theme change or full invalidation, re-registers on the shared theme field and reads
        // all theme colors plus the list selector; a null theme leaves the colors at 0 and passes
        // selector 0 to getDrawble.
        if ((dirtyFlags & 0xaL) != 0) {
            ObservableField<ThemeColors> theme1 = ThemeUtil.theme;
            updateRegistration(1, theme1);
            if (theme1 != null) {
                theme = theme1.get();
            }
            int selectorListItem = 0;
            if (theme != null) {
                theThemeGetT1Color = theme.t1Color;
                theThemeGetT3Color = theme.t3Color;
                theThemeGetL2Color = theme.l2Color;
                selectorListItem = theme.selectorListItem;
            }
            selectorListItemDrawable = ThemeUtil.getDrawble(selectorListItem);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // A goods, theme or full change reruns the watchlist check, using id 0 for a null
            // goods. Example: setGoods alone gives flags 0x4, which matches 0xe, 0xd and 0xc but
            // not 0xa, so the texts, code and name color update while the background and other
            // colors stay.
            if ((dirtyFlags & 0xeL) != 0) {
                int goodsGetGoodsId = goods != null ? goods.getGoodsId() : 0;
                isOptionGoods = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goodsGetGoodsId);
                // 0x20: name color from resource, 0x10: name color from theme
                if (isOptionGoods) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> goodsCode = null;
                if (goods != null) {
                    goodsCode = goods.goodsCode;
                }
                // Registering even a null field stops a previous Goods' code field from driving
                // this row.
                updateRegistration(0, goodsCode);
                if (goodsCode != null) {
                    goodsCodeGet = goodsCode.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (goods != null) {
                    // The name text is the goods value at index 0, while price and range come from
                    // the formatter, which is given the goods even when it is null.
                    longvalue = goods.getValue(0);
                }
                longvalue1 = DataUtils.formatPrice(goods, 134);
                longvalue2 = DataUtils.formatPrice(goods, 135);
            }
        }
        // A goods that is not on the watchlist needs the theme's t1 color for its name, so the
        // theme is read here even when the 0xa block was skipped, as on a goods-only change.
        if ((dirtyFlags & 0x10L) != 0) {
            ObservableField<ThemeColors> theme1 = ThemeUtil.theme;
            updateRegistration(1, theme1);
            if (theme1 != null) {
                theme = theme1.get();
            }
            if (theme != null) {
                theThemeGetT1Color = theme.t1Color;
            }
        }
        int nameColor = 0;
        if ((dirtyFlags & 0xeL) != 0) {
            nameColor = isOptionGoods ? ViewDataBinding.getColorFromResource(this.tvName, 2131100480) : theThemeGetT1Color;
        }
        // The background, the code, price and range colors, and the divider change only with the
        // theme or a full invalidation; the divider color is wrapped as a drawable.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, selectorListItemDrawable);
            this.codeView.setTextColor(theThemeGetT3Color);
            this.priceView.setTextColor(theThemeGetT1Color);
            this.tvRange.setTextColor(theThemeGetT1Color);
            ViewBindingAdapter.setBackground(this.viewDivider, Converters.convertColorToDrawable(theThemeGetL2Color));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvName, longvalue);
            TextViewBindingAdapter.setText(this.priceView, longvalue1);
            TextViewBindingAdapter.setText(this.tvRange, longvalue2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.tvName.setTextColor(nameColor);
        }
        // The code text follows the goodsCode observable, so a set on that field alone (flag 0x1)
        // updates just this view.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.codeView, goodsCodeGet);
        }
    }
}
