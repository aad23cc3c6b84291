/*
 * Declares the views and bindable variables of the option list row layout, and leaves the setters
 * abstract for an implementing binding. The constructor stores the views in a fixed order, and
 * inflate creates the binding from the layout resource.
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

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;

public abstract class ItemFixedheaderOptionListviewBinding extends ViewDataBinding {
    /**
     * Bindable row state, changed through the abstract setters declared below.
     */
    @Bindable
    protected int mDirection;

    @Bindable
    protected GoodsListItem mItem;

    @Bindable
    protected int mPosition;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final AutoShrinkDigitalTextView changeText;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final FixedHeaderItemView itemView;

    @NonNull
    public final AutoShrinkTextView nameText;

    @NonNull
    public final DigitalTextView priceText;

    @NonNull
    public final TextView valueText;

    @Bindable
    protected int colorMode;

    public abstract void setItem(@Nullable GoodsListItem item);

    public abstract void setDirection(int direction);

    public abstract void setColorMode(int colorMode);

    /**
     * The view arguments are matched by position, so their order must follow the implementing
     * class's call. i is passed to ViewDataBinding as the count of observable local fields.
     */
    protected ItemFixedheaderOptionListviewBinding(Object obj, View root, int i, LinearLayout linearLayout, DigitalTextView digitalTextView, AutoShrinkTextView autoShrinkTextView, AutoShrinkDigitalTextView autoShrinkDigitalTextView, ImageView imageView, LinearLayout linearLayout2, FixedHeaderItemView fixedHeaderItemView, TextView textView, TextView textView2) {
        super(obj, root, i);
        this.containerLayout = linearLayout;
        this.priceText = digitalTextView;
        this.nameText = autoShrinkTextView;
        this.changeText = autoShrinkDigitalTextView;
        this.arrowImage = imageView;
        this.itemLayout = linearLayout2;
        this.itemView = fixedHeaderItemView;
        this.valueText = textView;
        this.extraText = textView2;
    }

    public abstract void setPosition(int i);

    /**
     * Inflates item_fixedheader_option_listview through DataBindingUtil, which returns the
     * generated binding for that layout. attachToRoot decides whether the row is added to root.
     */
    public static ItemFixedheaderOptionListviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, cn.galvizo.emstock.R.layout.item_fixedheader_option_listview, root, attachToRoot);
    }
}
