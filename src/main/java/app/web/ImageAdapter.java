/*
 * Supplies a list or grid with images stored on the device. The adapter reports a count it keeps
 * itself. For each position it inflates or recycles an item view and hands the matching local path
 * to the shared ImageLoader with fixed display options. addItems grows the count and the backing
 * path list together, then refreshes attached views.
 */
package app.web;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.data.pages.QuoteRecord;
import cn.galvizo.trade2.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageAdapter extends BaseAdapter {
    
    /**
     * Kept separately from the path list. getView indexes that list by position, so count must not
     * exceed the number of paths held by dataSource.
     */
    private int count = 0;
    private LayoutInflater inflater;
    private DisplayImageOptions imageOptions;
    private QuoteRecord dataSource;
    
    public ImageAdapter(Context context, QuoteRecord source, int total) {
        this.inflater = LayoutInflater.from(context);
        this.dataSource = source;
        
        this.count = total;
        
        // Shows a stub drawable while loading, an empty drawable for an empty URI and an error
        // drawable on failure. It caches in memory and on disk and honours EXIF orientation.
        this.imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ctrade_ic_stub)
            .showImageForEmptyUri(R.drawable.ctrade_ic_empty)
            .showImageOnFail(R.drawable.ctrade_ic_error)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();
    }
    
    public int size() {
        return count;
    }
    
    public void addItems(List<String> items) {
        count += items.size();
        dataSource.getItems().addAll(items);
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return count;
    }
    
    @Override
    public Object getItem(int position) {
        return position;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        ViewHolder holder;
        View result = convertView;
        
        if (convertView == null) {
            holder = new ViewHolder();
            result = inflater.inflate(R.layout.ctrade_item_ca, null);
            
            holder.image = (ImageView) result.findViewById(R.id.imgCa);
            result.setTag(holder);
        } 
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        String path = dataSource.getItems().get(position);
        ImageLoader.getInstance().displayImage("file://" + path, holder.image, imageOptions);
        
        return result;
    }
    
    static class ViewHolder {
        ImageView image;
    }
}
