/*
 * Declares the bindable news item and two public views, an image and a title, for a news row with
 * a picture. A subclass supplies both views to the constructor, which stores image as imageView
 * and newsTitleTxt as titleView.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import cn.galvizo.acg.act.info.news.NewsItem2;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemInfoNewsFlowRecommendBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected NewsItem2 item;

    protected ItemInfoNewsFlowRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView image, TextView newsTitleTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = image;
        this.titleView = newsTitleTxt;
    }

    @NonNull
    public final SimpleDraweeView imageView;
    @NonNull
    public final TextView titleView;
}
