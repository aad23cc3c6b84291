/*
 * Binds one goods row of a sector stock list to a GoodsListItem view model and to the shared theme
 * in ThemeUtil.themeHolder. Three things request a rebind: setting the view model, a theme change,
 * and a change to the goods' name or code observable. Each sets a bit in mDirtyFlags first.
 * executeBindings later takes and clears those bits under the object lock, derives a bit for
 * option membership, and updates only the views whose inputs changed. The three observables are
 * registered as local fields 0 to 2 during executeBindings, so onFieldChange can map a
 * notification back to its bit. The constructor ends by invalidating everything, so the first pass
 * fills every view.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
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

public class ItemSectorStockLandBindingImpl extends ItemSectorStockLandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 6 and 7 in the bindings
        // array, so the constructor can hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_goods_info, 6);
        sViewsWithIds.put(R.id.ll_root_price, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemSectorStockLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an 8-slot array; slot 0 is the root and slots 1
        // to 7 are the other views, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSectorStockLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching registration ids 0, 1 and 2 in
        // executeBindings; the views are passed in the superclass constructor's parameter order,
        // not in slot order.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[7]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (cn.galvizo.acg.widget.FixedHeaderItemView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tag of each bound view once mapBindings has located it.
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.header.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.changeText.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate-all bit 0x10, which every input mask in executeBindings
        // contains, so the first pass writes every view.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than OR-ing into them; other pending bits can be dropped because
     * 0x10 alone makes executeBindings recompute everything.
     */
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

    /**
     * Only variable id 221 is accepted and forwarded to setViewModel; any other id leaves the
     * binding unchanged and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (221 == variableId) {
            setViewModel((cn.galvizo.acg.act.market.listmore.GoodsListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, marks bit 0x8 under the lock, notifies property 221 and schedules a rebind;
     * the new goods' name and code observables are registered only in the following
     * executeBindings pass.
     */
    public void setViewModel(@Nullable cn.galvizo.acg.act.market.listmore.GoodsListItem ViewModel) {
        this.mModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    /**
     * Local field ids match the updateRegistration calls in executeBindings: 0 is the theme
     * holder, 1 the goods name and 2 the goods code. Returning true tells ViewDataBinding to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onGoodsCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to a whole-object change (BR._all), which ObservableField.set reports; any other
     * field id returns false and schedules nothing.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as onThemeChanged, marking bit 0x2 for the name text.
     */
    private boolean onGoodsNameChanged(androidx.databinding.ObservableField<java.lang.String> goodsName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule again, marking bit 0x4 for the code text.
     */
    private boolean onGoodsCodeChanged(androidx.databinding.ObservableField<java.lang.String> goodsCode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags in one locked step. Changes that arrive during this pass
        // set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsListItem ViewModel = mModel;
        // 0x19 covers theme, view model and invalidate-all. The theme is re-read on any of these
        // because the name and price colors depend on both the theme and the goods.
        long themeDirtyFlags = dirtyFlags & 0x19L;
        ThemeColors themeColors;
        int primaryTextColor;
        int tertiaryTextColor;
        if (themeDirtyFlags != 0) {
            // read ThemeUtil.themeHolder.get()
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering as local field 0 on each pass keeps the listener on the current holder
            // object, so its later changes reach onThemeChanged.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            } else {
                themeColors = null;
            }
            // The two theme text colors are read only when the theme or everything changed (0x11).
            // On a view-model-only pass they stay 0 here, and the 0x11 block that would apply them
            // is skipped.
            if ((dirtyFlags & 0x11L) != 0 && themeColors != null) {
                primaryTextColor = themeColors.primaryTextColor;
                tertiaryTextColor = themeColors.tertiaryTextColor;
            } else {
                tertiaryTextColor = 0;
                primaryTextColor = 0;
            }
        } else {
            tertiaryTextColor = 0;
            themeColors = null;
            primaryTextColor = 0;
        }
        int colorByPoMThemeUtilVoColor;
        boolean viewModelGoods2IsOption;
        String goodsValue;
        String goodsPrice;
        boolean limitsDaysNotEmpty;
        String viewModelGoods2GoodsNameGet;
        String viewModelGoods2GoodsCodeGet;
        // 0x1f is any of the five input bits, so the goods is fetched on every rebind; a null view
        // model gives null goods and goods id 0 below.
        if ((dirtyFlags & 0x1fL) != 0) {
            Goods viewModelGoods2;
            if (ViewModel != null) {
                // read viewModel.getGoods()
                viewModelGoods2 = ViewModel.getGoods();
            } else {
                viewModelGoods2 = null;
            }
            if (themeDirtyFlags != 0) {
                // Option membership is looked up by goods id and folded into the local bits as
                // 0x40 (option) or 0x20 (not option), so later steps branch on a bit.
                int goodsIdInt = viewModelGoods2 != null ? viewModelGoods2.getGoodsId() : 0;
                // read ColorUtils.getColorByPoM(themeColors, viewModel.getGoods(), 84)
                colorByPoMThemeUtilVoColor = ColorUtils.getColorByPoM(themeColors, viewModelGoods2, 84);
                // read OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goodsIdInt)
                viewModelGoods2IsOption = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goodsIdInt);
                if (themeDirtyFlags != 0) {
                    if (viewModelGoods2IsOption) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                colorByPoMThemeUtilVoColor = 0;
                viewModelGoods2IsOption = false;
            }
            // Price, value and limits-days text depend on the goods object as a whole. They
            // refresh only on a view-model change or invalidate-all (0x18), not when the name or
            // code observable fires.
            if ((dirtyFlags & 0x18L) != 0) {
                goodsValue = DataUtils.getValue(viewModelGoods2, -56);
                String limitsDays = DataUtils.formatLimitsDays(viewModelGoods2);
                goodsPrice = DataUtils.formatPrice(viewModelGoods2, 6);
                limitsDaysNotEmpty = Util.isNotEmpty(limitsDays);
            } else {
                goodsValue = null;
                limitsDaysNotEmpty = false;
                goodsPrice = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> goodsName;
                if (viewModelGoods2 != null) {
                    // read viewModel.getGoods().goodsName
                    goodsName = viewModelGoods2.goodsName;
                } else {
                    goodsName = null;
                }
                // Registration 1 follows the goods now shown. Passing null drops the listener on a
                // previous goods, so that goods' name changes no longer mark this binding dirty.
                updateRegistration(1, goodsName);
                if (goodsName != null) {
                    viewModelGoods2GoodsNameGet = goodsName.get();
                } else {
                    viewModelGoods2GoodsNameGet = null;
                }
            } else {
                viewModelGoods2GoodsNameGet = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> goodsCode;
                if (viewModelGoods2 != null) {
                    // read viewModel.getGoods().goodsCode
                    goodsCode = viewModelGoods2.goodsCode;
                } else {
                    goodsCode = null;
                }
                // Registration 2 likewise tracks the current goods' code observable, or is cleared
                // when there is no goods.
                updateRegistration(2, goodsCode);
                if (goodsCode != null) {
                    viewModelGoods2GoodsCodeGet = goodsCode.get();
                } else {
                    viewModelGoods2GoodsCodeGet = null;
                }
            } else {
                viewModelGoods2GoodsCodeGet = null;
            }
        } else {
            viewModelGoods2GoodsNameGet = null;
            viewModelGoods2GoodsCodeGet = null;
            colorByPoMThemeUtilVoColor = 0;
            viewModelGoods2IsOption = false;
            goodsValue = null;
            limitsDaysNotEmpty = false;
            goodsPrice = null;
        }

        // Restores the primary color for non-option goods on a view-model-only pass. Example: only
        // 0x8 is set, so the 0x11 test left primaryTextColor at 0; the goods is not an option, so
        // 0x20 is added and the color is read here, keeping the name from being drawn with color
        // 0.
        if ((dirtyFlags & 0x20L) != 0 && themeColors != null) {
            primaryTextColor = themeColors.primaryTextColor;
        }
        // Same 0x19 mask as the theme read, so the name color is recomputed exactly when the
        // option lookup ran; otherwise it is 0 and not applied.
        long nameColorDirtyFlags = 0x19L & dirtyFlags;
        // option goods are highlighted, the rest use the theme's text color
        int goodsNameTextColor = nameColorDirtyFlags != 0 ? viewModelGoods2IsOption ? ViewDataBinding.getColorFromResource(nameText, R.color.material_blue) : primaryTextColor : 0;
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.codeText, viewModelGoods2GoodsCodeGet);
        }
        // Applied on theme change or invalidate-all. changeText also gets a drawable background
        // tinted with the tertiary color.
        if ((dirtyFlags & 0x11L) != 0) {
            this.codeText.setTextColor(tertiaryTextColor);
            this.header.setCellDefaultTextColor(primaryTextColor);
            this.changeText.setTextColor(tertiaryTextColor);
            float dimension = this.changeText.getResources().getDimension(2131166765);
            Drawables.setDrawables(this.changeText, 0, null, tertiaryTextColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelGoods2GoodsNameGet);
        }
        // The price color from ColorUtils.getColorByPoM takes both the theme and the goods, so it
        // is refreshed together with the name color whenever either input changes.
        if (nameColorDirtyFlags != 0) {
            this.nameText.setTextColor(goodsNameTextColor);
            this.priceText.setTextColor(colorByPoMThemeUtilVoColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, goodsPrice);
            // bindCellContent receives the whole view model rather than the goods. bindGoneUnless
            // hides changeText when the limits-days text is empty, while the text shown there is
            // the goods value.
            BindingAdapters.bindCellContent(this.header, ViewModel);
            BindingAdapters.bindGoneUnless(this.changeText, limitsDaysNotEmpty);
            TextViewBindingAdapter.setText(this.changeText, goodsValue);
        }
        // The header's fixed cell count of 2 depends on no variable or observable, so it is set
        // only on invalidate-all.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.bindFixedCellCount(this.header, 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): viewModel.goods2.goodsName
        flag 2 (0x4L): viewModel.goods2.goodsCode
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): goods is not an option goods
        flag 6 (0x40L): goods is an option goods
    flag mapping end*/
}
