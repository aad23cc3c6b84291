package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import androidx.databinding.Bindable;

/**
 * Base of ActivityBHandicapBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActivityBHandicapBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.acg.widget.AutoShrinkDigitalTextView capital1027Label;

    @NonNull
    public final cn.galvizo.acg.widget.AutoShrinkDigitalTextView capital1027Text;

    @Bindable
    protected PankouViewModel handicap;

    /**
     * Takes the two views the Impl resolves from the layout. Both fields are final, so they stay
     * fixed for the life of the binding.
     */
    protected ActivityBHandicapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.widget.AutoShrinkDigitalTextView capital1027Label
        , cn.galvizo.acg.widget.AutoShrinkDigitalTextView capital1027Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.capital1027Label = capital1027Label;
        this.capital1027Text = capital1027Text;
    }

    /**
     * Implemented by the Impl. The annotation allows null.
     */
    public abstract void setHandicap(@Nullable PankouViewModel handicap);
}
