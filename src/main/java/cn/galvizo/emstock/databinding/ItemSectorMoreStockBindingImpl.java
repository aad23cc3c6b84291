/*
 * Binds a GoodsListItem into a stock row: code, name, price and tag texts, a header cell view and
 * an included tags layout. Colours come from ThemeUtil's theme holder and from whether the goods
 * is in OptionGoodsManager. The theme holder, goods name and goods code observables, and setItem,
 * only set bits in mDirtyFlags. executeBindings takes those bits and rewrites only the views whose
 * inputs changed, then hands the goods to the included binding and runs its pending pass. Bits:
 * 0x1 theme, 0x2 name, 0x4 code, 0x8 new item, 0x10 full refresh; 0x20 and 0x40 are added during a
 * pass to pick the name colour.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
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
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;
import cn.galvizo.acg.widget.nodrawables.Drawables;

public class ItemSectorMoreStockBindingImpl extends ItemSectorMoreStockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; slot 2 holds an included goods-tags layout, whose binding goes into
        // slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"include_goods_list_tags"},
            new int[] {7},
            new int[] {R.layout.include_goods_list_tags});

        // Views at slots 8 and 9 are located by view id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297856, 8);
        sViewsWithIds.put(2131297086, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @Nullable
    private final IncludeGoodsListTagsBinding mboundView7;

    public ItemSectorMoreStockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSectorMoreStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable fields: local field 0 is the theme holder, 1 the goods name and 2 the goods
        // code.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[9]
            , (DigitalTextView) bindings[3]
            , (AutoShrinkTextView) bindings[1]
            , (DigitalTextView) bindings[4]
            , (LinearLayout) bindings[8]
            , (FixedHeaderItemView) bindings[6]
            , (TextView) bindings[5]
            );
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.headerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (IncludeGoodsListTagsBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView7);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding is reset too, so a full refresh also redraws the tags layout.
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is still owed if either this binding or the included one has dirty bits.
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 221, the id setItem reports through notifyPropertyChanged, is accepted; other
        // ids return false and change nothing.
        if (221 == variableId) {
            setItem((GoodsListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GoodsListItem Item) {
        // The item goes into mGoods, and bit 0x8 refreshes text, price, tags and colours for it. A
        // null item is bound as no goods, with goods id 0 for the checking lookup.
        this.mGoods = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same lifecycle owner as this row.
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings; unknown slots return false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onCodeChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object change (BR._all) marks the input dirty; any other property id
        // returns false. The name and code callbacks below follow the same rule.
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> Name, int fieldId) {
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeChanged(ObservableField<String> Code, int fieldId) {
        if (fieldId == cn.galvizo.emstock.BR._all) {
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
        // Taken and cleared under the lock, so changes during the pass set new bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsListItem item = mGoods;
        // 0x19 covers a theme change, a new item and a full refresh, which are every input of the
        // name and price colours.
        long themeFlags = dirtyFlags & 0x19L;
        ThemeColors theme;
        int t1Color;
        int t3Color;
        if (themeFlags != 0) {
            ObservableField<ThemeColors> viewModelThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, viewModelThemeHolder);
            if (viewModelThemeHolder != null) {
                theme = viewModelThemeHolder.get();
            } else {
                theme = null;
            }
            // t1Color and t3Color are taken only for a theme change or full refresh (0x11). After
            // setItem alone both stay 0 here, and t1Color may be read later at the 0x20 step.
            if ((dirtyFlags & 0x11L) != 0 && theme != null) {
                t1Color = theme.t1Color;
                t3Color = theme.t3Color;
            } else {
                t3Color = 0;
                t1Color = 0;
            }
        } else {
            t3Color = 0;
            theme = null;
            t1Color = 0;
        }
        Goods item2;
        int colorGet;
        boolean viewModelIsOnChecking;
        String formatPrice;
        boolean utilIsNotEmpty;
        String formatValue;
        String CodeGet;
        String getValue;
        // 0x1f: runs for any of the five input bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (item != null) {
                item2 = item.getGoods();
            } else {
                item2 = null;
            }
            if (themeFlags != 0) {
                // Goods id 0 is looked up when there is no item or goods.
                int goodsId = item2 != null ? item2.getGoodsId() : 0;
                // The price colour is computed from the theme and the goods on every colour pass,
                // whether or not the goods is checked.
                colorGet = ColorUtils.getColorByPoM(theme, item2, 84);
                viewModelIsOnChecking = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goodsId);
                if (themeFlags != 0) {
                    // 0x40: colour from the stop resource, 0x20: colour from the theme
                    if (viewModelIsOnChecking) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                colorGet = 0;
                viewModelIsOnChecking = false;
            }
            // 0x18: price, tag text and tag visibility depend only on the item, so they are
            // recomputed just for a new item or a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {
                getValue = DataUtils.getValue(item2, -56);
                String formatLimitsDays = DataUtils.formatLimitsDays(item2);
                formatPrice = DataUtils.formatPrice(item2, 6);
                // The tag is shown only when formatLimitsDays gives a non-empty string, while its
                // text comes from DataUtils.getValue.
                utilIsNotEmpty = Util.isNotEmpty(formatLimitsDays);
            } else {
                getValue = null;
                utilIsNotEmpty = false;
                formatPrice = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> NameGoodsName;
                if (item2 != null) {
                    NameGoodsName = item2.goodsName;
                } else {
                    NameGoodsName = null;
                }
                // Re-points local field 1 at the current goods' name, so a later name change
                // reaches onNameChanged.
                updateRegistration(1, NameGoodsName);
                // A missing name field still calls DataUtils.formatValue, with null.
                formatValue = DataUtils.formatValue(NameGoodsName != null ? NameGoodsName.get() : null);
            } else {
                formatValue = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> CodeGoodsCode;
                if (item2 != null) {
                    CodeGoodsCode = item2.goodsCode;
                } else {
                    CodeGoodsCode = null;
                }
                // Re-points local field 2 at the current goods' code field.
                updateRegistration(2, CodeGoodsCode);
                if (CodeGoodsCode != null) {
                    CodeGet = CodeGoodsCode.get();
                } else {
                    CodeGet = null;
                }
            } else {
                CodeGet = null;
            }
        } else {
            formatValue = null;
            CodeGet = null;
            colorGet = 0;
            viewModelIsOnChecking = false;
            getValue = null;
            utilIsNotEmpty = false;
            item2 = null;
            formatPrice = null;
        }
        // Example: after setItem alone, dirtyFlags is 0x8, so t1Color is still 0. For a goods not
        // in OptionGoodsManager, 0x20 was added and t1Color comes from the theme read above, so
        // the name gets theme.t1Color rather than 0.
        if ((dirtyFlags & 0x20L) != 0 && theme != null) {
            t1Color = theme.t1Color;
        }
        long colorFlags = 0x19L & dirtyFlags;
        int nameColor;
        if (colorFlags != 0) {
            // Checked goods take the name colour through the name view; others take t1Color.
            if (viewModelIsOnChecking) {
                nameColor = getColorFromResource(this.nameText, 2131100480);
            } else {
                nameColor = t1Color;
            }
        } else {
            nameColor = 0;
        }
        // Code text follows the code field, the item or a full refresh, and is set as read,
        // without the DataUtils formatting the name gets.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.codeText, CodeGet);
        }
        // Theme-driven colours are applied only for a theme change or a full refresh, so setItem
        // alone keeps the code, tag and header colours from earlier passes.
        if ((dirtyFlags & 0x11L) != 0) {
            this.codeText.setTextColor(t3Color);
            this.headerView.setCellDefaultTextColor(t1Color);
            this.tagText.setTextColor(t3Color);
            // The tag background is rebuilt from t3Color and this dimension on each of these
            // passes, so it follows theme changes.
            float dimension = this.tagText.getResources().getDimension(2131166765);
            Drawables.setViewBackground(this.tagText, 0, null, t3Color, 0.0F, 1, 0.0F, 0.0F, 0.0F, dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, formatValue);
        }
        if (colorFlags != 0) {
            this.nameText.setTextColor(nameColor);
            // The price colour shares the name colour's trigger (0x19) because both depend on the
            // theme and the goods.
            this.priceText.setTextColor(colorGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, formatPrice);
            BindingAdapters.bindCellContent(this.headerView, item);
            // Passes the goods, possibly null, to the included tags layout.
            this.mboundView7.setGoods(item2);
            BindingAdapters.bindGoneUnless(this.tagText, utilIsNotEmpty);
            TextViewBindingAdapter.setText(this.tagText, getValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The header layout is fixed and is set only on a full refresh: two fixed cells, fixed
            // cell width 0 and four cells per screen.
            BindingAdapters.bindFixedCellCount(this.headerView, 2);
            this.headerView.setCellFixedWidth(0);
            this.headerView.setCellCountOneScreen(4);
        }
        // Runs the included binding's pending pass after setGoods above, so the tags layout shows
        // this pass's goods.
        executeBindingsOn(mboundView7);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10, which
     * every input mask in executeBindings includes.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
