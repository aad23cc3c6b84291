/*
 * Binds a ViewPager to the page list held by an AdClickListener, building one data-bound view per
 * list item. The pageData binding attribute reuses the pager's adapter or creates one, then hands
 * it the listener. setData takes the listener's list and shares an ObservableInt token with it,
 * and any change to that token calls notifyDataSetChanged. Each page's layout comes from the
 * listener. Every page is rebuilt on refresh because getItemPosition reports POSITION_NONE.
 */
package cn.galvizo.bind;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bindmodel.AdClickListener;

import java.util.ArrayList;
import java.util.List;

public class BasePageAdapter extends PagerAdapter {
    List<Object> items = new ArrayList<>();
    private AdClickListener data;
    private LayoutInflater inflater;
    /**
     * Handed to the listener by setData; the callback added in the constructor turns any change of
     * its value into a full pager refresh.
     */
    private ObservableInt changeToken = new ObservableInt();
    /**
     * Views by list position, filled in instantiateItem and read in destroyItem to find the view
     * to remove.
     */
    SparseArray<View> views = new SparseArray<>();

    public BasePageAdapter(Context c) {
        inflater = LayoutInflater.from(c);
        changeToken.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyDataSetChanged();
            }
        });
    }

    /** Gives the pager a BasePageAdapter over the listener's pages; a null listener leaves the pager as it is. */
    @BindingAdapter("pageData")
    public static void bindPageData(ViewPager pager, AdClickListener data) {
        if (data == null) return;
        BasePageAdapter adapter = pager.getAdapter() instanceof BasePageAdapter
                ? (BasePageAdapter) pager.getAdapter() : new BasePageAdapter(pager.getContext());
        adapter.setData(data);
        // A new adapter has to be attached; one that is already attached only needs a refresh
        // after taking the new data.
        if (pager.getAdapter() != adapter) pager.setAdapter(adapter);
        else adapter.notifyDataSetChanged();
    }

    public void setData(AdClickListener data) {
        // The listener's list is held by reference, so the page count and page contents follow
        // that list.
        this.items = data.dataList;
        this.data = data;
        data.bindChangeToken(changeToken);
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view recorded for this position in views rather than the object the pager
        // passes in.
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, data.getLayoutId(position, items.get(position)), container, false);
        // binding variable ids for the item, its position and the data source
        binding.setVariable(176, items.get(position));
        binding.setVariable(225, position);
        binding.setVariable(229, data);
        View view = binding.getRoot();
        views.put(position, view);
        container.addView(view, 0);
        // Bindings run after the view has been added to the container, whereas AutoPageAdapter
        // runs them before adding.
        binding.executePendingBindings();
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
