/*
 * Supplies the grid of auth entries on the personal-center screen as a BaseAdapter.
 * MyCenterViewModel hands it a list through setItems and then notifies it. getView inflates each
 * row through data binding once and keeps the binding in the view's tag, so recycled rows are
 * rebound without inflating again.
 */
package cn.galvizo.acg.act.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.personalcenter.PersonalCenterResponse;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemUserAuthGridBinding;

import java.util.List;

public class AuthGridAdapter extends BaseAdapter
{

    /**
     * Holds the auth entries for the grid. It is null until setItems is first called, and getCount
     * treats that as zero rows.
     */
    private List<PersonalCenterResponse.AuthPack> items;

    AuthGridAdapter()
    {

    }

    @Override
    public int getCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public PersonalCenterResponse.AuthPack getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    /**
     * Keeps the list reference as given. The caller must call notifyDataSetChanged afterwards, as
     * applyDetail does.
     */
    public void setItems(List<PersonalCenterResponse.AuthPack> items)
    {
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View root = null;
        ItemUserAuthGridBinding binding = null;

        // A new row is inflated with data binding and its binding is stored in the view tag. A
        // recycled convertView then gives back its binding from the tag.
        if (convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = DataBindingUtil.inflate(inflater, R.layout.item_user_auth_grid, parent, false);
            root = binding.getRoot();
            root.setTag(binding);
        } else
        {
            root = convertView;
            binding = (ItemUserAuthGridBinding) convertView.getTag();
        }

        PersonalCenterResponse.AuthPack location = items.get(position);
        binding.setAuthPack(location);
        // Applies the AuthPack at once, so a recycled row shows this position's item rather than
        // the one it last displayed.
        binding.executePendingBindings();

        return root;
    }
}
