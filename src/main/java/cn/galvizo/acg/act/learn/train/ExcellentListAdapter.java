/*
 * Binds excellent-training rows through data binding. getItemView inflates the row binding and
 * ties the row's chart to the adapter's RecyclerView. convert later fetches that binding back from
 * the item view and sets the row's training item.
 */
package cn.galvizo.acg.act.learn.train;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.data.protocol.webapi.learn.ExcellentTrainingItem;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemExcellentTrainingBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExcellentListAdapter extends BaseQuickAdapter<ExcellentTrainingItem, BaseViewHolder> {

    public ExcellentListAdapter(List<ExcellentTrainingItem> data) {
        super(R.layout.item_excellent_training, data);
        setLoadMoreView(new PinnedLoadMoreView());
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
    }

    /**
     * 绑定列表项数据
     *
     * @param helper       列表项holder
     * @param trainingItem 训练项
     */
    @Override
    protected void convert(BaseViewHolder helper, ExcellentTrainingItem trainingItem) {
        ItemExcellentTrainingBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setTrainingItem(trainingItem);
        // Runs the pending bindings immediately instead of waiting for the next frame.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ItemExcellentTrainingBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // Falls back to the base inflation when the layout yields no binding.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        // Gives the chart the RecyclerView's identity key, the same key the list page registers
        // while scrolling. getRecyclerView is set once bindToRecyclerView has run, which the page
        // does before loading any data.
        binding.chartLayout.setListContainer(getRecyclerView());
        return binding.getRoot();
    }
}
