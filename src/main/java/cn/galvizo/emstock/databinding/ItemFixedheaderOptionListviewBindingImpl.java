/*
 * Binds one list row to a GoodsListItem, three ints (color mode, direction, position), the shared
 * theme, and the goods' name and code observables. Setters and observable callbacks OR bits into
 * mDirtyFlags under the object lock. executeBindings takes and clears those bits, recomputes only
 * the values whose masks overlap them, and pushes the results into the views. The included tags
 * binding in mboundView10 is kept in step: it is invalidated, polled for pending work, given the
 * lifecycle owner and the goods, and executed at the end of each pass. Bits: 0x1 theme, 0x2 name,
 * 0x4 code, 0x8 item, 0x10 colorMode, 0x20 direction, 0x40 position, 0x80 full refresh.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemFixedheaderOptionListviewBindingImpl extends ItemFixedheaderOptionListviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 12 matches the 12 slots that mapBindings fills. Slot 2 holds the include, whose
        // binding lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, new String[] {"include_goods_list_tags"}, new int[] {10}, new int[] {R.layout.include_goods_list_tags});
        sViewsWithIds = new SparseIntArray();
        // emotion_goods is found only by its id and goes to slot 11, which reaches the superclass
        // as its sixth view argument.
        sViewsWithIds.put(R.id.emotion_goods, 11);
    }
    /**
     * Starts with all bits set, so a pass is pending even before the constructor's invalidateAll
     * narrows the flags to 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @Nullable
    private final IncludeGoodsListTagsBinding mboundView10;

    public ItemFixedheaderOptionListviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns an array indexed by slot, which the
        // private constructor casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemFixedheaderOptionListviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 theme, 1 goods name and 2 goods code,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[1]
            , (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (cn.galvizo.acg.widget.FixedHeaderItemView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // mapBindings used view tags to find these views. Each tag is cleared once the reference
        // has been stored.
        this.containerLayout.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.changeText.setTag(null);
        this.arrowImage.setTag(null);
        this.itemView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView10 = (cn.galvizo.emstock.databinding.IncludeGoodsListTagsBinding) bindings[10];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView10);
        this.valueText.setTag(null);
        this.extraText.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask tested in executeBindings contains
                // 0x80, so this single bit makes the next pass refresh everything.
                mDirtyFlags = 0x80L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        mboundView10.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. If none is set, the include is asked as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableId is compared with literal ids. Any id that is not recognised returns false
        // without changing state. For example, 63 routes to setDirection.
        boolean variableSet = true;
        if (221 == variableId) {
            setItem((cn.galvizo.acg.act.market.listmore.GoodsListItem) variable);
        }
        else if (64 == variableId) {
            // The value is unboxed from the Object, so a null would throw NullPointerException
            // here.
            setColorMode((int) variable);
        }
        else if (63 == variableId) {
            setDirection((int) variable);
        }
        else if (24 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.act.market.listmore.GoodsListItem Item) {
        // The field is written before its bit is set. notifyPropertyChanged tells listeners of id
        // 221, and requestRebind schedules executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Override
    public void setColorMode(int ColorMode) {
        this.colorMode = ColorMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setDirection(int SortIndex) {
        // The parameter named SortIndex is stored in mDirection, and executeBindings reads it back
        // as sortIndex.
        this.mDirection = SortIndex;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Unknown slots
        // return false, so they cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeItemGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemGoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Returning true tells the framework
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemGoodsName(androidx.databinding.ObservableField<java.lang.String> ItemGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemGoodsCode(androidx.databinding.ObservableField<java.lang.String> ItemGoodsCode, int fieldId) {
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
        // The flags are copied and cleared under the lock. A setter that runs during the pass then
        // sets new bits for the following pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass uses one consistent set of values.
        GoodsListItem item = mItem;
        int colorMode = this.colorMode;
        int sortIndex = mDirection;
        int position = mPosition;
        ThemeColors theme = null;
        String formattedPrice;
        String formattedName;
        boolean extraDefaultVisible;
        String itemGoodsCodeGet;
        Drawable arrowDrawable;
        boolean hasDianpingFlag;
        Goods itemGoods;
        String itemGoodsLimitDays;
        boolean hasLimitDays;
        String goodsValue;

        // The mask 0x8f covers item, name, code, theme and full refresh. The goods object is
        // needed by all of them, including the theme-based color below.
        if ((dirtyFlags & 0x8fL) != 0) {
            if (item != null) {
                itemGoods = item.getGoods();
            } else {
                itemGoods = null;
            }
            // The mask 0x88 means the item changed or a full refresh is pending. Only then are
            // value, limit days, formatted price and the arrow recomputed.
            long itemFlags = dirtyFlags & 0x88L;
            if (itemFlags != 0) {
                goodsValue = DataUtils.getValue(itemGoods, -56);
                itemGoodsLimitDays = DataUtils.formatLimitsDays(itemGoods);
                formattedPrice = DataUtils.formatPrice(itemGoods, 6);
                hasLimitDays = Util.isNotEmpty(itemGoodsLimitDays);
            } else {
                goodsValue = null;
                formattedPrice = null;
                itemGoodsLimitDays = null;
                hasLimitDays = false;
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                ObservableField<String> itemGoodsName;
                if (itemGoods != null) {
                    itemGoodsName = itemGoods.goodsName;
                } else {
                    itemGoodsName = null;
                }
                // Moves the slot 1 listener to the current goods' name field. A null field leaves
                // the slot with nothing to observe.
                updateRegistration(1, itemGoodsName);
                formattedName = DataUtils.formatValue(itemGoodsName != null ? itemGoodsName.get() : null);
            } else {
                formattedName = null;
            }
            // extraDefaultVisible is the fallback used by extraVisible when the limit-days branch
            // does not apply.
            extraDefaultVisible = false;
            if ((dirtyFlags & 0x8cL) != 0) {
                ObservableField<String> itemGoodsCode;
                if (itemGoods != null) {
                    itemGoodsCode = itemGoods.goodsCode;
                } else {
                    itemGoodsCode = null;
                }
                // Registers slot 2 on the goods code field. A missing field or goods yields null
                // text.
                updateRegistration(2, itemGoodsCode);
                if (itemGoodsCode != null) {
                    itemGoodsCodeGet = itemGoodsCode.get();
                } else {
                    itemGoodsCodeGet = null;
                }
            } else {
                itemGoodsCodeGet = null;
            }
            if (itemFlags != 0) {
                int dianpingFlag;
                if (item != null) {
                    dianpingFlag = item.getDianpingFlag();
                } else {
                    dianpingFlag = 0;
                }
                // the arrow shows for any non-zero flag; its drawable depends on whether the flag is 1
                hasDianpingFlag = dianpingFlag != 0;
                boolean isDianpingFlag1 = dianpingFlag == 1;
                dirtyFlags |= isDianpingFlag1 ? 0x200L : 0x100L;
                // Example: a flag of 1 shows the red arrow and a flag of 2 shows the green one. A
                // flag of 0 still loads the green drawable, but the arrow is set to gone.
                arrowDrawable = isDianpingFlag1 ? AppCompatResources.getDrawable(this.arrowImage.getContext(), R.drawable.ic_arrow_down_red)
                        : AppCompatResources.getDrawable(this.arrowImage.getContext(), R.drawable.ic_arrow_down_green);
            } else {
                arrowDrawable = null;
                hasDianpingFlag = false;
            }
        } else {
            extraDefaultVisible = false;
            itemGoods = null;
            goodsValue = null;
            itemGoodsCodeGet = null;
            arrowDrawable = null;
            formattedName = null;
            formattedPrice = null;
            itemGoodsLimitDays = null;
            hasDianpingFlag = false;
            hasLimitDays = false;
        }

        int t1Color;
        int t3Color;
        int colorPercent;
        // Listens to ThemeUtil.currentTheme in slot 0, so a theme change sets bit 0x1.
        // colorPercent is derived from the theme and the goods whenever either of them changes.
        if ((dirtyFlags & 0x89L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            theme = themeField != null ? themeField.get() : null;
            colorPercent = ColorUtils.getColorByPoM(theme, itemGoods, 84);
            // On an item-only pass, t1 and t3 stay 0. That is harmless, because they are applied
            // only under mask 0x81.
            if ((dirtyFlags & 0x81L) != 0 && theme != null) {
                t1Color = theme.t1Color;
                t3Color = theme.t3Color;
            } else {
                t3Color = 0;
                t1Color = 0;
            }
        } else {
            t3Color = 0;
            t1Color = 0;
            colorPercent = 0;
        }

        // The mask 0xa8 covers direction, item and full refresh. It decides which branch of the
        // extra-text visibility is taken.
        long sortFlags = dirtyFlags & 0xa8L;
        boolean isSortIndex2;
        boolean notSortIndex2;
        if (sortFlags != 0) {
            // isSortIndex2 is only read inside the 0xa0 branch, so it is computed only when the
            // direction or a full refresh is dirty.
            isSortIndex2 = (dirtyFlags & 0xa0L) != 0 && sortIndex == 2;
            notSortIndex2 = sortIndex != 2;
            if (notSortIndex2) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        } else {
            isSortIndex2 = false;
            notSortIndex2 = false;
        }
        long positionFlags = dirtyFlags & 0xc0L;
        // When sortIndex is not 2, the limit days are refetched from the item. Example: a
        // direction-only change from 2 to 0 skipped the first block and left itemGoods null, and
        // this step restores hasLimitDays from the current goods.
        if ((dirtyFlags & 0x800L) != 0) {
            if (item != null) {
                itemGoods = item.getGoods();
            }
            itemGoodsLimitDays = DataUtils.formatLimitsDays(itemGoods);
            hasLimitDays = Util.isNotEmpty(itemGoodsLimitDays);
        }
        long extraVisibilityFlags = dirtyFlags & 0xa8L;
        // This reads as (flags && notSortIndex2) ? hasLimitDays : false. Example: sortIndex 2
        // always hides extraText, while sortIndex 0 with non-empty limit days shows it.
        boolean extraVisible = extraVisibilityFlags != 0 && notSortIndex2 ? hasLimitDays : extraDefaultVisible;

        if ((dirtyFlags & 0xa0L) != 0) {
            // containerLayout is shown only when sortIndex is 2. The raw sortIndex is also passed
            // to the cell view.
            VisibilityUtils.bindGoneUnless(this.containerLayout, isSortIndex2);
            VisibilityUtils.bindFixedCellCount(this.itemView, sortIndex);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // priceText receives the goods code string.
            TextViewBindingAdapter.setText(this.priceText, itemGoodsCodeGet);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // t3Color goes to priceText and valueText, and t1Color goes to nameText and to the
            // cell's default text color.
            this.priceText.setTextColor(t3Color);
            this.nameText.setTextColor(t1Color);
            this.itemView.setCellDefaultTextColor(t1Color);
            this.valueText.setTextColor(t3Color);
            // The x4 dimension is read from resources again on each theme pass and passed to the
            // drawable binder along with t3Color.
            float dimension = this.valueText.getResources().getDimension(R.dimen.x4);
            Drawables.bindTextAndDrawablesInfo(this.valueText, 0, null, t3Color, 0.0F, 1, 0.0F, 0.0F, 0.0F, dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
        if ((dirtyFlags & 0x8aL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, formattedName);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // changeText shows the formatted price. valueText shows goodsValue, but it is visible
            // only when the limit-days text is non-empty. extraText shows the limit-days text
            // itself.
            TextViewBindingAdapter.setText(this.changeText, formattedPrice);
            VisibilityUtils.bindGoneUnless(this.arrowImage, hasDianpingFlag);
            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, arrowDrawable);
            VisibilityUtils.bindCellContent(this.itemView, item);
            // The include receives the goods here and renders it when executeBindingsOn runs at
            // the end of this pass.
            this.mboundView10.setGoods(itemGoods);
            VisibilityUtils.bindGoneUnless(this.valueText, hasLimitDays);
            TextViewBindingAdapter.setText(this.valueText, goodsValue);
            TextViewBindingAdapter.setText(this.extraText, itemGoodsLimitDays);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // changeText's color comes from colorPercent, so it refreshes when either the theme or
            // the item changes.
            this.changeText.setTextColor(colorPercent);
        }
        if (positionFlags != 0) {
            // The position value is forwarded unchanged to setCellCountOneScreen.
            this.itemView.setCellCountOneScreen(position);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The colorMode value is forwarded unchanged to setCellFixedWidth.
            this.itemView.setCellFixedWidth(colorMode);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // These values come only from resources, so they are applied on full refresh alone.
            this.extraText.setTextColor(getColorFromResource(this.extraText, R.color.color_text_dark_desc));
            int extraTextColor = getColorFromResource(this.extraText, R.color.color_text_dark_desc);
            Drawables.bindTextAndDrawablesInfo(this.extraText, 0, null, extraTextColor, 0.0F, 1, 0.0F, 0.0F, 0.0F,
                    this.extraText.getResources().getDimension(R.dimen.x7), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
        if (extraVisibilityFlags != 0) {
            // extraText visibility is updated whenever the direction or the item changes, using
            // the value traced above.
            VisibilityUtils.bindGoneUnless(this.extraText, extraVisible);
        }
        // Runs the include's pending bindings after it has received its goods above.
        executeBindingsOn(mboundView10);
    }
}
