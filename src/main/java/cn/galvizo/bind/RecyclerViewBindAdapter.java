/*
 * Feeds a RecyclerView from an AdClickListener's list, using the listener's layout id for each
 * item as its view type so that rows with different layouts are kept apart. setData has to run
 * before the list is laid out, because the count, the view type and binding all read the list and
 * listener it stores. A change to the shared ObservableInt token refreshes the whole list.
 */
package cn.galvizo.bind;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bindmodel.AdClickListener;

import java.util.List;

public class RecyclerViewBindAdapter extends RecyclerView.Adapter<RecyclerBindViewHolder> {


    private AdClickListener data;
    private final LayoutInflater inflater;
    public List<Object> items;
    private ObservableInt changeToken = new ObservableInt();

    public RecyclerViewBindAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        changeToken.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerBindViewHolder holder, int position) {
        Object item = items.get(position);

        holder.bind(item, position, data);
    }

    @NonNull
    @Override
    public RecyclerBindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it can be inflated directly;
        // the listener is given each new binding once, before any item is bound into it.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        data.onBindingCreated(binding);
        return new RecyclerBindViewHolder(binding);
    }


    public void setData(AdClickListener data) {
        this.items = data.dataList;
        this.data = data;
        data.bindChangeToken(changeToken);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Rows whose items map to the same layout id share one view type, so their holders can be
        // reused for each other.
        return data.getLayoutId(position, items.get(position));
    }


}
