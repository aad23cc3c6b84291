/*
 * Binds one row of a fixed-header goods list by pushing a GoodsListItem and an int position into
 * text views, a fixed-header cell strip and an included tag binding, and recolouring them from the
 * shared theme. Setters and observable callbacks only set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings later snapshots and clears those bits, then recomputes and
 * writes only the view groups whose masks match. Three observables are watched through local slots
 * 0 to 2: the theme field, and the name and code fields of the current item's goods. The included
 * binding is invalidated, polled, given the lifecycle owner and executed alongside this one.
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
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemFixedheaderListviewBindingImpl extends ItemFixedheaderListviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots are used; view slot 2 is the container of the include, and slot 8
        // receives the include_goods_list_tags binding inflated inside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"include_goods_list_tags"},
            new int[] {8},
            new int[] {R.layout.include_goods_list_tags});
        // Views that carry only an id are mapped into slots too; tvColumnPurchase lands in slot 9,
        // which the super call passes on as a LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvColumnPurchase, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Receives the row's goods in executeBindings and is driven through invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindingsOn from this binding.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeGoodsListTagsBinding mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks the root view and fills a ten-element array using sIncludes and
     * sViewsWithIds before the private constructor casts each slot.
     */
    public ItemFixedheaderListviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFixedheaderListviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots and matches the three cases in onFieldChange;
        // slots 4, 3, 1, 5, 9, 7 and 6 feed the parent's view fields in its parameter order.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[1]
            , (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (cn.galvizo.acg.widget.FixedHeaderItemView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag each mapped view carried so that mapBindings could find it.
        this.layoutItem.setTag(null);
        this.valueDigital.setTag(null);
        this.nameText.setTag(null);
        this.changeDigital.setTag(null);
        this.fixedHeader.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (cn.galvizo.emstock.databinding.IncludeGoodsListTagsBinding) bindings[8];
        // Registers the include as a child binding so it shares this binding's rebind cycle.
        setContainedBinding(this.mboundView8);
        this.priceText.setTag(null);
        setRootTag(root);
        // Marks the whole row dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only the all bit 0x20 is enough, because every group mask tested in
        // executeBindings contains 0x20, so each view is rebound.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The include is invalidated as well so its views are refreshed on the same pass.
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included binding also counts, so a caller waiting for a flush
        // covers both.
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the same numeric ids that the setters pass to notifyPropertyChanged; any
        // other id stores nothing and returns false.
        boolean variableSet = true;
        if (221 == variableId) {
            setListItem((cn.galvizo.acg.act.market.listmore.GoodsListItem) variable);
        }
        else if (63 == variableId) {
            // The cast unboxes an Integer, so a null value here throws NullPointerException.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable cn.galvizo.acg.act.market.listmore.GoodsListItem ListItem) {
        // The item is stored before its bit is set; bit 0x8 drives the goods, text, colour, cell
        // and include groups.
        this.mListItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Bit 0x10 only affects layoutItem visibility and the fixed header's cell count.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle.
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the first argument of the updateRegistration calls in executeBindings;
        // an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeGoodsListItemGoods2GoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeGoodsListItemGoods2GoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-object change notification marks the theme bit 0x1; returning true tells
        // the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsListItemGoods2GoodsName(androidx.databinding.ObservableField<java.lang.String> GoodsListItemGoods2GoodsName, int fieldId) {
        // Bit 0x2 limits the next pass to reading and writing the name (mask 0x2a), plus the goods
        // read under 0x2f.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsListItemGoods2GoodsCode(androidx.databinding.ObservableField<java.lang.String> GoodsListItemGoods2GoodsCode, int fieldId) {
        // Bit 0x4 limits the next pass to the code group (mask 0x2c), which sets valueDigital's
        // text.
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits
        // and cause another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsListItem listItem = mListItem;
        int position = mPosition;
        // 0x29 means theme, listItem or all changed, the cases in which the theme or the optional
        // state of the goods can change the name colour.
        long themeListItemFlags = dirtyFlags & 0x29L;
        ThemeColors themeRaw;
        int t3Color;
        int t1Color;
        if (themeListItemFlags != 0) {
            // read Theme
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            // Slot 0 is re-registered on each such pass so its listener follows whatever field
            // object ThemeUtil.theme currently holds.
            updateRegistration(0, theme);
            if (theme != null) {
                themeRaw = theme.get();
            } else {
                themeRaw = null;
            }
            // t1 and t3 are loaded here only when the theme itself or all changed (0x21); a
            // listItem-only change gets t1 later through bit 0x100.
            if ((dirtyFlags & 0x21L) != 0 && themeRaw != null) {
                t1Color = themeRaw.t1Color;
                t3Color = themeRaw.t3Color;
            } else {
                t1Color = 0;
                t3Color = 0;
            }
        } else {
            t1Color = 0;
            t3Color = 0;
            themeRaw = null;
        }
        Goods goods;
        int priceColor;
        boolean goodsIsOptional;
        String goodsPriceString;
        boolean goodsHasLimitsDays;
        String goodsNameString;
        String goodsCodeString;
        String goodsValueString;
        // 0x2f is every input bit except position, since each non-position group needs the goods
        // object.
        if ((dirtyFlags & 0x2fL) != 0) {
            // read listItem.goods2
            if (listItem != null) {
                goods = listItem.getGoods();
            } else {
                goods = null;
            }
            if (themeListItemFlags != 0) {
                int goodsId = goods != null ? goods.getGoodsId() : 0;
                // The price colour depends on both theme and goods, so it is recomputed under the
                // 0x29 mask and later applied to changeDigital.
                priceColor = ColorUtils.getColorByPoM(themeRaw, goods, 84);
                goodsIsOptional = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goodsId);
                // Recording the optional state as bit 0x200 or 0x100 lets the later t1 reload run
                // only for goods that take the theme colour.
                if (themeListItemFlags != 0) {
                    if (goodsIsOptional) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                goodsIsOptional = false;
                priceColor = 0;
            }
            // These strings depend only on the goods, so they are derived only when the item or
            // all changed.
            if ((dirtyFlags & 0x28L) != 0) {
                goodsValueString = DataUtils.getValue(goods, -56);
                String goodsLimitsDays = DataUtils.formatLimitsDays(goods);
                goodsPriceString = DataUtils.formatPrice(goods, 6);
                // This flag decides whether priceText is shown at all.
                goodsHasLimitsDays = Util.isNotEmpty(goodsLimitsDays);
            } else {
                goodsValueString = null;
                goodsHasLimitsDays = false;
                goodsPriceString = null;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableField<String> GoodsListItemGoods2GoodsName;
                if (goods != null) {
                    // read goods2.goodsName
                    GoodsListItemGoods2GoodsName = goods.goodsName;
                } else {
                    GoodsListItemGoods2GoodsName = null;
                }
                // Slot 1 moves its listener to the current goods' name field, or registers null
                // when there are no goods.
                updateRegistration(1, GoodsListItemGoods2GoodsName);
                if (GoodsListItemGoods2GoodsName != null) {
                    // read goods2.goodsName.get()
                    goodsNameString = GoodsListItemGoods2GoodsName.get();
                } else {
                    goodsNameString = null;
                }
            } else {
                goodsNameString = null;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableField<String> GoodsListItemGoods2GoodsCode;
                if (goods != null) {
                    // read goods2.goodsCode
                    GoodsListItemGoods2GoodsCode = goods.goodsCode;
                } else {
                    GoodsListItemGoods2GoodsCode = null;
                }
                // Slot 2 does the same for the code field, so a change to the code alone reaches
                // onFieldChange case 2.
                updateRegistration(2, GoodsListItemGoods2GoodsCode);
                if (GoodsListItemGoods2GoodsCode != null) {
                    // read goods2.goodsCode.get()
                    goodsCodeString = GoodsListItemGoods2GoodsCode.get();
                } else {
                    goodsCodeString = null;
                }
            } else {
                goodsCodeString = null;
            }
        } else {
            goodsCodeString = null;
            goodsNameString = null;
            goods = null;
            goodsIsOptional = false;
            goodsValueString = null;
            goodsHasLimitsDays = false;
            goodsPriceString = null;
            priceColor = 0;
        }
        long positionFlags = dirtyFlags & 0x30L;
        int positionVISIBLE;
        if (positionFlags != 0) {
            // read position == 2
            boolean positionEQTwo = position == 2;
            if (positionFlags != 0) {
                if (positionEQTwo) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read position == 2 ? View.VISIBLE : View.GONE
            positionVISIBLE = positionEQTwo ? View.VISIBLE : View.GONE;
        } else {
            positionVISIBLE = 0;
        }
        // Example: only listItem changed (dirty 0x8) and the goods is not optional; t1 was left at
        // 0 above and bit 0x100 was set, so t1 is read from the theme here and the name gets the
        // theme colour instead of 0.
        if ((dirtyFlags & 0x100L) != 0 && themeRaw != null) {
            t1Color = themeRaw.t1Color;
        }
        long nameColorFlags = dirtyFlags & 0x29L;
        int nameTextColor;
        if (nameColorFlags != 0) {
            // optional goods use a fixed resource color, the others the theme's t1 color
            if (goodsIsOptional) {
                nameTextColor = getColorFromResource(this.nameText, 2131100480);
            } else {
                nameTextColor = t1Color;
            }
        } else {
            nameTextColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutItem.setVisibility(positionVISIBLE);
            // The fixed header's cell count follows the raw position value as well.
            BindingAdapters.bindFixedCellCount(this.fixedHeader, position);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // valueDigital receives the goods code string read through slot 2.
            TextViewBindingAdapter.setText(this.valueDigital, goodsCodeString);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.valueDigital.setTextColor(t3Color);
            this.fixedHeader.setCellDefaultTextColor(t1Color);
            this.priceText.setTextColor(t3Color);
            // The background gets t3 as one colour argument and a dimension read from priceText's
            // resources; every other argument is passed as zero or null.
            float priceTextDimension = this.priceText.getResources().getDimension(2131166765);
            Drawables.setViewBackground(this.priceText, 0, null, t3Color, 0.0F, 1, 0.0F, 0.0F, 0.0F, priceTextDimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
            TextViewBindingAdapter.setText(this.nameText, goodsNameString);
        }
        // Shares the 0x29 mask with the colour calculation above, so both colours are written
        // together.
        if (nameColorFlags != 0) {
            this.nameText.setTextColor(nameTextColor);
            this.changeDigital.setTextColor(priceColor);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.changeDigital, goodsPriceString);
            // Cell content, the include's goods and priceText's visibility and text are all
            // refreshed from the same item in one step.
            BindingAdapters.bindCellContent(this.fixedHeader, listItem);
            this.mboundView8.setGoods(goods);
            // priceText is hidden unless formatLimitsDays returned a non-empty string, while its
            // text comes from getValue.
            BindingAdapters.bindGoneUnless(this.priceText, goodsHasLimitsDays);
            TextViewBindingAdapter.setText(this.priceText, goodsValueString);
        }
        // Runs the include's own pending bindings after this one's, on every pass.
        executeBindingsOn(mboundView8);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.theme
        flag 1 (0x2L): listItem.goods2.goodsName
        flag 2 (0x4L): listItem.goods2.goodsCode
        flag 3 (0x8L): listItem
        flag 4 (0x10L): position
        flag 5 (0x20L): all
        flag 6 (0x40L): position == 2 is false
        flag 7 (0x80L): position == 2 is true
        flag 8 (0x100L): goods is not optional
        flag 9 (0x200L): goods is optional
    flag mapping end*/
}
