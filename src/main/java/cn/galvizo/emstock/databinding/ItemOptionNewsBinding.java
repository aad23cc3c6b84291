/*
 * Abstract binding for an option news row: it exposes a container LinearLayout, a DigitalTextView
 * and a summary TextView, and holds a bindable newsItem.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemOptionNewsBinding extends ViewDataBinding {
    /**
     * Protected and with no getter or setter declared here, so only subclasses read or assign it.
     */
    @Bindable
    protected NewsItem2 newsItem;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final DigitalTextView digitalText;
    @NonNull
    public final TextView summaryText;

    protected ItemOptionNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout container, DigitalTextView digitalText,
                                    TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.digitalText = digitalText;
        this.summaryText = summaryText;
    }

}
