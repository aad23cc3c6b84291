/*
 * Exposes the single ImageView of the view_fund_sel_home_right layout and inflates that layout
 * with no parent and unattached. inflate(LayoutInflater) just supplies DataBindingUtil's default
 * component.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewFundSelHomeRightBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    /**
     * The subclass passes its observable slot count and the ImageView it mapped from the inflated
     * root.
     */
    protected ViewFundSelHomeRightBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    @NonNull
    public static ViewFundSelHomeRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFundSelHomeRightBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewFundSelHomeRightBinding) inflateInternal(inflater
                , R.layout.view_fund_sel_home_right, null, false, component);
    }
}
