/*
 * Abstract binding for the dianping include that holds a container, an icon and a label, plus the
 * bindable StockNewsViewModel that setDianpingInfo supplies. closeButton and tipText give the icon
 * and label a second public name.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;

public abstract class IncludeQuoteDianpingBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    /** The page reads the label as tipText and the image as its closeButton. */
    public final ImageView closeButton;
    public final TextView tipText;
    @Bindable
    protected StockNewsViewModel mDianpingInfo;

    protected IncludeQuoteDianpingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.widget.ImageView icon, android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.label = label;
        // closeButton and tipText are the very same objects as icon and label, so a change made
        // through either name affects one view.
        this.closeButton = icon;
        this.tipText = label;
    }

    public abstract void setDianpingInfo(@Nullable StockNewsViewModel DianpingInfo);
}
