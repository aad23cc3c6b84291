/*
 * Declares the public view fields of the service screen binding, holding the title bar, the
 * header, tip and content containers, the icon and the price text; ActivityServiceBindingImpl
 * fills them and applies theme colours.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActivityServiceBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final DigitalTextView priceText;

    @NonNull
    public final RelativeLayout tipLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Parameters come in a different order from the field declarations, and each is copied to its
     * own field; _localFieldCount tells ViewDataBinding how many observed fields to track.
     */
    protected ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, RelativeLayout contentLayout, RelativeLayout headerLayout, RelativeLayout tipLayout, TitleBar titleBar, DigitalTextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.tipLayout = tipLayout;
        this.titleBar = titleBar;
        this.priceText = priceText;
    }
}
