package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.acg.share.model.Goods;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import com.github.mmin18.widget.RealtimeBlurView;

/**
 * Binds layout/item_strategy_custom_card: the pick's name and hit count in the header, its first three goods in the
 * stock rows, and the blur and open-permission cover while selected (the pick's permission) is false.
 * Dirty bits: 0x1 theme, 0x2 stockModel, 0x4 selected, 0x8 full invalidation.
 */
public class ItemStrategyCustomCardBindingImpl extends ItemStrategyCustomCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots. Three item_strategy_custom_stock rows are included inside the
        // view in slot 3 and take slots 8, 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3,
            new String[] {"item_strategy_custom_stock", "item_strategy_custom_stock", "item_strategy_custom_stock"},
            new int[] {8, 9, 10},
            new int[] {R.layout.item_strategy_custom_stock, R.layout.item_strategy_custom_stock, R.layout.item_strategy_custom_stock});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemStrategyCustomCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root. Slots 1 to 12 are the views and included rows cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemStrategyCustomCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the theme, which executeBindings registers as field 0.
        super(bindingComponent, root, 1
            , (RealtimeBlurView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (ItemStrategyCustomStockBinding) bindings[8]
            , (ItemStrategyCustomStockBinding) bindings[9]
            , (ItemStrategyCustomStockBinding) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.blurBackground.setTag(null);
        this.nameText.setTag(null);
        this.contentLayout.setTag(null);
        this.leftLayout.setTag(null);
        this.chartFrame.setTag(null);
        this.rightFrame.setTag(null);
        this.headerLayout.setTag(null);
        // The three stock rows are child bindings. Tracking them here lets invalidation, pending
        // checks and the lifecycle owner reach them.
        setContainedBinding(this.stockTop);
        setContainedBinding(this.stockMiddle);
        setContainedBinding(this.stockBottom);
        this.valueText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. Every mask in executeBindings includes it, so
                // every group rebinds on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The rows have dirty flags of their own that this flag does not cover, so they are
        // invalidated too.
        stockTop.invalidateAll();
        stockMiddle.invalidateAll();
        stockBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts, so a row changed on its own still triggers a pass.
        if (stockTop.hasPendingBindings()) {
            return true;
        }
        if (stockMiddle.hasPendingBindings()) {
            return true;
        }
        if (stockBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setStockModel((PickStockModel) variable);
        } else if (227 == variableId) {
            // The value is unboxed. A null throws NullPointerException, and a non-Boolean throws
            // ClassCastException.
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStockModel(@Nullable PickStockModel stockModel) {
        // The field is written before the dirty bit and the rebind request, so the next pass reads
        // the new model.
        this.mStockModel = stockModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The rows get the same owner, so any lifecycle-bound observation in them follows this
        // card.
        stockTop.setLifecycleOwner(lifecycleOwner);
        stockMiddle.setLifecycleOwner(lifecycleOwner);
        stockBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
        // Only BR._all marks the theme dirty, and ObservableField.set reports that id. Any other
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, then used outside it. A setter that
        // runs meanwhile sets a fresh bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickStockModel stockModel = mStockModel;
        boolean selected = mSelected;
        String stockModelName = null;
        String totalText = null;
        Goods goods0 = null;
        Goods goods1 = null;
        Goods goods2 = null;
        ThemeColors themeGet = null;
        int t1_c = 0;
        int t3_c = 0;
        int l2_c = 0;

        // 0xa means stockModel changed or a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
            int stockModelTotalSize = 0;
            java.util.List<Goods> stockModelGoodsList = null;
            if (stockModel != null) {
                // read stockModel.name
                stockModelName = stockModel.name;
                stockModelTotalSize = stockModel.totalSize;
                stockModelGoodsList = stockModel.goodsList;
            }
            // This is formatted even with no model, using a count of 0. For example, totalSize 12
            // formats stock_sel_total with 12.
            totalText = this.valueText.getResources().getString(R.string.stock_sel_total, Integer.valueOf(stockModelTotalSize));
            if (stockModelGoodsList != null) {
                // getFromList returns null past the end, so with two goods the bottom row gets
                // null. A null list leaves all three rows null.
                goods0 = ViewDataBinding.getFromList(stockModelGoodsList, 0);
                goods1 = ViewDataBinding.getFromList(stockModelGoodsList, 1);
                goods2 = ViewDataBinding.getFromList(stockModelGoodsList, 2);
            }
        }
        // 0x9 means the theme changed or a full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            // Registering the holder as field 0 routes changes to its value through onChangeTheme.
            // Registering on each pass follows the holder if it is replaced.
            updateRegistration(0, theme);
            // With no theme, the three colors stay 0, which is fully transparent.
            themeGet = theme != null ? theme.get() : null;
            if (themeGet != null) {
                t1_c = themeGet.t1Color;
                t3_c = themeGet.t3Color;
                l2_c = themeGet.l2Color;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, stockModelName);
            TextViewBindingAdapter.setText(this.valueText, totalText);
            this.stockTop.setStock(goods0);
            this.stockMiddle.setStock(goods1);
            this.stockBottom.setStock(goods2);
        }
        // 0xc means selected changed or a full invalidation. The blur and right frame are gone
        // while selected is true and shown while it is false.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindGoneUnless(this.blurBackground, !selected);
            BindingAdapters.bindGoneUnless(this.rightFrame, !selected);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.nameText.setTextColor(t1_c);
            this.valueText.setTextColor(t3_c);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(l2_c));
        }
        // The rows run after their stocks are set above, so new goods show in this same pass.
        executeBindingsOn(stockTop);
        executeBindingsOn(stockMiddle);
        executeBindingsOn(stockBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
