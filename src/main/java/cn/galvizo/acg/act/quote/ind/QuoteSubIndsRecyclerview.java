/*
 * A vertical list of sub-indicator names that sizes itself to its rows, up to a fixed maximum, and
 * reports a changed selection through QuoteIndListView.OnIndChangedListener. setInds replaces the
 * rows and the current name. The selected name lives in one ObservableField that every row binding
 * receives, so rows follow a selection change without being rebound.
 */
package cn.galvizo.acg.act.quote.ind;

import cn.galvizo.emstock.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.ItemSubIndListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuoteSubIndsRecyclerview extends RecyclerView {

    private SubIndAdapter adapter;
    /**
     * Shared with every row binding, so setting it updates all rows through data binding.
     */
    private ObservableField<String> selectedInd = new ObservableField<>("");
    /**
     * Height cap in pixels used by onMeasure, loaded once in initView.
     */
    private int maxHeight;
    private QuoteIndListView.OnIndChangedListener indChangedListener;

    public QuoteSubIndsRecyclerview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuoteSubIndsRecyclerview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The adapter is created and bound here, so it is never null after construction.
     */
    private void initView(Context context, @Nullable AttributeSet attrs) {
        maxHeight = ResUtil.getRDimensionPixelSize(2131167018);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new SubIndAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(this);
    }

    /**
     * Empties and refills the adapter's own list in place. The click listener is attached again on
     * each call.
     */
    public void setInds(List<String> inds, String cur) {
        selectedInd.set(cur);

        adapter.getData().clear();;
        adapter.getData().addAll(inds);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClicked(adapter1, view, position));
    }

    /**
     * Taps on the name already selected are ignored. The stored value is updated before the
     * listener is called, so the listener fires only on a change.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        String selectedInd = this.adapter.getItem(position);
        if (this.selectedInd.get() == null || !this.selectedInd.get().equals(selectedInd)) {
            this.selectedInd.set(selectedInd);
            if (indChangedListener != null) {
                indChangedListener.onIndChanged(selectedInd);
            }
        }
    }

    /**
     * With rows, the height is rows times row height plus vertical padding, capped at maxHeight
     * and applied as EXACTLY. Example: 4 rows of 80 px with 10 px padding top and bottom give 340;
     * with a cap of 300 the view is 300 and scrolls.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 自适应高度
        if (adapter == null || !Util.isNotEmpty(adapter.getData())) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }

        int height = adapter.getItemCount() * adapter.getItemHeight() + getPaddingBottom() + getPaddingTop();
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Math.min(maxHeight, height), MeasureSpec.EXACTLY));
    }

    public void setOnIndChangedListener(QuoteIndListView.OnIndChangedListener indChangedListener) {
        this.indChangedListener = indChangedListener;
    }

    class SubIndAdapter extends BaseDatabindingQuickAdapter<String, BaseViewHolder> {

        public SubIndAdapter(@Nullable List<String> data) {
            super(R.layout.item_sub_ind_list, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            ItemSubIndListBinding binding = DataBindingUtil.getBinding(helper.itemView);
            // The shared field is passed, not its current value, so the row keeps tracking the
            // selection.
            binding.setTitle(selectedInd);
            binding.setText(item);
            binding.setSelected(helper.getAdapterPosition() == getData().size() - 1);
            binding.executePendingBindings();
        }

        /**
         * A single fixed dimension, so onMeasure assumes every row has the same height.
         */
        public int getItemHeight() {
            return ResUtil.getRDimensionPixelSize(2131167321);
        }
    }
}
