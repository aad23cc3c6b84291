/*
 * Feeds a list of experience cards to a classic AdapterView, inflating a data-binding row layout
 * only when no recycled view is offered. Each row keeps its binding in the view tag, so later
 * calls rebind the item at a position without inflating again.
 */
package cn.galvizo.acg.act.guide4newuser;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.guide.GuideExpeInfo;

import java.util.List;

public class GuideExpeAdapter extends BaseAdapter {
    private List<GuideExpeInfo> expeInfos;


    public GuideExpeAdapter(List<GuideExpeInfo> expeInfos) {
        this.expeInfos = expeInfos;
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows rather than failing.
        return expeInfos == null ? 0 : expeInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return expeInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_guide_expe, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }
        // Fresh and recycled rows both reach this point with the binding in their tag, so one path
        // binds the item for either case.
        ViewDataBinding binding = (ViewDataBinding) convertView.getTag();
        binding.setVariable(155, getItem(position));
        binding.executePendingBindings();

        return convertView;
    }
}
