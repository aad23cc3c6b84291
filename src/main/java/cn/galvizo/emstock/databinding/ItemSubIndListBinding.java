package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/**
 * Base of ItemSubIndListBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemSubIndListBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Primitive, so it is false until setSelected is called and can never hold null.
     */
    @Bindable
    protected boolean selected;

    /**
     * Both this field and the value it holds may be null.
     */
    @Bindable
    protected ObservableField<String> title;

    @Bindable
    protected String text;

    /**
     * rootLayout is the view the subclass maps and passes in. It is stored without a check.
     */
    protected ItemSubIndListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setSelected(@Nullable boolean Selected);

    public abstract void setTitle(@Nullable ObservableField<String> Title);

    public abstract void setText(@Nullable String Text);
}
