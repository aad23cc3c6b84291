/*
 * Shows up to six goods entries in two rows of three included item layouts, and sets the whole
 * panel's visibility from Util.isNotEmpty on the list. The two setters store the list or the
 * callback, set a dirty bit and request a rebind. executeBindings then gives list entries 0 to 5
 * to the six items and the callback to all of them, and sets the root's visibility. No observable
 * fields are registered, so onFieldChange has nothing to handle.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.Util;

import java.util.List;

public class PagerQuoteStockPopGoodsBindingImpl extends PagerQuoteStockPopGoodsBinding {

    /**
     * The first row (view index 1) holds items in slots 3, 4 and 5; the second row (view index 2)
     * holds items in slots 6, 7 and 8 of the nine-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"item_quote_stock_pop_goods", "item_quote_stock_pop_goods", "item_quote_stock_pop_goods"},
            new int[] {3, 4, 5},
            new int[] {cn.galvizo.emstock.R.layout.item_quote_stock_pop_goods, cn.galvizo.emstock.R.layout.item_quote_stock_pop_goods, cn.galvizo.emstock.R.layout.item_quote_stock_pop_goods});
        sIncludes.setIncludes(2, 
            new String[] {"item_quote_stock_pop_goods", "item_quote_stock_pop_goods", "item_quote_stock_pop_goods"},
            new int[] {6, 7, 8},
            new int[] {cn.galvizo.emstock.R.layout.item_quote_stock_pop_goods, cn.galvizo.emstock.R.layout.item_quote_stock_pop_goods, cn.galvizo.emstock.R.layout.item_quote_stock_pop_goods});
        sViewsWithIds = null;
    }
    /**
     * Root layout whose visibility follows the list check.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * goodsItem0 to goodsItem5 show list entries 0 to 5; the first three sit in the first row and
     * the last three in the second.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemQuoteStockPopGoodsBinding goodsItem0;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemQuoteStockPopGoodsBinding goodsItem1;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemQuoteStockPopGoodsBinding goodsItem2;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemQuoteStockPopGoodsBinding goodsItem3;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemQuoteStockPopGoodsBinding goodsItem4;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemQuoteStockPopGoodsBinding goodsItem5;

    public PagerQuoteStockPopGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PagerQuoteStockPopGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find the root and both rows.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.goodsItem0 = (cn.galvizo.emstock.databinding.ItemQuoteStockPopGoodsBinding) bindings[3];
        setContainedBinding(this.goodsItem0);
        this.goodsItem1 = (cn.galvizo.emstock.databinding.ItemQuoteStockPopGoodsBinding) bindings[4];
        setContainedBinding(this.goodsItem1);
        this.goodsItem2 = (cn.galvizo.emstock.databinding.ItemQuoteStockPopGoodsBinding) bindings[5];
        setContainedBinding(this.goodsItem2);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.goodsItem3 = (cn.galvizo.emstock.databinding.ItemQuoteStockPopGoodsBinding) bindings[6];
        setContainedBinding(this.goodsItem3);
        this.goodsItem4 = (cn.galvizo.emstock.databinding.ItemQuoteStockPopGoodsBinding) bindings[7];
        setContainedBinding(this.goodsItem4);
        this.goodsItem5 = (cn.galvizo.emstock.databinding.ItemQuoteStockPopGoodsBinding) bindings[8];
        setContainedBinding(this.goodsItem5);
        setRootTag(root);
        // The initial invalidation makes the first pass bind both variables, even while they are
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit and is part of both the 0x5 and 0x6 masks.
                mDirtyFlags = 0x4L;
        }
        goodsItem0.invalidateAll();
        goodsItem1.invalidateAll();
        goodsItem2.invalidateAll();
        goodsItem3.invalidateAll();
        goodsItem4.invalidateAll();
        goodsItem5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then each of the six items in order; the first one with
        // pending work answers true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (goodsItem0.hasPendingBindings()) {
            return true;
        }
        if (goodsItem1.hasPendingBindings()) {
            return true;
        }
        if (goodsItem2.hasPendingBindings()) {
            return true;
        }
        if (goodsItem3.hasPendingBindings()) {
            return true;
        }
        if (goodsItem4.hasPendingBindings()) {
            return true;
        }
        if (goodsItem5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 160 routes to setGoodsList and 176 to setGoodsSource; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (160 == variableId) {
            setGoodsList((List<Goods>) variable);
        }
        else if (176 == variableId) {
            setGoodsSource((ValueCallback2<Goods>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsList(@Nullable List<Goods> GoodsList) {
        // The field is stored before bit 0x1 is set, so the next pass, which reads the field after
        // clearing the flags, sees this list.
        this.mGoodsList = GoodsList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setGoodsSource(@Nullable ValueCallback2<Goods> GoodsSource) {
        // Bit 0x2 affects only the callback block.
        this.mGoodsSource = GoodsSource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all six items.
        super.setLifecycleOwner(lifecycleOwner);
        this.goodsItem0.setLifecycleOwner(lifecycleOwner);
        this.goodsItem1.setLifecycleOwner(lifecycleOwner);
        this.goodsItem2.setLifecycleOwner(lifecycleOwner);
        this.goodsItem3.setLifecycleOwner(lifecycleOwner);
        this.goodsItem4.setLifecycleOwner(lifecycleOwner);
        this.goodsItem5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock, so updates made during this pass set bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean utilIsNotEmptyGoodsList = false;
        List<Goods> goodsList = mGoodsList;
        Goods goodsListGetIndex1 = null;
        Goods goodsListGetIndex4 = null;
        Goods goodsListGetIndex5 = null;
        Goods goodsListGetIndex0 = null;
        Goods goodsListGetIndex3 = null;
        ValueCallback2<Goods> goodsSource = mGoodsSource;
        Goods goodsListGetIndex2 = null;

        // List changed or invalidated. Util.isNotEmpty decides the visibility, and getFromList
        // gives null for an index past the end. Example: a list of four goods fills goodsItem0 to
        // goodsItem3 and hands null to goodsItem4 and goodsItem5; a null list leaves all six null.
        if ((dirtyFlags & 0x5L) != 0) {

                // read Util.isNotEmpty(goodsList)
                utilIsNotEmptyGoodsList = Util.isNotEmpty(goodsList);
                if (goodsList != null) {
                    // read goodsList.get(1)
                    goodsListGetIndex1 = getFromList(goodsList, 1);
                    // read goodsList.get(4)
                    goodsListGetIndex4 = getFromList(goodsList, 4);
                    // read goodsList.get(5)
                    goodsListGetIndex5 = getFromList(goodsList, 5);
                    // read goodsList.get(0)
                    goodsListGetIndex0 = getFromList(goodsList, 0);
                    // read goodsList.get(3)
                    goodsListGetIndex3 = getFromList(goodsList, 3);
                    // read goodsList.get(2)
                    goodsListGetIndex2 = getFromList(goodsList, 2);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility and entries are applied in the same block, so the panel and its items
            // change together.
            BindingAdapters.setVisible(this.mboundView0, utilIsNotEmptyGoodsList);
            this.goodsItem0.setGoods(goodsListGetIndex0);
            this.goodsItem1.setGoods(goodsListGetIndex1);
            this.goodsItem2.setGoods(goodsListGetIndex2);
            this.goodsItem3.setGoods(goodsListGetIndex3);
            this.goodsItem4.setGoods(goodsListGetIndex4);
            this.goodsItem5.setGoods(goodsListGetIndex5);
        }
        // Callback changed or invalidated: the same callback instance goes to all six items.
        if ((dirtyFlags & 0x6L) != 0) {

            this.goodsItem0.setGoodsHolder(goodsSource);
            this.goodsItem1.setGoodsHolder(goodsSource);
            this.goodsItem2.setGoodsHolder(goodsSource);
            this.goodsItem3.setGoodsHolder(goodsSource);
            this.goodsItem4.setGoodsHolder(goodsSource);
            this.goodsItem5.setGoodsHolder(goodsSource);
        }
        // Each item applies its own pending bindings on every pass.
        executeBindingsOn(goodsItem0);
        executeBindingsOn(goodsItem1);
        executeBindingsOn(goodsItem2);
        executeBindingsOn(goodsItem3);
        executeBindingsOn(goodsItem4);
        executeBindingsOn(goodsItem5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsList
        flag 1 (0x2L): goodsSource
        flag 2 (0x4L): null
    flag mapping end*/
}
