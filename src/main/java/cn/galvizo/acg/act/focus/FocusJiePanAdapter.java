/*
 * Binds rows of the live-room list shown by FocusJiePanPage; each LiveRoomItemEntry's item type
 * picks one of three data-binding layouts. Type 0 is a group header showing a title. Types 1 and 2
 * are two live-room row styles, which show a lock when LiveDynamicFragment.isAccessible rejects
 * the room. convert fetches the binding attached to the row view, sets that type's fields and
 * flushes them.
 */
package cn.galvizo.acg.act.focus;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemCelueTagBinding;
import cn.galvizo.emstock.databinding.ItemFocusJiepanCelueBinding;
import cn.galvizo.emstock.databinding.ItemFocusJiepanHeaderBinding;
import cn.galvizo.emstock.databinding.ItemFocusJiepanYqqBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FocusJiePanAdapter extends BaseDatabindingMultiItemQuickAdapter<LiveRoomItemEntry, BaseViewHolder> {

    public FocusJiePanAdapter(List<LiveRoomItemEntry> list) {
        super(list);
        addItemType(0, R.layout.item_focus_jiepan_header);
        addItemType(1, R.layout.item_focus_jiepan_celue);
        addItemType(2, R.layout.item_focus_jiepan_yqq);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomItemEntry item) {
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        if (item.getItemType() == 0) {

            ItemFocusJiepanHeaderBinding binding1 = (ItemFocusJiepanHeaderBinding) binding;
            binding1.setTitle(item.title);

        } else if (item.getItemType() == 1) {

            ItemFocusJiepanCelueBinding binding1 = (ItemFocusJiepanCelueBinding) binding;
            binding1.setLiveRoom(item.liveRoom);
            binding1.setLocked(!LiveDynamicFragment.isAccessible(item.liveRoom));
            binding1.setIsLast(item.isLastInGroup);
            // 第4个起的标签
            binding1.contentLayout.removeAllViews();
            // Tags at indexes 0 to 2 are not added here; with five tags, indexes 3 and 4 become
            // two tag views. The container is emptied first because a recycled row still holds the
            // tag views of its previous item.
            if (Util.isNotEmpty(item.liveRoom.tags) && item.liveRoom.tags.size() > 3) {
                for (int i = 3; i < item.liveRoom.tags.size(); i++) {
                    String para = item.liveRoom.tags.get(i);
                    ItemCelueTagBinding paraBinding = DataBindingUtil.inflate(LayoutInflater.from(helper.itemView.getContext()), R.layout.item_celue_tag, null, false);
                    paraBinding.setTagName(para);
                    binding1.contentLayout.addView(paraBinding.getRoot());
                }
            }

        } else if (item.getItemType() == 2) {

            ItemFocusJiepanYqqBinding binding1 = (ItemFocusJiepanYqqBinding) binding;
            binding1.setLiveRoom(item.liveRoom);
            binding1.setLocked(!LiveDynamicFragment.isAccessible(item.liveRoom));
            binding1.setIsLast(item.isLastInGroup);

        }

        // Flushing now applies the new values during this bind, so a recycled row does not briefly
        // show its old data.
        binding.executePendingBindings();

    }
}
