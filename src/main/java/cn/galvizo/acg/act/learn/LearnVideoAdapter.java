/*
 * Lists daily course entries as data-bound rows in a quick adapter. Rows are created through data
 * binding so convert can fetch each row's binding back from its item view and fill it.
 */
package cn.galvizo.acg.act.learn;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemLatestVideoBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LearnVideoAdapter extends BaseQuickAdapter<DailyCourseInfo, BaseViewHolder> {

    public LearnVideoAdapter(List<DailyCourseInfo> mList) {
        super(R.layout.item_latest_video, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyCourseInfo item) {
        // Expects a row made by the data-binding path of getItemView; getBinding finds a binding
        // only on such views.
        ItemLatestVideoBinding binding = (ItemLatestVideoBinding) DataBindingUtil.getBinding(helper.itemView);
        binding.setVariable(BR.item, item);
        // Taps on the cover and play views reach the adapter's item-child click listener rather
        // than the row click.
        helper.addOnClickListener(R.id.cover);
        helper.addOnClickListener(R.id.play);
        binding.cover.setImageURI(item.coverImg);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // Falls back to the library's plain inflation when inflate returns null, as it does for a
        // layout without data binding.
        return binding == null ? super.getItemView(layoutResId, parent) : binding.getRoot();
    }
}
