/*
 * Declares the binding for a news row. It exposes the layout's image, content and header
 * containers and the content text, and keeps the bindable RollNewsItem being shown. Subclasses
 * implement setItem to store that item and refresh those views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.home.RollNewsItem;

public abstract class ItemHomepage24hNewsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView contentText;
    @Bindable
    protected RollNewsItem item;

    protected ItemHomepage24hNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , LinearLayout contentLayout, LinearLayout headerLayout, TextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.contentText = contentText;
    }

    /**
     * Takes a nullable item; the implementation stores it and requests a rebind.
     */
    public abstract void setItem(@Nullable RollNewsItem item);

}
