/*
 * Binds one landscape list row for a goods item to its views: it copies the name, code, price, a
 * value text and a limit-days text out of the item's Goods, colours them from the shared theme,
 * and passes cell width, cell count and display mode to the fixed-header cell view. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots those bits and updates only the views whose masks match. The theme field and the
 * goods' name and code fields are watched as three local fields. An included tags binding is
 * invalidated, checked for pending work, given the lifecycle owner and rebound alongside this one.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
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

public class ItemFixedheaderOptionListviewLandBindingImpl extends ItemFixedheaderOptionListviewLandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes the 11 bound view slots: the layout in slot 2 hosts the included tags layout,
        // whose binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2,
                new String[]{"include_goods_list_tags"},
                new int[]{9},
                new int[]{R.layout.include_goods_list_tags});
        sViewsWithIds = new SparseIntArray();
        // Slot 10 is located by its view id rather than by a binding tag.
        sViewsWithIds.put(R.id.proView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout tagsContainer;
    /**
     * Binding of the included tags layout from slot 9; executeBindings gives it the current Goods
     * and then rebinds it at the end of the same pass.
     */
    @Nullable
    private final IncludeGoodsListTagsBinding includedTagsBinding;

    public ItemFixedheaderOptionListviewLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 11-slot array, placing tagged views, the
        // included layout and the id-located view according to the two static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemFixedheaderOptionListviewLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields this binding can register: theme, goods name
        // and goods code, which are cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[4]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
                , (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[1]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[10]
                , (cn.galvizo.acg.widget.FixedHeaderItemView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                );
        // Each mapped view's tag is cleared after mapBindings has read it.
        this.contentLayout.setTag(null);
        this.codeView.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.fixedHeaderView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagsContainer = (android.widget.LinearLayout) bindings[2];
        this.tagsContainer.setTag(null);
        this.includedTagsBinding = (cn.galvizo.emstock.databinding.IncludeGoodsListTagsBinding) bindings[9];
        setContainedBinding(this.includedTagsBinding);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // The first pass refreshes every view, because invalidateAll sets bit 0x80 and that bit is
        // part of every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value, so afterwards
                // only the full-invalidate bit is set; because that bit appears in every mask, it
                // still forces a complete refresh.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        includedTagsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the included tags binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTagsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids are the same ones the setters pass to notifyPropertyChanged; any other id
        // changes nothing and returns false. A value of the wrong type throws ClassCastException,
        // and a null Integer throws on unboxing into the int setters.
        boolean variableSet = true;
        if (221 == variableId) {
            setListItem((cn.galvizo.acg.act.market.listmore.GoodsListItem) variable);
        }
        else if (64 == variableId) {
            setCellFixedWidth((Integer) variable);
        }
        else if (63 == variableId) {
            setDisplayMode((Integer) variable);
        }
        else if (24 == variableId) {
            setCellCountOneScreen((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable cn.galvizo.acg.act.market.listmore.GoodsListItem ListItem) {
        // The field is stored before its bit is set. Bit 0x8 is part of masks 0x8f, 0x88, 0x8a,
        // 0x8c, 0x89 and 0xa8, so a new item refreshes every goods-derived text, the price colour
        // and the subtitle visibility.
        this.mListItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Override
    public void setCellFixedWidth(int CellFixedWidth) {
        // Bit 0x10 is only part of mask 0x90, so a width change reaches setCellFixedWidth alone.
        this.mCellFixedWidth = CellFixedWidth;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setDisplayMode(int DisplayMode) {
        // Bit 0x20 is part of masks 0xa0 and 0xa8, which drive contentLayout visibility, the fixed
        // cell count and subtitle visibility.
        this.mDisplayMode = DisplayMode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setCellCountOneScreen(int CellCountOneScreen) {
        // Bit 0x40 is only part of mask 0xc0, which feeds setCellCountOneScreen.
        this.mCellCountOneScreen = CellCountOneScreen;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner for its lifecycle-aware observations.
        includedTagsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for the
        // theme, 1 for the goods name, 2 for the goods code. Returning true tells ViewDataBinding
        // that the change needs a rebind.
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
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the theme
        // dirty; other field ids return false.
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
    private boolean onGoodsNameChanged(androidx.databinding.ObservableField<java.lang.String> goodsName, int fieldId) {
        // The same BR._all rule applies to the name field, which sets bit 0x2.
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
    private boolean onGoodsCodeChanged(androidx.databinding.ObservableField<java.lang.String> goodsCode, int fieldId) {
        // The same BR._all rule applies to the code field, which sets bit 0x4.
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
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock. A setter that runs during this
        // pass re-marks its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsListItem listItem = this.mListItem;
        int cellFixedWidth = this.mCellFixedWidth;
        int displayMode = this.mDisplayMode;
        int cellCountOneScreen = this.mCellCountOneScreen;
        Goods goods;
        String goodsValue;
        String priceText;
        String goodsNameValue;
        String goodsCodeGet;
        String myTagsTagsString;
        boolean TagsIsNotEmpty;

        // Mask 0x8f covers theme, name, code, item and full invalidate. goods is resolved whenever
        // any of these is dirty, because the price colour below needs it even when only the theme
        // changed.
        if ((dirtyFlags & 0x8fL) != 0) {
            if (listItem != null) {
                goods = listItem.getGoods();
            } else {
                goods = null;
            }
            // Mask 0x88 means the item changed or everything is invalidated. Example: setListItem
            // alone leaves 0x8, 0x8 & 0x88 is non-zero, so the value, limit-days, price and
            // non-empty flag are all rebuilt.
            if ((dirtyFlags & 0x88L) != 0) {
                goodsValue = DataUtils.getValue(goods, -56);
                myTagsTagsString = DataUtils.formatLimitsDays(goods);
                priceText = DataUtils.formatPrice(goods, 6);
                TagsIsNotEmpty = Util.isNotEmpty(myTagsTagsString);
            } else {
                goodsValue = null;
                priceText = null;
                myTagsTagsString = null;
                TagsIsNotEmpty = false;
            }
            // Mask 0x8a adds the name bit, so a set() on goodsName alone (0x2) refreshes only the
            // name text. updateRegistration moves the slot-1 listener to the current goods' field,
            // or drops it when goods is null.
            if ((dirtyFlags & 0x8aL) != 0) {
                ObservableField<String> goodsName = goods != null ? goods.goodsName : null;
                updateRegistration(1, goodsName);
                goodsNameValue = DataUtils.formatValue(goodsName != null ? goodsName.get() : null);
            } else {
                goodsNameValue = null;
            }
            // Mask 0x8c works the same way for the code field in slot 2. The raw string is used
            // without formatting.
            if ((dirtyFlags & 0x8cL) != 0) {
                ObservableField<String> goodsCode = goods != null ? goods.goodsCode : null;
                updateRegistration(2, goodsCode);
                goodsCodeGet = goodsCode != null ? goodsCode.get() : null;
            } else {
                goodsCodeGet = null;
            }
        } else {
            goods = null;
            goodsValue = null;
            goodsCodeGet = null;
            goodsNameValue = null;
            priceText = null;
            myTagsTagsString = null;
            TagsIsNotEmpty = false;
        }

        int T1Color;
        int T3Color;
        int MColor;
        // Mask 0x89 covers theme, item and full invalidate. The price colour depends on both theme
        // and goods. t1 and t3 depend only on the theme, so they are read only under 0x81 and are
        // 0 when the theme value is null.
        if ((dirtyFlags & 0x89L) != 0) {
            // Registering on the shared static theme field means a set() on it marks bit 0x1 in
            // this binding.
            ObservableField<ThemeColors> Theme = ThemeUtil.theme;
            updateRegistration(0, Theme);
            ThemeColors ThemeGetValue = Theme != null ? Theme.get() : null;
            MColor = ColorUtils.getColorByPoM(ThemeGetValue, goods, 84);
            if ((dirtyFlags & 0x81L) != 0 && ThemeGetValue != null) {
                T1Color = ThemeGetValue.t1Color;
                T3Color = ThemeGetValue.t3Color;
            } else {
                T1Color = 0;
                T3Color = 0;
            }
        } else {
            T1Color = 0;
            T3Color = 0;
            MColor = 0;
        }

        // Mask 0xa8 covers item, display mode and full invalidate, the inputs to subtitle
        // visibility. Mode 2 sets bit 0x100 and any other mode sets 0x200. Example:
        // setDisplayMode(1) alone gives 0x20, so isNotMode2 is true and 0x200 is set.
        long displayModeFlags = dirtyFlags & 0xa8L;
        boolean isNotMode2;
        boolean isMode2;
        if (displayModeFlags != 0) {
            // isMode2 also requires the mode or full-invalidate bit. With only the item dirty it
            // stays false, but contentLayout is then left alone because its update needs mask
            // 0xa0.
            isMode2 = (dirtyFlags & 0xa0L) != 0 && displayMode == 2;
            isNotMode2 = displayMode != 2;
            if (displayModeFlags != 0) {
                if (isNotMode2) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            isMode2 = false;
            isNotMode2 = false;
        }
        // outside mode 2 the subtitle's visibility depends on the limit-days text
        if ((dirtyFlags & 0x200L) != 0) {
            // When only the display mode changed, the 0x8f block did not run and goods is still
            // null, so it is fetched again from listItem before the limit-days text is formatted.
            if (listItem != null) {
                goods = listItem.getGoods();
            }
            myTagsTagsString = DataUtils.formatLimitsDays(goods);
            TagsIsNotEmpty = Util.isNotEmpty(myTagsTagsString);
        }
        // This parses as ((mask set) && isNotMode2) ? TagsIsNotEmpty : false. In mode 2
        // showSubtitle is false; otherwise it equals whether the limit-days text is non-empty.
        boolean showSubtitle = (dirtyFlags & 0xa8L) != 0 && isNotMode2 ? TagsIsNotEmpty : false;

        if ((dirtyFlags & 0xa0L) != 0) {
            // contentLayout visibility follows isMode2, while the fixed header receives the raw
            // mode number.
            BindingAdapters.bindGoneUnless(this.contentLayout, isMode2);
            BindingAdapters.bindFixedCellCount(this.fixedHeaderView, displayMode);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            TextViewBindingAdapter.setText(this.codeView, goodsCodeGet);
        }
        // Applies the theme's t1 and t3 colours, which are 0 if the theme value was null.
        if ((dirtyFlags & 0x81L) != 0) {
            this.codeView.setTextColor(T3Color);
            this.nameView.setTextColor(T1Color);
            this.fixedHeaderView.setCellDefaultTextColor(T1Color);
            this.titleView.setTextColor(T3Color);
            // The dimension is read from titleView's resources on each theme pass and passed, with
            // T3Color, into Drawables.setDrawable; all other arguments are fixed.
            float titleDimension = this.titleView.getResources().getDimension(2131166765);
            Drawables.setDrawable(this.titleView, 0, null, T3Color, 0f, 1, 0f, 0f, 0f, titleDimension, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, goodsNameValue);
        }
        // Item-driven updates: the tags binding gets goods, which may be null. titleView's
        // visibility follows whether the limit-days text is non-empty, while its text is the goods
        // value.
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, priceText);
            BindingAdapters.bindCellContent(this.fixedHeaderView, listItem);
            this.includedTagsBinding.setGoods(goods);
            BindingAdapters.bindGoneUnless(this.titleView, TagsIsNotEmpty);
            TextViewBindingAdapter.setText(this.titleView, goodsValue);
            TextViewBindingAdapter.setText(this.subtitleView, myTagsTagsString);
        }
        // The price colour is set from MColor, which combines theme and goods.
        if ((dirtyFlags & 0x89L) != 0) {
            this.priceView.setTextColor(MColor);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.fixedHeaderView.setCellCountOneScreen(cellCountOneScreen);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.fixedHeaderView.setCellFixedWidth(cellFixedWidth);
        }
        // Runs only on a full invalidate, so the subtitle's colour and drawable come from fixed
        // resources and do not follow theme changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.subtitleView.setTextColor(ViewDataBinding.getColorFromResource(this.subtitleView, 2131100508));
            Drawables.setDrawable(this.subtitleView, 0, null, ViewDataBinding.getColorFromResource(this.subtitleView, 2131100508), 0f, 1, 0f, 0f, 0f, this.subtitleView.getResources().getDimension(2131166876), 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);
        }
        // The subtitle's visibility is set from showSubtitle whenever the item or the display mode
        // changes.
        if ((dirtyFlags & 0xa8L) != 0) {
            BindingAdapters.bindGoneUnless(this.subtitleView, showSubtitle);
        }
        // The included binding is bound last, after setGoods above, so it sees the current goods
        // in the same pass.
        executeBindingsOn(includedTagsBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): listItem.goods2.goodsName
        flag 2 (0x4L): listItem.goods2.goodsCode
        flag 3 (0x8L): listItem
        flag 4 (0x10L): cellFixedWidth
        flag 5 (0x20L): displayMode
        flag 6 (0x40L): cellCountOneScreen
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): displayMode == 2
        flag 9 (0x200L): !(displayMode == 2)
    flag mapping end*/
}
