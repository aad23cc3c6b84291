/*
 * Renders LiveVipItem rows from the item_live_vip layout through data binding and uses a
 * PinnedLoadMoreView footer for load-more. getItemView inflates each row with DataBindingUtil, so
 * convert can fetch the binding back from the row view, set the item, load the avatar from
 * coverImg and apply the bindings at once.
 */
package cn.galvizo.acg.act.focus;

import cn.galvizo.emstock.R;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.focus.LiveVipItem;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.databinding.ItemLiveVipBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveVipAdapter extends BaseQuickAdapter<LiveVipItem, BaseViewHolder> {

    public LiveVipAdapter(List<LiveVipItem> data) {
        super(R.layout.item_live_vip, data);
        setLoadMoreView(new PinnedLoadMoreView());
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveVipItem item) {
        ItemLiveVipBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        binding.setLiveVipItem(item);
        Uri uri = Uri.parse(item.coverImg);
        binding.avatarView.setImageURI(uri);
        // Applies the bound values now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings();
    }

    /**
     * When the layout produces no binding, the base adapter inflates the row instead.
     */
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding =
                DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }

        return binding.getRoot();
    }
}
