package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.TextView;
import android.widget.LinearLayout;

import cn.galvizo.acg.act.flowrecommend.viewmodel.HkNorthBuyViewModel;
import cn.galvizo.acg.share.ValueCallback2;
import java.util.List;

/**
 * Binds layout/item_pager_flow_recommend_hknorth: one page of 北上资金净买, up to three stocks with name, code and
 * the watchlist button (+自选/已自选, following zanState); a tap on a stock calls the primary listener, on the button
 * the secondary.
 */
public class ItemPagerFlowRecommendHknorthBindingImpl extends ItemPagerFlowRecommendHknorthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout firstCell;
    @NonNull
    private final android.widget.TextView firstName;
    @NonNull
    private final android.widget.TextView firstCode;
    @NonNull
    private final android.widget.TextView firstAdd;
    @NonNull
    private final android.widget.LinearLayout secondCell;
    @NonNull
    private final android.widget.TextView secondName;
    @NonNull
    private final android.widget.TextView secondCode;
    @NonNull
    private final android.widget.TextView secondAdd;
    @NonNull
    private final android.widget.LinearLayout thirdCell;
    @NonNull
    private final android.widget.TextView thirdName;
    @NonNull
    private final android.widget.TextView thirdCode;
    @NonNull
    private final android.widget.TextView thirdAdd;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPagerFlowRecommendHknorthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen bindings: the root at 0, then four views per slot, indexes 1–4 first, 5–8
        // second, 9–12 third.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPagerFlowRecommendHknorthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per slot, each observing that slot's model zanState.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstCell = (android.widget.LinearLayout) bindings[1];
        this.firstCell.setTag(null);
        this.firstName = (android.widget.TextView) bindings[2];
        this.firstName.setTag(null);
        this.firstCode = (android.widget.TextView) bindings[3];
        this.firstCode.setTag(null);
        this.firstAdd = (android.widget.TextView) bindings[4];
        this.firstAdd.setTag(null);
        this.secondCell = (android.widget.LinearLayout) bindings[5];
        this.secondCell.setTag(null);
        this.secondName = (android.widget.TextView) bindings[6];
        this.secondName.setTag(null);
        this.secondCode = (android.widget.TextView) bindings[7];
        this.secondCode.setTag(null);
        this.secondAdd = (android.widget.TextView) bindings[8];
        this.secondAdd.setTag(null);
        this.thirdCell = (android.widget.LinearLayout) bindings[9];
        this.thirdCell.setTag(null);
        this.thirdName = (android.widget.TextView) bindings[10];
        this.thirdName.setTag(null);
        this.thirdCode = (android.widget.TextView) bindings[11];
        this.thirdCode.setTag(null);
        this.thirdAdd = (android.widget.TextView) bindings[12];
        this.thirdAdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every setter and field change uses this same flag, so any change rebinds all
                // three slots.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setPrimaryListener(@Nullable ValueCallback2<HkNorthBuyViewModel> PrimaryListener) {
        this.mPrimaryListener = PrimaryListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setItems(@Nullable List<HkNorthBuyViewModel> Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setSecondaryListener(@Nullable ValueCallback2<HkNorthBuyViewModel> SecondaryListener) {
        this.mSecondaryListener = SecondaryListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed change, from any slot or field id, marks the page dirty, and true asks for
        // a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the models are read, so a change arriving during the bind schedules
        // another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }

        List<HkNorthBuyViewModel> items = mItems;
        final ValueCallback2<HkNorthBuyViewModel> primary = mPrimaryListener;
        final ValueCallback2<HkNorthBuyViewModel> secondary = mSecondaryListener;
        LinearLayout[] cells = {firstCell, secondCell, thirdCell};
        TextView[] names = {firstName, secondName, thirdName};
        TextView[] codes = {firstCode, secondCode, thirdCode};
        TextView[] adds = {firstAdd, secondAdd, thirdAdd};
        for (int i = 0; i < cells.length; i++) {
            // Only the first three items are shown; with fewer, the remaining slots get null.
            final HkNorthBuyViewModel model = items != null && i < items.size() ? items.get(i) : null;
            // A missing model or stockInfo clears the name and code.
            StockInfo stock = model != null ? model.getData().stockInfo : null;
            // Registration index i follows the model now in slot i; null drops the previous
            // observer when the slot empties.
            updateRegistration(i, model != null ? model.getZanState() : null);
            // INVISIBLE, not GONE, so an empty slot keeps its space and the other cells stay in
            // place.
            cells[i].setVisibility(model != null ? View.VISIBLE : View.INVISIBLE);
            TextViewBindingAdapter.setText(names[i], stock != null ? stock.name : null);
            TextViewBindingAdapter.setText(codes[i], stock != null ? stock.code : null);
            // zanState true shows 已自选, otherwise +自选; an empty slot shows +自选 but stays hidden.
            TextViewBindingAdapter.setText(adds[i], model != null && model.getZanState().get() ? "已自选" : "+自选");
            // No listener for an empty slot or a missing callback; the lambda keeps the model from
            // this bind.
            cells[i].setOnClickListener(model == null || primary == null ? null : v -> primary.onValueReceived(model));
            adds[i].setOnClickListener(model == null || secondary == null ? null : v -> secondary.onValueReceived(model));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
