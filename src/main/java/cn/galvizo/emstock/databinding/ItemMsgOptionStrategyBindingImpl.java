package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.message.optionstrategy.MsgOptonStrategyAdapter;
import cn.galvizo.acg.data.protocol.webapi.strategy.ZxgHitStrategyStockLogItemModel;

import java.util.List;

/**
 * Binds layout/item_msg_option_strategy: up to three hit stocks, each with its name and the strategy and pool that
 * hit it; a tap on the name opens the stock, on the strategy its pool (through the item listener).
 * Dirty bits: 0x1 stocks, 0x2 item, 0x4 invalidate-all.
 */
public class ItemMsgOptionStrategyBindingImpl extends ItemMsgOptionStrategyBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout cell1;
    @NonNull
    private final TextView stockText1;
    @NonNull
    private final TextView strategyText1;
    @NonNull
    private final LinearLayout cell2;
    @NonNull
    private final TextView stockText2;
    @NonNull
    private final TextView strategyText2;
    @NonNull
    private final LinearLayout cell3;
    @NonNull
    private final TextView stockText3;
    @NonNull
    private final TextView strategyText3;

    /**
     * Maps the layout's 10 tagged views into bindings[0..9]; the index read for each field below
     * has to match that view's tag.
     */
    public ItemMsgOptionStrategyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private ItemMsgOptionStrategyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view was found by its binding tag; the tag is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.cell1 = (LinearLayout) bindings[1];
        this.cell1.setTag(null);
        this.stockText1 = (TextView) bindings[2];
        this.stockText1.setTag(null);
        this.strategyText1 = (TextView) bindings[3];
        this.strategyText1.setTag(null);
        this.cell2 = (LinearLayout) bindings[4];
        this.cell2.setTag(null);
        this.stockText2 = (TextView) bindings[5];
        this.stockText2.setTag(null);
        this.strategyText2 = (TextView) bindings[6];
        this.strategyText2.setTag(null);
        this.cell3 = (LinearLayout) bindings[7];
        this.cell3.setTag(null);
        this.stockText3 = (TextView) bindings[8];
        this.stockText3.setTag(null);
        this.strategyText3 = (TextView) bindings[9];
        this.strategyText3.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so each cell starts either hidden or filled instead of as laid
        // out.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits instead of adding to them; executeBindings rebinds
            // everything on every pass anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id; stocks and item are set only through their typed setters
        // below.
        return false;
    }

    /**
     * Only the first three entries are shown, and a null or shorter list hides the rest. The list
     * reference is kept and read at the next pass.
     */
    public void setStocks(@Nullable List<ZxgHitStrategyStockLogItemModel> stocks) {
        this.mStocks = stocks;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * A null listener leaves every name and strategy without a click handler.
     */
    public void setItem(@Nullable MsgOptonStrategyAdapter.ItemClickListener item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so a setter running during this pass marks
        // dirty again and schedules another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ZxgHitStrategyStockLogItemModel> stocks = mStocks;
        final MsgOptonStrategyAdapter.ItemClickListener listener = mItem;
        // All three cells are rebound on every pass, whichever bit was set.
        LinearLayout[] cells = {cell1, cell2, cell3};
        TextView[] names = {stockText1, stockText2, stockText3};
        TextView[] strategies = {strategyText1, strategyText2, strategyText3};
        for (int i = 0; i < cells.length; i++) {
            // Example: with two stocks, cells 1 and 2 get entries 0 and 1, and cell 3 gets null.
            final ZxgHitStrategyStockLogItemModel stock = stocks != null && i < stocks.size() ? stocks.get(i) : null;
            // INVISIBLE keeps the empty cell's space, so the filled cells do not shift.
            cells[i].setVisibility(stock == null ? View.INVISIBLE : View.VISIBLE);
            // A hit with no stock record shows no name but still shows its strategy.
            TextViewBindingAdapter.setText(names[i], stock != null && stock.stock != null ? stock.stock.name : null);
            TextViewBindingAdapter.setText(strategies[i], stock != null ? stock.getName() : null);
            // Listeners are cleared when there is nothing to report, so a reused row cannot call
            // back with an earlier stock. Each lambda captures the stock of this pass.
            names[i].setOnClickListener(stock == null || listener == null ? null : v -> listener.onStockClick(stock));
            strategies[i].setOnClickListener(stock == null || listener == null ? null : v -> listener.onStrategyClick(stock));
        }
    }

    /**
     * Set before the constructor body runs; the invalidateAll call there replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
