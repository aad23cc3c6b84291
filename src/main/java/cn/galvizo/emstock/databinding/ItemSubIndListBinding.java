package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.galvizo.acg.share.binding.BindingAdapters;

/**
 * Base of ItemSubIndListBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemSubIndListBinding extends ViewDataBinding {

    protected ItemSubIndListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSelected(@Nullable boolean Selected);

    public abstract void setTitle(@Nullable ObservableField<String> Title);

    public abstract void setText(@Nullable String Text);
}
