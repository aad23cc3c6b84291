/*
 * Holds six views of a layout: left and right icons, a container, a more layout, and the more and
 * hint texts, along with a bindable title string. The constructor only stores the views it is
 * given; nothing here reads title or changes any view.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeHushenMoreBinding  extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;


    @NonNull
    public final ImageView rightIcon;


    @NonNull
    public final LinearLayout container;


    @NonNull
    public final RelativeLayout moreLayout;


    @NonNull
    public final TextView moreText;


    @NonNull
    public final TextView hintText;



    @Bindable
    protected String title;


    /**
     * The views are handed in by a subclass constructor and assigned once into final fields.
     */
    protected IncludeHushenMoreBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon, ImageView rightIcon, LinearLayout container, RelativeLayout moreLayout, TextView moreText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);

        this.leftIcon = leftIcon;


        this.rightIcon = rightIcon;


        this.container = container;


        this.moreLayout = moreLayout;


        this.moreText = moreText;


        this.hintText = hintText;


    }


}
