/*
 * Holds one data-binding object for a RecyclerView row and, on each bind call, sets the item, its
 * index and the listener on it. The bindings are executed right away so the row shows the new item
 * before it is drawn.
 */
package cn.galvizo.bind;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bindmodel.AdClickListener;

public class RecyclerBindViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;

    public RecyclerBindViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Object obj, int position, AdClickListener data) {
        // binding variable ids for the item, its position and the data source
        binding.setVariable(176, obj);
        binding.setVariable(225, position);
        binding.setVariable(229, data);
        binding.executePendingBindings();
    }
}
