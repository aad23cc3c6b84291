/*
 * Binds LiveDetail rows to a data-binding item layout for a list with a load-more footer.
 * getItemView inflates each row through DataBindingUtil, which lets convert fetch the binding back
 * from the row view. convert then sets the item, sets the avatar image from the item's address and
 * flushes the bindings.
 */
package cn.galvizo.acg.act.live;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.LiveDetail;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemLiveBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<LiveDetail, BaseViewHolder> {

    public LiveListAdapter(List<LiveDetail> data) {
        super(R.layout.item_live, data);
        // Sets the footer view shown while more rows load and when the list has reached its end.
        setLoadMoreView(new PinnedLoadMoreView());
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetail item) {
        // This finds a binding because getItemView inflated the row through DataBindingUtil.
        ItemLiveBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        binding.setLiveDetail(item);
        Uri uri = Uri.parse(item.liveAvatar);
        binding.avatarView.setImageURI(uri);
        // Applies the new values now, during this bind, instead of on a later frame. Without it a
        // recycled row could show its old item for a moment.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (null != binding) {
            return binding.getRoot();
        }
        // Used only when the layout is not a data-binding layout.
        return super.getItemView(layoutResId, parent);
    }
}
