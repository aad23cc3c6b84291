package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Base of EmptyViewAdvisorListBindingImpl: the views it maps and the variables it binds.
 */
public abstract class EmptyViewAdvisorListBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected EmptyViewAdvisorListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setLoadingState(@Nullable ObservableInt LoadingState);
}
