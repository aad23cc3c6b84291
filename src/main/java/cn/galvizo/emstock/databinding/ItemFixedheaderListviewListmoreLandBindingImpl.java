/*
 * Binds one landscape goods-list row: it takes a GoodsListItem and an int mode, reads the item's
 * goods and the global theme, and writes texts, colors and visibility into the row's views,
 * passing the goods on to the included tags binding. The setters and the observable-field
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings takes a copy of
 * those bits, clears them under the lock, and then recomputes and applies only the values whose
 * bits are set. Three observables (the theme, the goods name and the goods code) are watched
 * through slots 0–2, so their changes come back through onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemFixedheaderListviewListmoreLandBindingImpl extends ItemFixedheaderListviewListmoreLandBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 10 slots match the size of the bindings array: the tags layout is included inside
        // slot 2 (innerLayout) and takes slot 8, and layout_extra gets slot 9 through
        // sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                2, new String[] {"include_goods_list_tags"},
                new int[] {8}, new int[] {R.layout.include_goods_list_tags});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_extra, 9);
    }

    // dirty bits: 0x1 theme, 0x2 goods name, 0x4 goods code, 0x8 item, 0x10 mode, 0x20 invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout layoutContainer;
    @NonNull
    private final android.widget.LinearLayout innerLayout;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeGoodsListTagsBinding tagsBinding;

    public ItemFixedheaderListviewListmoreLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 10-entry array indexed by the same slots;
        // the private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFixedheaderListviewListmoreLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 is the number of observable slots, matching cases 0–2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[1]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (cn.galvizo.acg.widget.FixedHeaderItemView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags the views carried so that mapBindings could find them.
        this.layoutExtra.setTag(null);
        this.textCode.setTag(null);
        this.textName.setTag(null);
        this.textPrice.setTag(null);
        this.itemView.setTag(null);
        this.layoutContainer = (android.widget.LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[2];
        this.innerLayout.setTag(null);
        this.tagsBinding = (cn.galvizo.emstock.databinding.IncludeGoodsListTagsBinding) bindings[8];
        // Registers the included tags binding as a child of this binding.
        setContainedBinding(this.tagsBinding);
        this.textValue.setTag(null);
        setRootTag(root);
        // Sets the all-bits flag so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x20 alone is enough: every mask tested in
                // executeBindings (0x29, 0x21, 0x2f, 0x28, 0x2a, 0x2c, 0x30) contains it, so every
                // branch runs.
                mDirtyFlags = 0x20L;
        }
        tagsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any bit is set here or if the included binding still has its
            // own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tagsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones that setItem and setMode notify. For id 63 the value must be
        // a non-null Integer, because it is unboxed to int. Any other id returns false.
        if (221 == variableId) {
            setItem((cn.galvizo.acg.act.market.listmore.GoodsListItem) variable);
        }
        else if (63 == variableId) {
            setMode((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only records the mode and sets bit 0x10; the views change on the next executeBindings, which
     * requestRebind schedules.
     */
    public void setMode(int type) {
        this.type = type;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is contained in the masks 0x2f, 0x29, 0x28, 0x2a and 0x2c, so a new item refreshes
     * every goods-derived value, but it does not refresh the theme-only colors under 0x21.
     */
    public void setItem(@Nullable GoodsListItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding so that it follows the same lifecycle.
        tagsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the theme, 1 is the name and
        // 2 is the code.
        switch (localFieldId) {
            case 0 :
                return onThemeChange((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsNameChange((ObservableField<String>) object, fieldId);
            case 2 :
                return onGoodsCodeChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, which an ObservableField reports when its value is set, marks bit 0x1;
     * returning true makes the framework request a rebind.
     */
    private boolean onThemeChange(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsNameChange(ObservableField<String> goodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsCodeChange(ObservableField<String> goodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means that a change arriving mid-bind
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsListItem item = viewModel;
        int mode = type;
        // 0x29 is theme, item or all, because the option-list check and the price color depend on
        // both the theme and the goods.
        long themeDirtyFlags = dirtyFlags & 0x29L;
        ThemeColors themeHolderGet;
        int themeSubTextColor;
        int themeTextColor;
        if (themeDirtyFlags != 0L) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.theme;
            // Re-subscribes slot 0 to the static theme field, so later theme changes call
            // onThemeChange.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            } else {
                themeHolderGet = null;
            }
            if ((dirtyFlags & 0x21L) != 0L && themeHolderGet != null) {
                themeTextColor = themeHolderGet.textColor;
                themeSubTextColor = themeHolderGet.subTextColor;
            } else {
                themeTextColor = 0;
                themeSubTextColor = 0;
            }
        } else {
            themeTextColor = 0;
            themeSubTextColor = 0;
            themeHolderGet = null;
        }
        Goods goods;
        int colorUtilsGetColorByPoM;
        boolean inOptionList;
        String priceText;
        boolean limitsDaysNotEmpty;
        String goodsNameGet;
        String goodsCodeGet;
        String valueText;
        // 0x2f covers the theme, name, code, item and all bits, which is every case that needs the
        // goods object.
        if ((dirtyFlags & 0x2fL) != 0L) {
            if (item != null) {
                goods = item.getGoods();
            } else {
                goods = null;
            }
            if (themeDirtyFlags != 0L) {
                // A null goods checks id 0 against the option list.
                int goodsId = goods != null ? goods.getGoodsId() : 0;
                colorUtilsGetColorByPoM = ColorUtils.getColorByPoM(themeHolderGet, goods, 84);
                inOptionList = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goodsId);
                if (themeDirtyFlags != 0L) {
                    if (inOptionList) {
                        // 0x200 and 0x100 are bits local to this pass that record the option-list
                        // result; 0x100 later causes the theme text color to be re-read for the
                        // name.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                inOptionList = false;
                colorUtilsGetColorByPoM = 0;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                valueText = DataUtils.getValue(goods, -56);
                // limitsDays is used only to decide whether textValue stays shown.
                String limitsDays = DataUtils.formatLimitsDays(goods);
                priceText = DataUtils.formatPrice(goods, 6);
                limitsDaysNotEmpty = Util.isNotEmpty(limitsDays);
            } else {
                valueText = null;
                limitsDaysNotEmpty = false;
                priceText = null;
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                ObservableField<String> goodsName;
                if (goods != null) {
                    goodsName = goods.goodsName;
                } else {
                    goodsName = null;
                }
                // Moves slot 1's listener to the current goods' name field; with null goods it
                // clears that slot.
                updateRegistration(1, goodsName);
                if (goodsName != null) {
                    goodsNameGet = goodsName.get();
                } else {
                    goodsNameGet = null;
                }
            } else {
                goodsNameGet = null;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                ObservableField<String> goodsCode;
                if (goods != null) {
                    goodsCode = goods.goodsCode;
                } else {
                    goodsCode = null;
                }
                // Same as the name, on slot 2 for the goods code.
                updateRegistration(2, goodsCode);
                if (goodsCode != null) {
                    goodsCodeGet = goodsCode.get();
                } else {
                    goodsCodeGet = null;
                }
            } else {
                goodsCodeGet = null;
            }
        } else {
            goodsCodeGet = null;
            goodsNameGet = null;
            goods = null;
            inOptionList = false;
            valueText = null;
            limitsDaysNotEmpty = false;
            priceText = null;
            colorUtilsGetColorByPoM = 0;
        }
        // 0x30 is mode or all.
        long modeDirtyFlags = dirtyFlags & 0x30L;
        int extraVisibility;
        if (modeDirtyFlags != 0L) {
            // the extra layout is only shown in mode 2
            boolean showExtra = mode == 2;
            if (modeDirtyFlags != 0L) {
                dirtyFlags |= showExtra ? 0x80L : 0x40L;
            }
            if (!showExtra) {
                extraVisibility = View.GONE;
            } else {
                extraVisibility = View.VISIBLE;
            }
        } else {
            // This 0 is never applied, because the 0x30 check below guards the use of
            // extraVisibility.
            extraVisibility = 0;
        }
        if ((dirtyFlags & 0x100L) != 0L && themeHolderGet != null) {
            themeTextColor = themeHolderGet.textColor;
        }
        long nameColorDirtyFlags = dirtyFlags & 0x29L;
        int nameTextColor;
        if (nameColorDirtyFlags != 0L) {
            // Goods in the option list show their name in the green_bg_opt color, and all other
            // goods use the theme text color.
            if (inOptionList) {
                nameTextColor = getColorFromResource(textName, R.color.green_bg_opt);
            } else {
                nameTextColor = themeTextColor;
            }
        } else {
            nameTextColor = 0;
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.layoutExtra.setVisibility(extraVisibility);
            // The mode is also handed to the item view's fixed-cell count.
            BindingAdapters.bindFixedCellCount(this.itemView, mode);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            TextViewBindingAdapter.setText(this.textCode, goodsCodeGet);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            // Under a theme or all change, the code and value texts take subTextColor, the item
            // cells take textColor, and the value background is redrawn using subTextColor and the
            // arrow_size dimension.
            this.textCode.setTextColor(themeSubTextColor);
            this.itemView.setCellDefaultTextColor(themeTextColor);
            this.textValue.setTextColor(themeSubTextColor);
            TextView valueView = this.textValue;
            float dimension = valueView.getResources().getDimension(R.dimen.arrow_size);
            Drawables.setViewBackground(valueView, 0, null, themeSubTextColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
        }
        if ((0x2aL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textName, goodsNameGet);
        }
        // The name and price colors share the 0x29 mask because both depend on the theme and the
        // goods.
        if (nameColorDirtyFlags != 0L) {
            this.textName.setTextColor(nameTextColor);
            this.textPrice.setTextColor(colorUtilsGetColorByPoM);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            TextViewBindingAdapter.setText(this.textPrice, priceText);
            BindingAdapters.bindCellContent(this.itemView, item);
            // Passes the same goods to the tags binding; textValue is hidden through
            // bindGoneUnless when the limits-days text is empty.
            this.tagsBinding.setGoods(goods);
            BindingAdapters.bindGoneUnless(this.textValue, limitsDaysNotEmpty);
            TextViewBindingAdapter.setText(this.textValue, valueText);
        }
        // Runs the included binding after setGoods, so the tags reflect the new goods in this same
        // pass.
        executeBindingsOn(tagsBinding);
    }
}
