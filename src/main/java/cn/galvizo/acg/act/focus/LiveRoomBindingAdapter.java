/*
 * Supplies AdapterView rows from a list of live rooms, filling each row's layout through data
 * binding. A row view is inflated once and its binding kept in the view's tag, so recycled views
 * reuse it; each call binds the room and an unPurchase flag, which is the inverse of
 * LiveDynamicFragment.isAccessible.
 */
package cn.galvizo.acg.act.focus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.BR;
import cn.galvizo.acg.R;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem;

import java.util.List;

public class LiveRoomBindingAdapter extends BaseAdapter {

    private List<LiveRoomListItem> items;

    public LiveRoomBindingAdapter(List<LiveRoomListItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids change when items move.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewDataBinding binding;

        if (view == null) {

            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.getContext()), R.layout.item_viewpager_listvie_detail,
                    viewGroup, false);

            view = binding.getRoot();
            view.setTag(binding);

        } else {
            // A recycled view must have come from this method, since its tag is cast straight to
            // ViewDataBinding.
            binding = (ViewDataBinding) view.getTag();
        }

        LiveRoomListItem model = (LiveRoomListItem)getItem(i);
        binding.setVariable(BR.room, model);
        binding.setVariable(BR.unPurchase, !LiveDynamicFragment.isAccessible(model));
        // Applies the bindings now so the returned view shows this row's room and not the one it
        // held before recycling.
        binding.executePendingBindings();

        return view;
    }
}
