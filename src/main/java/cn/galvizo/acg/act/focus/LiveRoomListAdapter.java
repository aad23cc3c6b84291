/*
 * Adapts LiveRoomAdapterItem rows to two data-bound layouts chosen by item type: 0 for a divider
 * and 1 for a live room. getItemView inflates each row through DataBindingUtil so that convert can
 * recover the binding from the row view and set the item's data as the layout variable. For room
 * rows convert also loads the avatar, sets the lock state and rebuilds the tag chips.
 */
package cn.galvizo.acg.act.focus;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomAdapterItem;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemLiveRoomBinding;
import cn.galvizo.emstock.databinding.ItemLiveRoomTagBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 直播间列表适配器
 */

public class LiveRoomListAdapter extends BaseMultiItemQuickAdapter<LiveRoomAdapterItem, BaseViewHolder> {

    public LiveRoomListAdapter(List<LiveRoomAdapterItem> adapterItemList) {
        super(adapterItemList);

        // Type values must match LiveRoomAdapterItem.getType: 0 maps to the divider layout, 1 to
        // the room layout that convert treats specially.
        addItemType(0, R.layout.item_live_room_divider);
        // 直播间项
        addItemType(1, R.layout.item_live_room);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomAdapterItem item) {
        // Relies on the row having been inflated in getItemView, which attaches the binding to the
        // root view.
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        binding.setVariable(BR.item, item.getData());

        // Room-specific work runs only when the type, the binding class and the data class all
        // agree; a divider or mismatched item gets just the plain variable binding.
        if (item.getType() == 1
                && binding instanceof ItemLiveRoomBinding
                && item.getData() instanceof LiveRoomListItem) {
            ItemLiveRoomBinding dataBinding = (ItemLiveRoomBinding) binding;
            LiveRoomListItem liveRoomListItem = (LiveRoomListItem) item.getData();
            Uri uri = Uri.parse(liveRoomListItem.liveRoomPic);
            dataBinding.avatarView.setImageURI(uri);
            // Checked means the viewer lacks access per LiveDynamicFragment.isAccessible; LivePage
            // redraws this adapter after refreshing access so the flag updates.
            dataBinding.setChecked(!LiveDynamicFragment.isAccessible(liveRoomListItem));
            // 标签列表
            dataBinding.contentLayout.removeAllViews();
            // Recycled rows keep the previous item's tag views, hence the clearing just above;
            // null or empty tags are skipped, so tags ["A", "", "B"] add two chips.
            if (liveRoomListItem.tags != null && liveRoomListItem.tags.size() > 0) {
                for (int i = 0; i < liveRoomListItem.tags.size(); i++) {

                  if (TextUtils.isEmpty((liveRoomListItem.tags.get(i)))) {
                    continue;
                  }
                    ItemLiveRoomTagBinding tagBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(binding.getRoot().getContext()), R.layout.item_live_room_tag, null, false
                    );
                    tagBinding.tagView.setText(liveRoomListItem.tags.get(i));
                    dataBinding.contentLayout.addView(tagBinding.getRoot());
                }
            }
        }

        // Applies the variable now instead of waiting for the next frame, so a recycled row shows
        // the new item's data at once.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // When inflation yields no binding, the base adapter's own inflation is used instead.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        return view;
    }
}
