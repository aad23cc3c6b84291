/*
 * Binds one goods row of a fixed-header stock list from three inputs: the item, a highlight flag
 * and a mode. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind, and
 * executeBindings later takes and clears those bits so that only the affected views are updated.
 * The shared theme holder and the goods' name and code observable fields are registered as local
 * fields 0 to 2, so their changes come back through onFieldChange as bits 0x1, 0x2 and 0x4. The
 * included tags layout is a child binding that is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.value.detail.stockpool.StockPoolViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class ItemFixedheaderListviewStrategyStockPoolBindingImpl extends ItemFixedheaderListviewStrategyStockPoolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout maps 13 view slots; slot 5, the LinearLayout held in mboundView5, hosts the
        // included tags layout, whose binding is stored in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(5, 
            new String[] {"include_goods_list_tags"},
            new int[] {11},
            new int[] {cn.galvizo.emstock.R.layout.include_goods_list_tags});
        sViewsWithIds = new SparseIntArray();
        // The view with id header_item gets fixed slot 12 so mapBindings can find it by id; it is
        // the FrameLayout argument passed to the superclass.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.header_item, 12);
    }
    // pending rebind bits, cleared in executeBindings
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final AutoShrinkTextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Child binding for the included tags layout; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    private final IncludeGoodsListTagsBinding mboundView11;

    /**
     * Maps the 13 view slots from the inflated root using the include and id tables above, then
     * hands the resulting array to the private constructor.
     */
    public ItemFixedheaderListviewStrategyStockPoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemFixedheaderListviewStrategyStockPoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to the superclass is the number of observable local fields this binding can
        // register: theme holder, goods name and goods code, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[7]
            , (DigitalTextView) bindings[6]
            , (AutoShrinkTextView) bindings[4]
            , (DigitalTextView) bindings[8]
            , (FrameLayout) bindings[12]
            , (FixedHeaderItemView) bindings[10]
            , (TextView) bindings[9]
            );
        this.contentLayout.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.changeText.setTag(null);
        this.headerItem.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AutoShrinkTextView) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[3];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView11 = (IncludeGoodsListTagsBinding) bindings[11];
        // Marks the included binding as contained, so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.mboundView11);
        this.codeText.setTag(null);
        setRootTag(root);
        // Starting with the full-refresh bit makes the first executeBindings fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every block mask in executeBindings except the derived 0x200
                // check, so this single bit refreshes the whole row.
                mDirtyFlags = 0x40L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (221 == variableId) {
            setItem((GoodsListItem) variable);
        }
        else if (79 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (63 == variableId) {
            setMode((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GoodsListItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setMode(int Mode) {
        this.mode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeItemGoods2GoodsName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemGoods2GoodsCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object change (BR._all), as sent when the ObservableField's value is set,
        // marks the bit; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemGoods2GoodsName(ObservableField<String> ItemGoods2GoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemGoods2GoodsCode(ObservableField<String> ItemGoods2GoodsCode, int fieldId) {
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
        // The bits are copied and cleared under the lock before the views are touched, so a setter
        // called during the update sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsListItem item = this.item;
        boolean highlighted = this.highlighted;
        int mode = this.mode;
        Goods itemGoods2 = null;
        String itemGoods2GetValue56 = null;
        String itemGoods2Price = null;
        String itemGoods2GoodsName = null;
        String itemGoods2GoodsCode = null;
        String viewmodelStrategyMaskName = null;
        boolean itemGoodsLimitsDaysIsNotEmpty = false;
        boolean isOptionGoods = false;

        // Goods are read only when the item, the full refresh or one of the three observed fields
        // changed (0x4f = 0x40|0x8|0x4|0x2|0x1).
        if ((dirtyFlags & 0x4fL) != 0) {

            // With a null item, itemGoods2 stays null and the DataUtils, ColorUtils and maskName
            // calls below all receive null.
            if (item != null) {
                // read item.goods2
                itemGoods2 = item.getGoods();
            }
            // On an item change or full refresh, DataUtils derives the texts from the goods, and
            // StockPoolViewModel.maskName is applied to the goods code.
            if ((dirtyFlags & 0x48L) != 0) {

                itemGoods2GetValue56 = DataUtils.getValue(itemGoods2, -56);
                String itemGoodsLimitsDays = DataUtils.formatLimitsDays(itemGoods2);
                itemGoods2Price = DataUtils.formatPrice(itemGoods2, 6);
                String itemGoods1GoodsCode = null;
                if (itemGoods2 != null) {
                    itemGoods1GoodsCode = itemGoods2.getCode();
                }
                // Only whether the limits-days text is non-empty is kept; it decides whether
                // codeText is visible.
                itemGoodsLimitsDaysIsNotEmpty = Util.isNotEmpty(itemGoodsLimitsDays);
                viewmodelStrategyMaskName = StockPoolViewModel.maskName(itemGoods1GoodsCode);
            }
            // The theme bit is included because the option check chooses between a resource color
            // and a theme color for the name. With no goods, id 0 is still looked up.
            if ((dirtyFlags & 0x49L) != 0) {
                int itemGoods2GoodsId = 0;
                if (itemGoods2 != null) {
                    itemGoods2GoodsId = itemGoods2.getGoodsId();
                }
                isOptionGoods = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(itemGoods2GoodsId);
                // The branch is recorded in the local flags, 0x400 if the goods is in the option
                // list and 0x200 if not; 0x200 later loads the theme's primary color for the name.
                if (isOptionGoods) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Local field 1 is re-registered on the current goods' name field, so a new item moves
            // the listener off the old goods; a null field unregisters it.
            if ((dirtyFlags & 0x4aL) != 0) {
                ObservableField<String> itemGoods2GoodsNameField = null;
                if (itemGoods2 != null) {
                    itemGoods2GoodsNameField = itemGoods2.goodsName;
                }
                updateRegistration(1, itemGoods2GoodsNameField);
                if (itemGoods2GoodsNameField != null) {
                    itemGoods2GoodsName = itemGoods2GoodsNameField.get();
                }
            }
            // Same as above for the goods code field, registered as local field 2.
            if ((dirtyFlags & 0x4cL) != 0) {
                ObservableField<String> itemGoods2GoodsCodeField = null;
                if (itemGoods2 != null) {
                    itemGoods2GoodsCodeField = itemGoods2.goodsCode;
                }
                updateRegistration(2, itemGoods2GoodsCodeField);
                if (itemGoods2GoodsCodeField != null) {
                    itemGoods2GoodsCode = itemGoods2GoodsCodeField.get();
                }
            }
        }
        // Computed only when the highlight or full-refresh bit is set, which is also the only case
        // in which the block that uses it runs.
        boolean notHighlighted = (dirtyFlags & 0x50L) != 0 ? !highlighted : false;

        ThemeColors themeHolderGet = null;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;
        int changeTextColor = 0;
        // The theme holder is the static ThemeUtil.currentTheme, registered as local field 0, so a
        // theme switch sets bit 0x1 and recolors the row. The change text color depends on both
        // the theme and the goods.
        if ((dirtyFlags & 0x49L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.currentTheme;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            }
            changeTextColor = ColorUtils.getColorByPoM(themeHolderGet, itemGoods2, 84);
            // Primary and secondary colors are copied here only on a theme or full refresh (0x41);
            // a pass for an item change alone leaves them 0 at this point.
            if ((dirtyFlags & 0x41L) != 0 && themeHolderGet != null) {
                primaryTextColor = themeHolderGet.primaryTextColor;
                secondaryTextColor = themeHolderGet.secondaryTextColor;
            }
        }

        int contentLayoutVISIBLEContentLayoutGONE = 0;
        // Mode 2 shows the content layout; any other mode, for example 0, sets it to GONE.
        if ((dirtyFlags & 0x60L) != 0) {
            boolean modeMode2 = mode == 2;
            if(modeMode2) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            contentLayoutVISIBLEContentLayoutGONE = modeMode2 ? View.VISIBLE : View.GONE;
        }
        // goods not in the option list use the theme's text color for the name
        if ((dirtyFlags & 0x200L) != 0 && themeHolderGet != null) {
            primaryTextColor = themeHolderGet.primaryTextColor;
        }
        int nameTextColor = 0;
        if ((dirtyFlags & 0x49L) != 0) {
            // Goods in the option list take a fixed color resource, and the others take
            // primaryTextColor. Example: after setItem alone (0x8) for goods not in the list,
            // 0x200 is set at the option check, primaryTextColor gets the theme value and the name
            // uses it. With no current theme it stays 0.
            nameTextColor = isOptionGoods ? getColorFromResource(this.nameText, 2131100480) : primaryTextColor;
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            this.contentLayout.setVisibility(contentLayoutVISIBLEContentLayoutGONE);
            VisibilityUtils.bindHeaderItemMode(this.headerItem, mode);
        }
        // priceText shows the string from the observed goods code field.
        if ((dirtyFlags & 0x4cL) != 0) {

            TextViewBindingAdapter.setText(this.priceText, itemGoods2GoodsCode);
        }
        // Runs on a theme change or full refresh. The secondary color goes to priceText and
        // codeText, and the primary color goes to the header cells and mboundView3. codeText also
        // gets a background in the secondary color, sized by a dimension read from resources.
        if ((dirtyFlags & 0x41L) != 0) {

            this.priceText.setTextColor(secondaryTextColor);
            this.headerItem.setCellDefaultTextColor(primaryTextColor);
            this.mboundView3.setTextColor(primaryTextColor);
            this.codeText.setTextColor(secondaryTextColor);
            float dimension = this.codeText.getResources().getDimension(2131166765);
            Drawables.setViewBackground(this.codeText, 0, null, secondaryTextColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
        }
        // nameText shows the string from the observed goods name field.
        if ((dirtyFlags & 0x4aL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, itemGoods2GoodsName);
        }
        // Runs on an item change, a theme change or a full refresh, so a theme switch recolors the
        // name and change text with the colors computed above.
        if ((dirtyFlags & 0x49L) != 0) {

            this.nameText.setTextColor(nameTextColor);
            this.changeText.setTextColor(changeTextColor);
        }
        // changeText shows the formatted price and mboundView3 the masked name. codeText shows the
        // -56 value and is visible only when the limits-days text is non-empty. The header cells
        // get the item, and the included tags binding gets the goods.
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.changeText, itemGoods2Price);
            VisibilityUtils.bindFixedHeaderCellContent(this.headerItem, item);
            TextViewBindingAdapter.setText(this.mboundView3, viewmodelStrategyMaskName);
            mboundView11.setGoods(itemGoods2);
            VisibilityUtils.bindingVisibleGone(this.codeText, itemGoodsLimitsDaysIsNotEmpty);
            TextViewBindingAdapter.setText(this.codeText, itemGoods2GetValue56);
        }
        // When highlighted, mboundView2 is hidden and mboundView4 is shown; when not highlighted,
        // the reverse.
        if ((dirtyFlags & 0x50L) != 0) {

            VisibilityUtils.bindingVisibleGone(this.mboundView2, notHighlighted);
            VisibilityUtils.bindingVisibleGone(this.mboundView4, highlighted);
        }
        // batch finished
        executeBindingsOn(mboundView11);
    }
}
