/*
 * Declares the bindable news item and two public text views for the large-image row binding. The
 * subclass passes both views by layout slot, and the constructor stores back as dateView and
 * newsTitleTxt as viewCountView.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import cn.galvizo.acg.act.info.news.NewsItem2;

public abstract class ItemInfoLargeImageBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected NewsItem2 item;

    protected ItemInfoLargeImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, TextView newsTitleTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = back;
        this.viewCountView = newsTitleTxt;
    }

    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView viewCountView;
}
