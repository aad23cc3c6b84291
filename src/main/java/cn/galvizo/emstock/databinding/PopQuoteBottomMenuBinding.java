package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.quote.component.QuoteBottomMenuPop;
import java.util.List;
import androidx.databinding.Bindable;

/**
 * Base of PopQuoteBottomMenuBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PopQuoteBottomMenuBinding extends ViewDataBinding {

    @NonNull
    public final View overlayView;

    @NonNull
    public final TextView titleView;

    /**
     * May stay null until setItems is called; getItems returns whatever was last set.
     */
    @Bindable
    protected List<QuoteBottomMenuPop.MenuItem2> mItems;

    /**
     * Called when a menu entry is chosen. getSelectedMenu hands back this same reference.
     */
    @Bindable
    protected QuoteBottomMenuPop.ItemClickListener mSelectedMenu;

    /**
     * Only keeps the two views it receives. The Impl maps them from the layout's tags and chooses
     * the rebind behaviour of the setters.
     */
    protected PopQuoteBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View overlayView
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.titleView = titleView;
    }

    public abstract void setSelectedMenu(@Nullable QuoteBottomMenuPop.ItemClickListener SelectedMenu);

    @Nullable
    public QuoteBottomMenuPop.ItemClickListener getSelectedMenu() {
        return mSelectedMenu;
    }

    public abstract void setItems(@Nullable List<QuoteBottomMenuPop.MenuItem2> Items);

    @Nullable
    public List<QuoteBottomMenuPop.MenuItem2> getItems() {
        return mItems;
    }
}
