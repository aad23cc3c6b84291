/*
 * Binds one landscape goods row to a GoodsListItem and an int type, and refreshes only the views
 * whose inputs changed. Setters and observable callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits, re-reads the theme holder and the
 * item's goods, and re-registers listeners on the theme, name and code observables. It then writes
 * text, colors and visibility: membership in OptionGoodsManager picks the name color, and type 2
 * shows the status layout. An included tags binding gets the goods and is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this one.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class ItemFixedheaderListviewLandBindingImpl extends ItemFixedheaderListviewLandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has ten binding slots; the view in slot 2 includes include_goods_list_tags,
        // whose binding lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"include_goods_list_tags"},
            new int[] {8},
            new int[] {cn.galvizo.acg.R.layout.include_goods_list_tags});
        sViewsWithIds = new android.util.SparseIntArray();
        // layout_container has an id but no bound expression, so it only needs a slot (9) to be
        // reachable.
        sViewsWithIds.put(cn.galvizo.acg.R.id.layout_container, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout layoutMiddle;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeGoodsListTagsBinding tagsBinding;

    public ItemFixedheaderListviewLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the ten-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFixedheaderListviewLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are tracked, matching the three updateRegistration ids used in
        // executeBindings: 0 theme, 1 goods name, 2 goods code.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[1]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (cn.galvizo.acg.widget.FixedHeaderItemView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags that mapBindings used to find these views keeps them free for other
        // uses.
        this.statusLayout.setTag(null);
        this.valueView.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.headerItem.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutMiddle = (android.widget.LinearLayout) bindings[2];
        this.layoutMiddle.setTag(null);
        this.tagsBinding = (cn.galvizo.emstock.databinding.IncludeGoodsListTagsBinding) bindings[8];
        // Registering the included binding ties its lifecycle and rebinds to this one.
        setContainedBinding(this.tagsBinding);
        this.infoView.setTag(null);
        setRootTag(root);
        // The first full pass is only scheduled, not run, so views stay empty until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: 0x20 is part of every mask
                // executeBindings tests, so this single bit forces every step to run again.
                mDirtyFlags = 0x20L;
        }
        // The included tags binding keeps its own dirty state, so it is invalidated separately.
        tagsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding also counts as pending here.
        if (tagsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 221: view model variable, 63: type variable
        if (221 == variableId) {
            setViewModel((cn.galvizo.acg.act.market.listmore.GoodsListItem) variable);
        }
        else if (63 == variableId) {
            // The value must be a non-null Integer, because it is unboxed into setType's int
            // parameter.
            setType((Integer) variable);
        }
        else {
            // Returning false for any other id tells the caller this binding does not own that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the item reference is stored; listeners go on its goods' name and code fields later, in
     * executeBindings, not on the item itself.
     */
    public void setViewModel(@Nullable cn.galvizo.acg.act.market.listmore.GoodsListItem ViewModel) {
        this.mListItem = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    public void setType(int Type) {
        this.mPosition = Type;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration; the return value says whether a
        // rebind is needed.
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
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderThemeHolder, int fieldId) {
        // Only a whole-object change notification marks the theme dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsNameGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsCodeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsCodeGoodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included tags binding observes the same lifecycle.
        tagsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsListItem viewModel = mListItem;
        int type = this.mPosition;
        ThemeColors themeHolderThemeHolder = null;
        int themeHolderThemeHolderT1Color = 0;
        int themeHolderThemeHolderT3Color = 0;
        Goods viewModelGoods2 = null;
        int colorByPoMViewModelGoods = 0;
        boolean optionGoodsManagerInstanceContainsGoodsCodeGoodsId = false;
        String doubleStringPricePrice = null;
        boolean formatEmptyLimitsDays = false;
        String viewModelGoodsVolume = null;
        String viewModelGoodsNameGoodsName = null;
        String viewModelGoodsCodeGoodsCode = null;
        boolean typeEquals2 = false;
        int viewModelGoodsComeFromViewGoneUnlessType = 0;
        int colorFromResourceTypeEqualsTypeR2300428810t1ColorThemeHolderTheme = 0;

        // 0x29 means the theme, the view model or everything changed; the price and name colors
        // depend on both the theme and the goods.
        if ((dirtyFlags & 0x29L) != 0) {
            // read ThemeUtil.themeHolder.get()
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Re-registering on every pass keeps local field 0 attached to whatever
            // ObservableField ThemeUtil.themeHolder currently holds.
            updateRegistration(0, themeHolder);
            themeHolderThemeHolder = themeHolder != null ? themeHolder.get() : null;
            // The t1 and t3 colors stay 0 if the theme holder is empty.
            if ((dirtyFlags & 0x21L) != 0 && themeHolderThemeHolder != null) {
                themeHolderThemeHolderT1Color = themeHolderThemeHolder.t1Color;
                themeHolderThemeHolderT3Color = themeHolderThemeHolder.t3Color;
            }
        }

        // 0x2f covers every input that reads the goods; for example, a theme-only change (0x1)
        // still re-reads goods because the price color needs it.
        if ((dirtyFlags & 0x2fL) != 0) {

                // read viewModel.goods2
                viewModelGoods2 = viewModel != null ? viewModel.getGoods() : null;
            if((dirtyFlags & 0x29L) != 0) {
                // With no goods the id falls back to 0 before the OptionGoodsManager lookup.
                int viewModelGoodsIdInt0 = (viewModelGoods2 != null) ? viewModelGoods2.getGoodsId() : 0;
                colorByPoMViewModelGoods = ColorUtils.getColorByPoM(themeHolderThemeHolder, viewModelGoods2, 84);
                // whether the goods is in the option list
                optionGoodsManagerInstanceContainsGoodsCodeGoodsId = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(viewModelGoodsIdInt0);
                // These derived bits only steer later steps of this pass; they are never stored
                // back into mDirtyFlags.
                if(optionGoodsManagerInstanceContainsGoodsCodeGoodsId) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The price, volume and limits-days texts change only with a new view model or a full
            // refresh, not with theme or observable field changes.
            if ((dirtyFlags & 0x28L) != 0) {
                viewModelGoodsVolume = DataUtils.getValue(viewModelGoods2, -56);
                String limitsDays = DataUtils.formatLimitsDays(viewModelGoods2);
                doubleStringPricePrice = DataUtils.formatPrice(viewModelGoods2, 6);
                // The limits-days text only decides whether infoView is shown; the text written
                // into it is the volume value.
                formatEmptyLimitsDays = Util.isNotEmpty(limitsDays);
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableField<String> goodsName = viewModelGoods2 != null ? viewModelGoods2.goodsName : null;
                // If the goods object was replaced, this moves the name listener to the new goods'
                // field, so onGoodsNameChanged keeps firing.
                updateRegistration(1, goodsName);
                viewModelGoodsNameGoodsName = goodsName != null ? goodsName.get() : null;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableField<String> goodsCode = viewModelGoods2 != null ? viewModelGoods2.goodsCode : null;
                updateRegistration(2, goodsCode);
                viewModelGoodsCodeGoodsCode = goodsCode != null ? goodsCode.get() : null;
            }
        }
        if((dirtyFlags & 0x30L) != 0) {

                // read type == 2
                typeEquals2 = type == 2;
                if(typeEquals2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }


                // read type == 2 ? View.VISIBLE : View.GONE
                viewModelGoodsComeFromViewGoneUnlessType = typeEquals2 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // When only the view model changed (0x8), the 0x21 block above did not run, so t1Color is
        // read here, and only for goods outside the option list, the one case that uses it for the
        // name color.
        if ((dirtyFlags & 0x100L) != 0 && themeHolderThemeHolder != null) {
            themeHolderThemeHolderT1Color = themeHolderThemeHolder.t1Color;
        }

        if((dirtyFlags & 0x29L) != 0) {

                // option goods use their own name color, others the theme color
                colorFromResourceTypeEqualsTypeR2300428810t1ColorThemeHolderTheme = optionGoodsManagerInstanceContainsGoodsCodeGoodsId ? getColorFromResource(nameView, 2131100480) : themeHolderThemeHolderT1Color;
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // statusLayout visibility and the header item's cell count both follow the type alone.
            this.statusLayout.setVisibility(viewModelGoodsComeFromViewGoneUnlessType);
            VisibilityUtils.bindFixedCellCount(this.headerItem, type);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.valueView, viewModelGoodsCodeGoodsCode);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // t3 colors the code and info text, and t1 is the header cells' default text color.
            this.valueView.setTextColor(themeHolderThemeHolderT3Color);
            this.headerItem.setCellDefaultTextColor(themeHolderThemeHolderT1Color);
            this.infoView.setTextColor(themeHolderThemeHolderT3Color);
            // This resource dimension and the t3 color are passed to Drawables.bindDrawables;
            // every other argument is a fixed zero or null.
            float dimension = this.infoView.getResources().getDimension(2131166765);
            Drawables.bindDrawables(this.infoView, 0, null, themeHolderThemeHolderT3Color, 0.0F, 1, 0.0F, 0.0F, 0.0F, dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelGoodsNameGoodsName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.nameView.setTextColor(colorFromResourceTypeEqualsTypeR2300428810t1ColorThemeHolderTheme);
            // The price color comes from ColorUtils.getColorByPoM, recomputed whenever the theme
            // or the view model changes.
            this.priceView.setTextColor(colorByPoMViewModelGoods);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, doubleStringPricePrice);
            // The header cells are filled from the whole item, while the tags binding receives
            // just its goods.
            VisibilityUtils.bindCellContent(this.headerItem, viewModel);
            this.tagsBinding.setGoods(viewModelGoods2);
            VisibilityUtils.bindGoneUnless(this.infoView, formatEmptyLimitsDays);
            TextViewBindingAdapter.setText(this.infoView, viewModelGoodsVolume);
        }
        // Runs the included tags binding's pending work within this same pass.
        executeBindingsOn(tagsBinding);
    }
    // dirty flags: 0x1 theme, 0x2 goods name, 0x4 goods code, 0x8 view model, 0x10 type, 0x20 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
