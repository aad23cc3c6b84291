package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

/**
 * Binding for layout/view_fundpack_detail_centeritem_title: the pack detail title bar centre, a
 * fixed caption over which the pack name fades in.
 */
public abstract class ViewFundpackDetailCenteritemTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Both text views come in already found from the layout. They are final and set only here.
     */
    protected ViewFundpackDetailCenteritemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates with the default binding component. When attachToRoot is false, root only supplies
     * layout params and may be null.
     */
    @NonNull
    public static ViewFundpackDetailCenteritemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewFundpackDetailCenteritemTitleBinding>inflateInternal(inflater, R.layout.view_fundpack_detail_centeritem_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
