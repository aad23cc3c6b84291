package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemFundOptionFooterBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemFundOptionFooterBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvEdit;

    /**
     * Only two TextViews are passed in. Each one is stored under two names.
     */
    protected ItemFundOptionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        // tvAdd is the same view as firstText, and tvEdit is the same view as secondText. A change
        // through either name shows on one view.
        this.tvAdd = firstText;
        this.tvEdit = secondText;
    }

    /**
     * The root is inflated with no parent and is not attached, so the caller must add it to a
     * parent.
     */
    @NonNull
    public static ItemFundOptionFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflated detached, without a parent; the caller attaches the root.
        return (ItemFundOptionFooterBinding) inflateInternal(inflater
                , cn.galvizo.emstock.R.layout.item_fund_option_footer, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
