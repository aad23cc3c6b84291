/*
 * Declares the bindable news item and three public views for the small-image news row binding. The
 * subclass passes the image, date and view-count views by layout slot. The constructor stores
 * image as imageView, back as dateView and newsTitleTxt as viewCountView.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import cn.galvizo.acg.act.info.news.NewsItem2;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemInfoNewsBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected NewsItem2 item;

    protected ItemInfoNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView image, TextView back, TextView newsTitleTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = image;
        this.dateView = back;
        this.viewCountView = newsTitleTxt;
    }

    @NonNull
    public final SimpleDraweeView imageView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView viewCountView;
}
