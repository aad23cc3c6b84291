/*
 * Feeds a list of course cover view models into an AdapterView, one data-bound row per entry. Each
 * row's binding is kept in its view tag, so recycled rows are rebound instead of inflated again.
 */
package cn.galvizo.acg.act.learn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.learn.CourseCoverViewModel;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeLearnCourseItemBinding;

import java.util.List;

public class CourseCoverAdapter extends BaseAdapter {

    private List<CourseCoverViewModel> items;

    CourseCoverAdapter(List<CourseCoverViewModel> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than item identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a fresh row is inflated; storing its binding as the tag lets a recycled convertView
        // recover it below without another inflate.
        if (convertView == null) {
            IncludeLearnCourseItemBinding binding = (IncludeLearnCourseItemBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.include_learn_course_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }

        IncludeLearnCourseItemBinding itemBinding = (IncludeLearnCourseItemBinding) convertView.getTag();
        itemBinding.setItem(items.get(position));
        // Forces the new item onto the views now rather than on the next frame, so a recycled row
        // does not briefly show the item it held before.
        itemBinding.executePendingBindings();

        return convertView;
    }
}
